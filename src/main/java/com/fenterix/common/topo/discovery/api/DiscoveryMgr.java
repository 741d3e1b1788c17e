/*
 * Process-wide registry of DiscoveryIntf implementations, created lazily as a singleton with
 * GenericDevCreator registered first. Lookup returns the first registered implementation whose
 * isForNEType accepts the given type, so registration order decides precedence.
 */
package com.fenterix.common.topo.discovery.api;

import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.nms.discovery.GenericDevCreator;

import java.util.Vector;

public class DiscoveryMgr
{
	private static DiscoveryMgr _instance = null;

	/**
	 * Registration order is preserved; duplicates, as judged by equals, are rejected in
	 * registDiscoveryImpl.
	 */
	private Vector theImplHandles = null;  //keep each Interface implementation objects

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized DiscoveryMgr getInstance()
	{
		if (_instance != null)
			return _instance;

		_instance = new DiscoveryMgr();
		return _instance;
	}

	private DiscoveryMgr()
	{
		theImplHandles	= new Vector();
		registDiscoveryImpl(new GenericDevCreator());

	}
	public void registDiscoveryImpl(DiscoveryIntf theImpl)
	{
		if (theImpl == null)
			return;
		if (!theImplHandles.contains(theImpl))
			theImplHandles.addElement(theImpl);
	}
	public void unregistDiscoveryImpl(DiscoveryIntf theImpl)
	{
		if (theImplHandles.contains(theImpl))
			theImplHandles.remove(theImpl);
	}
	public DiscoveryIntf getDiscoveryIntfImpl(String neType)
	{
		// An exception from one implementation's isForNEType is printed and the scan continues;
		// the method returns null when nothing matches.
		for (int i=0;theImplHandles!=null&&i<theImplHandles.size();i++)
		{
			try
			{
				DiscoveryIntf theImpl = (DiscoveryIntf)theImplHandles.elementAt(i);
				boolean isOK = theImpl.isForNEType(neType);
				if (!isOK)
					continue;
				return theImpl;
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

        // Removes the first registered implementation whose class name contains "4Tst".
        public void removeTestImpl()
        {
          for (int i = 0; i < theImplHandles.size(); ++i)
          {
            DiscoveryIntf _handle = (DiscoveryIntf) theImplHandles.elementAt(i);
            ULogUtil.info("[DiscoveryMgr:removeTestImpl]classname=" + _handle.getClass().getName());
            if (_handle.getClass().getName().indexOf("4Tst") > 0)
            {
              ULogUtil.info("[DiscoveryMgr:removeTestImpl] Remove OK");
              // Breaking right after the removal stops the loop before it reads the shifted
              // indices.
              theImplHandles.remove(_handle);
              break;
            }
          }
        }
}
