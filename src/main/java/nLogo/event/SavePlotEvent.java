package nLogo.event;

import nLogo.window.graphing.GraphWidget;

/**
 * Delivered to SavePlotEventHandler implementations. Filename and write mode pass through
 * unchecked, and the graph is held by reference.
 */
public class SavePlotEvent
	extends Event {

	private String filename = null;
	private String writeMode = null;
	private GraphWidget graph = null;

	public String getFilename() { return filename; }
	public String getWriteMode() { return writeMode; }
	public GraphWidget getGraph() { return graph; }

	public void beHandledBy( EventHandler handler )
	{ ( ( SavePlotEventHandler ) handler ).handleSavePlotEvent( this ) ; }

	/**
	 * Asks for a plot to be written to the file; a null graph leaves the choice of plot to the
	 * handler.
	 */
	public SavePlotEvent( SavePlotEventRaiser eventRaiser, String filename, String writeMode,
			      GraphWidget graph )
	{ super( eventRaiser ); this.filename = filename; this.writeMode = writeMode; this.graph = graph; }
}
