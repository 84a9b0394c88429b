/*
 * Callback that WidgetSizeEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface WidgetSizeEventHandler
	extends EventHandler {
		
	public void handleWidgetSizeEvent( WidgetSizeEvent event ) ;
}
