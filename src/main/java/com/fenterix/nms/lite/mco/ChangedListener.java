package com.fenterix.nms.lite.mco;

/**
 * ChangedListener is used for generic purpose to notify on the data changes.
 */
public interface ChangedListener
{

	/**
	 * Call back method when data changed.
	 * @param type
	 *        type of the change. See {@link com.fenterix.nms.lite.mco.Type}
	 * @param key
	 *        the key of the corresponding element
	 * @param oldElement
	 *        old element.
	 * @param newElement
	 *        new element.
	 */
	void processChange( Type type, Object key, Object oldElement, Object newElement );
}
