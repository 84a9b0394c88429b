/*
 * Callback that SaveWidgetsEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface SaveWidgetsEventHandler
	extends EventHandler {
		
	public void handleSaveWidgetsEvent( SaveWidgetsEvent event ) ;
}
