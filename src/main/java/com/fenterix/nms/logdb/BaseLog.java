/*
 * Common contract for serializable log records: an id, a timestamp and a level, with result codes
 * equal to those in LMConstant.
 */
package com.fenterix.nms.logdb;

import java.io.Serializable;
import java.util.Date;

public interface BaseLog
    extends Serializable
{
	public static final short OK = 1;
	public static final short FAILED = -1;
	public static final short PART_OK = 111;
	public static final short ALL = -111;

    public abstract int getID();

    public abstract void setID(int i);

    public abstract Date getTime();

    public abstract void setTime(Date date);

    public abstract int getLevel();

    public abstract void setLevel(int i);
}
