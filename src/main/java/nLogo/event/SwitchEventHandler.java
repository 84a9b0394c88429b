/*
 * Callback that SwitchEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface SwitchEventHandler
	extends EventHandler {
		
	public void handleSwitchEvent( SwitchEvent event ) ;
}
