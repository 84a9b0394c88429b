package nLogo.hubnet;

/**
 * What Engine sees of the HubNet manager, which it loads by name.
 */
public interface HubNetInterface {

    // whether a session is running
    boolean loggedIn();

    // ends the running session
    void logoff();

    // starts a session, showing its properties when asked
    void reset( boolean displayPropertiesDialog );

    /**
     * Returns nothing, so callers learn nothing of the outcome.
     */
    void showControlCenter();
}
