package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * This exception is thrown when there is no a data directory set in PM 
 * server configuration file.
 * 
 */
public class DataDirNameNotSetException extends Exception 
{	
    
    /**
     * Constructor for DataDirNameNotSetException 
     */
    public DataDirNameNotSetException()
    {
    }

    /**
     * Constructor for DataDirNameNotSetException 
     */
    public DataDirNameNotSetException(String message) 
    {
    	// Carries only a message; no cause is kept with this exception.
    	super(message);
    }

}
