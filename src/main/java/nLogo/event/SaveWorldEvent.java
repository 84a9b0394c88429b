/*
 * Event that carries the file name given at construction, plus a write mode and a delimiter that
 * are the same for every instance. beHandledBy casts the handler to SaveWorldEventHandler and
 * passes this event to it.
 */
package nLogo.event;

public class SaveWorldEvent 
	extends Event {
	
	// ----------------------------------------
	// Permanent variables
	// ----------------------------------------
	
	private static final String writeMode = "overwrite";
	/**
	 * Both values are static constants, so getWriteMode and getDelimiter return the same strings
	 * from every event.
	 */
	private static final String delimiter = ",";
	
	
	// ----------------------------------------
	// Temporary variables
	// ----------------------------------------
	
	private String filename = null;
	
	
	// ----------------------------------------
	// Accessor methods
	// ----------------------------------------
	
	public String getFilename() { return filename; }
	public String getWriteMode() { return writeMode; }
	public String getDelimiter() { return delimiter; }
	
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler )
	{ ( ( SaveWorldEventHandler ) handler ).handleSaveWorldEvent( this ) ; }
	
	/**
	 * The filename is stored as given, null included; nothing here checks it.
	 */
	public SaveWorldEvent( SaveWorldEventRaiser eventRaiser, String filename )
	{ super( eventRaiser ); this.filename = filename; }
}
