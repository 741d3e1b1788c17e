package com.fenterix.broadband.cft;

/**
 * An error of the config file transfer that the user cannot mend (a failed remote call, a
 * plug-in that cannot be made), carried up unchecked.
 */
public class InternalException extends RuntimeException
{
    public InternalException()
    {
        super();
    }

    public InternalException(String message)
    {
        super(message);
    }

    /**
     * The cause, such as a class that could not be made, stays reachable through getCause.
     */
    public InternalException(Throwable cause)
    {
        super(cause);
    }
}
