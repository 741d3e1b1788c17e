package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.customized.cmo.GroupObjectServiceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CombineObjectUtil
{
    public CombineObjectUtil()
    {
    }

    /**
     * Extract the every MOType & MOname from combined MOName
     *
     * @param moName The combined MO name
     * @return The HashMap object contains Type and name of each MOType
     */
    public static HashMap analyseCombineMOName(String moName)
    {
        // Returns null for a null or empty name. getGroupObjects dereferences the result, so it
        // needs a non-empty name.
        HashMap result = null;

        if (moName != null && !moName.equals(""))
        {
            result = new HashMap();

            // Parts are separated by "$$" and written as "type=name". E.g. "A=x$$B=y" gives {A=x,
            // B=y}. Parts without exactly one "=" are skipped, and a repeated type keeps its last
            // name.
            String[] moes = CommonUtil.splitString(moName,
                    "$$");

            for (int i = 0; i < moes.length; i++)
            {
                String[] tmp = moes[i].split("=");
                if (tmp != null&& tmp.length==2)
                {
                    String type = tmp[0];
                    String name = tmp[1];

                    result.put(type, name);
                }
            }
        }

        return result;
    }

    /**
     * Get all the group object by the name of the combine object
     *
     * @param combineMOName The name of the combine object
     * @return The list of the group object(the elements of list is GroupObject object)
     * @throws Exception If error is happen.
     */
    public static List getGroupObjects(String combineMOName) throws Exception
    {
        List result = new ArrayList();

        // HashMap order is unspecified, so the order of the returned list is not fixed.
        Map neMap = analyseCombineMOName(combineMOName);
        Iterator it = neMap.keySet().iterator();

        while (it.hasNext())
        {
            String type = (String)it.next();
            String name = (String)neMap.get(type);

            GroupObjectMgrRemoteIntf groupObjectIntf =
                    GroupObjectServiceStore.getGroupObjectService();
            // Names the service does not accept as group objects are left out.
            if (groupObjectIntf.isValidGroupObject(name) == true)
            {
                GroupObject groupObj = groupObjectIntf.getGroupObject(name);
                result.add(groupObj);
            }
        }

        return result;
    }

    /**
     * Get the derive type group object from all the group object to the given combine object
     *
     * @param combineMOName The name of combine object
     * @return The ddrive type of the group object to the given combine object
     * @throws Exception If error happen
     */
    public static GroupObject getDeriveObject(String combineMOName) throws
            Exception
    {
        GroupObject result = null;

        List groupObjs = getGroupObjects(combineMOName);
        if (groupObjs != null)
        {
            Iterator it = groupObjs.iterator();
            while (it.hasNext())
            {
                GroupObject go = (GroupObject)it.next();
                // Returns the first group object whose group type aggregate is 1. Because of the
                // HashMap order, which one is returned is not fixed when several match.
                if (go.getGroupType().getAggregate() ==
                    1)
                {
                    result = go;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Check if there is at least one group object by the MO_XXX tag value of
     * the TagMgr.
     *
     * @param aTagMgr The TagMgr object
     * @return true if there is at least one group object among MOs; Otherwise,
     *         false
     * @throws Exception If error happen
     */
    public static boolean existGroupObject(TagMgr aTagMgr) throws
        Exception
    {
        boolean result = false;
        List allMO = new ArrayList();

        if (aTagMgr != null)
        {
            String allNEs = aTagMgr.getFirstTagValue("MO_ALL_NES");
            // MO names are read only when MO_ALL_NES is absent or not "true" (case-insensitive).
            // With all NEs selected, the result is false.
            if (allNEs == null|| !allNEs.equalsIgnoreCase("true"))
            {
                // Each MO_MIN_NETYPE value is itself a tag name whose values are MO names.
                List moMinNeTypes = aTagMgr.
                        getTagValue("MO_MIN_NETYPE");
                if (moMinNeTypes != null)
                {
                    Iterator it = moMinNeTypes.iterator();
                    while (it.hasNext())
                    {
                        String type = (String)it.next();
                        List moNames = aTagMgr.getTagValue(type);
                        if (moNames != null)
                        {
                            allMO.addAll(moNames);
                        }
                    }
                }
            }
        }

        Iterator it = allMO.iterator();
        while (it.hasNext())
        {
            String cmoName = (String)it.next();
            // Stops at the first MO that has any group object.
            if (!getGroupObjects(cmoName).isEmpty())
            {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * According the the TagMgr, get all the group object
     *
     * @param aTagMgr The TagMgr object
     * @return The list of all the group object(The element of list is GroupObject object)
     * @throws Exception If error happen
     */
    public static List getAllGroupObjects(TagMgr aTagMgr) throws
        Exception
    {
        List result = new ArrayList();
        List allMO = new ArrayList();

        if (aTagMgr != null)
        {
            String allNEs = aTagMgr.getFirstTagValue("MO_ALL_NES");
            // As in existGroupObject, selecting all NEs yields an empty list.
            if (allNEs == null|| !allNEs.equalsIgnoreCase("true"))
            {
                List moMinNeTypes = aTagMgr.
                        getTagValue("MO_MIN_NETYPE");
                if (moMinNeTypes != null)
                {
                    Iterator it = moMinNeTypes.iterator();
                    while (it.hasNext())
                    {
                        String type = (String)it.next();
                        List moNames = aTagMgr.getTagValue(type);
                        if (moNames != null)
                        {
                            allMO.addAll(moNames);
                        }
                    }
                }
            }
        }

        Iterator it = allMO.iterator();
        while (it.hasNext())
        {
            String cmoName = (String)it.next();
            // Duplicates are kept when several MOs contain the same group object.
            result.addAll(getGroupObjects(cmoName));
        }

        return result;
    }
}
