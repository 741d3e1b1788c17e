/*
 * Describes a change to managed-object data through a source object and a TYPE_ code. Both fields
 * are public and mutable. The type defaults to 0, which matches TYPE_CREATE, and the constructor
 * does not check it against the constants.
 */
package com.fenterix.inms.topoui;

public class MORawDataChangeEvent
{
	public static final int TYPE_CREATE = 0;
	public static final int TYPE_MODIFY = 1;
	public static final int TYPE_DELETE = 2;
	public static final int TYPE_BATCH_BEGIN = 3;
	public static final int TYPE_BATCH_END = 4;
	public static final int TYPE_MOVE_GROUP = 5;
	public static final int TYPE_STATUS_UPDATE = 6;

	public MORawDataChangeEvent(Object _objSource, int _iType)
	{
		source = _objSource;
		type = _iType;
	}

	public Object source = null;
	public int type = 0;
}
