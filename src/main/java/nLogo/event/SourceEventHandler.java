/*
 * Handler contract with a single callback that receives a SourceEvent.
 */
package nLogo.event;

public interface SourceEventHandler 	
	extends EventHandler {
		
	public void handleSourceEvent( SourceEvent event ) ;
}
