/*
 * Event with no data beyond its raiser; beHandledBy casts the handler to
 * SelectedObjectEventHandler and passes this event to it.
 */
package nLogo.event;

public class SelectedObjectEvent 
	extends Event {
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler ) 
	{ ( ( SelectedObjectEventHandler ) handler ).handleSelectedObjectEvent( this ) ; }
	
	public SelectedObjectEvent( SelectedObjectEventRaiser eventRaiser ) 
	{ super( eventRaiser ); }
}
