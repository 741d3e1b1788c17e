package com.fenterix.nms.lite.dao;

/**
 * Unchecked failure of a DAO: the database error that caused it, or an unsupported method.
 */
public class DAOException extends RuntimeException
{
    public DAOException(String message)
    {
        super(message);
    }

    /**
     * Keeps the database error as the cause for the stack trace.
     */
    public DAOException(Throwable cause)
    {
        super(cause);
    }
}
