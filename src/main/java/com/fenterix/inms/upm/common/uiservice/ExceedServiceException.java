/*
 * Checked exception with the fixed message "Too Service" only.
 */
package com.fenterix.inms.upm.common.uiservice;

public class ExceedServiceException extends Exception {
    public ExceedServiceException() {
        super("Too Service");
    }

}
