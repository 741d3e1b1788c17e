package com.fenterix.management.transaction;

/**
 * Unchecked, so callers need not declare it.
 */
public class ULTransactionException extends RuntimeException {
    
    /**Constructs an instance of <code>ULTransactionException</code> with a default detail message.*/
    public ULTransactionException() {
        super("TransactionException");
    }
    
    public ULTransactionException(String s) {
        super(s);
    }
}
