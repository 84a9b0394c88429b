/*
 * Raiser contract that exposes a selected flag through an overloaded getter and setter.
 */
package nLogo.event;

public interface SelectedObjectEventRaiser
	extends EventRaiser {
		
	public boolean selected() ;
	public void selected( boolean selectedObj ) ;
}
