package nLogo.shapes;

import java.awt.Color;
import java.awt.Graphics;

/**
 * One drawn part of a shape. Coordinates are in a 300x300 shape space; draw scales them into a
 * square box of the given size whose upper left corner is (left, top).
 */
public abstract class Element
{
	protected Color color;
	// marked parts are the ones meant to take the agent's color
	protected boolean marked;

	protected Element( Color color )
	{
		this.color = color;
	}

	public void setMarked( boolean marked )
	{
		this.marked = marked;
	}

	public abstract void draw( Graphics g, int left, int top, int size );

	// a shape-space coordinate scaled into a box of the given size
	protected static int scale( int coord, int size )
	{
		// Multiplies before dividing so little is lost to integer division: 150 * 150 / 300 = 75.
		// The result rounds toward zero.
		return coord * size / 300;
	}
}
