/*
 * A single-method sink that receives a result message as a string.
 */
package com.fenterix.nms.databackup.common.inf;

public interface IWriteResult
{
	public void writeResult(String sResult);
}
