/*
 * An axis-aligned rectangle given by any two opposite corners in shape space, drawn outlined or
 * filled.
 */
package nLogo.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A rectangle given by two opposite corners.
 */
public class Rectangle extends Element
{
	private Point upperLeft;
	private Point lowerRight;
	private boolean filled;

	public Rectangle( Point upperLeft, Point lowerRight, Color color )
	{
		super( color );
		this.upperLeft = upperLeft;
		this.lowerRight = lowerRight;
	}

	public void setFilled( boolean filled )
	{
		this.filled = filled;
	}

	public void draw( Graphics g, int left, int top, int size )
	{
		// min and abs let the corners come in either order: (120, 180) and (0, 60) at size 150
		// give x = left, y = top + 30, w = 60 and h = 60.
		int x = left + scale( Math.min( upperLeft.x, lowerRight.x ), size );
		int y = top + scale( Math.min( upperLeft.y, lowerRight.y ), size );
		int w = scale( Math.abs( lowerRight.x - upperLeft.x ), size );
		int h = scale( Math.abs( lowerRight.y - upperLeft.y ), size );
		g.setColor( color );
		if( filled )
			g.fillRect( x, y, w, h );
		else
			g.drawRect( x, y, w, h );
	}
}
