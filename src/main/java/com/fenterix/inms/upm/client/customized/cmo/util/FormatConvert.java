/*
 * Static, stateless helpers that turn arrays into lists and lists into MeasurementObject arrays,
 * and turn MeasurementObject parent chains into joined names and back. Chains are flattened
 * root-first with "$$" between names. getIndexLevelComponent passes each component of a
 * GroupObject through getIndexFullName and getTailString to keep only its last segments. It drops
 * repeats and rebuilds each kept name into a new chain with parseMOID.
 */
package com.fenterix.inms.upm.client.customized.cmo.util;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class FormatConvert
{
    /**
     * Copies the array elements in order into a new ArrayList; a null or empty array gives an
     * empty list.
     */
    public static List getList(Object[] objs)
    {
        ArrayList list = new ArrayList();
        if (objs == null || objs.length == 0)
        {
            return list;
        }
        for (int i = 0; i < objs.length; i++)
        {
            list.add(objs[i]);
        }
        return list;
    }

    /**
     * Builds the job-entity MeasurementType from the common-info one, using the name part of its
     * name pair and passing null as the last argument.
     */
    public static MeasurementType getSimpleMT(com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType mt)
    {
        MeasurementType simpMT = new MeasurementType(mt.getOMCType(), mt.getNeTypeName(), mt.getMesTypeSetName(),
                mt.getNamePair().name, null);
        return simpMT;
    }

    /**
     * A null list gives an empty array; each element is cast to MeasurementObject, so any other
     * element type throws ClassCastException.
     */
    public static MeasurementObject[] getMOArray(List objlist)
    {
        if (objlist == null)
        {
            return new MeasurementObject[0];
        }
        MeasurementObject[] objarray = new MeasurementObject[objlist.size()];
        for (int i = 0; i < objlist.size(); i++)
        {
            objarray[i] = (MeasurementObject) objlist.get(i);
        }
        return objarray;
    }

    /**
     * Walks up the parent links and puts each ancestor's name in front with "$$": leaf C under B
     * under A gives "A$$B$$C"; null gives an empty string.
     */
    public static String getComponentMOFullName(MeasurementObject obj)
    {
        if (obj == null)
        {
            return "";
        }
        MeasurementObject currentMo = obj;
        String ret = obj.getName();
        while(currentMo.getParentMeasurementObject() != null)
        {
            currentMo = currentMo.getParentMeasurementObject();
            ret = currentMo.getName() + "$$" + ret;
        }
        return ret;
    }

    /**
     * Joins display names root-first with "/" and stops at the first ancestor whose type is "ALL"
     * in any case, leaving that one out: C under B under an ALL node gives "B/C"; null gives an
     * empty string.
     */
    public static String getFullDisplayName(MeasurementObject measurementobject)
    {
        String fullDispname = "";
        MeasurementObject mo = measurementobject;
        while ((mo != null) && (!mo.getMeasurementObjectType().equalsIgnoreCase("ALL")))
        {
            if (fullDispname.length() > 0)
            {
                fullDispname = "/" + fullDispname;
            }
            fullDispname = mo.getDisplayName() + fullDispname;
            mo = mo.getParentMeasurementObject();
        }
        return fullDispname;
    }

    public static MeasurementObject[] getIndexLevelComponent(GroupObject go)
    {
        MeasurementObject[] comps = go.getComponentObjects();
        if (comps == null || comps.length == 0)
        {
            return new MeasurementObject[0];
        }
        List lowlist = new ArrayList();

        for (int i = 0; i < comps.length; i++)
        {
            String fullname = getIndexFullName(comps[i], go);

            // Components that share the same index-level tail collapse into one entry, kept in
            // first-seen order.
            if (!lowlist.contains(fullname))
            {
                lowlist.add(fullname);
            }
        }

        MeasurementObject[] moArray = new MeasurementObject[lowlist.size()];

        for (int i = 0; i < lowlist.size(); i++)
        {
            // An empty key, from a null component or a group type without index items, parses to
            // null, so that slot of the array is null.
            MeasurementObject newmo = parseMOID((String) lowlist.get(i));
            moArray[i] = newmo;
        }
        return moArray;
    }

    private static String getIndexFullName(MeasurementObject mo, GroupObject go)
    {
        if (mo == null)
        {
            return "";
        }
        if (go.getGroupType() == null)
        {
            return "";
        }
        if (go.getGroupType().getIndexItems() == null || go.getGroupType().getIndexItems().length == 0)
        {
            return "";
        }
        // Only the number of index items is used: with two index items, "A$$B$$C" is cut to
        // "B$$C".
        List list = Arrays.asList(go.getGroupType().getIndexItems());
        String fullname = mo.getMesObjectFullName();
        return getTailString(fullname, "$$", list.size());
    }

    /**
     * Takes up to count "$$"-separated segments from the end and rejoins them. For "A$$B$$C" and
     * count 2, the first pass takes "C" and leaves "A$$B", and the second puts "B" in front to
     * give "B$$C". With count 3, the third pass finds no separator and adds the remaining "A". A
     * count of zero gives an empty string.
     */
    private static String getTailString(String oldString, String subString, int count)
    {
        String result = "";
        String longstring = oldString;
        int i = 0;

        for (i = 0; i < count; i++)
        {
            int loc = longstring.lastIndexOf(subString);
            if (loc < 0)
            {
                result = (result.length() > 0) ? longstring + "$$" + result : longstring;
                break;
            }
            String tail = longstring.substring(loc + 2);

            if (result.length() > 0)
            {
                result = tail + "$$" + result;
            }
            else
            {
                result = tail;
            }
            longstring = longstring.substring(0, loc);
        }
        return result;
    }

    /**
     * Rebuilds a chain from a "$$"-joined name and returns its leaf: "A$$B$$C" gives C, whose
     * parent is B, whose parent is A. A name without a separator gives a single object; null or
     * empty gives null.
     */
    private static MeasurementObject parseMOID(String moid)
    {
        MeasurementObject mo = null;
        MeasurementObject moslide = null;
        if (moid == null || moid.length() == 0)
        {
            return mo;
        }
        if (moid.indexOf("$$") < 0)
        {
            return new MeasurementObject(null, moid, null);
        }
        String tempstr = moid;

        while (tempstr.lastIndexOf("$$") > 0)
        {
            int index = tempstr.lastIndexOf("$$");
            String tailstr = tempstr.substring(index + 2);
            MeasurementObject tailmo = new MeasurementObject(null, tailstr, "");
            if (moslide == null)
            {
                moslide = tailmo;
                mo = tailmo;
            }
            else
            {
                moslide.setParentMeasurementObject(tailmo);
                moslide = tailmo;
            }
            tempstr = tempstr.substring(0, index);
        }
        MeasurementObject tailmo = new MeasurementObject(null, tempstr, "");
        moslide.setParentMeasurementObject(tailmo);
        return mo;
    }

    /**
     * Splits str at each "$$" and drops empty pieces, so "a$$$$b$$" gives {"a", "b"}; an empty
     * array comes back when either argument is null or empty.
     */
    public static String[] getSplitedString(String str, String spliter)
    {
        List list = new ArrayList();
        if ( (str == null ) || (str.length() == 0 ) || (spliter == null) || (spliter.length() == 0))
        {
            return new String[0];
        }
        String temp = str;
        while (temp.indexOf("$$") >= 0)
        {
            int index = temp.indexOf("$$");
            String predix = temp.substring(0, index);
            if (predix != null && predix.length() > 0)
            {
                list.add(predix);
            }
            temp = temp.substring(index + 2);
        }
        if ( temp != null && temp.length() > 0 )
        {
            list.add(temp);
        }
        String[] result = new String [list.size()];
        for ( int i = 0; i < list.size(); i++ )
        {
            result[i] = (String)list.get(i);
        }
        return result;
    }
}
