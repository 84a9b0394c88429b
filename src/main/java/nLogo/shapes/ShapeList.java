package nLogo.shapes;

import java.util.Vector;

/**
 * The shapes of the loaded model, a Vector of ShapeModel.
 */
public class ShapeList
{
	private Vector shapes = new Vector();

	public void setShapes( Vector shapes )
	{
		// Keeps the Vector it is given, not a copy.
		this.shapes = shapes;
	}

	public Vector getShapes()
	{
		return shapes;
	}
}
