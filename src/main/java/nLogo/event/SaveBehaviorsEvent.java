package nLogo.event;

/**
 * Delivered to SaveBehaviorsEventHandler implementations. The write mode is an uninterpreted
 * string, and data and behavior code are passed on unchanged for the handler to write.
 */
public class SaveBehaviorsEvent
	extends Event {

	private String filename = null;
	private String writeMode = null;
	private String data = null;
	private String behaviorCode = null;

	public String getFilename() { return filename; }
	public String getWriteMode() { return writeMode; }
	public String getData() { return data; }
	public String getBehaviorCode() { return behaviorCode; }

	public void beHandledBy( EventHandler handler )
	{ ( ( SaveBehaviorsEventHandler ) handler ).handleSaveBehaviorsEvent( this ) ; }

	/**
	 * Asks for the data and behavior code to be written to the file; all strings are stored as
	 * given.
	 */
	public SaveBehaviorsEvent( SaveBehaviorsEventRaiser eventRaiser, String filename,
				   String writeMode, String data, String behaviorCode )
	{
		super( eventRaiser );
		this.filename = filename;
		this.writeMode = writeMode;
		this.data = data;
		this.behaviorCode = behaviorCode;
	}
}
