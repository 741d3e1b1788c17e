package com.fenterix.em.onuprofilemgmt.client.gui.status;

/**
 * 用來實現在indicator button 施加在狀態監控的監聽器。
 * @param <T>
 */
public interface StatusChangeListener<T> {

	/**
	 * Receives the new value of the monitored status.
	 */
	public void statusChanged(T t);
	
}
