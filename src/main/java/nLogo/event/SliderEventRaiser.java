/*
 * Raiser contract that exposes a slider name and a Number value with a getter and a setter.
 */
package nLogo.event;

public interface SliderEventRaiser
	extends EventRaiser {
		
	public String name() ;
	public Number value() ;
	public void value( Number value ) ;
}
