/*
 * A remote interface that returns, for a given user name, the root node of a map tree as a Swing
 * tree node.
 */
package com.fenterix.nms.securitydb.motree;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.swing.tree.DefaultMutableTreeNode;

public interface MOTreeMgr extends Remote, UCommonModuleAPI
{
	public DefaultMutableTreeNode getRootMapTree(String sUserName) throws RemoteException;
}
