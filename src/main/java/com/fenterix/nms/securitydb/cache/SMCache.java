package com.fenterix.nms.securitydb.cache;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SMCache {
	public static SMCache getInstance() {
		return instance;
	}
	
	/**
	 * get the mo name list of the user's domains
	 * super users and users with the global domain are answered by the authorization API
	 * @param sUserName the name of the user you want to get the mo name list
	 * @return the list of mo names
	 */
	public List getMONameList(String sUserName) throws RemoteException, SQLException {
	    // Super users and users with the global domain are answered by the authorization API, not
	    // by this cache; only the remaining users are resolved from htUserRole and htDomainMO.
	    boolean isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(sUserName);
	    boolean hasGlobeDomain = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().hasGlobeDomain(sUserName);
	    if (!isSuperUser && !hasGlobeDomain) { 
    		int nUserID = getUserID(sUserName);
    		List lstMOName = new ArrayList();
    		Hashtable ht = new Hashtable();
    		if (nUserID == -1) {
    			return lstMOName;
    		} 
    
    		List lstSimpleRole = (List)htUserRole.get(new Integer(nUserID));
    		if (lstSimpleRole == null) {
    			return lstMOName;
    		}
    		
    		for (int i=0; i<lstSimpleRole.size(); i++) {
    			SimpleRole sr = (SimpleRole) lstSimpleRole.get(i);
    			int nDomainID = sr.getDomainID(); 
    			// The Integer key holds the ordered MO name list; the String key of the same
    			// domain holds the lookup table.
    			List lstMONameTmp = (List)htDomainMO.get(new Integer(nDomainID));
    			if (lstMONameTmp != null) {
    				for (int j=0; j<lstMONameTmp.size(); j++) {
    					String s = (String)lstMONameTmp.get(j);
    					// ht works as a set, so an MO reached through several roles or domains is
    					// added once, in the order it is first seen.
    					if (ht.get(s) == null) {
    						ht.put(s, s);
    						lstMOName.add(s);
    					}
    				}
    			}
    		}
    		return lstMOName;
	    }
	    else {
            return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(sUserName, null, -999);
	    }
	}
	
	/**
	 * check whether the MO is under the user's domain
	 * @param sUserName the name of the user
	 * @param sMOName MO name
	 * @return >0 has permission ==0 access denied <0 user not exist, error
	 */
	public int hasMO(String sUserName, String sMOName) {
		int nUserID = getUserID(sUserName);
		if (nUserID == -1) {
			return -1; 
		}
		
		List lstSimpleRole = (List)htUserRole.get(new Integer(nUserID));
		if (lstSimpleRole == null) {
			// A user with no cached roles gets -1, the same as an unknown user.
			return -1; //no permission at all 
		}
		
		for (int i=0; i<lstSimpleRole.size(); i++) {
			SimpleRole sr = (SimpleRole) lstSimpleRole.get(i);
			int nDomainID = sr.getDomainID(); 
			// Domain 1 is the global domain and grants every MO without checking its table.
			if (nDomainID == 1) {
				return 1;
			}
			
			// The lookup table is stored under the String form of the domain ID.
			Hashtable htMOName = (Hashtable)htDomainMO.get(String.valueOf(nDomainID));
			if (htMOName != null) {
				if (htMOName.get(sMOName) != null) {
					return 1;
				}
			}
			
			
		}
		// Only reached when no role has domain 1 and no role's domain table contains the MO.
		return 0; //no permission  
	}
	
	/**
	 * check whether the user has a global domain 
	 * @param sUserName the name of the user
	 * @return true has global domain or default domain
	 */
	public boolean isIncludeGlobalDomain(String sUserName) {
		boolean bl = false;
		int nUserID = getUserID(sUserName);
		Hashtable ht = new Hashtable();
		if (nUserID == -1) {
			return false;
		} 

		List lstSimpleRole = (List)htUserRole.get(new Integer(nUserID));
		if (lstSimpleRole == null) {
			return false;
		}
		
		for (int i=0; i<lstSimpleRole.size(); i++) {
			SimpleRole sr = (SimpleRole) lstSimpleRole.get(i);
			int nDomainID = sr.getDomainID(); 
			if (nDomainID == 1) {
				bl = true;
				break;
			}			
		}
		return bl;
	}
	
	/**
	 * get domain id by MO name
	 * @param sMOName MO name
	 * @return the domain array that the mo is bewlog to
	 */
	public int[] getDomainIdByMO(String sMOName) {
		int[] arr = null;
		List lstDomainID = new ArrayList();
		for(int i=0; i<lstDomain.size(); i++) {
			String sDomainID = (String)lstDomain.get(i);
			Hashtable htMOName = (Hashtable)htDomainMO.get(sDomainID);
			if (htMOName != null) {
				if (htMOName.get(sMOName) != null) {
					Integer n = new Integer(sDomainID);
					// Domain 1 is skipped here because it is always placed at arr[0]. For example,
					// an MO in domains "1", "3" and "5" gives [1, 3, 5]; an MO found nowhere gives
					// [1].
					if (n.intValue() != 1) {
						lstDomainID.add(n);
					}
				}
			}
		}
		
		//contain gloabl domain
		arr = new int[lstDomainID.size() + 1];
		//gloabl domain at the first
		arr[0] = 1;
		for (int i=0; i<lstDomainID.size(); i++) {
			arr[i + 1] = ((Integer)lstDomainID.get(i)).intValue();
		}
		return arr;
	}

	/**
	 * check whether the user is super user
	 * @param sUserName the name of the user
	 * @return >0 is super user ==0 not super user <0 user not exist, error
	 */
	public int isSuperUser(String sUserName) {
		int nUserID = getUserID(sUserName);
		if (nUserID == -1) {
			//no such user
			return -1; 
		}
			
		List lstSimpleRole = (List)htUserRole.get(new Integer(nUserID));
		if (lstSimpleRole == null) {
			//the user has no role at all
			return -1; 
		}
		
		for (int i=0; i<lstSimpleRole.size(); i++) {
			SimpleRole sr = (SimpleRole) lstSimpleRole.get(i);
			// Role ID 1 marks a super user.
			if (sr.getRoleID() == 1) {
				return 1;
			}
		}
		//the user is not super user
		return 0; 
	}

	/**
	 * refresh all cache data
	 */
	public void refreshAll() throws SQLException {
		logger.info("refreshAll") ;
		// Users must be loaded first, because refreshAllUserRole walks lstUser to pick which
		// users' roles to reload.
		refreshAllUser();
		refreshAllUserRole();
		refreshAllDomainMO();
	}
	
	/**
	 * refresh the User Role cache according the user's id 
	 * @param nUserID the id of the user you want to refresh the cache
	 */
	public void refreshUserRole(int nUserID) throws SQLException {
		logger.info("refreshUserRole,UserID=" + String.valueOf(nUserID) + " start") ;
		try {
			List lstSimpleRole = DBCache.getSimpleRoleList(nUserID);
			synchronized (htUserRole) {
				//update the cache when there the user have role(s)
				if (lstSimpleRole.size() > 0) {
					htUserRole.put(new Integer(nUserID), lstSimpleRole);
				}
				//remove the user data from cache when there is no role for the user
				else {
					htUserRole.remove(new Integer(nUserID));
				}
			}
			if (lstSimpleRole.size() == 0) {
				//log the message when there is no role for the user
				logger.info("Remove User Role:UserID=" + nUserID);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("refreshUserRole(int nUserID),ID=" + String.valueOf(nUserID) + ":" + e);
			throw e;
		}
		logger.info("refreshUserRole,UserID=" + String.valueOf(nUserID) + " end") ;
	}
	
	/**
	 * refresh the Domain MO cache according the domain's id 
	 * @param nDomainID the id of the domain you want to refresh the cache
	 */
	public void refreshDomain(int nDomainID) throws SQLException {
		logger.info("refreshDomain,DomainID=" + String.valueOf(nDomainID) + " start") ;
		List lstMO = DBCache.getMOList(nDomainID);
		// The lookup table is built before the lock, so the lock is held only for the two puts.
		Hashtable htMO = new Hashtable(); 
		for (int i=0; i<lstMO.size(); i++) {
			String sMOName = (String)lstMO.get(i);
			htMO.put(sMOName, sMOName);
		}
		// Both forms of the domain are replaced under one lock.
		synchronized (htDomainMO) {
			htDomainMO.put(new Integer(nDomainID), lstMO);
			htDomainMO.put(String.valueOf(nDomainID), htMO);
		}
		// lstDomain keeps each domain ID once, as a String.
		if (lstDomain.indexOf(String.valueOf(nDomainID)) < 0) {
			lstDomain.add(String.valueOf(nDomainID));
		}
		logger.info("refreshDomain,DomainID=" + String.valueOf(nDomainID) + " end") ;
	}
	
	/**
	 * refresh the User cache  
	 */
	public void refreshAllUser() throws SQLException {
		logger.info("refreshAllUser start") ;
		try {
			List lstSimpleUser = DBCache.getSimpleUserList();
			
			synchronized (lstUser) {
				// The list is cleared and refilled under its own lock.
				lstUser.clear();
				lstUser.addAll(lstSimpleUser);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("refreshAllUser:" + e);
			throw e;
		}
		logger.info("refreshAllUser end") ;		
	}
	
	/**
	 * refresh the User Role cache  
	 */
	public void refreshAllUserRole() throws SQLException {
		logger.info("refreshAllUserRole start") ;
		try {
			for (int i=0; i<lstUser.size(); i++) {
				SimpleUser su = (SimpleUser)lstUser.get(i);
				refreshUserRole(su.getUserID());
			}
		} catch(SQLException e) {
			e.printStackTrace();
			logger.error("refreshUserRole:" + e);
			throw e;
		}
		logger.info("refreshAllUserRole end") ;		
	}
	
	/**
	 * refresh the Domain MO cache  
	 */
	private void refreshAllDomainMO() throws SQLException {
		logger.info("refreshAllDomainMO start") ;		
		try {
			// lstDomain is replaced by the list from the database before each domain is reloaded.
			lstDomain = DBCache.getDomainList();
			for (int i=0; i<lstDomain.size(); i++) {
				String sDomainID = (String)lstDomain.get(i);
				int nDomainID = Integer.parseInt(sDomainID);
				refreshDomain(nDomainID);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		}
		logger.info("refreshAllDomainMO end") ;		
	}
	
	/**
	 * get user id according user name
	 * @param sUserName the user name
	 * @return the user id, or -1 if not found
	 */
	private int getUserID(String sUserName) {
		synchronized (lstUser) {
			for (int i=0; i<lstUser.size(); i++) {
				SimpleUser su = (SimpleUser)lstUser.get(i);
				// The first user whose name matches exactly wins; the match is case-sensitive.
				if (su.getUserName().equals(sUserName)) {
					return su.getUserID();
				}
			}
		}
		return -1;
	}
	
     /**
     * get all the domain by user name 
     * @param the user name
     * @return the doamin array
     */
    public int[] getDomainIDs(String sUserName){
        int nUserID = getUserID(sUserName);
        // An unknown user is looked up with ID -1.
        List lstSimpleRole = (List)htUserRole.get(new Integer(nUserID));
        int[] arr = new int[0];
        if (lstSimpleRole == null) {
            return arr;
        }
        
        // One entry per role, so a domain shared by several roles appears more than once.
        arr = new int[lstSimpleRole.size()];
        for (int i=0; i<lstSimpleRole.size(); i++) {
            SimpleRole sr = (SimpleRole) lstSimpleRole.get(i);
            arr[i]=sr.getDomainID();
        }
        
       return arr;
    }
    
    /**
     * get physical domain by user name 
     * @param the user name
     * @return the doamin array
     */
    public int[] getPhysicalDomainIDs(String sUserName) throws SQLException{
        return getDomainIDs(sUserName,1);
    }
    
    /**
     * get logical domain by user name 
     * @param the user name
     * @return the doamin array
     */
    public int[] getLogicalDomainIDs(String sUserName) throws SQLException{
        return getDomainIDs(sUserName,2);
    }
    
    
    /**
     * get the special type domain by user name 
     * @param the user name
     * @param type 1 physical domain, 2 logical domain
     * @return the doamin array
     */
    public int[] getDomainIDs(String sUserName,int type) throws SQLException{
        int[] arr = new int[0];
        List allTypeDomain =new ArrayList();
        // A type other than 1 or 2 leaves the list empty and gives an empty array.
        if(type==1){
            allTypeDomain =DBCache.getPhysicalDomainList();
        }
        if(type==2){
            allTypeDomain =DBCache.getLogicalDomainList();
        }
        
        if(allTypeDomain.size()==0){
            return arr;
        }
        //get all the doamin
        int[] allDomainIDs=getDomainIDs(sUserName);
        if(allDomainIDs.length==0){
            return arr;
        }
        List lstAllDomainIDs =new ArrayList();
        for (int i=0; i<allDomainIDs.length; i++) {
            lstAllDomainIDs.add(Integer.valueOf(allDomainIDs[i]));
        }
        
        //get the user's domains of the given type
        List lstPhyID=new ArrayList();;
        // The result follows the order of the typed domain list, not the order of the user's
        // roles.
        for (int i=0; i<allTypeDomain.size(); i++) {
            String sId = (String)allTypeDomain.get(i);
            int nId = Integer.parseInt(sId);
            // nId is boxed to Integer, which matches the Integer elements of lstAllDomainIDs.
            if(lstAllDomainIDs.contains(nId)){
                lstPhyID.add(Integer.valueOf(nId));
            }
        }
        
        arr = new int[lstPhyID.size()];
        for (int i=0; i<lstPhyID.size(); i++) {
             arr[i]=((Integer)lstPhyID.get(i)).intValue();
        }
        return  arr;
    }
    
	public List lstUser = new java.util.ArrayList();
	
	private Hashtable htUserRole = new Hashtable();
	
	private Hashtable htDomainMO = new Hashtable(); 
	
	private List lstDomain = new ArrayList();
	
	private static SMCache instance = new SMCache();
	
	static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

}
