/*
 * Keeps the server's alarm counts in one shared instance. loadFromDB() rebuilds everything from
 * the alarm table and swaps in the new counts only on success. updateSeverityTree() applies one
 * update event to the current counts. The alarms map remembers what each counted alarm was counted
 * under, so an update can first take off exactly what was added before and then add the new state.
 * The readers walk summaryInfo without taking this object's lock.
 */
package com.fenterix.inms.countserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.nms.lite.persistence.base.DBAccess;

/**
 * The alarm counts of the server, per NE, source, category and severity, new and acknowledged
 * apart: built from the current alarms in the alarm table (severity 1 to 4; ackTime -1 for not
 * acknowledged) and kept up to date by the alarm update events (type 1 new, 2 gone, 3
 * acknowledged, 4 no longer acknowledged).
 */
public class ACSeverityTree
{
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static final ACSeverityTree instance = new ACSeverityTree();

    /**
     * Replaced as a whole by loadFromDB() and changed in place by updateSeverityTree().
     */
    private ACCategoryInfo summaryInfo = new ACCategoryInfo();

    /** alarm entity mapped to the AlarmState it is counted with */
    private Hashtable alarms = new Hashtable();

    public static ACSeverityTree getInstance()
    {
        return instance;
    }

    public ACCategoryInfo getSummaryInfo()
    {
        return summaryInfo;
    }

    /**
     * Recounts every current alarm. A database failure is reported and leaves the old counts.
     */
    public synchronized void loadFromDB()
    {
        // The new counts and states are built apart, so a failure partway leaves the old ones
        // untouched until the swap below.
        ACCategoryInfo info = new ACCategoryInfo();
        Hashtable states = new Hashtable();
        Connection conn = null;
        try
        {
            conn = DBAccess.getInstance().getConnection(true);
            PreparedStatement ps = conn.prepareStatement(
                "select entity, neId, source, category, severity, ackTime from alarm where severity >= ? and severity <= ?");
            // Bounds 1 and 4 keep only the severities that updateSeverityTree() also accepts.
            ps.setInt(1, 1);
            ps.setInt(2, 4);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
            {
                // An ackTime of -1 means not acknowledged; any other value counts as acknowledged,
                // including 0, which getLong returns for SQL NULL.
                AlarmState s = new AlarmState(rs.getString(2), rs.getString(3), rs.getString(4), rs.getInt(5), rs.getLong(6) != -1);
                String entity = rs.getString(1);
                // Rows with no entity are skipped, and for a repeated entity only the first row is
                // counted, so each alarm is counted once.
                if (entity == null || states.containsKey(entity))
                {
                    continue;
                }
                states.put(entity, s);
                if (s.acked)
                {
                    info.addAckValue(s.neid, s.source, entity, s.category, s.severity);
                }
                else
                {
                    info.addNewValue(s.neid, s.source, entity, s.category, s.severity);
                }
            }
            rs.close();
            ps.close();
            // Both fields are swapped together only after every row was read.
            summaryInfo = info;
            alarms = states;
        }
        catch (Exception e)
        {
            // The failure goes to standard error and the previous counts stay in place.
            System.err.println("ACSeverityTree: cannot count the alarms: " + e);
        }
        finally
        {
            // The connection is closed whether or not the read succeeded; an error on closing is
            // ignored.
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /** The counts of all sources of the NE (empty when it has no alarm). */
    public ACInfo getNEACInfo(String neid)
    {
        ACInfo info = new ACInfo();
        // NE id maps to a Vector of its sources; the result is the sum of each source's counts,
        // e.g. sources A and B give counts(A) + counts(B).
        Vector sources = (neid == null) ? null : (Vector) summaryInfo.getNeCategoryInfo().get(neid);
        for (int i = 0; sources != null && i < sources.size(); i++)
        {
            info.Add(getSourceACInfo((String) sources.get(i)));
        }
        return info;
    }

    /** The counts of all categories of the source (empty when it has no alarm). */
    public ACInfo getSourceACInfo(String source)
    {
        ACInfo info = new ACInfo();
        // A source maps to a Hashtable of category to ACInfo; all categories are summed.
        Hashtable categories = (source == null) ? null : (Hashtable) summaryInfo.getSrcCategoryInfo().get(source);
        if (categories != null)
        {
            for (Enumeration e = categories.elements(); e.hasMoreElements();)
            {
                info.Add((ACInfo) e.nextElement());
            }
        }
        return info;
    }

    /**
     * Applies one alarm update: the alarm (the event's key) is uncounted as it was and counted
     * again as it now is.
     */
    public synchronized void updateSeverityTree(UpdateEvent evt)
    {
        String entity = evt.getKey();
        Properties p = evt.getProperties();
        // An event without a key or properties changes nothing.
        if (entity == null || p == null)
        {
            return;
        }
        AlarmState old = (AlarmState) alarms.get(entity);
        int type = evt.getType();
        if (type == UpdateEvent.CLEAR)
        {
            // Clearing an alarm that was never counted does nothing.
            if (old != null)
            {
                uncount(entity, old, false);
                alarms.remove(entity);
            }
            return;
        }
        // Event types other than add, ack and unack are ignored.
        if (type != UpdateEvent.ADD && type != UpdateEvent.ACK && type != UpdateEvent.UNACK)
        {
            return;
        }
        int severity;
        try
        {
            severity = Integer.parseInt(p.getProperty("severity"));
        }
        catch (Exception e)
        {
            // A missing or non-numeric severity keeps the old one; for an unknown alarm it becomes
            // -1, which the range check below rejects.
            severity = (old == null) ? -1 : old.severity;
        }
        // Each of neId, source and category comes from the event, falling back to the old state
        // only when the event lacks it; only an ACK counts as acknowledged, so an ADD or UNACK on
        // a known acknowledged alarm moves it back to new.
        AlarmState now = new AlarmState(
            (old != null && p.getProperty("neId") == null) ? old.neid : p.getProperty("neId"),
            (old != null && p.getProperty("source") == null) ? old.source : p.getProperty("source"),
            (old != null && p.getProperty("category") == null) ? old.category : p.getProperty("category"),
            severity, type == UpdateEvent.ACK);
        // A severity outside 1 to 4 or a missing NE or source takes the alarm out of the counts
        // like a clear; e.g. severity 5 for a known alarm removes it.
        if (now.severity < 1 || now.severity > 4 || now.neid == null || now.source == null)
        {
            if (old != null)
            {
                uncount(entity, old, false);
                alarms.remove(entity);
            }
            return;
        }
        // An alarm not yet known is counted with the plain add methods.
        if (old == null)
        {
            if (now.acked)
            {
                summaryInfo.addAckValue(now.neid, now.source, entity, now.category, now.severity);
            }
            else
            {
                summaryInfo.addNewValue(now.neid, now.source, entity, now.category, now.severity);
            }
        }
        else
        {
            // A known alarm's old counts are taken off while it stays known, then the new state is
            // added, so an ACK moves one count from new to acknowledged and a severity change
            // moves it between severities.
            uncount(entity, old, true);
            if (now.acked)
            {
                summaryInfo.pureAddAckValue(now.neid, now.source, entity, now.category, now.severity);
            }
            else
            {
                summaryInfo.pureAddNewValue(now.neid, now.source, entity, now.category, now.severity);
            }
        }
        // Stored so the next event takes off exactly these values.
        alarms.put(entity, now);
    }

    /**
     * @param keepEntity whether the alarm stays known (it is counted again at once)
     */
    private void uncount(String entity, AlarmState s, boolean keepEntity)
    {
        if (keepEntity)
        {
            if (s.acked)
            {
                summaryInfo.pureReduceAckValue(s.neid, s.source, entity, s.category, s.severity);
            }
            else
            {
                summaryInfo.pureReduceNewValue(s.neid, s.source, entity, s.category, s.severity);
            }
        }
        else if (s.acked)
        {
            summaryInfo.reduceAckValue(s.neid, s.source, entity, s.category, s.severity);
        }
        else
        {
            summaryInfo.reduceNewValue(s.neid, s.source, entity, s.category, s.severity);
        }
    }

    /**
     * What one alarm is counted under; its fields are final, so the stored state always matches
     * what was added.
     */
    private static class AlarmState
    {
        final String neid;
        final String source;
        final String category;
        final int severity;
        final boolean acked;

        AlarmState(String neid, String source, String category, int severity, boolean acked)
        {
            this.neid = neid;
            this.source = source;
            this.category = category;
            this.severity = severity;
            this.acked = acked;
        }
    }
}
