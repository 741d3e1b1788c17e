/*
 * Remote bridge that answers security-management questions for topology clients through the SM and
 * authorization APIs. It provides a user's privilege IDs merged over all their roles, checks on MO
 * names and privileges, a super-user test, a session count, and the user's domains converted to
 * UserControlledDomain. Most methods catch failures, print them and return a fallback: null, false
 * or 1. saveUserOplog does nothing and returns false.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.topo.api.USMLMAPIBridgeIF;
import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.util.APIUtils;
import com.fenterix.nms.util.SMAPIUtils;
import com.fenterix.util.EncodingTransformer;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class UDefaultSMLMBridgeLiteImpl  extends UnicastRemoteObject  implements Remote, USMLMAPIBridgeIF
{
    public UDefaultSMLMBridgeLiteImpl() throws RemoteException 
    {
    }

    /* (non-Javadoc)
     * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#getPrivilegeList(java.lang.String)
     */
    @Override
    public Vector getPrivilegeList(String userName) throws RemoteException
    {
        // A null or unknown user, or one without roles, gives null. A user whose roles grant
        // nothing gives an empty vector.
        if(userName == null)
            return null;
        
        Vector userPrivileges = null;
        if(userPrivileges == null)
            userPrivileges = new Vector(5);
                 
        try
        {
            Users _user = APIUtils.getSMMgrAPI().getUsersMgrAPI().getUser(userName);
            if(_user == null)
                return null;
            Role[] roles = APIUtils.getSMMgrAPI().getUsersMgrAPI().readRoles(_user);
            if(roles == null)
                return null;
            // collect the distinct privilege IDs of all the user's roles
            for(int i = 0;i<roles.length;i++)
            {
                Privilege[] pList;
                pList = APIUtils.getSMMgrAPI().getRoleMgrAPI().readPrivilege(roles[i]);
                if(pList !=null)
                {
                    for(int k = 0;k< pList.length;k++)
                    {
                        // Each privilege ID is kept once even when several roles grant it, in
                        // first-seen order across the roles.
                        if(!userPrivileges.contains(pList[k].getPrivilegeID()))
                        {
                            userPrivileges.addElement(pList[k].getPrivilegeID());
                        }
                    }
                }
            }
            return userPrivileges;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any failure returns null, not the IDs collected so far.
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#saveUserOplog(int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean saveUserOplog(int logLevel, String hostIP, String hostName,
            String userName, String opObjectName, String operationId,
            String opNotation) throws RemoteException
    {
        return false;
    }

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#canDomainControl(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean canDomainControl(String userName,String moName) throws RemoteException
	{
        try{
        	// The third argument is passed as an empty string.
        	return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isMONameAuthorized(userName,moName,"");
        }
        catch(SQLException ex)
        {
            ex.printStackTrace(System.err);
        }
        catch(RemoteException ex)
        {
            ex.printStackTrace(System.err);
        }
        // A failed check returns false, which callers see as not authorized.
        return false;

	}
    
	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#isSuperUser(java.lang.String)
	 */
	@Override
	public boolean isSuperUser(String userName) throws RemoteException
	{
		try
		{		
			return APIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
		}
		catch(Exception exx)
		{
			exx.printStackTrace();
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#hasPrivilege(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean hasPrivilege(String userName, String privilegeName) throws RemoteException
	{
        try
        {
            // Every check is also written to standard output.
            System.out.println("SMLM Bridge Lite Impl:" + userName + " " + privilegeName);
            return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(userName,privilegeName);
        }
        catch (RemoteException e)
        {
            e.printStackTrace(System.err);
        }
        catch (SQLException e)
        {
            e.printStackTrace(System.err);
        }
        return false;
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#getClientCount()
	 */
	@Override
	public int getClientCount() throws RemoteException
	{
	    try
	    {
            Hashtable theAll = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
            // A missing session table counts as one client; a failure below also returns 1.
            if(theAll == null)
                return 1;
            else
                return theAll.size();
        }
	    catch(Exception exx)
	    {
	        exx.printStackTrace();
	    }
	    return 1;
	}

    final String domainMaintain_privilegeID = "DomainMaintenance";

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.USMLMAPIBridgeIF#getDomainByUser(java.lang.String)
	 */
	@Override
	public Vector getDomainByUser(String userName) throws RemoteException
	{
		try
		{
			Vector retVec = new Vector();
			// A null domain list yields an empty vector; null is returned only when fetching the
			// list throws.
			Vector ve = SMAPIUtils.getSMMgrAPI().getMODomainMgrAPI().getDomainByUser(userName,"");
			for(int i =0;ve !=null && i< ve.size();i++)
			{
				try
				{
					MODomain theOne = (MODomain)ve.elementAt(i);
					UserControlledDomain newOne = new UserControlledDomain();
					// The numeric domain ID becomes a string, and the name is converted for Swing
					// display.
					newOne.setId(String.valueOf(theOne.getID()));
					newOne.setLabel(EncodingTransformer.ConvertString4SwingDisplay(theOne.getName()));
					retVec.addElement(newOne);
				}
				catch(Exception ex)
				{
					// An entry that fails to convert is skipped; the remaining domains are still
					// returned.
					ex.printStackTrace();
				}
			}
			return retVec;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

}
