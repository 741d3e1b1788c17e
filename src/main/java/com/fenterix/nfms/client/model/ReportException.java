package com.fenterix.nfms.client.model;

/**
 * A task report that cannot be read.
 */
public class ReportException extends Exception
{
    /**
     * Keeps the parse or read failure as the cause.
     */
    public ReportException(Throwable cause)
    {
        super(cause);
    }
}
