/*
 * Holds progress and a cancel flag for a transfer; TFTPClient polls the flag and records each
 * block number.
 */
package com.fenterix.net.tftp;

public interface ITFTPProgressNotify {

	public abstract int getBlockCount();

	public abstract void setBlockCount(int blockIndex);

	public abstract int getBlockIndex();

	public abstract void setBlockIndex(int blockIndex);

	public abstract boolean isCancelFlag();

	public abstract void setCancelFlag(boolean cancelFlag);

}
