/*
 * An agent with no state; World holds a single one.
 */
package nLogo.agent;

public class Observer
    extends Agent {
}
