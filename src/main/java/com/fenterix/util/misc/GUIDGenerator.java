/*
 * Lazily created singleton that issues ids as millisecond timestamps, kept distinct by waiting for
 * the clock to move.
 */
package com.fenterix.util.misc;

public class  GUIDGenerator{
	
	private static GUIDGenerator _TheInstance = null;
	
    public static synchronized GUIDGenerator getInstance() 
    {
    	if( _TheInstance == null )
    	{
    		_TheInstance = new GUIDGenerator();
    	}
    	
        return _TheInstance;
    }
	    
	public synchronized String genNewID()
	{
        return String.valueOf(getUniqueTime());
	}
	
    private GUIDGenerator() 
    {
    
    }
    
    private long timeSaved = 0; //in ms

    public synchronized long getUniqueTime() 
    {
        long timeCurrent = System.currentTimeMillis();

        // Busy-waits until the clock differs from the last issued value: two calls both at 1000
        // return 1000 and then 1001.
        while (timeCurrent == timeSaved) 
        {
            timeCurrent = System.currentTimeMillis();
        }

        timeSaved = timeCurrent;

        return timeSaved;
    }
    
    
}
