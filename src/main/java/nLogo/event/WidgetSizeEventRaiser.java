/*
 * Raiser contract that exposes its current and minimum size as AWT Dimensions.
 */
package nLogo.event;

import java.awt.Dimension;

public interface WidgetSizeEventRaiser
	extends EventRaiser {
		
	public Dimension getSize() ;
	public Dimension getMinimumSize() ;
}
