package nLogo.awt;

import java.awt.Container;

/**
 * Base of the widgets that sit in the interface (plots, monitors).
 */
public abstract class Widget
    extends Container {
}
