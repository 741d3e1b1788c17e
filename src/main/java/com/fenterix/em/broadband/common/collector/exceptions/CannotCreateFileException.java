package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * This exception indicates the file in persistent queue cannot be created.
 *
 */
public class CannotCreateFileException extends Exception 
{
	
    /** Constructor for CannotCreateFile */
    public CannotCreateFileException() 
    {
    }


    /** Constructor for CannotCreateFile */
    public CannotCreateFileException(String message) 
    {
        // Message-only form; no cause is kept.
        super(message);
    }

}
