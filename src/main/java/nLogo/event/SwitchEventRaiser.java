/*
 * Raiser contract that exposes a switch name and an on/off state with a getter and a setter.
 */
package nLogo.event;

public interface SwitchEventRaiser
	extends EventRaiser {
		
	public String name() ;
	public boolean isOn() ;
	public void setOn( boolean on ) ;
}
