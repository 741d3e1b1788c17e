package com.fenterix.nfms.core.timeout;

import java.io.Serializable;

/**
 * Timeout context
 *
 */
public class TimeoutContext implements Serializable
{
	
	/**
	 * timeout for download executable
	 */	
	private int		downloadTimeout		= 120;
	
	/**
	 * timeout for reset executable
	 */	
	private int		resetTimeout		= 90;
	
	/**
	 * @return Returns the downloadTimeout.
	 */
	public int getDownloadTimeout ()
	{
		// No range check is made in the setters, so zero or negative values are stored as given;
		// the defaults are 120 and 90.
		return downloadTimeout;
	}
	/**
	 * @param downloadTimeout The downloadTimeout to set.
	 */
	public void setDownloadTimeout ( int downloadTimeout )
	{
		this.downloadTimeout = downloadTimeout;
	}

	/**
	 * @return Returns the resetTimeout.
	 */
	public int getResetTimeout ()
	{
		return resetTimeout;
	}
	/**
	 * @param resetTimeout The resetTimeout to set.
	 */
	public void setResetTimeout ( int resetTimeout )
	{
		this.resetTimeout = resetTimeout;
	}

}
