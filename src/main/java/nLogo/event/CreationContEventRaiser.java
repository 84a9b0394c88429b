/*
 * Raisers of CreationContEvents must also report a selected flag and supply a Widget.
 */
package nLogo.event;

import nLogo.awt.Widget;

public interface CreationContEventRaiser
    extends EventRaiser {
  public boolean selected();
  public Widget getWidget();
}
