package nLogo.util;

import java.io.IOException;

// unsecure version of method

public interface UnsecureOutput {
    /**
     * metavars carries the arguments whose layout each implementation defines.
     */
    public abstract Object unsecureOutput(Object[] metavars) throws IOException;
}
