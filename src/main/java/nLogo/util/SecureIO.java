package nLogo.util;

import java.io.IOException;

/**
 * Runs unsecure input and output operations under a platform's security rules.
 */

interface SecureIO {

    /**
     * Implementations run the given operation and return its result unchanged in type.
     */
    public abstract Object secureInput(UnsecureInput x, Object[] metavars) throws IOException;
    public abstract Object secureOutput(UnsecureOutput x, Object[] metavars) throws IOException;

}
