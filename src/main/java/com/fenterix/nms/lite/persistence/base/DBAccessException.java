package com.fenterix.nms.lite.persistence.base;

/**
 * Unchecked failure from the persistence layer's setup, such as initializing the database
 * parameters or the logger twice.
 */
public class DBAccessException extends RuntimeException
{
    /**
     * Carries only a message; there is no underlying exception to keep.
     */
    public DBAccessException(String message)
    {
        super(message);
    }
}
