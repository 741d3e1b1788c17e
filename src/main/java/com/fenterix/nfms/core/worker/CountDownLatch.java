package com.fenterix.nfms.core.worker;

/**
 * Simple count down latch: await() blocks until the count reaches zero
 *
 */
public class CountDownLatch
{
	// volatile since accessed outside synch
	private volatile int count; 

	public CountDownLatch ( int count )
	{
		if ( count < 0 )
			throw new IllegalArgumentException ( "Count is less zero!" );
		this.count = count;
	}

	/**
	 * return when count reach zero and get notify
	 */
	public void await ()
	{
		synchronized ( this )
		{
			while ( count > 0 )
			{
				try
				{
					// The one second timeout re-checks count even without a notify, and an
					// interrupt is only printed, so waiting goes on.
					wait ( 1000 );
				} 
				catch ( InterruptedException e )
				{
					e.printStackTrace ( System.err );
				}
			}
		}
	}

	/**
	 * decrement the count , and notify waiting thread of count reach to zero
	 */
	public void countDown ()
	{
		synchronized ( this )
		{
			// Extra calls push count below zero, and await still returns because it only waits
			// while count is above zero.
			if ( --count < 0 )
			{
				System.err.println ( "CountDownLatch: Illegal State!" );
			}

			notifyAll ();
		}
	}

	public int getCount ()
	{
		return count;
	}

	public String toString ()
	{
		return "CountDownLatch(count=" + count + ")";
	}

}
