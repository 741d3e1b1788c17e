package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * Exception to indicate that data file's name is not set.
 * 
 */
public class DataFileNameNotSetException extends Exception 
{	
    
    /**
     * Constructor for DataFileNameNotSetException 
     * 
     */
    public DataFileNameNotSetException()
    {
    }

    /**
     * Constructor for DataFileNameNotSetException 
     * 
     * @param reason - exception's reason
     */
    public DataFileNameNotSetException(String reason) 
    {
    	// Carries only the reason text; no underlying cause is attached.
    	super(reason);
    }

}
