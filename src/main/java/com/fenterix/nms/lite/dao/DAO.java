/*
 * Contract for storing, fetching, updating and deleting untyped objects by a string key or an
 * array of keys.
 */
package com.fenterix.nms.lite.dao;

import java.util.List;

public interface DAO {
	void insertObject(Object obj);

	Object getObject(String key);
	
	Object getObject(String[] keys);

	void updateObject(Object obj);

	void deleteObject(Object obj);

	List getAllObject();
}
