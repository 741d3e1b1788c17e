/*
 * Table of logged-in sessions whose row targets are String[] arrays. The five columns show the
 * first five elements, which are user, client IP, login time, last active time and timeout. A
 * sixth element, the session ID, stays in the target without a column.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public class UserTable extends UBaseTable{ 
	
	/* (non-Javadoc)
	 * @see com.fenterix.util.swingx.UBaseTable#getAllColumnNames()
	 */
	public Vector getAllColumnNames() {
	    Vector v = new Vector(5);
	    v.addElement(Messages.getString("User ID"));
	    v.addElement(Messages.getString("Client IP"));
	    v.addElement(Messages.getString("Login Time"));
	    v.addElement(Messages.getString("Last Active Time"));
	    v.addElement(Messages.getString("Time Out Time"));
	    return v;
	}
	
	/**
	 * @return int[]
	 */
	public int[] getColumnWidthRatio()
	{
		// Relative widths for the five columns, giving the two time columns 5 parts against 3 for
		// the others.
		return new int[] {3,3,5,5,3};
	}

	/* (non-Javadoc)
	 * @see com.fenterix.util.swingx.UBaseTable#getValueByTarget(java.lang.Object)
	 */
	public Vector getValueByTarget(Object obj) {
	    // A target that is not a String[] yields null and no row values.
	    if (!(obj instanceof String[])) {
	        return null;
	    }
	    String[] str = (String[])obj;
	    Vector v = new Vector();
	    v.add(str[0]);
	    v.add(str[1]);
	    v.add(str[2]);
	    v.add(str[3]);
	    v.add(str[4]);
	    return v;
	}
}
