package nLogo.event;

/**
 * Delivered to OpenWorldEventHandler implementations; the read mode is an uninterpreted string
 * left to the handler.
 */
public class OpenWorldEvent
	extends Event {

	private String filename = null;
	private String readMode = null;

	public String getFilename() { return filename; }
	public String getReadMode() { return readMode; }

	public void beHandledBy( EventHandler handler )
	{ ( ( OpenWorldEventHandler ) handler ).handleOpenWorldEvent( this ) ; }

	/**
	 * Asks for the world to be read from the file; both strings are stored as given.
	 */
	public OpenWorldEvent( OpenWorldEventRaiser eventRaiser, String filename, String readMode )
	{ super( eventRaiser ); this.filename = filename; this.readMode = readMode; }
}
