/*
 * Event that carries two flags, nameChanged and updating, which are set by the constructor and
 * read through same-named accessors. beHandledBy casts the handler to SwitchEventHandler and
 * passes this event to it.
 */
package nLogo.event;

public class SwitchEvent 
	extends Event {
	
	// ----------------------------------------
	// Temporary variables
	// ----------------------------------------
	
	boolean nameChanged;
	/**
	 * Both fields are package-private, so other classes in nLogo.event can change them after
	 * construction.
	 */
	boolean updating;
	
	
	// ----------------------------------------
	// Accessor methods
	// ----------------------------------------
	
	public boolean nameChanged() { return nameChanged; }
	public boolean updating() { return updating; }
	
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler ) 
	{ ( ( SwitchEventHandler ) handler ).handleSwitchEvent( this ) ; }
	
	public SwitchEvent( SwitchEventRaiser eventRaiser, 
						boolean nameChanged, 
						boolean updating ) {
		super( eventRaiser );
		this.nameChanged = nameChanged;
		this.updating = updating;
	}
}
