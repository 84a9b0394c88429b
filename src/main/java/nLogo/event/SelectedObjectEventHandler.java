/*
 * Callback that SelectedObjectEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface SelectedObjectEventHandler
	extends EventHandler {
		
	public void handleSelectedObjectEvent( SelectedObjectEvent event ) ;
}
