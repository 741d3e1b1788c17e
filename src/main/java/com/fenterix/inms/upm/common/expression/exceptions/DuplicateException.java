/*
 * Checked exception for a duplicate, with or without a message.
 */
package com.fenterix.inms.upm.common.expression.exceptions;

public class DuplicateException extends Exception {
    public DuplicateException(String info) {
        super(info);
    }
    
    public DuplicateException() {

    }
}
