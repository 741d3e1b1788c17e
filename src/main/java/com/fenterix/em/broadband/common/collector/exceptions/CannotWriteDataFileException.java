package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * cannot write data file exception.
 * 
 */
public class CannotWriteDataFileException extends Exception
{

    /**
     * constructor.
     *
     */
    public CannotWriteDataFileException()
    {
        super();
    }

    /**
     * @param message - reason of exception.
     */
    public CannotWriteDataFileException(String message)
    {
        super(message);
    }
    
    /**
     * @param exception the exception
     */
    public CannotWriteDataFileException(final Throwable exception)
    {
        // Keeps the failure as the cause; the message then comes from the cause's toString().
        super(exception);
    }

}
