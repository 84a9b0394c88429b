/*
 * Event with no data beyond its raiser; beHandledBy casts the handler to WidgetSizeEventHandler
 * and passes this event to it.
 */
package nLogo.event;

public class WidgetSizeEvent 
	extends Event {
	
	// ----------------------------------------
	// Event methods
	// ----------------------------------------

	public void beHandledBy( EventHandler handler ) 
	{ ( ( WidgetSizeEventHandler ) handler ).handleWidgetSizeEvent( this ) ; }
	
	public WidgetSizeEvent( WidgetSizeEventRaiser eventRaiser ) 
	{ super( eventRaiser ); }
}
