package com.fenterix.em.broadband.common.collector.exceptions;

/**
 * InvalidJobException indicates that the job in DM is invalid.
 * 
 */
public class InvalidJobException extends Exception 
{
	/** Constructor for InvalidJobException */
	public InvalidJobException()
	{
	}

	/** Constructor for InvalidJobException */
	public InvalidJobException(String message)
	{
		// Carries only a message; no cause is kept.
		super(message);
	}

}
