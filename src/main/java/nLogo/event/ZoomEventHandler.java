/*
 * Handler contract with a single callback that receives a ZoomEvent.
 */
package nLogo.event;

public interface ZoomEventHandler
	extends EventHandler {
		
	public void handleZoomEvent( ZoomEvent event ) ;
}
