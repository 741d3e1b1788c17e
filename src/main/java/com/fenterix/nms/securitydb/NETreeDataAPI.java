/*
 * Loads NE tree data for a group ID, returned as a raw Vector.
 */
package com.fenterix.nms.securitydb;

import java.util.Vector;

public interface NETreeDataAPI {
	public Vector loadNETreeData(int groupID);
}
