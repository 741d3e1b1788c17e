/*
 * Dialog contract for workers: set title/message, poll for cancellation.
 */
package com.fenterix.nms.tools.util;

public interface SyncDlg
{
	public void setTitle(String title);
	public void setMessage(String msg);
	public boolean isCanceled();
}
