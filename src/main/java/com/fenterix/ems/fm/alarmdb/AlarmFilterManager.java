/*
 * Loads alarm filter classes named in an XML configuration file and runs alarms through them in
 * file order. The single instance, created on the first getInstance call, reads confFile once in
 * its constructor. Each filterAlarm overload passes its input through every loaded filter, feeding
 * each filter the previous result and returning null as soon as a filter drops everything.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLNode;

import java.util.Vector;

public class AlarmFilterManager
{

    private AlarmFilterManager()
    {
        allFilters = loadFilterFromFile(confFile);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and read the file once.
     */
    public static synchronized AlarmFilterManager getInstance()
    {
        if(mgr == null)
            mgr = new AlarmFilterManager();
        return mgr;
    }

    /**
     * Each root child of node type 1 must carry a classname attribute naming a class with a
     * no-argument constructor that implements AlarmFilter. Classes that fail to load or cast are
     * logged and skipped, yet the debug line still reports them as added. If reading the file
     * fails, the filters gathered so far are returned, possibly none.
     */
    public static Vector loadFilterFromFile(String filename)
    {
        Vector vector = new Vector();

        try
        {
            XMLDataReader reader = new XMLDataReader(filename, false);
            Vector nodes = reader.getRootChildNodes();
            // A missing or empty root yields no filters, and both filterAlarm methods then return
            // their input unchanged.
            if(nodes == null || nodes.size() <= 0)
                return vector;
            for(int i = 0; i < nodes.size(); i++)
            {
                XMLNode xmlnode = (XMLNode)nodes.elementAt(i);
                if(xmlnode.getNodeType() == 1)
                {
                    String name = (String)xmlnode.getAttribute("name");
                    String classname = (String)xmlnode.getAttribute("classname");

                    AlarmFilter alarmfilter = null;
                    try
                    {
                        alarmfilter = (AlarmFilter)Class.forName(classname).newInstance();
                    }
                    catch(Exception ex)
                    {
                        NmsLog.error(sLogFile, "Exception occured while instantiating AlarmFilter Instance  in loadFilterFromFile() :" + NMSUtil.getExceptionString(ex));
                    }

                    if(alarmfilter != null)
                        vector.addElement(alarmfilter);

                    NmsLog.debug(sLogFile, "loadFilterFromFile(), adding alarm filter:" + name + " : " + classname);
                }
            }
        }
        catch(Exception e)
        {
            NmsLog.error(sLogFile, "Exception loading alarm filter from file:" + filename);
        }

        return vector;
    }

    public Alarm filterAlarm(Alarm alarm)
    {
        NmsLog.debug(sLogFile, "notifyFilter(), filter size =" + allFilters.size());
        try
        {
            for(int i = 0; i < allFilters.size(); i++)
            {
                AlarmFilter alarmfilter = (AlarmFilter)allFilters.elementAt(i);
                if(alarmfilter != null)
                    try
                    {
                        // A filter that throws is logged and skipped; the alarm it received moves
                        // on to the next filter unchanged.
                        alarm = alarmfilter.filterAlarm(alarm);
                        if(alarm == null)
                            return null;
                    }
                    catch(Exception ex)
                    {
                        NmsLog.error(sLogFile, "notifyFilter(), calling filterAlarm() failed:" + NMSUtil.getExceptionString(ex));
                    }
            }
        }
        catch(Exception e)
        {
            NmsLog.error(sLogFile, "notifyFilter(), Exp:" + NMSUtil.getExceptionString(e));
        }
        return alarm;
    }
    
    public Vector filterAlarm(Vector alarms)
    {
        NmsLog.debug(sLogFile, "notifyFilter(), filter size =" + allFilters.size());
        try
        {
            for(int i = 0; i < allFilters.size(); i++)
            {
                AlarmFilter alarmfilter = (AlarmFilter)allFilters.elementAt(i);
                if(alarmfilter != null)
                    try
                    {
                        // Unlike the single-alarm form, an empty vector from a filter also ends
                        // the chain with null, so callers see null rather than an empty list.
                        alarms = alarmfilter.filterAlarm(alarms);
                        if(alarms == null || alarms.size() ==0)
                            return null;
                    }
                    catch(Exception ex)
                    {
                        NmsLog.error(sLogFile, "notifyFilter(), calling filterAlarm() failed:" + NMSUtil.getExceptionString(ex));
                    }
            }
        }
        catch(Exception e)
        {
            NmsLog.error(sLogFile, "notifyFilter(), Exp:" + NMSUtil.getExceptionString(e));
        }
        return alarms;
    }

    public static String sLogFile = "logs/AlarmFilterManager.txt";
    public static AlarmFilterManager mgr = null;
    /**
     * Read only in the constructor, so changing it after the first getInstance call has no effect.
     */
    public static String confFile = "conf/alert/alarm.filters";
    /**
     * Filled once at construction in file order, which is also the order in which the filters run.
     */
    Vector allFilters;
}
