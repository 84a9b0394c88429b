/*
 * A straight segment between two points in shape space, drawn by scaling both ends into the target
 * box.
 */
package nLogo.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Line extends Element
{
	private Point start;
	private Point end;

	public Line( Point start, Point end, Color color )
	{
		super( color );
		this.start = start;
		this.end = end;
	}

	public void draw( Graphics g, int left, int top, int size )
	{
		g.setColor( color );
		g.drawLine( left + scale( start.x, size ), top + scale( start.y, size ),
					left + scale( end.x, size ), top + scale( end.y, size ) );
	}
}
