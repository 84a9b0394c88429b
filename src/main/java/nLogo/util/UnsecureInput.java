package nLogo.util;

import java.io.IOException;

// unsecure version of method

public interface UnsecureInput {
    /**
     * metavars carries the arguments whose layout each implementation defines.
     */
    public abstract Object unsecureInput(Object[] metavars) throws IOException;
}
