/*
 * Decides whether an alarm or event matches a configured filter, and carries that filter's
 * settings. The match criteria live in prop as field-to-pattern pairs. The name, filterType,
 * action and isEnabled settings are kept in fields, and getProperties merges them into a
 * Properties object that setProperties splits apart again, so the two round-trip. isFilter passes
 * the record's properties and the static field list for its kind to _isFilter. _isFilter tests the
 * NE id and NE group first, using fault2TopoInf for group membership, then each other listed
 * field. addProp holds extra settings that matching never reads.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.inf.Fault2TopoInf;
import com.fenterix.ems.fm.util.StringCompareUtil;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class BasicFilter implements Serializable
{
    String sLogFile = "logs/BasicFilter.txt";
    String name;
    /**
     * filterType and action start at -1 and stay there until a setter or setProperties supplies a
     * number.
     */
    int filterType = -1;
    int action = -1;
    boolean isEnabled = true;
    /**
     * Once setProperties has removed the four settings keys, prop holds only match criteria. A
     * null prop makes every match fail and makes getProperties return an empty set.
     */
    Properties prop;
    /**
     * Extra settings that are stored and saved alongside the criteria but never consulted by
     * _isFilter.
     */
    Properties  addProp;
    /**
     * Codes for filterType; nothing in the matching logic compares against them.
     */
    public static int TYPE_DISCARD = 1;
    public static int TYPE_SUPPRESS = 2;
    public static int TYPE_AGING = 3;
    public static int TYPE_ACK = 4;

    public static int TYPE_OTHER = 10;

    public static int TYPE_POPUPWINDOW = 11;
    public static int TYPE_EMAIL = 12;
    public static int TYPE_EVENT_DISCARD = 13;
    public static int TYPE_SMS = 14;
    public static int TYPE_SCRIPT = 15;

    /**
     * Starts enabled with empty criteria, which match every record until setProperties supplies
     * some.
     */
    public BasicFilter(Fault2TopoInf aFault2TopoInf)
    {
        name = "New BasicFilter";
        isEnabled = true;
        prop = new Properties();
        addProp = new Properties();
        setFault2TopoInf(aFault2TopoInf);
    }

    public BasicFilter()
    {
        // With no topology interface, neGroup criteria cannot be evaluated until setFault2TopoInf
        // is called.
        this(null);
    }

    /**
     * Get the fault2Topo Interface for check the NE in group functionality
     */
    public Fault2TopoInf getFault2TopoInf()
    {
        return fault2TopoInf;
    }

    public void setFault2TopoInf(Fault2TopoInf aFault2TopoInf)
    {
        fault2TopoInf = aFault2TopoInf;
    }

    /**
     * Returns true only when the record's properties meet every criterion. fields limits which
     * non-NE keys are checked for this kind of record.
     */
    private boolean _isFilter(Properties properties, Vector fields)
    {
        if (isEnabled == false)
         {
            return false;
        }

        if (prop == null)
        {
            return false;
        }
        // An enabled filter with no criteria matches everything.
        if (prop.size() == 0)
         {
            return true;
        }

        String neIdValue = prop.getProperty("neId");
        String groupValue = prop.getProperty("neGroup");
        String alarmNeIdValue = properties.getProperty("neId");

        // compare neId.
        if ((neIdValue != null && !neIdValue.equals(""))
                || (groupValue != null && !groupValue.equals("")))
        {
            // neId is tested with StringCompareUtil.checkString and neGroup with
            // fault2TopoInf.doesNeMatchGroup, so fault2TopoInf must be set whenever neGroup is
            // non-empty.
            boolean notLogic = false;
            if (neIdValue != null)
            {
                notLogic = (neIdValue.indexOf("!") != -1);
            }
            if (groupValue != null)
            {
                // When both neId and neGroup are set, this assignment runs last, so a '!' in
                // neGroup alone decides which branch is taken.
                notLogic = (groupValue.indexOf("!") != -1);
            }

            // Without '!' the two criteria are alternatives: the record passes if its neId matches
            // neId or, failing that, its NE is in neGroup. For example, neId 'A', neGroup 'G' and
            // a record neId 'B' that belongs to G passes.
            if (!notLogic)
            {
                // A record with no neId can never satisfy an NE criterion.
                if (alarmNeIdValue == null || alarmNeIdValue.equals(""))
                {
                    return false;
                }

                if (neIdValue != null && !neIdValue.equals("")) //Check neId field first
                {
                    if (!StringCompareUtil.checkString(alarmNeIdValue, neIdValue)) //Check NE Group if needed
                    {
                        if (groupValue == null || groupValue.equals(""))
                        {
                            return false;
                        }
                        boolean flag = fault2TopoInf.doesNeMatchGroup(alarmNeIdValue, groupValue);
                        if (!flag)
                        {
                            return false;
                        }
                    }
                }
                else //Check only neGroup
                {
                    if (groupValue != null && !groupValue.equals("")) //Check NE Group
                    {
                        boolean flag = fault2TopoInf.doesNeMatchGroup(alarmNeIdValue, groupValue);
                        if (!flag)
                        {
                            return false;
                        }
                    }
                }
            }
            else
            {
                // With '!' both criteria must hold: each non-empty one is tested in turn and any
                // failure rejects the record.
                if (alarmNeIdValue == null || alarmNeIdValue.equals(""))
                {
                    return false;
                }

                if (neIdValue != null && !neIdValue.equals("")) //Check neId field first
                {
                    if (!StringCompareUtil.checkString(alarmNeIdValue, neIdValue))
                    {
                        return false;
                    }
                }
                if (groupValue != null && !groupValue.equals("")) //Check NE Group
                {
                    boolean flag = fault2TopoInf.doesNeMatchGroup(alarmNeIdValue, groupValue);
                    if (!flag)
                    {
                        return false;
                    }
                }
            }
        }

        // NE keys were handled above. Keys outside the field list, such as a stray user key, are
        // ignored here.
        Enumeration e = prop.keys();
        while (e.hasMoreElements())
        {
            String key = (String) e.nextElement();
            if (key.equalsIgnoreCase("neId")
                || key.equalsIgnoreCase("neGroup"))
            {
                continue;
            }
            //fields not in the known field list are not checked
            if (!(fields.contains(key)))
            {
                continue;
            }
            String value = prop.getProperty(key);
            String alarmvalue = properties.getProperty(key);

            if (key == null || value == null)
            {
                return false;
            }
            // A record lacking the field fails even when the criterion is a wildcard.
            if (value != null && alarmvalue == null)
            {
                return false;
            }
            // An empty value or -1 is a wildcard. For example, severity '-1' passes any record
            // that has some severity value.
            if (value != null && !value.equals("") && !value.equals("-1") && !StringCompareUtil.checkString(alarmvalue, value))
            {
                return false;
            }
        }
        return true;
    }

    public boolean isFilter(Alarm alarm)
    {
        return _isFilter(alarm.getProperties(), allAlarmFields);
    }

    public boolean isFilter(Event event)
    {
        return _isFilter(event.getProperties(), allEventFields);
    }

    public boolean isSpecialEvent(Alarm alarm)
    {
        return this.isFilter(alarm);
    }

    public boolean isSpecialEvent(Event event)
    {
        return this.isFilter(event);
    }

    /**
     * Returns a copy of the criteria with name, filterType, action and isEnabled added as text.
     * This is the form that setProperties and both managers' writers read back.
     */
    public Properties getProperties()
    {
        if (prop == null)
         {
            return new Properties();
        }
        Properties p = (Properties) prop.clone();
        if (name != null)
         {
            p.setProperty("name", name);
        }
        p.setProperty("filterType", filterType + "");
        p.setProperty("action", action + "");
        if (isEnabled == true)
         {
            p.setProperty("isEnabled", "true");
        }
        else
         {
            p.setProperty("isEnabled", "false");
        }
        return p;
    }

    /**
     * Keeps p itself as the new criteria after removing the four settings keys from it. The
     * caller's object is therefore changed and retained, not copied.
     */
    public void setProperties(Properties p)
    {
        if (p == null)
         {
            prop = null;
            return;
        }

        String val = null;

        if ((val = (String) p.remove("name")) != null)
        {
            name = val;
        }
        // Text that is not an integer leaves filterType unchanged, and the same holds for action
        // below.
        if ((val = (String) p.remove("filterType")) != null)
        {
            try
            {
                filterType = Integer.parseInt(val);
            }
            catch (Exception e)
            {}
        }
        if ((val = (String) p.remove("action")) != null)
        {
            try
            {
                action = Integer.parseInt(val);
            }
            catch (Exception e)
            {}
        }
        // A missing isEnabled enables the filter; only 'false', in any letter case, disables it.
        if ((val = (String) p.remove("isEnabled")) != null)
        {
            if (val.equalsIgnoreCase("false"))
            {
                isEnabled = false;
            }
            else
            {
                isEnabled = true;
            }
        }
        else
        {
            isEnabled = true;
        }
        prop = p;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setFilterType(int i)
    {
        filterType = i;
    }

    public int getFilterType()
    {
        return filterType;
    }

    public void setAction(int i)
    {
        action = i;
    }

    public int getAction()
    {
        return action;
    }

    public void setIsEnabbled(boolean flag)
    {
        isEnabled = flag;
    }

    public boolean getIsEnable()
    {
        return isEnabled;
    }

    public Properties getAddProperties()
    {
        return addProp;
    }

    public void setAddProperties(Properties prop)
    {
        addProp = prop;
    }

    /**
     * Both lists are built once when the class loads. contains is case-sensitive, so the alarm key
     * 'Id' and the event key 'id' are different keys.
     */
    public static Vector allAlarmFields = BasicFilter.getAllAlarmFields();
    public static Vector allEventFields = BasicFilter.getAllEventFields();
    /**
     * Transient, so a deserialized filter has no topology interface until setFault2TopoInf is
     * called.
     */
    private transient Fault2TopoInf fault2TopoInf;

    /**
     * Exact, case-sensitive membership test against allAlarmFields; isValidEventKey does the same
     * with allEventFields.
     */
    public static boolean isValidAlarmKey(String key)
    {
        if (allAlarmFields.contains(key))
        {
            return true;
        }
        return false;
    }

    public static boolean isValidEventKey(String key)
    {
        if (allEventFields.contains(key))
        {
            return true;
        }
        return false;
    }

    public static Vector getAllAlarmFields()
    {
        Vector v = new Vector();
        v.add("Id");
        v.add("entity");
        v.add("entityType");
        v.add("entityInstance");
        v.add("probableCause");
        v.add("specialReason");
        v.add("category");
        v.add("severity");
        v.add("createTime");
        v.add("message");
        v.add("neId");
        v.add("neName");
        v.add("neType");
        v.add("source");
        v.add("mapName");
        v.add("network");
        v.add("domain");
        v.add("alarmId");
        v.add("seqNo");
        v.add("ackTime");
        v.add("ackUser");
        return v;
    }
    public static Vector getAllEventFields()
    {
        Vector v = new Vector();
        v.add("id");
        v.add("eventId");
        v.add("message");
        v.add("category");
        v.add("domain");
        v.add("network");
        v.add("neId");
        v.add("neName");
        v.add("neType");
        v.add("entity");
        v.add("entityType");
        v.add("entityInstance");
        v.add("createTime");
        v.add("source");
        return v;
    }

}
