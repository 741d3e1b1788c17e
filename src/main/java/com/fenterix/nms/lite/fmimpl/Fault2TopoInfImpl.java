package com.fenterix.nms.lite.fmimpl;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.ems.fm.inf.Fault2TopoInf;
import com.fenterix.nms.alertdb.NE2GroupCache;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.util.SMAPIUtils;
import com.fenterix.snmp.beans.SnmpTarget;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Answers fault-side NE lookups from the topology API. Failures are printed and returned as null,
 * false or an empty result; nothing is thrown to the caller.
 */
public class Fault2TopoInfImpl
    implements Fault2TopoInf {
    public Fault2TopoInfImpl () {
    }

    /**
     * get NE name for the specific NE Id
     *
     * @param neId NE Id
     * @return NE Name or null if can't find the NE based on the Id
     */
    public String getNeName (String neId) {
        try {
            // The name is first mapped to an ME DN. If that mapping fails remotely, the name
            // itself is used as the DN.
            String LiteMEID = getMEbyMOName (neId);
            debug ("in method getNeName() which moname is" + neId + " LiteMEID is " + LiteMEID);
            // A missing ME fails the cast or the call, and the catch then turns that into null.
            return ( (ManagedElement) APIUtil.getTopoAPI ().getMOByDN (LiteMEID)).getUserLabel ();
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get NE Id for the specific NE name
     *
     * @param neName NE name
     * @return the given name, which is used as the NE Id
     */
    public String getNeId (String neName) {
        // NE Ids and NE names are the same string, so callers may pass either one.
        return neName;
    }

    /**
     * get the NE Id for a given IP Address
     *
     * @param ip The IP Address
     * @return NE Id or null if can't find the NE based on the IP
     */
    public String getNeIdByIp (String ip) {
        try {
            java.util.List list = APIUtil.getTopoAPI ().getMEListByAddress (ip);
            if (list == null || list.size () <= 0) {
                return null;
            }
            // Several MEs can share an address, and only the first one in the list is used.
            return ( (ManagedElement) (list.get (0))).getDN ();
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get the NE Name for a given IP Address
     *
     * @param ip The IP Address
     * @return NE Name or null if can't find the NE based on the IP
     */
    public String getNeNameByIp (String ip) {
        try {
            java.util.List list = APIUtil.getTopoAPI ().getMEListByAddress (ip);
            if (list == null || list.size () <= 0) {
                return null;
            }
            return ( (ManagedElement) (list.get (0))).getUserLabel ();
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get the ip address for the specific NE Id
     *
     * @param neId The NE Id
     * @return IP Address or null if can't find the NE based on the Id
     */
    public String getIpByNeId (String neId) {
        try {
            // The id is tried as an MO name first and then as a DN, so both forms are accepted.
            ManagedElement me = APIUtil.getTopoAPI ().getMEByMoName (neId);
            if (me != null) {
                return me.getIpAddress ();
            }
            me = (ManagedElement) APIUtil.getTopoAPI ().getMOByDN (neId);
            if (me == null) {
                return null;
            }
            return me.getIpAddress ();
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get names for all Network Elements
     *
     * @return a Vector, which contains all NE names
     */
    public Vector getAllNeNames () {
        // A single failing DN makes the whole result null rather than returning the names found so
        // far.
        try {
            java.util.List allNE = APIUtil.getTopoAPI ().getAllMEDNs ();
            Vector rtn = new Vector (allNE.size ());
            for (int i = 0; i < allNE.size (); i++) {
                ManagedElement me = (ManagedElement) APIUtil.getTopoAPI ().getMOByDN ( (String) allNE.get (i));
                rtn.add (me.getUserLabel ());
            }
            return rtn;
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get names for authorized Network Elements (not supported here)
     *
     * @param user Logon User name
     * @return always null
     */
    public Vector getAllNeNames (String user) {
        return null;
    }

    /**
     * get properties for all Network Elements
     *
     * @return a Vector, which contains all required NE properties for each NE
     */
    public Vector getAllNes () {
        try {
            java.util.List list = APIUtil.getTopoAPI ().getAllMEList ();
            return getPropsFromNEList (list);
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * get properties for authorized Network Elements (not supported here)
     *
     * @param user Logon User name
     * @return always an empty Vector
     */
    public Vector getAllNes (String user) {
        return new Vector ();
    }

    /**
     * get snmp target for Network Element (for Set), not supported here
     *
     * @param ipAddr ip address of the Network Element for SNMP connection
     * @return always null
     */
    public SnmpTarget getSnmpTargetForSet (String ipAddr) {
        return null;
    }

    /**
     * get snmp target for Network Element (for Get), not supported here
     *
     * @param ipAddr ip address of the Network Element for SNMP connection
     * @return always null
     */
    public SnmpTarget getSnmpTargetForGet (String ipAddr) {
        return null;
    }

    /**
     * get snmp parameters for Network Element, not supported here
     *
     * @param ipAddr ip address of the Network Element for SNMP connection
     * @return always null
     */
    public Properties getSnmpPara (String ipAddr) {
        return null;
    }

    /**
     * According to the Network Element type, this method will return a list of Network Element names
     *
     * @param type String of Network Element type key word
     * @return a Vector, which contains NE names of the specified type
     */
    public Vector getNeNameByType (String type) {
        try {
            debug ("in method getNeNameByType() which type is" + type);
            // The operator code 3 is passed to Condition as it stands.
            Condition c = new Condition ("type", type, 3);
            java.util.List list = APIUtil.getTopoAPI ().getMOListByCategoryAndRule ("ME", c);
            Vector rtn = getDisplayNameFromNEList (list);
            debug ("in method getNeNameByType() which mo is" + rtn);
            return rtn;
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * Get the Network Element Type by NE name
     *
     * @param neName Network Element name for which we want to get type
     * @return String Network Element type, or null on failure
     */
    public String getTypeByNeName (String neName) {
        try {
            String MEID = getMEbyMOName (neName);
            debug ("in method getTypeByNeName  which meName is" + neName + " and meID is" + MEID);
            // Same lookup path as getNeName, so a failure here also returns null.
            return ( (ManagedElement) APIUtil.getTopoAPI ().getMOByDN (MEID)).getType ();
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    public boolean doesNeExists (String ipAddr) {
        try {
            java.util.List list = APIUtil.getTopoAPI ().getMEListByAddress (ipAddr);
            if (list == null || list.size () <= 0) {
                return false;
            }
            return true;
        }
        catch (Exception e) {
            e.printStackTrace ();
            return false;
        }
    }

    /**
     * Each address is added once. An ME with no address adds at most one null entry.
     */
    public Vector getAllNeIpAddress () {
        try {
            java.util.List list = APIUtil.getTopoAPI ().getAllMEList ();
            Vector allIP = new Vector (list.size ());
            for (int i = 0; i < list.size (); i++) {
                String aIP = ( (ManagedElement) list.get (i)).getIpAddress ();
                // Checking contains on a Vector is linear, so the loop is quadratic in the number
                // of MEs.
                if (!allIP.contains (aIP)) {
                    allIP.add (aIP);
                }
            }
            return allIP;
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * this method will convert given list of NEs to
     * a vector of Properties
     *
     * @param list List of MEs, it should be retruned by topoAPI
     * @return a Vector, the element in the Vector is Properties
     */
    private Vector getPropsFromNEList (java.util.List list) {
        Vector rtn = new Vector (list.size ());
        for (int i = 0; i < list.size (); i++) {
            ManagedElement me = (ManagedElement) list.get (i);
            Properties meProp = me.getProperties ();
            // The ME's own properties become defaults. They are visible through getProperty but
            // not as entries of prop itself, and the keys set below override them.
            Properties prop = new Properties (meProp);
            if (me.getUserLabel () != null) {
                prop.setProperty ("NENAME", me.getUserLabel ());
            }
            if (me.getType () != null) {
                prop.setProperty ("NETYPE", me.getType ());
            }
            if (me.getIpAddress () != null) {
                prop.setProperty ("IPADDRESS", me.getIpAddress ());
            }
            if (me.getReadCommunity () != null) {
                prop.setProperty ("GETCOMMUNITY", me.getReadCommunity ());
            }
            if (me.getWriteCommunity () != null) {
                prop.setProperty ("WRITECOMMUNITY", me.getWriteCommunity ());
            }
            if (me.getSnmpVersion () != null) {
                prop.setProperty ("SNMPVERSION", me.getSnmpVersion ());
            }
            // A port of zero or less is left out, so any SNMPPORT default from the ME properties
            // stays visible.
            if (me.getSnmpPort () > 0) {
                prop.setProperty ("SNMPPORT", String.valueOf (me.getSnmpPort ()));
            }
            rtn.add (prop);
        }
        return rtn;
    }

    /**
     * this method will convert given list of NEs to
     * a vector of their object instances
     *
     * @param list List of MEs, it should be retruned by topoAPI
     * @return a Vector, the element in the Vector is the object instance of an ME
     */
    private Vector getDisplayNameFromNEList (java.util.List list) {
        Vector rtn = new Vector (list.size ());
        for (int i = 0; i < list.size (); i++) {
            ManagedElement me = (ManagedElement) list.get (i);
            try {
                // A failing element is skipped and the rest of the list is still collected.
                rtn.add (me.getObjectInstance ());
            }
            catch (Exception e) {
                e.printStackTrace ();
            }
        } // end of for
        return rtn;
    }

    static void debug (String msg) {
        System.out.println ("<<from Fault2TopoImpl>>" + msg);
    }

    /**
     * Only RemoteException falls back to returning moName unchanged. Other exceptions reach the
     * caller.
     */
    public static String getMEbyMOName (String moName) {
        try {
            return ScoaAPI.getApiFactory ().getTopoUtilAPI ().MOName2MEDn (moName);
        }
        catch (RemoteException e) {
            e.printStackTrace ();
            return moName;
        }
    }

    public java.util.Vector getAllNeIds () {
        java.util.Vector _ve = new java.util.Vector ();
        try {
            java.util.List list = APIUtil.getTopoAPI ().getAllMEList ();
            // Unlike getDisplayNameFromNEList, one failing ME makes the whole result null.
            for (int i = 0; i < list.size (); i++) {
                ManagedElement me = (ManagedElement) list.get (i);
                _ve.addElement (me.getObjectInstance ());
            }
            return _ve;
        }
        catch (Exception e) {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * This method is used to get all NEs for any group
     *
     * @param groupList Vector that contains the group names for which all
     *                  NEs shall be returned
     * @return Hashtable The key is the group name and the value is a Vector
     *         that contains all NEs of the group
     */
    public Hashtable getGroupNEs (Vector groupList) {
        Hashtable htRet = new Hashtable ();
        // A null groupList gives an empty table, and null group names get no key.
        for (int i = 0; groupList != null && i < groupList.size (); i++) {
            String groupName = (String) groupList.elementAt (i);
            if (groupName != null) {
                Vector retVec = new Vector ();
                try {
                    // The vector is filled in place, so a group whose lookup fails still gets
                    // whatever was collected before the failure.
                    retVec = getAllNEName (groupName, retVec);
                }
                catch (Exception e) {
                    e.printStackTrace ();
                }
                htRet.put (groupName, retVec);
            }
        }
        return htRet;
    }

    /**
     * may have "," to seperate group name
     * for example:
     * !ABC_Group,TTTT_Group  matches NEs that belong to none of the listed groups
     * ABCDEG_group  only matches NEs of this group
     *
     * @param neId          NE Id
     * @param groupCriteria Group criteria
     * @return boolean True  If the Ne Id matches the group criteria
     *         False  If the Ne Id does not match the group criteria
     */
    public boolean doesNeMatchGroup (String neId, String groupCriteria) {
        boolean result = false;

        // The first character of the whole criteria picks the mode. With a leading "!", every
        // token names an excluded group. For example, with "!A,B" an NE in B gives false and an NE
        // only in C gives true. Tokens are not trimmed, and groupCriteria must not be null.
        if (groupCriteria.startsWith ("!")) {
            result = true;
            try {
                java.util.StringTokenizer grpTknzr = new StringTokenizer (groupCriteria, ",");

                ArrayList groupList = NE2GroupCache.getInstance ().getGroupsByNeId (
                    neId);

                while (grpTknzr.hasMoreElements ()) {
                    String grpName = grpTknzr.nextToken ();

                    // The "!" is stripped from each token that has one, so "!A,!B" and "!A,B" mean
                    // the same.
                    if (grpName.startsWith ("!")) {
                        grpName = grpName.substring (1);
                    }

                    boolean contains = groupList.contains (grpName);

                    if (contains == true) {
                        result = false;
                        return result;
                    }
                }
            }
            catch (Exception e) {
                // If the lookup fails in negated mode, result stays true and the NE counts as
                // matching.
                e.printStackTrace ();
            }
        } //end of if (groupCriteria.startsWith("!"))
        else {
            // Without "!", the NE matches if it belongs to any listed group. Empty criteria gives
            // false.
            result = false;

            try {
                java.util.StringTokenizer grpTknzr = new StringTokenizer (groupCriteria, ",");

                while (grpTknzr.hasMoreElements ()) {
                    String grpName = grpTknzr.nextToken ();

                    ArrayList groupList = NE2GroupCache.getInstance ().getGroupsByNeId (
                        neId);

                    boolean contains = groupList.contains (grpName);

                    if (contains == true) {
                        result = true;
                        return result;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace ();
            }
            return result;
        }
        return result;
    }

    /**
     * may have "," to seperate group name
     * for example:
     * !ABC_Group,TTTT_Group  alert with group TTTT_Group or not ABC_Group
     * ABCDEG_group  only alert with this group
     * this interface just provide SQL Criteria part
     *
     * @param groupCriteria comma separated group names, "!" negates a name
     * @return String
     */
    public String getGroupQuerySQLCriteria (String groupCriteria) {
        // Example: "!A,B" gives "( ( mapname not like '%A%') or ( mapname like '%B%')) ". Empty
        // criteria gives "() ".
        String sql = "(";
        java.util.StringTokenizer grpTknzr = new StringTokenizer (groupCriteria, ",");

        while (grpTknzr.hasMoreElements ()) {
            String grpName = grpTknzr.nextToken ();
            // Only this check and negated names are trimmed. Positive names keep any surrounding
            // spaces inside the pattern.
            if (grpName.trim ().startsWith ("!")) {
                grpName = grpName.trim ().substring (1);
                // quotes are doubled so the name stays inside the SQL literal
                grpName = grpName.replace ("'", "''");
                // The joining word depends on the token being added: "and" before a negated term
                // and "or" before a positive one, with no grouping between them.
                if (sql.equals ("(")) {
                    sql = sql + " ( mapname not like '%" + grpName + "%')";
                }
                else {
                    sql = sql + " and ( mapname not like '%" + grpName + "%')";
                }
            }
            else {
                grpName = grpName.replace ("'", "''");
                if (sql.equals ("(")) {
                    sql = sql + " ( mapname like '%" + grpName + "%')";
                }
                else {
                    sql = sql + " or ( mapname like '%" + grpName + "%')";
                }
            }
        }

        sql = sql + ") ";

        System.err.println ("[Fault2TopoInfImpl]->getGroupQuerySQLCriteria return = " +
                            sql);
        return sql;
    }

    private Vector getAllNEName (String groupId, Vector neList) {
        return getAllNEName (groupId, neList, null);
    }

    //------------------- these functions are for filter user autheration -begin----------------
    public Hashtable getGroupNEs (Vector groupList, String user) {
        Vector allMo = this.getAllMOByUser (user);
        Hashtable htRet = new Hashtable ();
        for (int i = 0; groupList != null && i < groupList.size (); i++) {
            String groupName = (String) groupList.elementAt (i);
            if (groupName != null) {
                Vector retVec = new Vector ();

                retVec = getAllNEName (groupName, retVec, allMo);
                htRet.put (groupName, retVec);
            }
        }
        return htRet;
    }

    /**
     * Walks the map tree depth first and appends to the shared neList. An NE under several submaps
     * appears once for each. When all is null every leaf is kept, and an empty all keeps none.
     */
    private Vector getAllNEName (String groupId, Vector neList, Vector all) {
        if (neList == null) {
            neList = new Vector ();
        }

        try {
            Vector ve = UAPIProxyImpl.getProxyHandle ().getMapAPI ().getMapTree (groupId);

            for (int k = 0; ve != null && k < ve.size (); k++) {
                UMapSymbol ums = (UMapSymbol) ve.elementAt (k);

                if (ums instanceof UMapLeaf) {
                    //filter user authencation
                    if (all == null) {
                        neList.addElement (ums.getObjId ());
                    }
                    else {
                        if (all.contains (ums.getObjId ())) {
                            neList.addElement (ums.getObjId ());
                        }
                    }
                }
                if (ums instanceof USubMap) {
                    // The returned vector is ignored because the recursive call fills the same
                    // neList.
                    getAllNEName (ums.getSymbolId (), neList, all);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace ();
        }
        return neList;
    }

    /**
     * A null list or a failure gives an empty vector, so for that user every group comes back
     * empty.
     */
    private Vector getAllMOByUser (String user) {
        Vector result = new Vector ();
        try {
            Vector v = SMAPIUtils.getAuthAPI ().getAuthorizationMgrAPI ().getMONameList (
                user);
            if (v != null) {
                result = v;
            }
            return result;
        }
        catch (Exception ex) {
            ex.printStackTrace ();
            return result;
        }
    }

    //------------------- these functions are for filter user autheration -end-----------------
}
