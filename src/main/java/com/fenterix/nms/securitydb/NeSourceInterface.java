/*
 * Declares what the security module needs from an NE source: a system id, NE types and names, MO
 * trees for privilege editing, single MO lookups, all mini objects, and the map ids a user may
 * see. The getMOTree overloads return a checkable tree and a plain Swing tree.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public interface NeSourceInterface {
	
	public String getSystemID();
    public Vector getNETypes();
    public Vector getNENameList(String neType);
    public CheckTreeNode getMOTree(String rootKey, String type, Vector selKeys, boolean showLeaf);
    public MiniObject getMiniObjByMoKey(String key);
    public DefaultMutableTreeNode getMOTree(String motype);
    public Object getManagedObject(String key);
    public List getAllMiniObjects();
    public Map<String ,String>  getSelectedGroups(String userName) throws RemoteException, SQLException;

}
