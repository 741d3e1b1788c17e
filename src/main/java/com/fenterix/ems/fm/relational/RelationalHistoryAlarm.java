/*
 * Stores and reads history-alarm rows in the historyalarm table through JDBC connections borrowed
 * from DBPool, one connection per call, each released in a finally block. The SQL texts are built
 * once by initAllPreparedStatement and prepared anew on every call. Writes pass string fields
 * through db2str, which maps null to an empty string, converts with EncodingUtil and caps some
 * fields in length. Reads hand each result row to fillObject, which copies the columns by position
 * into a HistoryAlarm and converts some of them back for display. Errors are logged to sLogFile
 * and never rethrown, so callers see only null, empty or partial results.
 */
package com.fenterix.ems.fm.relational;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Has no shared mutable state other than the SQL strings and maxStrLength, which are set during
 * construction, so every data method depends on init having run first.
 */
public class RelationalHistoryAlarm {

    /**
     * Log target passed to every NmsLog.error call in this class.
     */
    public static String sLogFile = "logs/RelationalAlarm";

    /**
     * Length cap applied by the two-argument db2str to addInfo, domain and message on insert and
     * update; it is set to 200 in both the constructor and init.
     */
    private int maxStrLength;

    /**
     * Each of these strings holds the SQL text for one operation, assigned by
     * initAllPreparedStatement; a call made before that assignment would prepare a null statement.
     */
    private String preparedStatementForGet;

    private String preparedStatementForGetHistory;

    private String preparedStatementForGetAll;

    private String preparedStatementForDelete;

    private String preparedStatementForUpdate;

    private String preparedStatementForAdd;

    private String preparedStatementForAck;

    private String preparedStatementForGetSource;

    private String preparedStatementForDeleteSource;

    private String preparedStatementForGetNE;

    private String preparedStatementForDeleteNE;

    long nextId = -1;

    /**
     * Runs init, so a new instance is ready to use as soon as it is returned.
     */
    public RelationalHistoryAlarm() {
        maxStrLength = 200;
        init();
    }

    /**
     * Adds nothing to the constructor.
     */
    public static RelationalHistoryAlarm createNewInstance() {
        return new RelationalHistoryAlarm();
    }

    /**
     * Any exception while building the statements is logged and swallowed, so a failed init leaves
     * the object in place with some SQL strings still null.
     */
    public void init() {
        try {
            maxStrLength = 200;
            initAllPreparedStatement();
        } catch (Exception exp) {
            NmsLog.error(sLogFile, "Init(), exp:" + NMSUtil.getExceptionString(exp));
        }
    }

    /**
     * Returns the largest Id in historyalarm, or 10000 when the table is empty or the query fails;
     * for example, an empty table gives max(Id) as SQL NULL, which the check below rejects, so
     * 10000 is returned. It is synchronized on this instance only, and addHistoryAlarm takes its
     * ids from RelationalAlarm.getNextId rather than from this method.
     */
    synchronized public long getLastId() {
        try {
            Table res = null;
            int lastId = 10000;

            res = DB.query("select max(Id) from historyalarm");
            NmsLog.error(sLogFile, "getting maxid");
            if ((res != null) && (res.RowCounts() != 0)) {
                String maxid = res.getValue(0, 0);
                // The driver may report an aggregate over no rows as null, an empty string or the
                // text NULL, and each of these falls back to 10000 instead of reaching parseInt.
                if ((maxid != null) && (!maxid.equals("")) && (!maxid.equalsIgnoreCase("NULL"))) {
                    // parseInt accepts only values that fit in an int; a larger value throws, and
                    // the catch below turns it into the 10000 default.
                    lastId = Integer.parseInt(maxid);
                }
            }
            NmsLog.error(sLogFile, "maxid is :" + lastId);
            return (lastId);
        } catch (Exception exp) {
            NmsLog.error(
                sLogFile,
                "exception happen in getting maxid from db :"
                        + NMSUtil.getExceptionString(exp));
            NmsLog.error(sLogFile, "return default 10000 as maxid");
            return (10000);
        }

    }

    /**
     * Every select list returns the same 29 columns in the same order, because fillObject reads
     * them by position from 1 to 29; adding, removing or reordering a column here needs the same
     * change there.
     */
    public void initAllPreparedStatement() {
        preparedStatementForGet =

        "select Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help,clearTime,clearMode,clearUser from historyalarm where id = ?";
        preparedStatementForDelete = "delete from historyalarm where id = ? ";
        // Binds 28 parameters: 27 set columns followed by the id. clearMode is not among the set
        // columns, so an update keeps the stored clearMode.
        preparedStatementForUpdate =

        "update historyalarm set alarmId=?, entity=?, entityType=?, entityInstance=?, probableCause=?, specialReason=?, addInfo=?, neId=?, neName=?, neType=?, neTypeLable=?, network=?, domain=?, mapName=?, source=?,category=?, severity=?, previousSeverity=?,createTime=?,message=?,seqNo=?,ackTime=?, ackUser=?, addText=?, help=?, clearTime=?, clearUser=? where id=?";

        // Binds 29 parameters in the same column order as the select lists, with Id first.
        preparedStatementForAdd =

        "insert into historyalarm (Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help,clearTime,clearMode, clearUser) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        preparedStatementForGetSource =

        "select Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help, clearTime,clearMode,clearUser from historyalarm where source = ?";

        preparedStatementForDeleteSource = "delete from historyalarm where source = ?";

        preparedStatementForGetNE =

        "select Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help,clearTime,clearMode,clearUser from historyalarm where neid = ?";
        preparedStatementForDeleteNE = "delete from historyalarm where neId = ?";

        preparedStatementForGetAll =

        "select Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help,clearTime,clearMode,clearUser from historyalarm";

        preparedStatementForAck =

        "update historyalarm set ackTime=?, ackUser=? where id = ?";

        // Rows for one entity come back oldest first, ordered by createTime.
        preparedStatementForGetHistory =

        "select Id,alarmId,entity,entityType,entityInstance,probableCause,specialReason,addInfo,neId,neName,neType,neTypeLable,network,domain,mapName,source,category,severity,previousSeverity,createTime,message,seqNo,ackTime,ackUser,addText,help,clearTime,clearMode,clearUser from historyalarm where entity = ? order by createTime ASC";

    }

    /**
     * Returns every row as HistoryAlarm objects, or null when the table has no rows or the query
     * fails before the first row is read.
     */
    public Vector getAllHistoryAlarms() {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        Vector v = null;
        ResultSet rs = null;

        try {

            p = c.prepareStatement(preparedStatementForGetAll);
            rs = p.executeQuery();
            while (rs.next()) {
                // The vector is created only once a row exists, so callers must check for null
                // instead of for an empty vector.
                if (v == null) {
                    v = new Vector();
                }

                HistoryAlarm ra = new HistoryAlarm();
                fillObject(ra, rs);
                v.addElement(ra);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getAllHistoryAlarms(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getAllHistoryAlarms(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
        return v;
    }

    /**
     * Returns a vector holding the row with the given numeric id, or null when there is no such
     * row.
     */
    public Vector getHistoryAlarm(String id) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        Vector v = null;
        ResultSet rs = null;

        try {

            p = c.prepareStatement(preparedStatementForGet);
            // A non-numeric id throws NumberFormatException, which is caught and logged, so the
            // method returns null just as it does when nothing matches.
            int iId = new Integer(id).intValue();
            p.setInt(1, iId);
            rs = p.executeQuery();

            while (rs.next()) {
                if (v == null) {
                    v = new Vector();
                }

                HistoryAlarm ra = new HistoryAlarm();
                fillObject(ra, rs);
                v.addElement(ra);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
        return v;
    }

    /**
     * Turns the numeric id into text and delegates, so both overloads run the same delete.
     */
    public void deleteHistoryAlarm(HistoryAlarm ra) {
        String id = ra.getId() + "";
        deleteHistoryAlarm(id);
    }

    /**
     * The id is bound as a converted string against the id column, and no row count is checked, so
     * deleting an id that is absent does nothing and reports nothing.
     */
    public void deleteHistoryAlarm(String id) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        try {

            p = c.prepareStatement(preparedStatementForDelete);
            p.setString(1, db2str(id));
            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "deleteHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "deleteHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Inserts the alarm under a fresh id from RelationalAlarm.getNextId, ignoring any id already
     * set on ra; a failure is logged and the row is simply not added.
     */
    public void addHistoryAlarm(HistoryAlarm ra) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        try {

            p = c.prepareStatement(preparedStatementForAdd);

            p.setLong(1, RelationalAlarm.getNextId());
            p.setString(2, db2str(ra.getAlarmId()));
            p.setString(3, db2str(ra.getEntity()));
            p.setString(4, db2str(ra.getEntityType()));
            p.setString(5, db2str(ra.getEntityInstance()));
            p.setString(6, db2str(ra.getProbableCause()));
            p.setString(7, db2str(ra.getSpecialReason()));
            // addInfo, domain and message are the only fields passed through the length-capped
            // db2str, here and in updateHistoryAlarm.
            p.setString(8, db2str(ra.getAddInfo(), maxStrLength));
            p.setString(9, db2str(ra.getNeId()));
            p.setString(10, db2str(ra.getNeName()));
            p.setString(11, db2str(ra.getNeType()));
            p.setString(12, db2str(ra.getNeTypeLable()));
            p.setString(13, db2str(ra.getNetwork()));
            p.setString(14, db2str(ra.getDomain(), maxStrLength));
            p.setString(15, db2str(ra.getMapName()));
            p.setString(16, db2str(ra.getSource()));
            p.setString(17, db2str(ra.getCategory()));
            p.setInt(18, ra.getSeverity());
            p.setInt(19, ra.getPreviousSeverity());
            p.setLong(20, ra.getCreateTime());
            p.setString(21, db2str(ra.getMessage(), maxStrLength));
            p.setInt(22, ra.getSeqNo());
            p.setLong(23, ra.getAckTime());
            p.setString(24, db2str(ra.getAckUser()));
            p.setString(25, db2str(ra.getAddText()));
            p.setString(26, db2str(ra.getHelp()));

            p.setLong(27, ra.getClearTime());
            p.setInt(28, ra.getClearMode());
            // clearUser is bound without db2str, so it gets neither the empty-string substitution
            // for null nor the storage conversion the other text fields receive.
            p.setString(29, ra.getClearUser());

            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "addHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "addHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Overwrites every column except Id and clearMode for the row whose id equals ra.getId().
     */
    public void updateHistoryAlarm(HistoryAlarm ra) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        try {
            p = c.prepareStatement(preparedStatementForUpdate);

            // alarmId is bound without db2str here, while addHistoryAlarm converts it.
            p.setString(1, ra.getAlarmId());
            p.setString(2, db2str(ra.getEntity()));
            p.setString(3, db2str(ra.getEntityType()));
            p.setString(4, db2str(ra.getEntityInstance()));
            p.setString(5, db2str(ra.getProbableCause()));
            p.setString(6, db2str(ra.getSpecialReason()));
            p.setString(7, db2str(ra.getAddInfo(), maxStrLength));
            p.setString(8, db2str(ra.getNeId()));
            p.setString(9, db2str(ra.getNeName()));
            p.setString(10, db2str(ra.getNeType()));
            p.setString(11, db2str(ra.getNeTypeLable()));
            p.setString(12, db2str(ra.getNetwork()));
            p.setString(13, db2str(ra.getDomain(), maxStrLength));
            p.setString(14, db2str(ra.getMapName()));
            p.setString(15, db2str(ra.getSource()));
            p.setString(16, db2str(ra.getCategory()));
            p.setInt(17, ra.getSeverity());
            p.setInt(18, ra.getPreviousSeverity());
            p.setLong(19, ra.getCreateTime());
            p.setString(20, db2str(ra.getMessage(), maxStrLength));
            p.setInt(21, ra.getSeqNo());
            p.setLong(22, ra.getAckTime());
            p.setString(23, db2str(ra.getAckUser()));
            p.setString(24, db2str(ra.getAddText()));
            p.setString(25, db2str(ra.getHelp()));

            p.setLong(26, ra.getClearTime());
            p.setString(27, db2str(ra.getClearUser()));
            // The id fills the twenty-eighth placeholder, which matches the where clause that
            // follows the 27 set columns.
            p.setString(28, db2str(ra.getId() + ""));
            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "updateHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "updateHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Sets only ackTime and ackUser on the row with the given id; every other column keeps its
     * value.
     */
    public void ackHistoryAlarm(String id, long ackTime, String ackUser) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        try {
            p = c.prepareStatement(preparedStatementForAck);
            p.setLong(1, ackTime);
            p.setString(2, db2str(ackUser));
            p.setString(3, db2str(id));
            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "ackHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "ackHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Reverses the storage conversion for text read from the database, mapping null to an empty
     * string.
     */
    protected String displaystr(String value) {

        if (value == null) {
            return "";
        } else {
            return EncodingUtil.doDisplayConvert(value);
        }
    }

    /**
     * Prepares a value for storage, so any string field written through it is never null; null
     * becomes the empty string.
     */
    protected String db2str(String value) {

        if (value == null) {
            return "";
        } else {
            return EncodingUtil.doStoreConvert(value);
        }
    }

    /**
     * Truncates before converting: with maxlen 200 and a 250-character message, substring(0, 199)
     * keeps 199 characters. A maxlen of 0 turns truncation off, and the length is measured before
     * conversion, not after.
     */
    protected String db2str(String message, int maxlen) {

        if (message == null) {
            return "";
        } else {
            if ((maxlen != 0) && (message.length() > maxlen)) {
                message = message.substring(0, maxlen - 1);
            }
            return EncodingUtil.doStoreConvert(message);
        }
    }

    /**
     * Splits at the first tab only: "a\tb\tc" gives "a" and "b\tc", "a" gives "a" and null, and
     * null gives two nulls.
     */
    private String[] splitString(String value) {
        String[] result = new String[2];
        if (value == null) {
            return result;
        }
        int index = value.indexOf("\t");
        if (index != -1) {
            result[0] = value.substring(0, index);
            result[1] = value.substring(index + 1);
        } else {
            result[0] = value;
            result[1] = null;
        }
        return result;
    }

    /**
     * Removes every history row whose source equals the converted value, so passing null matches
     * rows whose source is stored as an empty string.
     */
    public void deleteSourceHistoryAlarm(String source) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;

        try {
            p = c.prepareStatement(preparedStatementForDeleteSource);
            p.setString(1, db2str(source));
            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(
                    sLogFile, "deleteSourceHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "deleteSourceHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Returns all rows for one source, or null when none match or the query fails.
     */
    public Vector getSourceHistoryAlarm(String source) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        Vector v = null;
        ResultSet rs = null;

        try {
            p = c.prepareStatement(preparedStatementForGetSource);

            // The key goes through db2str so that it compares against values stored by the same
            // conversion.
            p.setString(1, db2str(source));
            rs = p.executeQuery();

            while (rs.next()) {
                if (v == null) {
                    v = new Vector();
                }

                HistoryAlarm ra = new HistoryAlarm();
                fillObject(ra, rs);
                v.addElement(ra);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getSourceHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "getSourceHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
        return v;
    }

    /**
     * Returns all rows for one neId, or null when none match; the where clause uses neid in lower
     * case, so the match depends on how the database treats identifier case.
     */
    public Vector getNeHistoryAlarm(String neId) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        Vector v = null;
        ResultSet rs = null;

        try {
            p = c.prepareStatement(preparedStatementForGetNE);

            p.setString(1, db2str(neId));
            rs = p.executeQuery();

            while (rs.next()) {
                if (v == null) {
                    v = new Vector();
                }

                HistoryAlarm ra = new HistoryAlarm();
                fillObject(ra, rs);
                v.addElement(ra);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getNeHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getNeHistoryAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
        return v;
    }

    /**
     * Removes every history row for the given neId, in the same way deleteSourceHistoryAlarm does
     * for source.
     */
    public void deleteHistoryNeAlarm(String neId) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;

        try {
            p = c.prepareStatement(preparedStatementForDeleteNE);
            p.setString(1, db2str(neId));
            p.executeUpdate();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "deleteHistoryNeAlarm(), Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "deleteHistoryNeAlarm(), Exp:" + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
    }

    /**
     * Returns the rows for one entity in createTime order, and unlike the other getters gives an
     * empty vector rather than null when nothing matches or the query fails.
     */
    public Vector getAlarmHistory(String entity) {
        Connection c = DBPool.acquire();
        PreparedStatement p = null;
        // Created up front, so the returned value is never null even after an exception.
        Vector v = new Vector();
        ResultSet rs = null;

        try {
            p = c.prepareStatement(preparedStatementForGetHistory);
            p.setString(1, db2str(entity));
            rs = p.executeQuery();

            while (rs.next()) {
                HistoryAlarm ra = new HistoryAlarm();
                fillObject(ra, rs);
                v.addElement(ra);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile,
                    "getAlarmHistory(),entity= " + entity + ", Exp:" + NMSUtil.getExceptionString(e));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (p != null) {
                    p.close();
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "getAlarmHistory(), entity= " + entity + ", Exp:"
                        + NMSUtil.getExceptionString(e));
            }
            DBPool.release(c);
        }
        return v;
    }

    /**
     * Copies one result-set row into ra by column position; null text columns leave the matching
     * field of ra untouched. Any exception ends the copy without being logged, so ra keeps
     * whatever was set before the column that failed.
     */
    public void fillObject(HistoryAlarm ra, ResultSet rs) {
        try {
            long result = 0;
            int ret;
            String val = null;

            // Numeric columns are read with getInt or getLong, which give 0 for SQL NULL, so a
            // missing severity, time or mode reads as 0.
            ret = rs.getInt(1);
            ra.setId(ret);
            // alarmId, entity, neId, neType, mapName, source, category, ackUser, help and
            // clearUser are copied as stored, while the other text fields go through displaystr.
            if ((val = rs.getString(2)) != null) { // alarmId
                ra.setAlarmId(val);
            }
            if ((val = rs.getString(3)) != null) { // entity
                ra.setEntity(val);
            }
            if ((val = rs.getString(4)) != null) { // entityType
                ra.setEntityType(displaystr(val));
            }
            if ((val = rs.getString(5)) != null) { // entityInstance
                ra.setEntityInstance(displaystr(val));
            }
            if ((val = rs.getString(6)) != null) { // probableCause
                ra.setProbableCause(displaystr(val));
            }
            if ((val = rs.getString(7)) != null) { // specialReason
                ra.setSpecialReason(displaystr(val));
            }
            if ((val = rs.getString(8)) != null) { // addInfo
                ra.setAddInfo(displaystr(val));
            }
            if ((val = rs.getString(9)) != null) { // neid
                ra.setNeId(val);
            }
            if ((val = rs.getString(10)) != null) { // neName
                ra.setNeName(displaystr(val));
            }
            if ((val = rs.getString(11)) != null) { // neType
                ra.setNeType(val);
            }
            if ((val = rs.getString(12)) != null) { // neTypelabel
                ra.setNeTypeLable(displaystr(val));
            }
            if ((val = rs.getString(13)) != null) { // network
                ra.setNetwork(displaystr(val));
            }
            if ((val = rs.getString(14)) != null) { // domain
                ra.setDomain(displaystr(val));
            }
            if ((val = rs.getString(15)) != null) { // mapname
                ra.setMapName(val);
            }
            if ((val = rs.getString(16)) != null) { // source
                ra.setSource(val);
            }
            if ((val = rs.getString(17)) != null) { // category
                ra.setCategory(val);
            }
            ret = rs.getInt(18);
            ra.setSeverity(ret);
            ret = rs.getInt(19);
            ra.setPreviousSeverity(ret);
            result = rs.getLong(20);
            ra.setCreateTime(result);
            // message was truncated to fewer than 200 characters on write, so the value read here
            // may be shorter than the one originally given.
            if ((val = rs.getString(21)) != null) { // message
                ra.setMessage(displaystr(val));
            }
            ret = rs.getInt(22);
            ra.setSeqNo(ret);
            result = rs.getLong(23);
            ra.setAckTime(result);

            if ((val = rs.getString(24)) != null) { // ackUser
                ra.setAckUser(val);
            }
            if ((val = rs.getString(25)) != null) { // addText
                ra.setAddText(displaystr(val));
            }
            if ((val = rs.getString(26)) != null) { // help
                ra.setHelp(val);
            }
            result = rs.getLong(27);
            ra.setClearTime(result);

            // clearMode reflects the value set at insert time, since updateHistoryAlarm never
            // writes this column.
            ret = rs.getInt(28);
            ra.setClearMode(ret);

            if ((val = rs.getString(29)) != null) { // clearUser
                ra.setClearUser(val);
            }

        } catch (Exception e) {

        }
    }

}
