/*
 * Raisers of EditWidgetEvents must also accept editWidgetFinished with an Editable and a flag.
 */
package nLogo.event;

import nLogo.window.properties.Editable;

public interface EditWidgetEventRaiser
    extends EventRaiser {
  public void editWidgetFinished(Editable widget,boolean widgetIsNew);
}
