package com.fenterix.ems.fm.inf;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 *
 * <p>Title: Fault2SecurityInf</p>
 *
 * <p>Description: The interface to provide the ability for fault module to check
 * if can operate on a ne or not for the specific user.</p>
 *
 */
public interface Fault2SecurityInf
{

    /**
     * To check if the user has permission to access the ne
     * @param userName the user's name
     * @param neName the ne's name
     * @return true if the user can access the ne
     */
    boolean isAuthorized(String userName, String neName);

    /**
     * To get all the nes that the use can access to.
     * @param userName the user's name
     * @return HashMap all the nes' name that the user can access to.
     */
    HashMap getAllManagedNes(String userName);

    /**
     * To get all the nes name with neType type that the user can access to.
     * @param userName the user's name
     * @param neType the required ne type
     * @return HashMap all the nes' name with neType type that the user
     * can access to.
     */
    HashMap getAllManagedNes(String userName, String neType);

    /**
     * Is the user a super user?
     * @param userName the user's name
     * @return boolean true if the user is a super user
     */
    boolean isSuperUser(String userName);

    /**
     * If the user has permisson to do the operation "operation"
     * @param userName String
     * @param operation String
     * @return boolean true if the user has permission
     */
    boolean checkPrivilege(String userName, String neName, String operation);

    /**
     * The user's domain criteria come back as Properties. The signature fixes no keys.
     */
    Properties getUserDomainCriteria(String userName);
    
    /**
     * The three by-user lookups return raw Vectors. Their element types are set by the
     * implementation, and callers must cast.
     */
    Vector getLogicalGroupByUser(String user);
    
    Vector getLogicalDomainByUser(String user);
    
    Vector getDomainByUser(String user);
    
    /**
     * Takes a numeric logical group id, not a user name like the lookups above.
     */
    List getMOListForLogical(int lgid);

	/**
	 * Takes only a user name. No ne or domain is passed in.
	 */
	boolean isIncludeGlobalDomain(String userName);
}
