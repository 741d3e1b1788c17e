package com.fenterix.nfms.util;

/**
 * Thrown where the code meets a case it holds to be impossible.
 */
public class AssertFailedException extends RuntimeException
{
    /**
     * Carries no message; the stack trace locates the case.
     */
    public AssertFailedException()
    {
        super();
    }
}
