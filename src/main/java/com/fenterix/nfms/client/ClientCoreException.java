/*
 * Unchecked exception the client uses to wrap RemoteException and other failures; its four
 * constructors match RuntimeException's.
 */
package com.fenterix.nfms.client;

public class ClientCoreException extends RuntimeException {
    
    public ClientCoreException() {
        super();        
    }   
    
    public ClientCoreException(String message) {
        super(message);
    }
    
    public ClientCoreException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public ClientCoreException(Throwable cause) {
        super(cause);
    }
}
