/*
 * Event with no data beyond its raiser; beHandledBy casts the handler to WaitForJobsEventHandler
 * and passes this event to it.
 */
package nLogo.event;

public class WaitForJobsEvent 
	extends Event {
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler ) 
	{ ( ( WaitForJobsEventHandler ) handler ).handleWaitForJobsEvent( this ) ; }
	
	public WaitForJobsEvent( WaitForJobsEventRaiser eventRaiser ) 
	{ super( eventRaiser ); }
}
