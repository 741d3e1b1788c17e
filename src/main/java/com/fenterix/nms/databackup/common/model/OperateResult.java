/*
 * Serializable outcome of a store or restore: an error message, plus the labels of the modules
 * that succeeded.
 */
package com.fenterix.nms.databackup.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperateResult
implements Serializable
{
	public OperateResult()
	{
	}

	public void setErrorMsg(String sErrorMsg)
	{
		this.sErrorMsg = sErrorMsg;
	}

	public String getErrorMsg()
	{
		return this.sErrorMsg;
	}
	
	public void setSuccessModuleLabels(List<String> lstSuccessModuleLabel)
	{
		this.lstSuccessModuleLabel = lstSuccessModuleLabel;
	}
	
	public List<String> getSuccessModuleLables()
	{
		return this.lstSuccessModuleLabel;
	}

	private String				sErrorMsg;
	
	/**
	 * Starts as an empty list rather than null. setSuccessModuleLabels replaces the list itself,
	 * and it may replace it with null.
	 */
	private List<String> 		lstSuccessModuleLabel = new ArrayList<String>();

	private static final long	serialVersionUID	= -2176110050258194417L;
}
