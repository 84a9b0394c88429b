/*
 * Callback that WaitForJobsEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface WaitForJobsEventHandler
	extends EventHandler {
		
	public void handleWaitForJobsEvent( WaitForJobsEvent event ) ;
}
