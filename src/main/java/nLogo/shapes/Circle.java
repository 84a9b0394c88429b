package nLogo.shapes;

import java.awt.Color;
import java.awt.Graphics;

/**
 * (x, y) is the upper left corner of the square that bounds the circle.
 */
public class Circle extends Element
{
	private int x, y, diameter;
	/**
	 * The circle is drawn as an outline unless setFilled(true) was called.
	 */
	private boolean filled;

	public Circle( int x, int y, int diameter, Color color )
	{
		super( color );
		this.x = x;
		this.y = y;
		this.diameter = diameter;
	}

	public void setFilled( boolean filled )
	{
		this.filled = filled;
	}

	public void draw( Graphics g, int left, int top, int size )
	{
		// The diameter scales like the coordinates: 120 in shape space is 60 in a box of size 150.
		int d = scale( diameter, size );
		g.setColor( color );
		if( filled )
			g.fillOval( left + scale( x, size ), top + scale( y, size ), d, d );
		else
			g.drawOval( left + scale( x, size ), top + scale( y, size ), d, d );
	}
}
