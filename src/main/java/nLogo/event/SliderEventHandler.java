/*
 * Callback that SliderEvent.beHandledBy calls, passing the event itself.
 */
package nLogo.event;

public interface SliderEventHandler
	extends EventHandler {
		
	public void handleSliderEvent( SliderEvent event ) ;
}
