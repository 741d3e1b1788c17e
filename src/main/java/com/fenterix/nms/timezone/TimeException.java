/*
 * Checked exception for time zone lookup failures; the popup throws it when a default zone ID is
 * neither configured nor GMT-based.
 */
package com.fenterix.nms.timezone;

public class TimeException extends java.lang.Exception
{
    private static final long serialVersionUID = -6109250273666308609L;

    public TimeException()
    {
    }

    public TimeException(String msg)
    {
        super(msg);
    }

    public TimeException(Exception e)
    {
        super(e);
    }
}
