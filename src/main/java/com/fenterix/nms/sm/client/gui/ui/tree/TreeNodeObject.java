package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.PrivilegeGroup;

/**
 * Wrapper that DefaultTreeNode.getUserObject unwraps before returning.
 */
public class TreeNodeObject
{
	Object fUserObject = null;
	

	/**
	 * Construct a new tree node and associate aUserObject to it.
	 *
	 * @param aUserObject user object
	 */
	public TreeNodeObject(Object aUserObject)
	{
		fUserObject = aUserObject;
		// A null user object becomes an empty string, so toString and equals comparisons never see
		// null.
		if(aUserObject==null){
			fUserObject = new String("");
		}
	}

	/**
	 * Gets user object that this node associates
	 *
	 * @return user object
	 */
	public Object getUserObject()
	{
		return fUserObject;
	}
	
	public String toString(){
		// Privilege and PrivilegeGroup are shown by their names. All other objects use their own
		// toString.
		if(fUserObject instanceof Privilege){
			return  ((Privilege)fUserObject).getName();
		}else if(fUserObject instanceof PrivilegeGroup){
			return  ((PrivilegeGroup)fUserObject).getName();
		}
		return fUserObject.toString();
	}
}
