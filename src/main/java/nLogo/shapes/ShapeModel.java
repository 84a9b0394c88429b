package nLogo.shapes;

import java.awt.Graphics;
import java.util.Vector;

/**
 * A named shape: its elements, drawn in the order they were added.
 */
public class ShapeModel
{
	private String name;
	private Boolean rotatable;
	private Integer editableColorIndex;
	private Vector elements = new Vector();

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setRotatable( Boolean rotatable )
	{
		this.rotatable = rotatable;
	}

	public void setEditableColorIndex( Integer editableColorIndex )
	{
		this.editableColorIndex = editableColorIndex;
	}

	public void add( Element element )
	{
		// Later elements are drawn over earlier ones.
		elements.addElement( element );
	}

	/**
	 * Draws every element into the square box of the given size at (left, top).
	 */
	public void draw( Graphics g, int left, int top, int size )
	{
		// Every element sets its own colour on the shared Graphics before drawing.
		for( int i = 0; i < elements.size(); i++ )
			( (Element)elements.elementAt( i ) ).draw( g, left, top, size );
	}
}
