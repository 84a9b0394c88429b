package nLogo.event;

import java.awt.Component;

/**
 * An object outside the AWT tree names here the component that stands as its parent when the
 * scope of an event it raises is searched.
 */
public interface EventLinkComponent {
  /**
   * Evaluator returns its engine here, so its events search the engine's scope.
   */
  public Component getLinkParent();
}
