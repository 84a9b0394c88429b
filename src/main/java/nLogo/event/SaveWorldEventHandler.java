/*
 * Callback that SaveWorldEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface SaveWorldEventHandler
	extends EventHandler {
		
	public void handleSaveWorldEvent( SaveWorldEvent event ) ;
}
