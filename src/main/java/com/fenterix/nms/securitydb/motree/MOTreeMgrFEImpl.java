/*
 * The front-end implementation forwards getRootMapTree to the back-end MOTreeMgr it was given.
 */
package com.fenterix.nms.securitydb.motree;

import java.rmi.RemoteException;

import javax.swing.tree.DefaultMutableTreeNode;

public class MOTreeMgrFEImpl implements MOTreeMgr
{
	/**
	 * This field is public and is read on each call, so it can be replaced after construction.
	 */
	public MOTreeMgr fBEImpl = null;

	public MOTreeMgrFEImpl(MOTreeMgr theBEImpl) throws RemoteException
	{
		super();
		fBEImpl = theBEImpl;
	}

	public DefaultMutableTreeNode getRootMapTree(String sUserName) throws RemoteException
	{
		if (fBEImpl != null) {
            return fBEImpl.getRootMapTree(sUserName);
        }
		// Reached when no back end is set, so callers must handle a null tree.
		return null;
	}
}
