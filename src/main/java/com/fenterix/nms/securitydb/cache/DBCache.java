/*
 * Static helpers that read users, roles, domains and managed-object names through the DBConnectInf
 * supplied by InfFactoryAPI. Most methods build a SQL string, run executeQuery, copy one or two
 * columns of every row into a new ArrayList and close the CachedRowSet. Domain id 1 is treated as
 * the global domain: its MO list comes from the NE source's mini objects instead of MO_MODomain
 * rows, and getGroupSymbolId returns the root group for it. Domain type 1 is selected for physical
 * and type 2 for logical. The class holds no state besides its two constants.
 */
package com.fenterix.nms.securitydb.cache;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.core.MiniObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import sun.jdbc.rowset.CachedRowSet;

public class DBCache {
    
    /**
     * Domain id checked by getMOList, getMOListForLogical and getGroupSymbolId to take the
     * all-objects path instead of per-domain rows.
     */
    private static final int GLOBAL_DOMAIN=1;
    /**
     * The single group symbol id returned when the requested domains include the global domain.
     */
    private static final String ROOT_GROUP="Root_Topo_View.netmap";

    /**
     * Builds one SimpleUser per USERS row from users_id and userid; there is no ORDER BY, so the
     * order is whatever the database returns.
     */
    public static List getSimpleUserList() throws SQLException {
        String sSQL="SELECT "+"users_id"+",";
        sSQL+="userid"+" FROM "+
        "USERS";
        List lstSimpleUser=new ArrayList();
        CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
        while (rs.next()) {
            lstSimpleUser.add(new SimpleUser(rs.getInt(1),rs.getString(2)));
        }
        rs.close();
        return lstSimpleUser;
    } 

    /**
     * Inner join of the user's Users_Role rows with Role_MODomain, so a role in three domains
     * gives three SimpleRole entries and a role with no domain rows gives none.
     */
    public static List getSimpleRoleList(int nUserID) throws SQLException {
        String sSQL="SELECT "+"A.Role_ID"+","+"A.MODomain_ID";
        sSQL+=" FROM "+"Role_MODomain"+" A,"+"Users_Role"+ " B ";
        sSQL+=" WHERE A."+"Role_ID"+"="+"B."+"role_id";
        sSQL+=" AND B."+"users_id"+"="+String.valueOf(nUserID);
        List lstSimpleRole=new ArrayList();
        CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
        while (rs.next()) {
            lstSimpleRole.add(new SimpleRole(rs.getInt(1),rs.getInt(2)));
        }
        rs.close();
        return lstSimpleRole;
    }
    
    /**
     * For id 1 returns the key of every mini object from the default NE source, printing "There is
     * no MO" and returning an empty list if the source gives null; any other id returns the names
     * stored in MO_MODomain for that domain.
     */
    public static List getMOList(int nDomainID) throws SQLException {
        List lstMO=new ArrayList();
        
        if (nDomainID==GLOBAL_DOMAIN) {
            List lstAllMiniMO=InfFactoryAPI.getInstance().getNESourceImplClass().getAllMiniObjects();
            if (lstAllMiniMO != null) {
                for (int i=0; i<lstAllMiniMO.size(); i++) {
                    MiniObject miniMO = (MiniObject)lstAllMiniMO.get(i);
                    lstMO.add(miniMO.getKey());
                }
            }
            else {
                System.err.println("There is no MO");
            }
        }
        else {
            String sSQL="select name from "+"MO_MODomain";
            sSQL+=" where "+"modomain_id"+"="+String.valueOf(nDomainID);        
            CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
            while (rs.next()) {
                lstMO.add(rs.getString(1));
            }
            rs.close();
        }
        
        return lstMO;
    }
  
    /**
     * Reads the domain's type first, so a domain id with no MODomain row leaves domainType at -1
     * and returns an empty list without further queries.
     */
    public static List getMOListForLogical(int nDomainID) throws SQLException {
        List lstMO=new ArrayList();
    	int domainType = -1;
        
        String checkSQL="select type from "+"MODomain";
        checkSQL+=" where "+"modomain_id"+"="+String.valueOf(nDomainID);        
         CachedRowSet checkRS=getDBConnectionProvider().executeQuery(checkSQL);
         
         // If several rows match, the last one read decides the type.
         while(checkRS.next()){
        	 domainType = checkRS.getInt(1);
        	 
         }
         checkRS.close();
          
         // only logical domains (type 2) are handled here
         if(domainType != 2) return lstMO;
        // The global domain reaches this branch only when its own MODomain row has type 2; it then
        // lists objects from the "LOGICAL" NE source.
        if (nDomainID==GLOBAL_DOMAIN) {
            List lstAllMiniMO=InfFactoryAPI.getInstance().getNESourceImplClass("LOGICAL").getAllMiniObjects();
            if (lstAllMiniMO != null) {
                for (int i=0; i<lstAllMiniMO.size(); i++) {
                    MiniObject miniMO = (MiniObject)lstAllMiniMO.get(i);
                    lstMO.add(miniMO.getKey());
                }
            }
            else {
                System.err.println("There is no MO");
            }
        }
        else {
            String sSQL="select name from "+"MO_MODomain";
            sSQL+=" where "+"modomain_id"+"="+String.valueOf(nDomainID);        
            CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
            while (rs.next()) {
                lstMO.add(rs.getString(1));
            }
            rs.close();
        }
        
        return lstMO;
    }
   
    /**
     * Type 2 reads the "LOGICAL" source and type 1 the "PHYSICAL" source; any other type leaves
     * the empty list, so it prints "There is no MO" and returns an empty list, as it also does
     * when a source returns null or nothing.
     */
    public static List getMOListOfGlobleDomain(int type) throws SQLException {
    	List lstMO=new ArrayList();
        List lstAllMiniMO =new ArrayList();
    	if(type == 2)
    		lstAllMiniMO =InfFactoryAPI.getInstance().getNESourceImplClass("LOGICAL").getAllMiniObjects();
    	if(type == 1)
    		lstAllMiniMO =InfFactoryAPI.getInstance().getNESourceImplClass("PHYSICAL").getAllMiniObjects();
        if (lstAllMiniMO != null && lstAllMiniMO.size()>0) {
            for (int i=0; i<lstAllMiniMO.size(); i++) {
                MiniObject miniMO = (MiniObject)lstAllMiniMO.get(i);
                lstMO.add(miniMO.getKey());
            }
        }
        else{
        	System.err.println("There is no MO");
        }
             
    	return lstMO;
    }

    /**
     * Domain ids are read with getString, so callers get strings such as "1" rather than Integers.
     */
    public static List getDomainList() throws SQLException {
        String sSQL="SELECT modomain_id FROM MODomain";
        List lstDomain=new ArrayList();
        CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
        while (rs.next()) {
            lstDomain.add(rs.getString(1));
        }
        rs.close();
        return lstDomain;
    }
    
    public static List getPhysicalDomainList() throws SQLException {
    	return getDomainListByType(1);
    }
    
    public static List getLogicalDomainList() throws SQLException {
    	return getDomainListByType(2);
    }
    
	/**
	 * Shares its result format with getDomainList: string ids, here only those whose type column
	 * equals the given number.
	 */
	public static List getDomainListByType(int type) throws SQLException {
		String sSQL = "SELECT modomain_id FROM MODomain WHERE type=" + String.valueOf(type);
		List lstDomain = new ArrayList();
		CachedRowSet rs = getDBConnectionProvider().executeQuery(sSQL);
		while (rs.next()) {
			lstDomain.add(rs.getString(1));
		}
		rs.close();
		return lstDomain;
	}
    
    /**
     * If any id equals 1, returns a one-element list holding ROOT_GROUP without querying
     * DOMAIN_USERGROUP.
     */
    public static List getGroupSymbolId(int[] arr) throws SQLException {
        boolean hasGlobalDomain = false;
        for(int i=0;i<arr.length;i++){
        	if(arr[i] == GLOBAL_DOMAIN){
        		hasGlobalDomain = true;
        		break;
        	}
        }
        List lstGroupSymbolId=new ArrayList();
        
        if(hasGlobalDomain){
        	lstGroupSymbolId.add(ROOT_GROUP);
        	return lstGroupSymbolId;
        }
        
        // Joins the ids with commas for the IN clause, e.g. {3, 5, 7} gives "3,5,7"; an empty
        // array throws ArrayIndexOutOfBoundsException at the last-element step.
        String id ="";
        for(int i=0;i<arr.length-1;i++){
        	String subId=String.valueOf(arr[i]);
        	id += subId+",";
        }
        id += String.valueOf(arr[arr.length-1]);
        
        String sSQL="SELECT GROUP_SYMBOLID FROM DOMAIN_USERGROUP";
        sSQL+=" WHERE "+"DOMAIN_ID"+" in("+id+")";
        
        CachedRowSet rs=getDBConnectionProvider().executeQuery(sSQL);
        while (rs.next()) {
            lstGroupSymbolId.add(rs.getString(1));
        }
        rs.close();
        return lstGroupSymbolId;
    }
    
    
    /**
     * Asks the factory singleton for the connection provider on every call instead of keeping it
     * in a field.
     */
    private static DBConnectInf getDBConnectionProvider()
    {
        return InfFactoryAPI.getInstance().getDBConnectClass();
    }
    

 }
