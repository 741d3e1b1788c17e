/*
 * The back-end implementation delegates getRootMapTree to the map tree object supplied by
 * InfFactoryAPI.
 */
package com.fenterix.nms.securitydb.motree;

import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.rmi.RemoteException;

import javax.swing.tree.DefaultMutableTreeNode;

public class MOTreeMgrBEImpl implements MOTreeMgr
{
	public MOTreeMgrBEImpl() throws RemoteException{
		super();
	}

	public DefaultMutableTreeNode getRootMapTree(String sUserName) throws RemoteException
	{
		// With no map tree object configured, this returns null instead of failing.
		if (InfFactoryAPI.getInstance().getMapTreeClass() == null)
        	return null;

    	return InfFactoryAPI.getInstance().getMapTreeClass().getRootMapTree(sUserName);
	}
}
