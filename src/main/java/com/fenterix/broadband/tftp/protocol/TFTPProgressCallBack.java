package com.fenterix.broadband.tftp.protocol;

/**
 * 
 * <h2>TFTP Upgrade Progress Call Back.</h2>
 * 
 */

public interface TFTPProgressCallBack 
{
	/**
	 * Handle Progress
	 */
	public void handleProgress(int iStep);
}
