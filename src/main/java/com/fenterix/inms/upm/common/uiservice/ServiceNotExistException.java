/*
 * Checked exception with the fixed message "Service doesn't Exist" only.
 */
package com.fenterix.inms.upm.common.uiservice;

public class ServiceNotExistException extends Exception {
    public ServiceNotExistException() {
        super("Service doesn't Exist");
    }
}
