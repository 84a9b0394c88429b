/*
 * A closed polygon whose corners come from two parallel Vectors of Integer, drawn outlined or
 * filled in its colour.
 */
package nLogo.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * The corners are two Vectors of Integer, x and y, of the same length.
 */
public class Polygon extends Element
{
	private Vector xcoords;
	private Vector ycoords;
	private boolean filled;

	public Polygon( Vector xcoords, Vector ycoords, Color color )
	{
		super( color );
		this.xcoords = xcoords;
		this.ycoords = ycoords;
	}

	public void setFilled( boolean filled )
	{
		this.filled = filled;
	}

	public void draw( Graphics g, int left, int top, int size )
	{
		// The corner count comes from xcoords alone, so ycoords needs at least that many entries.
		// Each corner is scaled; for example, 160 at size 150 becomes left + 80.
		int n = xcoords.size();
		int[] xs = new int[ n ];
		int[] ys = new int[ n ];
		for( int i = 0; i < n; i++ )
		{
			xs[ i ] = left + scale( ( (Integer)xcoords.elementAt( i ) ).intValue(), size );
			ys[ i ] = top + scale( ( (Integer)ycoords.elementAt( i ) ).intValue(), size );
		}
		g.setColor( color );
		if( filled )
			g.fillPolygon( xs, ys, n );
		else
			g.drawPolygon( xs, ys, n );
	}
}
