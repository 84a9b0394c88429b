/*
 * Objects returned here are searched for handlers as if they were child components.
 */
package nLogo.event;

public interface EventLinkContainer {
  public Object[] getLinkComponents();
}
