/*
 * Implements AuthorizationMgr by forwarding every call, with its arguments, to a wrapped
 * AuthorizationMgr given to the constructor, so results and exceptions come from that delegate.
 * The only added behaviour is a debug log line in isAdministrator and the two-argument String form
 * of getMOList, which calls the three-argument form with a null type array. The nested UserRoleMOD
 * and RoleMOD types hold a user's role/domain pairs and the privilege ids found for each pair,
 * with a flag recording whether that lookup was done. They keep no link to the delegate or the
 * logger.
 */
package com.fenterix.nms.securitydb.auth;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.securitydb.AuthorizationMgr;
import com.fenterix.nms.securitydb.ClientInfo;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Adds no checks or caching of its own: each authorization answer, privilege change and login
 * decision is whatever theAuthorizationMgr returns.
 */
public class AuthorizationManagerFEImpl implements AuthorizationMgr,
        SMExceptionCode {
    /**
     * Set once in the constructor from the "SecurityManager" logger; only isAdministrator writes
     * to it.
     */
    ULogger logger;
  
    /**
     * Public and reassignable, so replacing it redirects all later calls; nothing checks it for
     * null, so a null delegate fails with NullPointerException on the first forwarded call.
     */
    public AuthorizationMgr theAuthorizationMgr;
  
    /**
     * Pairs one user id with a list of RoleMOD entries; the list starts empty, and setRoleMOD
     * swaps in the caller's list by reference rather than copying it.
     */
    class UserRoleMOD {
        int userId;
        List roleMods;
        
        public UserRoleMOD(int aUserId) {
            userId = aUserId;
            roleMods = new ArrayList();
        }
        
        public int getUserId() {
            return userId;
        }
        
        public void setUserId(int aUserId) {
            userId = aUserId;
        }
        
        public List getRoleMODs() {
            return roleMods;
        }
        
        public void setRoleMOD(List aRoleMODs) {
            roleMods = aRoleMODs;
        }
    }
    
    /**
     * Keys a privilege-id list by a role id and a domain id (modID), so one role in two domains
     * needs two instances.
     */
    class RoleMOD {
        int roleId;
        int modID;
        List privilegeIDs;
        /**
         * False until setPrivilegeIDs is called, so it tells "privileges not looked up yet" apart
         * from "looked up and found none", since both leave an empty list.
         */
        boolean searched = false;
        
        public RoleMOD(int aRoleId, int aModID) {
            roleId = aRoleId;
            modID = aModID;
            privilegeIDs = new ArrayList();
        }
        
        public List getPrivilegeIDs() {
            return privilegeIDs;
        }
        
        /**
         * Assigning a list always marks the entry as searched, even when the list is empty; only
         * setSearched(false) clears the mark again.
         */
        public void setPrivilegeIDs(List aPrivilegeIDs) {
            privilegeIDs = aPrivilegeIDs;
            this.setSearched(true);
        }
        
        public boolean isSearched() {
            return searched;
        }
        
        public void setSearched(boolean aSearched) {
            searched = aSearched;
        }
        
        public int getRoleId() {
            return roleId;
        }
        
        public void setRoleId(int aRoleId) {
            roleId = aRoleId;
        }
        
        public int getModID() {
            return modID;
        }
        
        public void setModID(int aModID) {
            modID = aModID;
        }
    }

    /**
     * Stores the delegate without validating it; the logger is fetched before the delegate is
     * stored, and neither step depends on the other.
     */
    public AuthorizationManagerFEImpl(AuthorizationMgr theMgr) throws RemoteException {

        this.logger = ULoggerUtil.getLogger("SecurityManager");
        this.theAuthorizationMgr = theMgr;
	}

	/**
	 * Identifies the user and privilege by numeric ids; the overload below does the same check by
	 * user id and privilege name.
	 */
	public boolean isAuthorized(int userid, int privilegeid, String name, String ownername)
	    throws RemoteException, SQLException {
        return theAuthorizationMgr.isAuthorized(userid, privilegeid, name, ownername);
	}
		

	public boolean isAuthorized(String userId, String privilegeName, String moname, String ownername)
    throws RemoteException, SQLException {
        return theAuthorizationMgr.isAuthorized(userId, privilegeName, moname, ownername);
	}
		

	/**
	 * The MO-name checks come in id, name, object and privilege-less forms; each passes its
	 * arguments on in the same order.
	 */
	public boolean isMONameAuthorized(int userid, int privilegeid, String moname, String ownername)
	    throws RemoteException, SQLException {
        return theAuthorizationMgr.isMONameAuthorized(userid, privilegeid, moname, ownername);
	}
	
    public boolean isMONameAuthorized(String userId, String privilegeName, String moname, String ownername)
	    throws RemoteException, SQLException {
        return theAuthorizationMgr.isMONameAuthorized(userId, privilegeName, moname, ownername);
	}

    public boolean isMONameAuthorized(Users user, Privilege privilege, String moname, String ownername)
	    throws RemoteException, SQLException {
        return theAuthorizationMgr.isMONameAuthorized(user, privilege, moname, ownername);
	}
		
	/**
	 * Has no privilege argument, so which privilege is checked is left to the delegate.
	 */
	public boolean isMONameAuthorized(String userName, String moname, String ownername)
	    throws RemoteException, SQLException {
	   return theAuthorizationMgr.isMONameAuthorized(userName, moname, ownername);
	}

	/**
	 * Takes a candidate set of managed objects and returns the delegate's answer for it; the
	 * String[] overload below does the same for plain names.
	 */
	public String[][] getAuthorizedMO(String userName, String privilegeName, String[][] mos) 
        throws RemoteException, SQLException {
	   return theAuthorizationMgr.getAuthorizedMO(userName, privilegeName, mos);	
	}
		

	public String[] getAuthorizedMO(String userName, String privilegeName, String[] monames) 
        throws RemoteException, SQLException {
       return theAuthorizationMgr.getAuthorizedMO(userName, privilegeName, monames);	
	}

	public boolean isAuthorized(int userid, int privilegeid) throws RemoteException, SQLException {
        return theAuthorizationMgr.isAuthorized(userid,privilegeid);
    }
	
	public boolean isAuthorized(Users user, Privilege privilege) throws RemoteException, SQLException {
        return theAuthorizationMgr.isAuthorized(user, privilege);
    }
	
	public boolean isAuthorized(String userId, String privilegeName) throws RemoteException, SQLException {
        return theAuthorizationMgr.isAuthorized(userId, privilegeName);
    }
	
    /**
     * Works from a session key rather than a user name or id.
     */
    public boolean hasAuthorized(String sessionKey, String privligeName) throws RemoteException{
        return theAuthorizationMgr.hasAuthorized(sessionKey,privligeName);
    }
  
    public boolean isAdministrator(String sessionKey) throws RemoteException{
        // The session key is written to the debug log before the check is forwarded.
        logger.debug("AuthorizationManagerImpl FE - IN isAdministrator. Session key is : "+sessionKey);
        return theAuthorizationMgr.isAdministrator(sessionKey);
	}
    
    public Vector getMOList(String userName, int priviledgeId) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMOList(userName,priviledgeId);
    }
	
    /**
     * Fills in a null type array and calls the three-argument String form, whereas
     * getMOList(String, int) calls the delegate's two-argument int form, so how a null type filter
     * is treated is up to the delegate.
     */
    public Vector getMOList(String userName, String priviledge) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMOList(userName,null,priviledge);
    }
 
    public Vector getMOList(String userName, String[] neType, String priviledge) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMOList(userName,neType,priviledge);
    }
	
    public Vector getMOList(String userName, String [] neType, int priviledgeId) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMOList(userName,neType,priviledgeId);
    }

    public Vector getMONameList(String userName, String[] neType, int priviledgeId) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMONameList(userName,neType,priviledgeId);
    }

    public Vector getMONameList(String userName, String[] neType, String priviledge) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMONameList(userName, neType, priviledge);
    }
   
    public Vector getMONameList(String userName, int priviledgeId) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMONameList(userName,priviledgeId);                      
    }

    public Vector getMONameList(String userName, String priviledge) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMONameList(userName,priviledge);                
    }

    /**
     * With only a user name, any privilege filtering is left to the delegate.
     */
    public Vector getMONameList(String userName) throws RemoteException, SQLException {
        return theAuthorizationMgr.getMONameList(userName); 
    }
    
    public boolean checkPrivilege(String userName, String MOName ,int priviledgeId)
        throws RemoteException, SQLException {
        return theAuthorizationMgr.checkPrivilege(userName,MOName,priviledgeId);
    }

    public boolean checkPrivilege(String userName, String MOName, String priviledge)
        throws RemoteException, SQLException {
        return theAuthorizationMgr.checkPrivilege(userName,MOName,priviledge);
    }

    /**
     * Omits the privilege, like the three-argument isMONameAuthorized above.
     */
    public boolean checkPrivilege(String userName, String MOName) throws RemoteException, SQLException {
        return theAuthorizationMgr.checkPrivilege(userName,MOName);
    }

    /**
     * The dynamic-privilege calls declare only RemoteException, unlike the database-backed
     * lookups, which also declare SQLException.
     */
    public boolean createDynamicPrivilege(String userName, String objID, String privID)
            throws RemoteException {    
        return theAuthorizationMgr.createDynamicPrivilege(userName,objID,privID);
    }

    public boolean modifyDynamicPrivilege(String userName,
                                          String objID, String old_privID, String new_privID)
            throws RemoteException {
        return theAuthorizationMgr.modifyDynamicPrivilege(userName,
                objID, old_privID, new_privID);
    }

    public boolean removeDynamicPrivilege(String userName, String objID, String privID)
            throws RemoteException {
        return theAuthorizationMgr.removeDynamicPrivilege(userName,objID, privID);
    }

    public boolean checkDynamicPrivilege(String userName, String objID, String privID)
            throws RemoteException {
       return theAuthorizationMgr.checkDynamicPrivilege(userName, objID ,privID);
    }

    /**
     * Returns the delegate's String result unchanged.
     */
    public String canLogin(ClientInfo info) throws RemoteException {
        return theAuthorizationMgr.canLogin(info);
    }

    public Vector getPrivilegeParamsList(String username, String priviledge)
        throws RemoteException, SQLException {
        return  theAuthorizationMgr.getPrivilegeParamsList(username, priviledge);
    }
    
    /**
     * Takes the user id and MO name as strings and returns the delegate's List as is.
     */
    public List getNePrivileges(String sUserId, String sMoName) throws RemoteException, SQLException{
        return theAuthorizationMgr.getNePrivileges(sUserId, sMoName);
    }

}
