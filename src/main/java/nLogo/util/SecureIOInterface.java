package nLogo.util;

import java.io.IOException;

/**
 * Picks the SecureIO implementation for the running VM.
 */

public class SecureIOInterface {

    private SecureIO securityclass;

    // object to read, object to use for parameters
    public Object secureInput(UnsecureInput x, Object[] metavars) throws IOException {
        return securityclass.secureInput(x, metavars); }

    // object to write, object to use for parameters
    public Object secureOutput(UnsecureOutput x, Object[] metavars) throws IOException {
        return securityclass.secureOutput(x, metavars);

    }

    /**
     * Loads the implementation by name so the chosen class is only loaded on the matching VM; if
     * loading fails securityclass stays null and later calls throw NullPointerException.
     */
    public SecureIOInterface() {
        try {
	    String vmName = JVM_Identificator.postfix[JVM_Identificator.getVM()];
	    // Compares by reference, so this only matches when postfix holds the very same "MSFT"
	    // literal.
	    if (vmName == "MSFT") {
		securityclass = (SecureIO)Class.forName(
		    "nLogo.util.SecureIO_MSFT").newInstance();
	    } else {
		securityclass = (SecureIO)Class.forName(
		    "nLogo.util.SecureIO_default").newInstance(); }
        } catch (Exception ex) { Exceptions.handle(ex); }
    }
}
