/*
 * Event with no data beyond its raiser; beHandledBy casts the handler to SaveWidgetsEventHandler
 * and passes this event to it.
 */
package nLogo.event;

public class SaveWidgetsEvent 
	extends Event {
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler ) 
	{ ( ( SaveWidgetsEventHandler ) handler ).handleSaveWidgetsEvent( this ) ; }
	
	public SaveWidgetsEvent( SaveWidgetsEventRaiser eventRaiser ) { super( eventRaiser ); }
}
