/*
 * Contract for a SaveWidgetsEvent raiser, which accepts a Vector of widgets.
 */
package nLogo.event;

import java.util.Vector;

public interface SaveWidgetsEventRaiser
	extends EventRaiser {
		
	public void setWidgets( Vector widgets ) ;
}
