/*
 * Stand-in for javax.jnlp.UnavailableServiceException (Java Web Start, gone from the JDK):
 * thrown by ServiceManager.lookup when the service cannot be had here.
 */
package javax.jnlp;

public class UnavailableServiceException extends Exception {

    /**
     * Only the message constructor; the Web Start class also has a no-argument one.
     */
    public UnavailableServiceException(String message) {
        super(message);
    }
}
