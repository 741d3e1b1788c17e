/*
 * Serves network-element list queries and label edits for the topology client. getNEList turns the
 * criteria model into a query rule through generateRule, which hands software-version matching to
 * getRuleForNETypeVersion. It then fetches the matching ME objects remotely and drops those the
 * session's user may not see, unless that user is a super user. It sorts the rest with
 * makeOrderList on the attribute picked by getMEAttributeName and returns one page preceded by the
 * total count. modifyMOLabel renames the managed element first and then its map symbol, while most
 * other public methods return fixed empty or default values without consulting any service.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.api.ExTopoAPI;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.api.UMapEditErrorCode;
import com.fenterix.common.topo.api.UTopoAPIFactory;
import com.fenterix.common.topo.model.NEListCriteriaModel;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.ext.NEVersionMapping;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.mit.query.WideCondition;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.util.SMAPIUtils;
import com.fenterix.util.MiscUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class ExDefaultTopoAPIImpl implements ExTopoAPI
{
    /**
     * Like the other array and Vector queries down to quickSearchNE, this builds a new empty value
     * on every call and consults no service, so callers get a non-null, empty result.
     */
    public String[] getNodeTypes() throws RemoteException
    {
        try
        {
            return new String[0];
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public Vector getCSsOfCSC(String cscNodeName) throws RemoteException
    {
        try
        {
            return new Vector();
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public Vector getRPsOfRPC(String rpcName) throws RemoteException
    {
        try
        {
            return new Vector();
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public Vector getIPListContainRPC() throws RemoteException
    {
        try
        {
            return new Vector();
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public Vector getRPCsOfIP(String ipAddress) throws RemoteException
    {
        try
        {
            return new Vector();
        }
        catch (Exception e)
        {
            return null;
        }

    }

    /**
     * searchKey and orderBy are not read; the result is an empty Vector whatever is passed.
     */
    public Vector quickSearchNE(String searchKey, int orderBy)
            throws RemoteException
    {
        try
        {
            return new Vector();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * to Get the List of NE in <code>NEListCriteriaModel</code>
     * NEListCriteriaModel include the return list start index, end index
     * search criteria.
     * Return Vectors contain NE List. And include getFromIndex and getToIndex
     * attributes.
     * return Vector contain the total number.
     * @param themodel the search criteria
     * @return Vector with the total count first, followed by the NEs of the requested range
     * */
    public Vector getNEList(NEListCriteriaModel themodel) throws RemoteException
    {
        // A null criteria model yields null, the same value returned when any step below throws,
        // so callers cannot tell the two cases apart.
        if(themodel == null)
        {
            return null;
        }

        try
        {
            Vector retVec = new Vector();

            String orderBy      = themodel.getOrderBy();
            // fromIndex is 1-based and inclusive, and toIndex serves as the exclusive end of a
            // 0-based range, so from 1 to 10 selects the first ten entries after sorting.
            int    istart       = themodel.getFromIndex() - 1;
            int    iend         = themodel.getToIndex();
            Rule   c            = this.generateRule(themodel);
            // Only MOs of category ME that satisfy the rule are fetched; when the model has no
            // usable criteria the rule is null and is passed on unchanged.
            List moList         = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOListByCategoryAndRule("ME", c);

            if(moList == null || moList.size() == 0)
            {
                // With no match the result holds only the count 0 at index 0, keeping the
                // count-first layout that callers read.
                retVec.add(0,new Integer(0));
                return retVec;
            }

            String userName = null;
            int    iClientId = -1;
            // A clientID that is not a decimal integer throws NumberFormatException, which is
            // caught below and makes the method return null.
            iClientId = Integer.parseInt(themodel.getClientID());

            String[] retInfo  = getUserInfoFromSession(iClientId);

            //remove those MOs that do not belong to this session loggin user.
            //retain those that belong to him from move list to moVec.
            if(retInfo != null)
            {
               // If no session matches the client id, userName stays null and is passed as is to
               // the super-user check and the authorization lookup.
               userName = retInfo[0];
            }

            boolean isSuper = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
            if(!isSuper)
            {
               // The authorized names go into a Hashtable used as a set, so each MO check is a
               // hash lookup instead of a scan of authMOList.
               Hashtable htAuthMO = new Hashtable();
               Vector authMOList = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(userName);
               for(int i=0;i<authMOList.size();i++){
                  htAuthMO.put(authMOList.get(i), authMOList.get(i));
               }
               List _moList = new ArrayList();
               for(int i=0;i<moList.size();i++)
               {
                  MOIntf moIntf = (MOIntf)moList.get(i);
                  String moName = null;
                  // The name comes from getMOName for a ManagedElement and from getName for a
                  // ULManagedObject; any other MO type leaves moName null.
                  if(moIntf instanceof ManagedElement)
                  {
                     //new version
                     moName = ((ManagedElement)moIntf).getMOName();
                  }
                  else if(moIntf instanceof ULManagedObject)
                  {
                     //old version
                     moName = ((ULManagedObject)moIntf).getName();
                  }
                  // An MO is dropped only when it has a name that is absent from the authorized
                  // set; MOs whose name could not be read are kept.
                  if (moName != null && htAuthMO != null && htAuthMO.get(moName) == null)
                  {
                     continue;
                  }
                  else
                  {
                     _moList.add(moIntf);
                  }
               }
               moList = _moList;
            }

            String order = getMEAttributeName(orderBy);
            List tempList = makeOrderList(moList, order);

            // Clamp the window: from 21 to 30 over 25 MOs gives istart 20 and iend 25, so
            // subList(20, 25). If istart is not below iend, for example from 30 over 25 MOs, no
            // slice is taken and the whole sorted list is returned.
            if(istart < 0)
            {
                istart = 0;
            }
            if(iend > tempList.size())
            {
                iend = tempList.size();
            }
            if(istart < iend)
            {
                tempList = tempList.subList(istart, iend);
            }
            // The count put at index 0 next is the size of the whole filtered list, not of the
            // returned page.
            retVec = new Vector(tempList);

            // add count in the first line
            retVec.add(0, new Integer(moList.size()));
            return retVec;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * if clientId does not exist in the sessions, return null;
     * else retun String[] attrs. in which attrs[0] is the username of this clientId,
     * attrs[1] is the ip address of this clientId.
     *
     * @param clientId int
     * @return String[]
     */
    private static String[] getUserInfoFromSession(int clientId) {
      try {
         Hashtable theAll = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().
             getSessions();
         Enumeration en = null;
         // A null session table leaves en null, so the loop is skipped and null is returned.
         if (theAll != null) {
            en = theAll.keys();
         }
         while (en != null && en.hasMoreElements()) {
            try {
               UserSessionModel themodel = (UserSessionModel) theAll.get(en.
                   nextElement());
               Hashtable ht = themodel.getClientInfo();
               // Only the first key of each session's client-info table is compared, parsed as an
               // int; a non-numeric key or a null table throws, is printed by the inner catch, and
               // the search moves on to the next session.
               if (ht.keys().hasMoreElements() &&
                   clientId == Integer.parseInt( (String)ht.keys().nextElement())) {
                  // Only the first two slots, user name and client IP, are filled; index 2 stays
                  // null.
                  String[] userInfo = new String[3];
                  userInfo[0] = themodel.getUserName();
                  userInfo[1] = themodel.getClientIP();
                  return userInfo;
               }
            }
            catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
      catch (Exception exx) {
         exx.printStackTrace();
         return null;
      }

      return null;
   }

    public String[] getNETypes() throws RemoteException
    {
        ULogUtil.info("[ExDefaultTopoAPIImpl:getNETypes]enter.");
        List list = LiteReleaseInfoReader.getALLInstalledMETypeLabels_includedHostedME();
        // The label list is copied into an array of exactly its size, so an empty list gives an
        // empty array.
        String[] ret = new String[list.size()];
        list.toArray(ret);
        return ret;
    }

    public String modifyMOLabel(int ClientId, String objId, String newLabel)
            throws RemoteException
    {
        boolean Debug = true;
        // Returns null on success, fail_to_modify_mo when the id is null, the object is not found
        // or cannot be saved, a map edit error text, or the message of any exception thrown.
        try
        {
            if(objId == null)
            {
                return "fail_to_modify_mo";
            }

            ULogUtil.info("DEBUG[modifyMOLabel]objId="+objId);
//          new way to modify MO's label.
            Vector ve_obj = new Vector();
            ve_obj.addElement(objId);

            // getObjects takes a Vector of ids; only the first returned object is used, cast to
            // ManagedElement, so any other type throws ClassCastException and its message is
            // returned.
            Vector ve_me = UTopoAPIFactory.getAPI().getObjects(ve_obj);
            ManagedElement me = null;
            if( ve_me != null && ve_me.size() > 0 )
            {
                 me = (ManagedElement)(ve_me.elementAt(0));
            }

            if( me == null )
            {
                return "fail_to_modify_mo";
            }

            // The managed object is saved first, so if the map-symbol steps below fail the new
            // label already stands on the managed object.
            me.setUserLabel(newLabel);
            boolean bSuccess = false;

            bSuccess = UTopoAPIFactory.getAPI().modifyObject(me);

            ULogUtil.info("DEBUG[modifyMOLabel]bSuccess="+bSuccess);
            if( !bSuccess )
            {
                return "fail_to_modify_mo";
            }

//          old way to modify Map symbols' label
            UMapSymbol ums = UMapAPIFactory.getAPI().getMapSymbol(objId, null);
            // A missing map symbol counts as success, because the managed object was already
            // relabelled above.
            if(ums == null) return null;
            ums.setLabel(newLabel);
            int iErrorCode = 0;

            iErrorCode = UMapAPIFactory.getAPI().modifyMapSymbol(ClientId, ums);

            // Error code 0 from modifyMapSymbol means success and maps to null; any other code is
            // turned into text by UMapEditErrorCode.
            if(iErrorCode==0) return null;
            return UMapEditErrorCode.getString(iErrorCode);
        }
        catch (Exception e)
        {
            ULogUtil.error("DEBUG[modifyMOLabel]Error in modifyMOLabel.");
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public Vector syncNE(int clientId, String action, Vector neNames)
            throws RemoteException
    {
        return new Vector();
    }

    public Vector getSubMOByNodeName(String NodeName, String neType)
            throws RemoteException
    {
        return new Vector();
    }

    public Vector getChildrenByGroupName(String groupName)
            throws RemoteException
    {
        return new Vector();
    }

    public void initNEStatus(int clientId) throws RemoteException
    {

    }

    public boolean getBEFailOverMode()
            throws RemoteException
    {
        return false;
    }

    public String getNodeNameByDN(String DNValue)
            throws RemoteException
    {
        return null;
    }

    private String getMEAttributeName(String orderBy) {
        // Translates the client's sort key into a ManagedElement attribute name, and unknown keys
        // fall back to userLabel. orderBy must be non-null, or equals throws inside getNEList's
        // try and that method returns null.
        String retString = "userLabel";
        if (orderBy.equals("name")) {
            retString = "MOName";
        }
        else if (orderBy.equals("displayName")) {
            retString = "userLabel";
        }
        else if (orderBy.equals("status")) {
            retString = "status";
        }
        else if (orderBy.equals("ipAddress")) {
            retString = "IPAddress";
        }
        return retString;
    }

    private Rule generateRule(NEListCriteriaModel themodel)
    {
        // The NE type arrives as a display label and is mapped to an internal type; when that
        // gives null, no type condition is added and the version branch below walks every
        // installed type.
        String  type = LiteReleaseInfoReader.getMETypeByLabel(themodel.getNeType());
        String label = themodel.getLabel();
        String  name = themodel.getName();
        String  ipaddress = themodel.getIpAddress();
        Properties props  = themodel.getProperties();
        Vector neTypeVersionMappings = themodel.getNeTypeVersionMappings();
        boolean bExactSearch = themodel.isExactSearch();
        boolean bCaseSensitive = themodel.isCaseSensitive();
        boolean bRegex = themodel.isRegex();
        boolean bFullAnd = themodel.isFullAnd();
        Rule    c = null;

        try
        {
            // calculator is the match operator shared by the label, name, IP and property
            // conditions: regex takes precedence over exact search, and case sensitivity then
            // picks the code within each mode.
            int calculator;
            List allTypes = ScoaAPI.getApiFactory().getServerInfoAPI().getALLInstalledMETypes_includedHostedME();
            // type must exist.
            if (type != null && type.length() > 0 && allTypes.contains(type))
            {
                // The type condition uses operator 3, the same code the exact case-sensitive
                // branch picks, and is added only when the type is among the installed types.
                c = new Condition("type", type, 3);
            }
            // regex, case-sensitive or not
            if (bRegex) {
                if (bCaseSensitive)
                {
                    calculator = 11;
                }
                else
                {
                    calculator = 12;
                }
            }
            // exact case-sensitive
            else if (bExactSearch && bCaseSensitive)
            {
                calculator = 3;
            }
            // exact case-insensitive
            else if (bExactSearch)
            {
                calculator = 10;
            }
            // fuzzy case-sensitive
            else if (bCaseSensitive)
            {
                calculator = 7;
            }
            // fuzzy case-insensitive
            else
            {
                calculator = 9;
            }

            // Each non-empty field is joined to the rule so far with and when fullAnd is set, and
            // with or otherwise. The type condition is part of that chain, so with fullAnd off,
            // type T and label x yield type T or userLabel matching x.
            if(label != null && label.length() > 0)
            {
                if (c == null)
                {
                    c = new Condition("userLabel", label, calculator);
                }
                else if (bFullAnd)
                {
                    c = c.and(new Condition("userLabel", label, calculator));
                }
                else
                {
                    c = c.or(new Condition("userLabel", label, calculator));
                }
            }

            if(name != null && name.length() > 0)
            {
                if (c == null)
                {
                    c = new Condition("MOName", name, calculator);
                }
                else if (bFullAnd)
                {
                    c = c.and(new Condition("MOName", name, calculator));
                }
                else
                {
                    c = c.or(new Condition("MOName", name, calculator));
                }
            }

            if(ipaddress != null && ipaddress.length() > 0)
            {
                if (c == null)
                {
                    c = new Condition("IPAddress", ipaddress, calculator);
                }
                else if (bFullAnd)
                {
                    c = c.and(new Condition("IPAddress", ipaddress, calculator));
                }
                else
                {
                    c = c.or(new Condition("IPAddress", ipaddress, calculator));
                }
            }

            // Properties are folded in one key at a time, in key-set order, each with the same
            // and/or choice as the fields above.
            if(props != null && props.keys().hasMoreElements())
            {
                Iterator itKeys = props.keySet().iterator();
                while (itKeys.hasNext())
                {
                    Rule c1 = null;
                    String key = itKeys.next().toString();
                    String value = props.getProperty(key);
                    // software versions are matched through the display/actual version mappings
                    if ("softwareVersion".equals(key) && neTypeVersionMappings != null && neTypeVersionMappings.size() != 0)
                    {
                        // type is used here whenever it is non-null, even if it was not installed
                        // and so was left out of the rule above.
                        if (type != null)
                        {
                            c1 = this.getRuleForNETypeVersion(type, key, value, calculator, neTypeVersionMappings);
                        }
                        else
                        {
                            // With no type, one clause per installed type is built as type equals
                            // that type and its version rule, and the clauses are or-ed together.
                            for (int i = 0; i < allTypes.size(); i ++)
                            {
                                String oneType = (String)allTypes.get(i);
                                Rule c2 = new Condition("type", oneType, 3);
                                c2 = c2.and(this.getRuleForNETypeVersion(oneType, key, value, calculator, neTypeVersionMappings));
                                if (c1 == null)
                                {
                                    c1 = c2;
                                }
                                else
                                {
                                    c1 = c1.or(c2);
                                }
                            }
                        }
                    }
                    else
                    {
                        // Keys other than softwareVersion, and softwareVersion when no mappings
                        // are given, become a WideCondition with the shared operator.
                        c1 = new WideCondition(key, value, calculator);
                    }

                    if (c == null)
                    {
                        c = c1;
                    }
                    else if (bFullAnd)
                    {
                        c = c.and(c1);
                    }
                    else
                    {
                        c = c.or(c1);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // On failure the rule built so far, possibly null, is returned instead of an error, so
            // getNEList may run a partial or empty query.
            e.printStackTrace();
        }

        return c;
    }

    private Rule getRuleForNETypeVersion(String type, String key, String value, int calculator, Vector neTypeVersionMappings)
    {
        // Mappings of this type whose display version passes MiscUtil.regexMatch against value are
        // or-ed into c1 as operator-3 conditions on their actual version. Every other mapping of
        // the type is and-ed onto c2 with operator 4, and c2 starts as the plain value condition
        // with the caller's operator.
        Rule c1 = null;
        Rule c2 = new Condition(key, value, calculator);
        for (int i = 0; i < neTypeVersionMappings.size(); i ++)
        {
            NEVersionMapping one = (NEVersionMapping)neTypeVersionMappings.get(i);
            if (type.equals(one.getNEType()))
            {
                if (MiscUtil.regexMatch(one.getDisplayVersion(), value))
                {
                    if (c1 == null)
                    {
                        c1 = new Condition(key, one.getActualVersion(), 3);
                    }
                    else
                    {
                        c1 = c1.or(new Condition(key, one.getActualVersion(), 3));
                    }
                }
                else
                {
                    if (c2 == null)
                    {
                        c2 = new Condition(key, one.getActualVersion(), 4);
                    }
                    else
                    {
                        c2 = c2.and(new Condition(key, one.getActualVersion(), 4));
                    }
                }
            }
        }

        // Example: mappings (T, V1, a1) and (T, V2, a2) with a value matching only V1 give key op3
        // a1, or the value condition and key op4 a2. When nothing matches, only c2 is returned.
        if (c1 == null)
        {
            c1 = c2;
        }
        else
        {
            c1 = c1.or(c2);
        }

        return c1;
    }

    private List makeOrderList(List moList, final String order) {
        // Sorting a copied array leaves the caller's list untouched, and Arrays.sort on objects is
        // stable, so equal elements keep their remote order. The result is a fixed-size list
        // backed by the array.
        Object[] objs = moList.toArray();
        Arrays.sort(objs, new Comparator() {
            public int compare(Object o1, Object o2) {
                // Pairs that are not both ManagedElement compare as equal and stay where they
                // were.
                if (o1 instanceof ManagedElement &&
                    o2 instanceof ManagedElement) {
                    ManagedElement tempME1 = (ManagedElement) o1;
                    ManagedElement tempME2 = (ManagedElement) o2;
                    int cc = 0;
                    // Status order puts managed elements before unmanaged ones, and among managed
                    // ones the higher usage state first: states 5 and 2 put the 5 first. Two
                    // unmanaged elements compare equal.
                    if (order.equals("status")) {
                        if (tempME1.isManaged() && tempME2.isManaged()) {
                            if (tempME1.getUsageState() < tempME2.getUsageState()) {
                                cc = 1;
                            }
                            else if (tempME1.getUsageState() > tempME2.getUsageState()) {
                                cc = -1;
                            }
                        }
                        else if (!tempME1.isManaged() && tempME2.isManaged()) {
                            cc = 1;
                        }
                        else if (tempME1.isManaged() && !tempME2.isManaged()) {
                            cc = -1;
                        }

                    }
                    else {
                        Object attr1 = tempME1.getAttribute(order);
                        Object attr2 = tempME2.getAttribute(order);
                        String value1 = attr1 == null ? null : attr1.toString();
                        String value2 = attr2 == null ? null : attr2.toString();
                        // Other attributes compare by their string form; if either value is null
                        // the pair counts as equal, and the result is clamped to -1, 0 or 1.
                        if (value1 != null && value2 != null) {
                            cc = value1.compareTo(value2);
                            cc = cc > 0 ? 1 : (cc < 0 ? -1 : 0);
                        }
                    }
                    return cc;
                }
                return 0;
            }
        });
        return Arrays.asList(objs);
    }

}
