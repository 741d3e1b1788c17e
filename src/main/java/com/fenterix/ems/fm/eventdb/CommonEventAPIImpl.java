/*
 * Stores Event objects as rows of the "event" table through pooled JDBC connections, with one
 * shared instance handed out by getInstance. Inserts give each event a new id from an in-memory
 * counter that is seeded once from the highest stored id. Each operation takes a connection (first
 * setting up the pool if DB.initDBPool is false), runs one prepared statement, then closes the
 * statement and releases the connection in a finally block. Failures are logged to sLogFile and
 * reported as false or an empty Vector; they are not thrown.
 */
package com.fenterix.ems.fm.eventdb;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMDBUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Stores the events in the "event" table. Ids continue after the highest one stored.
 */
public class CommonEventAPIImpl implements CommonEventAPI {

    /**
     * Log file that every caught exception of this class is written to through NmsLog.error.
     */
    static String sLogFile = "logs/CommonEventAPIImpl.txt";
    private static CommonEventAPIImpl api = null;
    /**
     * Next id to hand out; -1 means the table has not been read yet, so the first getNextId call
     * queries max(id).
     */
    private long nextId = -1;

    /**
     * Shared column order: parameter n of the insert and result column n of the select are the
     * n-th name here, so a new column needs the two index lists and the placeholder count changed
     * together.
     */
    static final String COLUMNS = "id,eventId,entityType,entityInstance,neId,neType,network,"
            + "domain,mapName,source,message,createTime,seqNo";

    /**
     * Synchronized so that concurrent first calls cannot create two instances, each with its own
     * id counter handing out the same ids.
     */
    public static synchronized CommonEventAPIImpl getInstance() {
        if (api == null) {
            api = new CommonEventAPIImpl();
        }
        return api;
    }

    /**
     * Callers check the returned connection for null and give up with false or an empty result.
     */
    private Connection acquire() {
        if (!DB.initDBPool) {
            DB.initDBPool();
        }
        return DBPool.acquire();
    }

    /**
     * Synchronized on the instance so the read and increment of the counter are atomic. Example:
     * stored max id 41 gives nextId 42, so this call returns 42 and the next returns 43, without
     * querying again.
     */
    private synchronized long getNextId(Connection conn) throws Exception {
        if (nextId < 0) {
            long id = 1;
            PreparedStatement ps = conn.prepareStatement("select max(id) from event");
            try {
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    // On an empty table max(id) is SQL NULL, which getLong reads as 0, so the
                    // first id is 1, the same as when no row comes back.
                    id = rs.getLong(1) + 1;
                }
            } finally {
                ps.close();
            }
            nextId = id;
        }
        return nextId++;
    }

    /**
     * Wrapped in a one-element Vector so single and batch inserts share one code path.
     */
    public boolean addEvent(Event event) {
        Vector v = new Vector();
        v.addElement(event);
        return addBatchEvent(v);
    }

    /**
     * Inserts the events one by one with separate executeUpdate calls, reusing one statement; the
     * first failure stops the loop and the remaining events are not inserted.
     */
    public boolean addBatchEvent(Vector events) {
        Connection conn = acquire();
        if (conn == null) {
            return false;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("insert into event (" + COLUMNS
                    + ") values (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            for (int i = 0; i < events.size(); i++) {
                Event e = (Event) events.elementAt(i);
                // The id is written back into the caller's Event before the insert, so the caller
                // sees the stored id; an id is used up even if its insert then fails.
                e.setId(getNextId(conn));
                ps.setLong(1, e.getId());
                ps.setString(2, FMDBUtil.db2str(e.getEventId()));
                ps.setString(3, FMDBUtil.db2str(e.getEntityType()));
                ps.setString(4, FMDBUtil.db2str(e.getEntityInstance()));
                ps.setString(5, FMDBUtil.db2str(e.getNeId()));
                ps.setString(6, FMDBUtil.db2str(e.getNeType()));
                ps.setString(7, FMDBUtil.db2str(e.getNetwork()));
                ps.setString(8, FMDBUtil.db2str(e.getDomain()));
                ps.setString(9, FMDBUtil.db2str(e.getMapName()));
                ps.setString(10, FMDBUtil.db2str(e.getSource()));
                ps.setString(11, FMDBUtil.db2str(e.getMessage()));
                ps.setLong(12, e.getCreateTime());
                ps.setInt(13, e.getSeqNo());
                ps.executeUpdate();
            }
            // True only after every event was inserted; an empty Vector returns true without
            // touching the table.
            return true;
        } catch (Exception ex) {
            NmsLog.error(sLogFile, "addBatchEvent(), Exp:" + NMSUtil.getExceptionString(ex));
            return false;
        } finally {
            // Done in finally so the statement is closed and the connection returned to the pool
            // on both success and failure.
            close(ps);
            DBPool.release(conn);
        }
    }

    /** All stored events, oldest first. */
    public Vector getAllEvents() {
        // A null column leaves out the where clause, and the id order puts the oldest first
        // because ids only grow.
        return getEvents(null, null);
    }

    /** The events whose column equals the value (all of them for a null column). */
    Vector getEvents(String column, String value) {
        // The column name goes into the SQL text as written while only the value is bound, so
        // column must be one of the names in COLUMNS.
        Vector v = new Vector();
        Connection conn = acquire();
        if (conn == null) {
            // Without a connection the result is an empty Vector, the same as when nothing
            // matches.
            return v;
        }
        PreparedStatement ps = null;
        try {
            String sql = "select " + COLUMNS + " from event";
            if (column != null) {
                sql += " where " + column + " = ?";
            }
            ps = conn.prepareStatement(sql + " order by id");
            if (column != null) {
                ps.setString(1, value);
            }
            ResultSet rs = ps.executeQuery();
            // Columns are read back in COLUMNS order, into a fresh Event per row.
            while (rs.next()) {
                Event e = new Event();
                e.setId(rs.getLong(1));
                e.setEventId(rs.getString(2));
                e.setEntityType(rs.getString(3));
                e.setEntityInstance(rs.getString(4));
                e.setNeId(rs.getString(5));
                e.setNeType(rs.getString(6));
                e.setNetwork(rs.getString(7));
                e.setDomain(rs.getString(8));
                e.setMapName(rs.getString(9));
                e.setSource(rs.getString(10));
                e.setMessage(rs.getString(11));
                e.setCreateTime(rs.getLong(12));
                e.setSeqNo(rs.getInt(13));
                v.addElement(e);
            }
        } catch (Exception ex) {
            // After an error the events read so far are still returned, so the result can be
            // partial.
            NmsLog.error(sLogFile, "getEvents(), Exp:" + NMSUtil.getExceptionString(ex));
        } finally {
            close(ps);
            DBPool.release(conn);
        }
        return v;
    }

    /** Rewrites the stored event with the event's id. */
    boolean updateEvent(Event e) {
        // Returns true only when a row with the event's id existed; an Event never stored (id -1)
        // matches no row and gives false.
        Connection conn = acquire();
        if (conn == null) {
            return false;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("update event set eventId=?, entityType=?, entityInstance=?, neId=?,"
                    + " neType=?, network=?, domain=?, mapName=?, source=?, message=?, createTime=?, seqNo=?"
                    + " where id=?");
            ps.setString(1, FMDBUtil.db2str(e.getEventId()));
            ps.setString(2, FMDBUtil.db2str(e.getEntityType()));
            ps.setString(3, FMDBUtil.db2str(e.getEntityInstance()));
            ps.setString(4, FMDBUtil.db2str(e.getNeId()));
            ps.setString(5, FMDBUtil.db2str(e.getNeType()));
            ps.setString(6, FMDBUtil.db2str(e.getNetwork()));
            ps.setString(7, FMDBUtil.db2str(e.getDomain()));
            ps.setString(8, FMDBUtil.db2str(e.getMapName()));
            ps.setString(9, FMDBUtil.db2str(e.getSource()));
            ps.setString(10, FMDBUtil.db2str(e.getMessage()));
            ps.setLong(11, e.getCreateTime());
            ps.setInt(12, e.getSeqNo());
            // The id is bound last because the where clause holds the last placeholder.
            ps.setLong(13, e.getId());
            return ps.executeUpdate() > 0;
        } catch (Exception ex) {
            NmsLog.error(sLogFile, "updateEvent(), Exp:" + NMSUtil.getExceptionString(ex));
            return false;
        } finally {
            close(ps);
            DBPool.release(conn);
        }
    }

    /**
     * Returns true when a row was removed; an unknown id gives false.
     */
    boolean deleteEvent(long id) {
        Connection conn = acquire();
        if (conn == null) {
            return false;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("delete from event where id = ?");
            ps.setLong(1, id);
            return ps.executeUpdate() > 0;
        } catch (Exception ex) {
            NmsLog.error(sLogFile, "deleteEvent(), Exp:" + NMSUtil.getExceptionString(ex));
            return false;
        } finally {
            close(ps);
            DBPool.release(conn);
        }
    }

    /**
     * Errors from closing are ignored so they cannot replace the method's result or skip the
     * connection release that follows in finally.
     */
    private static void close(PreparedStatement ps) {
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (Exception e) {
        }
    }
}
