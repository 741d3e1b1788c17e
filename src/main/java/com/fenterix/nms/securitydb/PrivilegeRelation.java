/*
 * Keeps one process-wide privilege hierarchy, reached through getInstance. It records each
 * privilege ID once, along with its parent, its direct children and an optional license key.
 * addPrivilegeRelation fills the parent and child tables together, so both directions stay in
 * step. The getters walk those tables up to ancestors or down to all descendants. getPrivilegeIDs
 * and getSubPrivilegeHash hand out the live collections, so changes made by callers alter the
 * shared state.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PrivilegeRelation implements Serializable{
    private PrivilegeRelation() {
        htSubPrivilege = new Hashtable();
        htParentPrivilege = new Hashtable();
        htLicenseKey = new Hashtable();
        lstPrivilegeID = new ArrayList();
    }
    public static PrivilegeRelation getInstance(){
        return instance;
    }
    /**
     * Replaces the shared instance that every later getInstance call returns; the receiver itself
     * is left unchanged.
     */
    public void setPrivilegeRelation(PrivilegeRelation pr) {
        instance = pr;
    }

    /**
     * A repeated ID is logged and ignored, so the first parent given wins. A null or empty parent
     * makes the ID a root: it appears in the ID list but gets no parent entry.
     */
    public void addPrivilegeRelation(String sPrivilegeID, String sParentPrivilegeID){
        if(lstPrivilegeID.contains(sPrivilegeID)){
            logger.error("Serious problem:duplicate priviegeID:"+sPrivilegeID);
            return;
        }
        lstPrivilegeID.add(sPrivilegeID);

        if(sParentPrivilegeID != null && !"".equals(sParentPrivilegeID)){
             htParentPrivilege.put(sPrivilegeID, sParentPrivilegeID);
             List lstSubPrivilege = (List)htSubPrivilege.get(sParentPrivilegeID);
             if(lstSubPrivilege == null){
                  lstSubPrivilege = new ArrayList();
                  htSubPrivilege.put(sParentPrivilegeID, lstSubPrivilege);
             }
             lstSubPrivilege.add(sPrivilegeID);
        }
    }

    public void addLicenseRelation(String sPrivilegeID, String sLicenseKey){
        htLicenseKey.put(sPrivilegeID, sLicenseKey);
    }

    public String getLicenseKey(String sPrivilegeID){
        return (String)htLicenseKey.get(sPrivilegeID);
    }


    /**
     * Returns ancestors nearest first: with B→A and C→B, asking for C gives [B, A]. The counter
     * stops the walk after at most MAX_LAYER + 1 entries (11 by default), which also ends a loop
     * in the parent table.
     */
    public List getAllParentPrivilegeIDs(String sPrivilegeID){
        List lstPrivilegeID = new ArrayList();
        String sParentPrivilegeID = "";
        int n = 0;
        while((sParentPrivilegeID = (String)htParentPrivilege.get(sPrivilegeID)) != null){
            lstPrivilegeID.add(sParentPrivilegeID);
            sPrivilegeID = sParentPrivilegeID;
            if(++n > MAX_LAYER)
                break;
        }
        return lstPrivilegeID;
    }
    /**
     * Direct children come first, then each child's own descendants in child order. With A→[B, C]
     * and B→[D], asking for A gives [B, C, D]. An ID with no children yields an empty list.
     */
    public List getAllSubPrivilegeIDs(String sParentPrivilegeID){
        List lstPrivilegeID = new ArrayList();
        List lstSubPrivilegeID = (List)htSubPrivilege.get(sParentPrivilegeID);
        if(lstSubPrivilegeID != null){
            lstPrivilegeID.addAll(lstSubPrivilegeID);
            for(int i=0;i<lstSubPrivilegeID.size();i++){
                String sSubPrivilegeID = (String)lstSubPrivilegeID.get(i);
                lstPrivilegeID.addAll(getAllSubPrivilegeIDs(sSubPrivilegeID));
            }
        }

        return lstPrivilegeID;
    }
    public String getParentPrivilegeID(String sPrivilegeID) {
        return (String) htParentPrivilege.get(sPrivilegeID);
    }

    public List getPrivilegeIDs(){
        return lstPrivilegeID;
    }

    public Hashtable getSubPrivilegeHash(){
        return htSubPrivilege;
    }

    /**
     * Empties the ID list and both hierarchy tables; license keys set by addLicenseRelation stay
     * in place.
     */
    public void clear() {
        htSubPrivilege.clear();
        htParentPrivilege.clear();
        lstPrivilegeID.clear();
    }

    public boolean valid(){
        return true;
    }

    /**
     * Writes one line per ID in registration order, followed by a tab-indented parent line when
     * the ID has a parent.
     */
    public String toString() {
        String s = "";
        for(int i=0; i<lstPrivilegeID.size(); i++){
            String sPrivilegeID = (String)lstPrivilegeID.get(i);
            String sParentPrivilegeID = (String) htParentPrivilege.get(sPrivilegeID);
            s = s + sPrivilegeID + "\n";
            if(sParentPrivilegeID != null)
                s = s + "\tParentPrivilegeID:"+sParentPrivilegeID + "\n";
        }

        return s;
    }


    /**
     * Maps a parent ID to the list of its direct child IDs, in the order they were added.
     */
    private Hashtable htSubPrivilege;
    /**
     * Maps a child ID to its single parent ID.
     */
    private Hashtable htParentPrivilege;
    private Hashtable htLicenseKey;
    /**
     * Holds every registered ID in registration order; addPrivilegeRelation checks it to reject
     * duplicates.
     */
    private List lstPrivilegeID;
    /**
     * Created when the class loads, so getInstance returns a usable object unless
     * setPrivilegeRelation is given null.
     */
    private static PrivilegeRelation instance = new PrivilegeRelation();
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    /**
     * Public and mutable, so changing it alters how far getAllParentPrivilegeIDs walks for every
     * caller.
     */
    public static int MAX_LAYER = 10;
}
