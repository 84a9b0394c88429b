package nLogo.agent;

/**
 * What runs commands: the observer or a patch.
 */
public abstract class Agent {
}
