package com.fenterix.broadband.tftp.protocol;

import java.io.Serializable;

/**
 * This interface can be used by TFTPClient to in order to progress regularly.
 * 
 */

public interface ITFTPProgressNotify extends Serializable {
	
	/**
	 * Progress is a block index out of a block count. Implementations must be serializable.
	 */
	public int getBlockCount();
	
	public void setBlockCount(int iBlockCount);
	
	public int getBlockIndex();
	
	public void setBlockIndex(int iBlockIndex);
	
	public boolean isCancelFlag();
	
	public void setCancelFlag(boolean bCancelFlag);
}
