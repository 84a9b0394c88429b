/*
 * Passes input and output callbacks straight through with their argument arrays and adds no
 * checks. SecureIOInterface uses it whenever the VM is not identified as "MSFT".
 */
package nLogo.util;

import java.io.IOException;

// SecureIO interface
// default implementation, no security

class SecureIO_default implements SecureIO {

    public Object secureInput(UnsecureInput x, Object[] metavars) throws IOException {
        return x.unsecureInput(metavars); }

    public Object secureOutput(UnsecureOutput x, Object[] metavars) throws IOException {
	return x.unsecureOutput(metavars); }
}
