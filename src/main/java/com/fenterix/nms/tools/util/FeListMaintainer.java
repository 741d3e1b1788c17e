package com.fenterix.nms.tools.util;

import com.fenterix.nms.befe.BEFEContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Vector;

/**
 * Turns each FE host name into a Properties entry. The name goes in as both HOSTNAME and
 * HOSTADDRESS, and no lookup is done.
 */
public class FeListMaintainer{
	/**
	 * Converts the FE host names from BEFEContext.getFEList() into a Vector
	 * of Properties, each holding the host as HOSTNAME and HOSTADDRESS.
	 */
	public static Vector getUpdatedFEList()
	{
		Vector feplist = new Vector();
		ListIterator feiter;
		List felist = BEFEContext.getFEList();
		List tempList = new ArrayList();

		// A null list from BEFEContext gives an empty Vector, never null.
		if (null != felist)
		{
			feiter = felist.listIterator();

			while (feiter.hasNext())
			{
				// Every element must be a String, or the cast throws ClassCastException.
				String fe = (String) feiter.next();
				Properties pro = new Properties();
				pro.put("HOSTNAME", fe);
				pro.put("HOSTADDRESS", fe);
				tempList.add(pro);
			}
		}

		feplist = new Vector(tempList);

		return feplist;
	}

}
