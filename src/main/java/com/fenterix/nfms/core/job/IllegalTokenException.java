package com.fenterix.nfms.core.job;

/**
 * Thrown when an encoded NE list of a task holds a part that is not where the format allows it
 * (for example a files part before the ne part).
 */
public class IllegalTokenException extends RuntimeException
{
    /**
     * This exception is unchecked and carries no message.
     */
    public IllegalTokenException()
    {
        super();
    }
}
