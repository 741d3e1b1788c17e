/*
 * Checked exception carrying the node name, sync type and an error code from SyncErrorCode.
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public class  ActionException extends Exception implements SyncErrorCode
{
	private String nodeName = null;
	
	/**
	 * Public as well as settable. It starts at NO_ERROR (0), which is also the default for
	 * syncType.
	 */
	public int errorCode = NO_ERROR;

	private int syncType = NO_ERROR;

	/**
	 * Leaves the node name null and both codes at NO_ERROR.
	 */
	public ActionException(String message)
	{
		super(message);
	}

	public ActionException(String nodeName, int syncType, int errorCode, String message)
	{
		super(message);
		setErrorCode(errorCode);
		setSyncType(syncType);
		setNodeName(nodeName);
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public int getSyncType()
	{
		return syncType;
	}

	public void setSyncType(int syncType)
	{
		this.syncType = syncType;
	}

	public String getNodeName()
	{
		return nodeName;
	}

	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}
}
