/*
 * A window that lists the names of the engine's shapes and draws the selected one on a black
 * canvas. init reloads the list from engine.shapeList, selects the first shape if there is one,
 * and brings the window forward. Choosing a name repaints the canvas, which finds the shape by
 * list index in the Vector taken at the last init. Closing the window only hides it, so a later
 * init can show it again.
 */
package nLogo.shapes;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import nLogo.window.Engine;

/**
 * The shapes window: the names of the loaded model's shapes, and the one selected drawn beside
 * them. It only shows shapes; there is no editing.
 */
public class ShapesManager extends Frame implements ShapesManagerInterface
{
	private final Engine engine;
	private final List list = new List( 12 );
	private Vector shapes = new Vector();

	private final Canvas canvas = new Canvas()
	{
		public void paint( Graphics g )
		{
			// The shape is drawn in the largest square that fits the canvas, anchored at its top
			// left corner.
			int size = Math.min( getSize().width, getSize().height );
			g.setColor( Color.black );
			g.fillRect( 0, 0, size, size );
			int index = list.getSelectedIndex();
			// With nothing selected the index is -1, so an empty list paints only the black
			// square.
			if( index >= 0 && index < shapes.size() )
				( (ShapeModel)shapes.elementAt( index ) ).draw( g, 0, 0, size );
		}
	};

	public ShapesManager( Engine engine )
	{
		super( "Shapes" );
		this.engine = engine;
		canvas.setSize( new Dimension( 150, 150 ) );
		list.addItemListener( new ItemListener()
			{
				public void itemStateChanged( ItemEvent e )
				{ canvas.repaint(); }
			} );
		addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent e )
				{ setVisible( false ); }
			} );
		add( list, BorderLayout.CENTER );
		add( canvas, BorderLayout.EAST );
		pack();
	}

	public void init()
	{
		shapes = engine.shapeList.getShapes();
		list.removeAll();
		for( int i = 0; i < shapes.size(); i++ )
			list.add( ( (ShapeModel)shapes.elementAt( i ) ).getName() );
		if( shapes.size() > 0 )
			list.select( 0 );
		canvas.repaint();
		setVisible( true );
		toFront();
	}
}
