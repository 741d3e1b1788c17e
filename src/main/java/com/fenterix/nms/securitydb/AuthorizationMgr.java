package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The interface to check the user privilege
 * For the system user's privilege checking
 *
 */

public interface AuthorizationMgr extends Remote, UCommonModuleAPI
{
    /**
     *  This indicates the not consider the privilege when getMoList and getMoListName
     *  
     */
    public static final int PRIVILEGE_NOT_CONSIDER = -999;
    
    /**
     *  This indicates the not found the privilege in database
     */
    public static final int PRIVILEGE_NOT_FOUND = -1;  
    
    /**
     * To determine whether the user can visit the MO
     * @param userID - the user id                      
     * @param moID - the MO ID which will be visited 
     * @param methodNameOfCaller - the method name of the caller.
     * @param callersClassName  - the user defined class name whose method is calling this method
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isAuthorized(int userID, int moID,  
                                String methodNameOfCaller, String callersClassName)
                                throws RemoteException, SQLException;

    /**
     * To determine whether the user can visit the MO
     * @param userID - the user id                      
     * @param moName - the MO name which will be visited 
     * @param methodNameOfCaller - the method name of the caller.
     * @param callersClassName  - the user defined class name whose method is calling this method
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isAuthorized(String userID, String moName, 
                                String methodNameOfCaller, String callersClassName)
                                throws RemoteException, SQLException;

    /**
     * To determine whether the user can visit the MO
     * @param userID - the user id                      
     * @param moId - the MO ID which will be visited 
     * @param methodNameOfCaller - the method name of the caller.
     * @param callersClassName  - the user defined class name whose method is calling this method
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isMONameAuthorized(int userID, int moId,  
                                String methodNameOfCaller, String callersClassName)
                                throws RemoteException, SQLException;

    /**
     * To determine whether the user can visit the MO
     * @param userName - the user Name                    
     * @param moName - the MO name which will be visited 
     * @param methodNameOfCaller - the method name of the caller.
     * @param callersClassName  - the user defined class name whose method is calling this method
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isMONameAuthorized(String userName, String moName,
                                String methodNameOfCaller, String callersClassName)
                                throws RemoteException, SQLException;

    /**
     * To determine whether the user can visit the MO
     * @param user - the user                      
     * @param privilege - the privilege to be checked 
     * @param methodNameOfCaller - the method name of the caller.
     * @param callersClassName  - the user defined class name whose method is calling this method
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     */
    boolean isMONameAuthorized(Users user,Privilege privilege,
    		String methodNameOfCaller, String callersClassName) throws
    		RemoteException, SQLException;	  

    /**
     * To determine whether the user can visit the MO
     * @param userName - the user Name                    
     * @param MOName - the MO name which will be visited 
     * @param methodNameOfCaller - the method name of the caller.
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */   
    boolean isMONameAuthorized(String userName,String MOName,
                               String methodNameOfCaller)
                                throws RemoteException, SQLException;


    /**
     * Filter the pass-in MO list, return the verified MO list;
     * @param userName   - the user Name                    
     * @param privilegeName - the privilege name
     * @param MOList     - the MO information array need to be filtered out, the information format is: 
     *                               String MOList[][] = new String[][]
     *                               {
     *                                 {"Container1", "tL1", "equipment1"}, 
     *                                 {"Container1", "tL1", "protection1"},
     *                                 {"Container1", "tL2", "equipment1"}, 
     *                                 {"Container1", "tL2", "protection1"},
     *                                 {"Container2", "tL1", "equipment1"}, 
     *                                 {"Container2", "tL1", "protection1"},
     *                               };
     *                               Container: the MO name;
     *                               tl1 name: the tl1 name pass-in;    
     *                               Type name: the type name for the MO;                                      
     * @return the filtered MO list;
     * @exception RemoteException
     * @exception SQLException
     *
     */
    String[][] getAuthorizedMO(String userName, String privilegeName, String[][] MOList)
            throws RemoteException, SQLException;
    
    /**
     * Filter the pass-in MO list, return the verified MO list;
     * @param userName   - the user Name                    
     * @param privilegeName - the privilege name
     * @param MOList     - the MO name array need to be filtered out;                                         
     * @return the filtered MO list;
     * @exception RemoteException
     * @exception SQLException
     *
     */
    String[] getAuthorizedMO(String userName, String privilegeName, String[] MOList)
            throws RemoteException, SQLException;    
    
    /**
     * To determine whether the user has the privilege
     * @param userID      - the user id                      
     * @param privilegeID - the privilege id to be checked
     * @return boolean    - Grant the access by return      "TRUE", 
     *                    - Deny the access by return      "FALSE"
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isAuthorized(int userID, int privilegeID)
                        throws RemoteException, SQLException;
    /**
     * To determine whether the user has the privilege
     * @param user - the user                    
     * @param privilege - the privilege to be checked          
     * @return true if the user has the privilege, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     */
    boolean isAuthorized(Users user, Privilege privilege)
                        throws RemoteException, SQLException;
    
    /**
     * To determine whether the user can visit the MO
     * @param userName - the user Name                   
     * @param methodName - the method name which will be called 
     * @return true if the user can access the MO, otherwise false will be returned.
     * @throws RemoteException
     * @throws SQLException
     *
     */
    boolean isAuthorized(String userName, String methodName)
                        throws RemoteException, SQLException;

    /**
     * To determine whether the user can visit the MO
     * @param userName - the user Name                   
     * @param methodName - the method name which will be called 
     * @return true if the user can access the MO, otherwise false will be returned.
     */
    boolean hasAuthorized(String userName, String methodName) throws RemoteException;
   
    /**
     * To determine whether the user is the administrator
     * @param userName - the user Name                   
     * @return true if the user is the administrator, otherwise false will be returned.
     */
    boolean isAdministrator(String userName) throws RemoteException;
    
    /**
     * Get the MO list which the user authorized
     * @param userName - the user Name  
     * @param domainId - the Domain ID the user selected
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMOList(String userName, int domainId)
                    throws RemoteException, SQLException;  
    /**
     * Get the MO list which the user authorized
     * @param userName - the user Name  
     * @param domainName - the Domain Name the user selected
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMOList(String userName,String domainName)
    throws RemoteException, SQLException;
    
    /**
     * Get the MO list which the user authorized in the given domains
     * @param userName - the user Name  
     * @param domains - the domains to be searched
     * @param moType - the MO type
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
     public Vector getMOList(String userName, String domains[],int moType)
                 throws RemoteException, SQLException;
     
     /**
      * Get the MO list which the user authorized in the given domains, with the MO type given by
      * its name instead of its id.
      */
     public Vector getMOList(String userName, String domains[],String moTypeName)
     		throws RemoteException, SQLException;

    /**
     * Get the MO list which the user authorized
     * @param userName - the user Name  
     * @param domainId - the Domain ID the user selected
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMONameList(String userName, int domainId)
                        throws RemoteException, SQLException;
    /**
     * Get the MO list which the user authorized
     * @param userName - the user Name  
     * @param domainName - the Domain Name the user selected
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMONameList(String userName, String domainName)
                        throws RemoteException, SQLException;
    
    /**
     * Get the MO list which the user authorized, the domain is the user specified domain
     * @param userName - the user Name  
     * @param domains - the Domain that user is belong to
     * @param moTypeID - the MO Type id
     * @return the MO list of given domain and Type which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMONameList(String userName,String domains[],int moTypeID)
    throws RemoteException, SQLException;
    
    /**
     * Get the MO name list which the user authorized in the given domains, with the MO type given
     * by its name instead of its id.
     */
    Vector getMONameList(String userName,String domains[],String moTypeName)
    throws RemoteException, SQLException;
    
    /**
     * Get the MO list which the user authorized
     * @param userName - the user name    
     * @return the MO list which the user authorized
     * @throws RemoteException
     * @throws SQLException
     */
    Vector getMONameList(String userName)
                        throws RemoteException, SQLException;

    /**
     * Check if the user has the given privilege.
     * @param userName    - The user Name;
     * @param privilege   - The privilege to be checked;                        
     * @param checkNum    - The check point number;
     * @return boolean    - Grant the access by return      "TRUE"; 
     *                    - Deny the access by return      "FALSE";
     * @throws RemoteException, SQLException
     */
    boolean checkPrivilege(String userName, String privilege, int checkNum)
                           throws RemoteException, SQLException;        
    /**
     * Check if the user has the given privilege.
     * @param userName    - The user Name;
     * @param privilege   - The privilege to be checked;                        
     * @param checkNum    - The check point number;
     * @return boolean    - Grant the access by return      "TRUE"; 
     *                    - Deny the access by return      "FALSE";
     * @throws RemoteException, SQLException
     */
    boolean checkPrivilege(String userName, String privilege, String checkNum)
                           throws RemoteException, SQLException;        
    
    /**
     * Check if the user has the given privilege.
     * @param userName    - The user Name;
     * @param privilege   - The privilege to be checked;                        
     * @return boolean    - Grant the access by return      "TRUE"; 
     *                    - Deny the access by return      "FALSE";
     * @throws RemoteException, SQLException
     */
    boolean checkPrivilege(String userName, String privilege)
                           throws RemoteException, SQLException;        
    /**
     * Create a dynamic privilege
     * @param userName
     * @param moName
     * @param params
     * @throws RemoteException
     */
    boolean createDynamicPrivilege(String userName,String moName, String params)
    				throws RemoteException;
    
    /**
     * Modify the dynamic privilege
     * @param userName
     * @param moName
     * @param oldParams
     * @param newParams
     * @throws RemoteException
     */
    boolean modifyDynamicPrivilege(String userName,String moName, String oldParams,String newParams)
			throws RemoteException;
    
    /**
     * Remove the dynamic privilege
     * @param userName
     * @param moName
     * @param params
     * @throws RemoteException
     */
    boolean removeDynamicPrivilege(String userName,String moName, String params)
			throws RemoteException;
    
    /**
     * Check the dynamic privilege
     * @param userName
     * @param moName
     * @param params
     * @throws RemoteException
     */
    boolean checkDynamicPrivilege(String userName, String moName, String params) throws  RemoteException;
    /**
     * To determine whether the user can login to system
     * @param clientInfo
     * @throws RemoteException
     */
    String canLogin(ClientInfo clientInfo) throws RemoteException;
    
    /**
     * Get the dynamic privilege parameters list
     * @param userName
     * @param moName
     */
    Vector getPrivilegeParamsList(String userName,String moName) throws RemoteException, SQLException;

    /**
     * Get the network element privilege list
     * @param userName the user name
     * @param moName the MO Name
     * @return the privilege list of the MO
     * @exception RemoteException Network communication exception
     * @exception SQLException SQL exception
     */
    List getNePrivileges(String userName,String moName) throws RemoteException,SQLException;

}
