package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * This exception is thrown when a specific data directory cannot be found.
 */
public class DataDirNotFoundException extends Exception 
{	
    
    /**
     * Constructor for DataDirNotFoundException 
     *
     */
    public DataDirNotFoundException()
    {
    }

    /**
     * Constructor for DataDirNotFoundException 
     * 
     * @param message - detailed exception message
     */
    public DataDirNotFoundException(String message) 
    {
    	// Carries only the detail message; no underlying cause is attached.
    	super(message);
    }
}
