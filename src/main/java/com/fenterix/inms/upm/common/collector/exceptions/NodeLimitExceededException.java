/*
 * Checked exception with no state beyond the message passed to Exception.
 */
package com.fenterix.inms.upm.common.collector.exceptions;

public class NodeLimitExceededException extends Exception
{
	public NodeLimitExceededException()
	{
		super();
	}
	
    public NodeLimitExceededException(String s)
    {
    	super(s);
    }
}
