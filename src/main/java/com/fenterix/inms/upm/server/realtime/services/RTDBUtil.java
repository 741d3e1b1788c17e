/*
 * Stores real-time and snapshot monitors, real-time templates and collected polling data in the
 * database, and rebuilds PMMonitor objects from those rows. Snapshot monitors (type 2) keep their
 * data in upm_snapshot_data. Real-time monitors write to a chain of tables named
 * UPM_RTDATA_<id>_<sequence>, each with an upm_REALTIME_DATAMAPPING row holding previous/next
 * names and min/max collect times. addMonitor creates the first table and records it in
 * dataTableMap, and saveData needs that entry before it writes real-time data. saveData rolls to a
 * new table when the current one fills; getNextValues and getPrevValues union the tables that
 * overlap a time window.
 */
package com.fenterix.inms.upm.server.realtime.services;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.jsp.util.EncodingPolicy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * This class offers approaches to accessing database.
 */
public class RTDBUtil {

    /**
     * Monitor for count queries on real-time rows. In this class only getExistMeasofNE and
     * getCurrentRealTimeMonitorNumber synchronize on it, so it orders those two reads against each
     * other and nothing else here.
     */
    private static Object realtimeLock = new Object(); //lock for real-time monitor
    /**
     * Monitor that getCurrentSnapshotMonitorNumber alone synchronizes on in this class.
     */
    private static Object snapshotLock = new Object(); //lock for snapshot monitor
    /**
     * Keys are String.valueOf(monitor ID) and values are PMRTDataMapping objects describing the
     * table a real-time monitor is currently filling. addMonitor puts the first entry, saveData
     * replaces it when it rolls to a new table, and removeMonitor removes it. A Long key would
     * never match, so every access must use the String form. Hashtable makes each single get or
     * put synchronized.
     */
    private static Map dataTableMap = new Hashtable(); //<monitorID, table map>, which maps monitor and the dynamic table
    /**
     * Holds the TimerTasks that asyncSaveData has scheduled and that have not finished yet. Its
     * size is the number of pending saves, which is compared with
     * RTDataCollectMgr.maxConcurrentDBSavingOpertion. It is a synchronized set because callers add
     * tasks while the timer thread removes them.
     */
    public static Set concurrentDBSavingOperation = Collections.synchronizedSet(new HashSet());
    /**
     * A java.util.Timer runs its tasks on one background thread, so tasks scheduled on it (the
     * saves from asyncSaveData) execute one after another in the order scheduled, not in parallel.
     */
    public static Timer timer = new Timer();

    /***********************************************************************************************
     * Update a real-time or snapshot monitor
     *
     * @param monitor   the monitor
     * @return          true if succeed
     */
    public static boolean updateMonitor(PMMonitor monitor) {

        // The result stays true unless the try block throws; only exceptions turn it false. For a
        // snapshot monitor, only the name, last collect time, end time and interval change. For a
        // real-time monitor, the name is updated and the instance, measurement and schedule rows
        // are replaced, while collected data and upm_REALTIME_DATAMAPPING rows stay as they are.
        boolean isSucceed = true;

        try {

            String sql = "";

            // Type 2 is the snapshot kind: the loaders call setMonitorType(2) on rows read from
            // upm_snapshot. Any other value takes the real-time path.
            if (monitor.getMonitorType() == 2) {
                // Snapshot monitor
                DBUtils.beginTransaction();

                // upm_snapshot
                sql = "update upm_snapshot set snapshot_name='" + sqlText(storeConvert(monitor.getName())) +
                        "',last_collect_time=" + monitor.getCollectTime() +
                        " where snapshot_id=" + monitor.getID();
                // Display text passes through storeConvert before sqlText doubles its single
                // quotes, so the quoting applies to the converted string that is actually embedded
                // in the statement. The loaders reverse the conversion with displayConvert.
                DBUtils.execute(sql);

                // upm_snapshot_schedule
                sql = "update upm_snapshot_schedule set end_time=" + monitor.getEndTime() +
                        ", snapshot_interval=" + monitor.getInterval() +
                        " where snapshot_id=" + monitor.getID();
                // A snapshot's start time and its instance and measurement lists are not touched
                // by this update; only end_time and snapshot_interval change in its schedule row.
                DBUtils.execute(sql);

                // Both snapshot updates commit together. If either one throws, the catch below
                // rolls back the transaction.
                DBUtils.commitTransaction();
            } else {
                // Real-time monitor
                DBUtils.beginTransaction();

                // remove related data from upm_realtime_instance
                sql = "delete from upm_realtime_instance where realtime_id=" + monitor.getID();
                // Instances, measurements and schedule are deleted and then re-inserted rather
                // than matched row by row, so the new lists may be longer, shorter or reordered.
                // All of this runs in one transaction, which the catch rolls back on failure.
                DBUtils.execute(sql);

                // remove related data from upm_realtime_meas
                sql = "delete from upm_realtime_meas where realtime_id=" + monitor.getID();
                DBUtils.execute(sql);

                // remove data from upm_realtime_schedule
                sql = "delete from upm_realtime_schedule where realtime_id=" + monitor.getID();
                DBUtils.execute(sql);

                // update upm_realtime
                sql = "update upm_realtime set realtime_name='" + sqlText(storeConvert(monitor.getName())) +
                        "' where realtime_id=" + monitor.getID();
                // Only realtime_name is rewritten in upm_realtime; the NE, measurement type and
                // last_collect_time keep their stored values.
                DBUtils.execute(sql);

                // add instance into upm_realtime_instance
                List instanceList = monitor.getInstanceList();
                // Instance names are stored with only their quotes doubled. Display names also go
                // through storeConvert, matching the loaders, which apply displayConvert to
                // instance_displayname but not to instance_name.
                for (int i = 0; i < instanceList.size(); i++) {
                    NamePair instance = (NamePair) instanceList.get(i);
                    sql = "insert into upm_realtime_instance(realtime_id,instance_name,instance_displayname) values(" +
                            monitor.getID() + ",'" + sqlText(instance.name) + "','" +
                            sqlText(storeConvert(instance.displayName)) + "')";

                    DBUtils.execute(sql);
                }

                // insert measurement
                List measList = monitor.getMeasList();
                // Only the item name is stored. The loaders rebuild the MeasurementItem by passing
                // this name to MeasurementType.getMesItem, so the name must stay resolvable under
                // the monitor's measurement type.
                for (int i = 0; i < measList.size(); i++) {
                    MeasurementItem measItem = (MeasurementItem) measList.get(i);
                    sql = "insert into upm_realtime_meas(realtime_id, meas_item) values(" +
                            monitor.getID() + ",'" + sqlText(measItem.getNamePair().name) +
                            "')";

                    DBUtils.execute(sql);
                }

                // upm_realtime_schedule
                sql = "insert into upm_realtime_schedule(realtime_id,start_time,end_time,realtime_interval) values(" +
                      monitor.getID() + "," + monitor.getStartTime() + "," + monitor.getEndTime() + "," +
                      monitor.getInterval() + ")";
                // The schedule row is rebuilt from the monitor's current start, end and interval.
                // The loaders read only the first schedule row per ID, so exactly one is written
                // here.
                DBUtils.execute(sql);

                DBUtils.commitTransaction();
            }
        } catch (Exception e) {
            // Any exception from the statements or the commit lands here, and the rollback undoes
            // whatever this transaction had executed. If the rollback itself throws, the inner
            // catch logs that second exception and the original one is not logged.
            try {
                DBUtils.rollbackTransaction();
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:updateMonitor]," +
                        "error occured when update monitor " + monitor.getName() + ",exception:" + e);
            } catch (Exception ex) {
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:updateMonitor]," +
                        "error occured when update monitor " + monitor.getName() + ",exception:" + ex);
            }
        }
        return isSucceed;
    }

    /***********************************************************************************************
     * Remove a real-time or snapshot monitor
     *
     * @param monitor   the monitor
     * @return          true if succeed
     */
    public static boolean removeMonitor(PMMonitor monitor) {

        // Deletes the child rows before the parent row of the chosen kind, all in one transaction.
        // For a real-time monitor it also collects the names of its data tables before their
        // mapping rows are deleted, then drops those tables once the deletions have committed.
        boolean isSucceed = true;

        try {

            DBUtils.beginTransaction();

            long monitor_id = monitor.getID();
            String sql = "";
            // Stays empty for a snapshot monitor, so the drop loop below does nothing on that
            // path.
            Vector tempVect = new Vector();

            if (monitor.getMonitorType() == 2) {
                // remove related data from upm_snapshot_data

                sql = "delete from upm_snapshot_data where snapshot_id=" + monitor_id;
                // Snapshot data lives in the shared upm_snapshot_data table, so deleting by
                // snapshot_id is enough; there are no per-snapshot tables to drop.
                DBUtils.execute(sql);

                // remove related data from upm_snapshot_instance

                sql = "delete from upm_snapshot_instance where snapshot_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove related data from upm_snapshot_meas

                sql = "delete from upm_snapshot_meas where snapshot_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove data from upm_snapshot_schedule

                sql = "delete from upm_snapshot_schedule where snapshot_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove data from upm_snapshot

                sql = "delete from upm_snapshot where snapshot_id=" + monitor_id;
                DBUtils.execute(sql);
            } else {
                // remove related data from upm_RealTime_data
                sql = "delete from upm_realtime_data where realtime_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove related data from upm_realtime_instance

                sql = "delete from upm_realtime_instance where realtime_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove related data from upm_realtime_meas

                sql = "delete from upm_realtime_meas where realtime_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove data from upm_realtime_schedule

                sql = "delete from upm_realtime_schedule where realtime_id=" + monitor_id;
                DBUtils.execute(sql);

                // remove data from upm_realtime
                sql = "delete from upm_realtime where realtime_id=" + monitor_id;
                DBUtils.execute(sql);

                // The table names must be read before the mapping rows are deleted by the next
                // statement. Those rows are the only record of which UPM_RTDATA_ tables belong to
                // this monitor.
                sql = "select rtdata_table_name from upm_REALTIME_DATAMAPPING where realtime_id=" + monitor_id;
                tempVect = DBUtils.getInformation(sql);

                sql = "delete from upm_REALTIME_DATAMAPPING where realtime_id=" + monitor_id;
                DBUtils.execute(sql);
            }

            // The drops below run after this commit, outside the transaction. If one of them
            // throws, the row deletions stay committed even though the catch reports false.
            DBUtils.commitTransaction();

            if (tempVect != null && tempVect.size() > 0) {
                for (int i = 0; i < tempVect.size(); i++) {
                    // DBUtils.getInformation yields one Hashtable per row, keyed by column
                    // position as a String. Key "0" is therefore rtdata_table_name, the only
                    // selected column.
                    Hashtable retMap = (Hashtable) tempVect.get(i);
                    String tableName = retMap.get("0").toString();
                    sql = "drop table " + tableName;
                    DBUtils.execute(sql);
                }
            }

            // Reached only when everything above succeeded. On an exception the entry stays in
            // dataTableMap. The key uses the String form of the ID, as in addMonitor.
            dataTableMap.remove(String.valueOf(monitor.getID()));
        } catch (Exception e) {
            // Any failure in the deletions, the commit or a table drop ends here and makes the
            // method return false.
            try {
                DBUtils.rollbackTransaction();
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:removeMonitor]," +
                        "error occured when remove monitor " + monitor.getName() + ",exception:" + e);
            } catch (Exception ex) {
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:removeMonitor]," +
                        "error occured when remove monitor " + monitor.getName() + ",exception:" + ex);
            }
        }
        return isSucceed;
    }

    /***********************************************************************************************
     * Add a real-time or snapshot monitor
     *
     * @param monitor   the monitor
     * @return          true if succeed
     */
    public static boolean addMonitor(PMMonitor monitor) {

        // Order matters for a real-time monitor. First the data table is created. Then the monitor
        // rows and the mapping row are inserted in one transaction. Only after the mapping insert
        // succeeds is the table registered in dataTableMap, which lets saveData write to it.
        boolean isSucceed = true;

        try {
            // Left empty for snapshot monitors, which have no dedicated table. For real-time
            // monitors it holds the one name used both for CREATE TABLE and for the mapping row,
            // so the two agree.
            StringBuffer currentTableName = new StringBuffer();

            if (monitor.getMonitorType() != 2) {
                //RealTimeMonitor
                long newmapid = CommonDBUtils.getNextVal("REALTIME_DATAMAPPING_NAME_SEQ");
                currentTableName.append("UPM_RTDATA_").append(monitor.getID()).append("_").append(newmapid);

                // The first table of a monitor has no predecessor, hence null and -1 as the
                // previous-table arguments.
                List sqllist = generate_CreateRealTimeDataTable_SqlList(
                                            monitor,
                                            null,
                                            currentTableName.toString(),
                                            -1);
                // Table creation runs before beginTransaction, so the rollback paths further down
                // do not remove this table. A failure here returns false before any monitor row is
                // written.
                if (!DBUtils.executeBatchSQL(sqllist)) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                        "error occured when create monitor dynamic table:" + monitor.getName());
                    return false;
                }
            }

            DBUtils.beginTransaction();
            // insert the monitor into database.
            long monitor_id = monitor.getID();
            String sql = "";

            // Snapshot monitors get a upm_snapshot row plus instance, measurement and schedule
            // rows. Their collected data later goes to the shared upm_snapshot_data table, so
            // nothing is registered in dataTableMap.
            if (monitor.getMonitorType() == 2) {
                // upm_snapshot
                sql = "insert into upm_snapshot(snapshot_id,snapshot_name,ne_name,ne_displayname," +
                        "ems_type,ne_type,ne_version,meas_type_set,meas_type,last_collect_time) values(" +
                        monitor_id + ",'" + sqlText(storeConvert(monitor.getName())) + "','" + sqlText(monitor.getNE().name) + "','" +
                        sqlText(storeConvert(monitor.getNE().displayName)) + "','" + sqlText(monitor.getEMSType()) + "','" +
                        sqlText(monitor.getNEType()) + "','" + sqlText(monitor.getNEVersion()) + "','" + sqlText(monitor.getMeasTypeSet()) + "','" +
                        sqlText(monitor.getMeasurementType().getNamePair().name) + "'," + monitor.getCollectTime() + ")";

                // The monitor name and NE display name are stored through storeConvert. The NE
                // name, EMS type, NE type, version and measurement-type strings are stored raw,
                // because the loaders later feed those raw strings to
                // MeasurementInfoKit.getMeasurementType to rebuild the measurement type.
                DBUtils.execute(sql);

                // insert instance into upm_snapshot_instance
                List instanceList = monitor.getInstanceList();
                for (int i = 0; i < instanceList.size(); i++) {
                    NamePair instance = (NamePair) instanceList.get(i);
                    sql = "insert into upm_snapshot_instance(snapshot_id,instance_name,instance_displayname) values(" +
                          monitor_id + ",'" + sqlText(instance.name) + "','" + sqlText(storeConvert(instance.displayName)) + "')";

                    DBUtils.execute(sql);
                }

                // insert measurement
                List measList = monitor.getMeasList();
                for (int i = 0; i < measList.size(); i++) {
                    MeasurementItem measItem = (MeasurementItem) measList.get(i);
                    sql = "insert into upm_snapshot_meas(snapshot_id, meas_item) values(" +
                          monitor_id + ",'" + sqlText(measItem.getNamePair().name) + "')";

                    DBUtils.execute(sql);
                }

                // upm_snapshot_schedule
                sql = "insert into upm_snapshot_schedule(snapshot_id,start_time,end_time,snapshot_interval) values(" +
                      monitor_id + "," + monitor.getStartTime() + "," + monitor.getEndTime() + "," +
                      monitor.getInterval() + ")";
                // Start, end and interval are stored as given. reloadActiveSnapshot later treats
                // an end time of -1 as never ending.
                DBUtils.execute(sql);
            } else {
                // upm_realtime
                sql = "insert into upm_realtime(realtime_id,realtime_name,ne_name,ne_displayname," +
                        "ems_type,ne_type,ne_version,meas_type_set,meas_type,last_collect_time) values(" +
                        monitor_id + ",'" + sqlText(storeConvert(monitor.getName())) + "','" + sqlText(monitor.getNE().name) + "','" +
                        sqlText(storeConvert(monitor.getNE().displayName)) + "','" + sqlText(monitor.getEMSType()) + "','" +
                        sqlText(monitor.getNEType()) + "','" + sqlText(monitor.getNEVersion()) + "','" + sqlText(monitor.getMeasTypeSet()) + "','" +
                        sqlText(monitor.getMeasurementType().getNamePair().name) + "'," + monitor.getCollectTime() + ")";

                // Same column layout as upm_snapshot, so the real-time loaders read it back with
                // the same field names.
                DBUtils.execute(sql);

                // insert instance into upm_realtime_instance
                List instanceList = monitor.getInstanceList();
                for (int i = 0; i < instanceList.size(); i++) {
                    NamePair instance = (NamePair) instanceList.get(i);
                    sql = "insert into upm_realtime_instance(realtime_id,instance_name,instance_displayname) values(" +
                            monitor_id + ",'" + sqlText(instance.name) + "','" +
                            sqlText(storeConvert(instance.displayName)) + "')";

                    DBUtils.execute(sql);
                }

                // insert measurement
                List measList = monitor.getMeasList();
                for (int i = 0; i < measList.size(); i++) {
                    MeasurementItem measItem = (MeasurementItem) measList.get(i);
                    sql = "insert into upm_realtime_meas(realtime_id, meas_item) values(" +
                            monitor_id + ",'" + sqlText(measItem.getNamePair().name) +
                            "')";

                    DBUtils.execute(sql);
                }

                // upm_realtime_schedule
                sql = "insert into upm_realtime_schedule(realtime_id,start_time,end_time,realtime_interval) values(" +
                      monitor_id + "," + monitor.getStartTime() + "," + monitor.getEndTime() + "," +
                      monitor.getInterval() + ")";
                DBUtils.execute(sql);

                //****************************************************************
                //create mapping table and dynamic table
                //****************************************************************
                boolean tablecreated = true;
                // tablecreated starts true, so a null list counts as success and the monitor is
                // committed. With a null previous table, the generator returns a single INSERT of
                // the mapping row with previous, next, min and max all NULL. MIN_COLLECT_TIME is
                // filled on the first save, and MAX_COLLECT_TIME only when a successor table is
                // created.
                List sqllist = generate_CreateRealTimeDataMapping_SqlList(
                                                monitor,
                                                null,
                                                currentTableName.toString(),
                                                -1);
                if (null != sqllist) {
                    try {
                        for (int i = 0; i < sqllist.size(); i++) {
                            String sqlstr = (String) sqllist.get(i);
                            // DBUtils.execute reports failure through its boolean, so the loop
                            // stops at the first statement that returns false instead of running
                            // the rest.
                            if (!DBUtils.execute(sqlstr)) {
                                tablecreated = false;
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        tablecreated = false;
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                            "error occured when create monitor dynamic table:" + monitor.getName() + " ex:" + ex);
                    }
                }

                //****************************************************************
                //if table creation fails, rollback all the sqls
                //****************************************************************
                if (!tablecreated) {
                    try {
                        // This rollback undoes the upm_realtime, instance, measurement and
                        // schedule inserts of this transaction, but not the data table created
                        // before the transaction began.
                        DBUtils.rollbackTransaction();
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                            "rollback all sql operation in creating monitor :" + monitor.getName());
                        return false;
                    } catch (Exception ex) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                                "error occured when rollback table creation of monitor " + monitor.getName()
                                        + ",exception:" + ex);
                        return false;
                    }
                }
                // Registering only after the mapping row succeeded keeps saveData from writing
                // into a table that has no mapping row. A fresh PMRTDataMapping starts with count
                // 0, so the first save records the table's minimum collect time.
                dataTableMap.put(String.valueOf(monitor.getID()), new PMRTDataMapping(currentTableName.toString()));
            }
            DBUtils.commitTransaction();
        } catch (Throwable e) {
            // The enclosing catch takes Throwable, so errors as well as exceptions lead to this
            // rollback and a false result.
            try {
                DBUtils.rollbackTransaction();
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                        "error occured when add a monitor " + monitor.getName() + ",exception:" + e);
            } catch (Exception ex) {
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:addMonitor]," +
                        "error occured when add a monitor " + monitor.getName() + ",exception:" + ex);
            }
        }
        return isSucceed;
    }

    /***********************************************************************************************
     * Get 'count' collected data after time 'time'
     *
     * @param monitor   the monitor
     * @param time      data after time
     * @param count     the count of data
     * @return          map of <Long,map>,the key is collect time and the value is map of <oid,value>
     */
    public static LinkedHashMap getNextValues(PMMonitor monitor, long time, int count) {

        // The connection belongs to DBUtils and is not closed here; only the Statement is closed,
        // in the finally block.
        Connection connection = DBUtils.getConnection();
        long monitor_id = monitor.getID();
        Statement stmt = null;

        try {
            // Create a statement
            stmt = connection.createStatement();

            // The window is (time, endTime]: start exclusive, end inclusive. For time 1000,
            // interval 60000 and count 5, endTime is 301000, and rows with collect_time from 1001
            // to 301000 qualify. The result has one key per distinct collect time found, which
            // need not equal count.
            long endTime = time + monitor.getInterval() * count;
            
            String sql = "";
            String qsql = "";
            // Snapshot data sits in a single table, so one query covers the whole window.
            if (monitor.getMonitorType() == 2) {
                sql = "select * from upm_snapshot_data " +
                      "where snapshot_id=" + monitor_id + " " +
                      "and collect_time > " + time + " and collect_time<=" + endTime + " " +
                      "order by collect_time";

                ResultSet rst = stmt.executeQuery(sql);

                // <Long(time), Map(<PMOIdInstance,object>)>
                if (rst.next()) {
                    // LinkedHashMap keeps insertion order and the rows arrive sorted by
                    // collect_time, so iterating the result walks the times in ascending order.
                    // Each value maps a PMOidInstance to the stored string value.
                    LinkedHashMap result = new LinkedHashMap();
                    do {
                        String oid = rst.getString("oid");
                        String instance = rst.getString("instance");

                        String value = rst.getString("value");
                        Long data_time = new Long(rst.getLong("collect_time"));
                        PMOidInstance oidInstance = new PMOidInstance(oid, (byte) -1, instance);
                        // Rows sharing a collect_time are grouped into one inner map. Putting that
                        // map back under an existing key does not move it, because LinkedHashMap
                        // keeps the position of the first insertion.
                        Map values = (Map) result.get(data_time);
                        if (values == null) {
                            values = new HashMap();
                        }
                        values.put(oidInstance, value);
                        result.put(data_time, values);
                    } while (rst.next());

                    return result;
                } else {
                    // The window is empty, so jump forward to the earliest snapshot row after
                    // endTime. The search restarts 1 below that time, which makes the row the
                    // first one inside the new window. Example: endTime 301000 and next row at
                    // 900000 give a recursive call with time 899999 and window (899999, 1199999].
                    sql = "select min(collect_time) min_time from upm_snapshot_data " +
                          "where snapshot_id=" + monitor_id +
                          " and collect_time >" + endTime;
                    rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("min_time");
                        // MIN over no rows still returns one row holding NULL, and JDBC getLong
                        // returns 0 for NULL. This test is what turns "no later data" into a null
                        // result; any real value already exceeds endTime because of the WHERE
                        // clause.
                        if (time > endTime) {
                            return getNextValues(monitor, time - 1, count);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } else {
                // STEP-0: compose query sql for finding the tables where match the specified time-lapse
                qsql = "select rtdata_table_name "
                        + "from upm_REALTIME_DATAMAPPING "
                        + "where realtime_id=" + monitor_id
                        + " and "
                        + " ("
                        + "(MIN_COLLECT_TIME<=" + time + " AND MAX_COLLECT_TIME>=" + time + ")"
                        + " OR (MIN_COLLECT_TIME<=" + endTime + " AND MAX_COLLECT_TIME>=" + endTime + ")"
                        + " OR (MIN_COLLECT_TIME>=" + time + " AND MAX_COLLECT_TIME<=" + endTime + ")"
                        + " OR (MAX_COLLECT_TIME IS NULL AND MIN_COLLECT_TIME<=" + endTime + ")"
                        + " ) order by MIN_COLLECT_TIME";

                LinkedList qlist = new LinkedList();
                ResultSet qrst = stmt.executeQuery(qsql);
                if (qrst.next()) {
                    do {
                        String tableName = qrst.getString("rtdata_table_name");
                        qlist.add(tableName);
                    } while (qrst.next());
                }

                // No table overlaps the window. Look for the earliest table that starts after
                // endTime and restart the search just before its first collect time, as the
                // snapshot branch does.
                if (qlist.size() == 0) {
                    //if queried table doesn't exist, check the database to see if there exists data during this time-lapse
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                            "queried table doesn't exist for monitor " + monitor.getName() +
                            " where begintime/endtime:" + time + " / " + endTime);

                    sql = "select min(min_collect_time) min_time from upm_REALTIME_DATAMAPPING " +
                          "where realtime_id=" + monitor_id +
                          " and min_collect_time >" + endTime;
                    ResultSet rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("min_time");
                        // When no later table exists, this branch returns an empty LinkedHashMap.
                        // The snapshot path and the fallbacks further down return null instead, so
                        // callers can see either form for "nothing found".
                        if (time >= endTime) {
                            return getNextValues(monitor, time - 1, count);
                        } else {
                            return new LinkedHashMap();
                        }
                    }
                } else {
                     PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                            "queried table exist:" + qlist +
                            " for monitor " + monitor.getName() +
                            " where begintime/endtime:" + time + " / " + endTime);
                }

                // STEP-1: from the resulted table, query all records which matches the specified time-lapse
                StringBuffer sqlbuf = new StringBuffer();
                // For two tables T1 and T2 the loop builds: select * from (select * from T1 where
                // collect_time>time and collect_time<=endTime union select * from T2 where ...)dt
                // order by collect_time. UNION also removes identical rows, and the outer ORDER BY
                // sorts across all tables, so the grouping below still sees ascending times.
                int tag = 0;
                ListIterator qiter = qlist.listIterator();
                while (qiter.hasNext()) {
                    // tag only marks the first table, which opens the derived table; later tables
                    // are appended with union.
                    if (tag == 0) {
                        sqlbuf.append("select * from (select * from ")
                                .append(qiter.next())
                                .append(" where collect_time>").append(time)
                                .append(" and collect_time<=").append(endTime);
                        tag++;
                    } else {
                        sqlbuf.append(" union ")
                                .append("select * from ")
                                .append(qiter.next())
                                .append(" where collect_time>").append(time)
                                .append(" and collect_time<=").append(endTime);                  
                    }
                }
                sql = sqlbuf.append(")dt order by collect_time").toString();

                ResultSet rst = stmt.executeQuery(sql);

                // <Long(time), Map(<PMOIdInstance,object>)>
                if (rst.next()) {
                    LinkedHashMap result = new LinkedHashMap();
                    do {
                        String oid = rst.getString("oid");
                        String instance = rst.getString("instance");

                        String value = rst.getString("value");
                        Long data_time = new Long(rst.getLong("collect_time"));
                        PMOidInstance oidInstance = new PMOidInstance(oid, (byte) -1, instance);
                        Map values = (Map) result.get(data_time);
                        if (values == null) {
                            values = new HashMap();
                        }
                        values.put(oidInstance, value);
                        result.put(data_time, values);
                    } while (rst.next());

                    return result;
                } else {
                    //no record are found from qlist ==> it's a error condition
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- starttime:" + time + " endtime:" + endTime);
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- qsql:" + qsql);
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- sql:" + sql);

                    // The matched tables had no rows inside the window, for example when the
                    // window falls in a polling gap. Each matched table, oldest first, is asked
                    // for its first collect time at or after endTime. The first table that has one
                    // restarts the search just before it.
                    StringBuffer sqlbuf1 = new StringBuffer();
                    ListIterator qiter1 = qlist.listIterator();
                    while (qiter1.hasNext()) {
                        sqlbuf1 = new StringBuffer();
                        sqlbuf1.append("select min(collect_time) min_time from ")
                                .append(qiter1.next())
                                .append(" where collect_time>=").append(endTime);
                        rst = stmt.executeQuery(sqlbuf1.toString());
                        if (rst.next()) {
                            time = rst.getLong("min_time");
                            // Again, 0 from a NULL MIN fails this test, so a table with nothing
                            // after endTime is passed over and the loop moves to the next one.
                            if (time >= endTime) return getNextValues(monitor, time - 1, count);
                        }                   
                    }

                    // If none of the matched tables has later data, fall back to the first table
                    // that starts after endTime. When there is none, the result is null.
                    sql = "select min(min_collect_time) min_time from upm_REALTIME_DATAMAPPING " +
                          "where realtime_id=" + monitor_id +
                          " and min_collect_time >" + endTime;
                    rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("min_time");
                        if (time > endTime) {
                            return getNextValues(monitor, time - 1, count);
                        } else {
                            return null;
                        }
                    }
                    return null;
                }            
            }
        } catch (Exception e) {
            // Any SQL or runtime failure is logged, and the method falls through to return null,
            // the same value it uses for "no data".
            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                    "error occured when get next values." + "monitor " + monitor.getName() +
                         ",exception:" + e);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException ex) {
                     PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                    "error occured when get next values." + "monitor " + monitor.getName() +
                         ",exception:" + ex);
                }
            }
        }

        return null;
    }

    /***********************************************************************************************
     * Get 'count' collected data before time 'time'
     *
     * @param monitor   the monitor
     * @param time      data before time
     * @param count     the count of data
     * @return          map of <Long,map>,the key is collect time and the value is map of <oid,value>
     */
    public static LinkedHashMap getPrevValues(PMMonitor monitor, long time, int count) {

        Connection connection = DBUtils.getConnection();
        long monitor_id = monitor.getID();
        Statement stmt = null;

        try {
            // Create a statement
            stmt = connection.createStatement();

            // The window is [beginTime, time): start inclusive, end exclusive, the mirror of
            // getNextValues. For time 301000, interval 60000 and count 5, beginTime is 1000, and
            // rows with collect_time from 1000 up to 300999 qualify.
            long beginTime = time - monitor.getInterval() * count;
            long endTime = time;

            String sql = "";
            String qsql = "";
            // Snapshot data sits in one table, so a single query covers the window, with the same
            // bounds as the real-time union below.
            if (monitor.getMonitorType() == 2) {
                sql = "select * from upm_snapshot_data " +
                      "where snapshot_id=" + monitor_id + " " +
                      "and collect_time >= " + beginTime + " and collect_time <" + time + " " +
                      "order by collect_time";

                ResultSet rst = stmt.executeQuery(sql);

                // <Long(time), Map(<PMOIdInstance,object>)>
                if (rst.next()) {
                    LinkedHashMap result = new LinkedHashMap();
                    do {
                        String oid = rst.getString("oid");
                        String instance = rst.getString("instance");

                        String value = rst.getString("value");
                        Long data_time = new Long(rst.getLong("collect_time"));
                        PMOidInstance oidInstance = new PMOidInstance(oid, (byte) -1, instance);
                        Map values = (Map) result.get(data_time);
                        if (values == null) {
                            values = new HashMap();
                        }
                        values.put(oidInstance, value);
                        result.put(data_time, values);
                    } while (rst.next());

                    return result;
                } else {
                    // The window is empty, so take the latest row before beginTime and search
                    // again with that time plus 1; the exclusive end then just admits that row.
                    // Example: a latest row at 500 gives a recursive call with time 501 and, with
                    // the numbers above, the window [-299499, 501).
                    sql = "select max(collect_time) max_time from upm_snapshot_data " +
                          "where snapshot_id=" + monitor_id +
                          " and collect_time <" + beginTime;
                    rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("max_time");
                        // A NULL from MAX becomes 0 through getLong, so "no earlier data" ends
                        // here with null. A real collect time of 0 or less is handled the same
                        // way.
                        if (time > 0) {
                            return getPrevValues(monitor, time + 1, count);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } else {
                // Same overlap test as in getNextValues, with beginTime in place of time.
                qsql = "select rtdata_table_name "
                        + "from upm_REALTIME_DATAMAPPING "
                        + "where realtime_id=" + monitor_id
                        + " and "
                        + " ("
                        + "(MIN_COLLECT_TIME<=" + beginTime + " AND MAX_COLLECT_TIME>=" + beginTime + ")"
                        + " OR (MIN_COLLECT_TIME<=" + endTime + " AND MAX_COLLECT_TIME>=" + endTime + ")"
                        + " OR (MIN_COLLECT_TIME>=" + beginTime + " AND MAX_COLLECT_TIME<=" + endTime + ")"
                        + " OR (MAX_COLLECT_TIME IS NULL AND MIN_COLLECT_TIME<=" + endTime + ")"
                        + " ) order by MIN_COLLECT_TIME";

                LinkedList qlist = new LinkedList();
                ResultSet qrst = stmt.executeQuery(qsql);
                if (qrst.next()) {
                    do {
                        String tableName = qrst.getString("rtdata_table_name");
                        qlist.add(tableName);
                    } while (qrst.next());
                }

                if (qlist.size() == 0) {
                    //if queried table doesn't exist, check the database to see if there exists data during this time-lapse
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getPreviousValues]," +
                            "queried table doesn't exist for monitor " + monitor.getName() +
                            " where begintime/endtime:" + time + " / " + endTime);

                    // Only closed tables have a MAX_COLLECT_TIME, so this finds the newest
                    // finished table that ended before beginTime. The open table is not considered
                    // here.
                    sql = "select max(max_collect_time) max_time from upm_REALTIME_DATAMAPPING " +
                          "where realtime_id=" + monitor_id +
                          " and max_collect_time <" + beginTime;
                    ResultSet rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("max_time");
                        if (time > 0) {
                            return getPrevValues(monitor, time + 1, count);
                        } else {
                            // As in getNextValues, this branch returns an empty map rather than
                            // null.
                            return new LinkedHashMap();
                        }
                    }
                } else {
                     PMLog.DEBUG("RealTimePM", "[RTDBUtil:getPreviousValues]," +
                            "queried table exist:" + qlist +
                            " for monitor " + monitor.getName() +
                            " where begintime/endtime:" + time + " / " + endTime);
                }

                // STEP-1: from the resulted table, query all records which matches the specified time-lapse
                StringBuffer sqlbuf = new StringBuffer();
                int tag = 0;
                ListIterator qiter = qlist.listIterator();
                while (qiter.hasNext()) {
                    // The bounds here are collect_time>=beginTime and collect_time<endTime,
                    // matching the snapshot query of this method.
                    if (tag == 0) {
                        sqlbuf.append("select * from (select * from ").append(qiter.next())
                                .append(" where collect_time>=").append(beginTime)
                                .append(" and collect_time<").append(endTime);
                        tag++;
                    } else {
                        sqlbuf.append(" union ").append("select * from ").append(qiter.next())
                                .append(" where collect_time>=").append(beginTime)
                                .append(" and collect_time<").append(endTime);
                    }
                }
                sql = sqlbuf.append(")dt order by collect_time").toString();

                ResultSet rst = stmt.executeQuery(sql);

                // <Long(time), Map(<PMOIdInstance,object>)>
                if (rst.next()) {
                    LinkedHashMap result = new LinkedHashMap();
                    do {
                        String oid = rst.getString("oid");
                        String instance = rst.getString("instance");

                        String value = rst.getString("value");
                        Long data_time = new Long(rst.getLong("collect_time"));
                        PMOidInstance oidInstance = new PMOidInstance(oid, (byte) -1, instance);
                        Map values = (Map) result.get(data_time);
                        if (values == null) {
                            values = new HashMap();
                        }
                        values.put(oidInstance, value);
                        result.put(data_time, values);
                    } while (rst.next());

                    return result;
                } else {
                    //no record are found from qlist ==> it's a error condition
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- starttime:" + beginTime + " endtime:" + endTime);
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- qsql:" + qsql);
                    System.out.println("[RTDBUtil:getNextValues] -- Exception Condition -- sql:" + sql);

                    // Walks the matched tables newest first. qlistIndex is incremented before use,
                    // so with three tables it reads positions 2, 1 and 0, then stops when
                    // qlistIndex reaches 3. The first table with a collect time at or before
                    // beginTime restarts the search one above that time.
                    for (int qlistIndex = 0;;) {
                        //if list size is 0 or all table have been iterated by the loop, break
                        if (null == qlist
                                || qlist.size() <= 0
                                || qlistIndex >= qlist.size()) {
                            break;
                        }

                        qlistIndex++;
                        StringBuffer sqlbuf1 = new StringBuffer();
                        sqlbuf1.append("select max(collect_time) max_time from ").append(qlist.get(qlist.size() - qlistIndex))
                                .append(" where collect_time<=").append(beginTime);
                        sql = sqlbuf1.toString();
                        rst = stmt.executeQuery(sql);
                        if (rst.next()) {
                            time = rst.getLong("max_time");
                            if (time > 0) {
                                return getPrevValues(monitor, time + 1, count);
                            }
                        }
                    }
                    // Falls back to the newest closed table that ended before beginTime; the
                    // result is null when there is none.
                    sql = "select max(max_collect_time) max_time from upm_REALTIME_DATAMAPPING " +
                          "where realtime_id=" + monitor_id +
                          " and max_collect_time <" + beginTime;
                    rst = stmt.executeQuery(sql);
                    if (rst.next()) {
                        time = rst.getLong("max_time");
                        if (time > 0) {
                            return getPrevValues(monitor, time + 1, count);
                        } else {
                            return null;
                        }
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                    "error occured when get previous values." + "monitor " + monitor.getName() +
                         ",exception:" + e);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException ex) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getNextValues]," +
                        "error occured when get previous values." + "monitor " + monitor.getName() +
                             ",exception:" + ex);
                }
            }
        }
        return null;
    }

    /***********************************************************************************************
     * Returns real-time templates in system, each template is a PMMonitor with type RealTimeMonitor
     */
    public static List getRealTimeTemplate() {
        // Two statements are needed because executing another query on a JDBC Statement closes its
        // current ResultSet. stmt keeps the template cursor open while statement runs the
        // measurement, schedule and instance queries for each template.
        List realTimeMonitorList = new ArrayList();
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        Statement stmt = null;
        try {
            // Create a statement
            statement = connection.createStatement();
            stmt = connection.createStatement();
            // Templates are read from upm_realtime_template, but their measurement, schedule and
            // instance rows live in the same child tables as real-time monitors and are joined
            // only by realtime_id. A template and a monitor therefore must not share an ID.
            String sql = "select * from upm_realtime_template order by realtime_id";
            ResultSet rst = stmt.executeQuery(sql);
            while (rst.next()) {
                // The per-row try means an unreadable template is logged and skipped while the
                // rest are still returned.
                try {
                    long monitor_id = rst.getLong("realtime_id");
                    String monitor_name = displayConvert(rst.getString("realtime_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    // The measurement type is rebuilt from the five stored strings. If
                    // MeasurementInfoKit cannot resolve it, the template is left out of the
                    // result.
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplate]," +
                                "the measurement type is null!");
                        continue;
                    }
                    sql = "select * from upm_realtime_meas where realtime_id=" + monitor_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        // Each stored item name is resolved back to a MeasurementItem under this
                        // type and added as returned.
                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        measList.add(measItem);
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_realtime_schedule where realtime_id=" + monitor_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    // Only the first schedule row is used; scheduleInfo stays null when the ID has
                    // no schedule row.
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("realtime_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_realtime_instance where realtime_id=" + monitor_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    // Each template comes back as a type 1 monitor carrying its stored last
                    // collect time. The instance order is whatever order the database returned,
                    // since the query has no ORDER BY.
                    PMMonitor realTimeMonitor = new PMMonitor(monitor_id, monitor_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    realTimeMonitor.setMonitorType(1);
                    realTimeMonitor.setCollectTime(last_collect_time);
                    realTimeMonitorList.add(realTimeMonitor);
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplate]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplate]," +
                    "error occured when get real-time template," + "exception:" + e);
        } finally {
            if (null != statement) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplate]," +
                            "error occured when get real-time template statement.close()" + "," + "exception:" + e);
                }
            }
            if (null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplate]," +
                            "error occured when get real-time template stmt," + "exception:" + e);
                }
            }
        }
        return realTimeMonitorList;
    }

    /***********************************************************************************************
     * Returns real-time template by name
     */
    public static PMMonitor getRealTimeTemplateByName(String _templateName) {
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        PreparedStatement stmt = null;
        PMMonitor monitor = null;

        try {
            // Create a statement
            statement = connection.createStatement();
            // The name is bound as a parameter after trimming. A null name throws inside the try,
            // the outer catch logs it, and the method returns null.
            String sql = "select * from upm_realtime_template where realtime_name=?";
            stmt = connection.prepareStatement(sql);
            stmt.setString(1, _templateName.trim());
            ResultSet rst = stmt.executeQuery();
            // Only the first matching row is used, even if several templates share the name. The
            // match is exact and is made against the stored name, which saveRealTimeTemplate wrote
            // through storeConvert.
            if (rst.next()) {
                try {
                    long monitor_id = rst.getLong("realtime_id");
                    String monitor_name = displayConvert(rst.getString("realtime_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    // Unlike getRealTimeTemplate, a null measurement type is only logged here, and
                    // loading continues with it.
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByName]," +
                                "the measurement type is null!");
                    }
                    sql = "select * from upm_realtime_meas where realtime_id=" + monitor_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        measList.add(measItem);
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_realtime_schedule where realtime_id=" + monitor_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("realtime_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_realtime_instance where realtime_id=" + monitor_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor realTimeMonitor = new PMMonitor(monitor_id, monitor_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    realTimeMonitor.setMonitorType(1);
                    realTimeMonitor.setCollectTime(last_collect_time);
                    // Assigned only after the whole template has been built, so any exception
                    // inside leaves monitor null.
                    monitor = realTimeMonitor;
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByName]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByName]," +
                    "error occured when get real-time template," + "exception:" + e);
        } finally {
            if (null != statement) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByName]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
            if (null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByName]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
        }
        return monitor;

    }

    /***********************************************************************************************
     * Returns real-time template by ID
     */
    public static PMMonitor getRealTimeTemplateByID(long _templateID) {
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        Statement stmt = null;
        PMMonitor monitor = null;

        try {
            // Create a statement
            statement = connection.createStatement();
            stmt = connection.createStatement();
            // The numeric ID is placed directly in the query. At most one template is returned:
            // the first row found.
            String sql = "select * from upm_realtime_template where realtime_id=" + _templateID;
            ResultSet rst = stmt.executeQuery(sql);
            if (rst.next()) {
                try {
                    long monitor_id = rst.getLong("realtime_id");
                    String monitor_name = displayConvert(rst.getString("realtime_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    // As in getRealTimeTemplateByName, a null type is logged and loading
                    // continues.
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByID]," +
                                "the measurement type is null!");
                    }
                    sql = "select * from upm_realtime_meas where realtime_id=" + monitor_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        measList.add(measItem);
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_realtime_schedule where realtime_id=" + monitor_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("realtime_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_realtime_instance where realtime_id=" + monitor_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor realTimeMonitor = new PMMonitor(monitor_id, monitor_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    realTimeMonitor.setMonitorType(1);
                    realTimeMonitor.setCollectTime(last_collect_time);
                    monitor = realTimeMonitor;
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByID]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByID]," +
                    "error occured when get real-time template," + "exception:" + e);
        } finally {
            if (null != statement) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByID]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
            if (null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeTemplateByID]," +
                            "error occured when get real-time template," + "exception:" + e);
                }
            }
        }
        return monitor;

    }

    /***********************************************************************************************
     * get exist measurement amount of the specified NE
     *
     * @param  neName  the NE name
     * @return         the amount of exist measurements in real-time monitors of the NE
     */
    public static int getExistMeasofNE(String neName) {
        int existMeasofNE = 0;

        synchronized (realtimeLock) {
            // in real-time monitor
            String sql = "select count(*) from upm_realtime_meas a, upm_realtime b " +
                         "where b.realtime_id=a.realtime_id and b.ne_name= '" +
                         String.valueOf(neName).replace("'", "''") + "'";
            // Counts upm_realtime_meas rows joined to upm_realtime by ID for the given NE, summing
            // the items of all its monitors. Templates have no upm_realtime row, so their
            // measurements are not counted. String.valueOf turns a null name into the text null
            // before the quotes are doubled.
            Object o = CommonDBUtils.queryOneValue(sql);
            if (o != null) {
                // CommonDBUtils.queryOneValue hands the count back as a String here, which is then
                // parsed; a null result leaves 0.
                existMeasofNE = Integer.valueOf((String) o).intValue();
            }
        }

        return existMeasofNE;
    }

    /***********************************************************************************************
     * Save a real-time template into database.
     * A template with the same ID that already exists in the database is replaced by the saved template.
     *
     * @param  template the real-time monitor instance to be saved into database
     * @return          whether the saving operation succeed
     */
    public static boolean saveRealTimeTemplate(PMMonitor template) {
        // Replaces by ID. An existing template with the same ID is deleted first through
        // deleteRealTimeTemplate. Then the template row and its instance, measurement and schedule
        // rows are inserted in a new transaction.
        boolean isSucceed = true;

        try {

            // delete the template if it already exist
            long monitor_id = template.getID();
            String sql = "select count(*) from upm_realtime_template where realtime_id=" + monitor_id;
            Object o = CommonDBUtils.queryOneValue(sql);
            int rowCount = 0;
            if (o != null) {
                rowCount = Integer.valueOf(((String) o)).intValue();

                // if the template exists, remove it first
                if (rowCount > 0) {
                    // deleteRealTimeTemplate commits in its own transaction before the inserts
                    // start. If the inserts below fail and roll back, the old template is already
                    // gone.
                    deleteRealTimeTemplate(template);
                }
            }

            DBUtils.beginTransaction();

            // insert the template into database
            // upm_realtime_template
            sql = "insert into upm_realtime_template(realtime_id,realtime_name,ne_name,ne_displayname," +
                    "ems_type,ne_type,ne_version,meas_type_set,meas_type,last_collect_time) values(" +
                    monitor_id + ",'" + sqlText(storeConvert(template.getName())) + "','" + sqlText(template.getNE().name) + "','" +
                    sqlText(storeConvert(template.getNE().displayName)) + "','" + sqlText(template.getEMSType()) + "','" +
                    sqlText(template.getNEType()) + "','" + sqlText(template.getNEVersion()) + "','" + sqlText(template.getMeasTypeSet()) + "','" +
                    sqlText(template.getMeasurementType().getNamePair().name) + "'," + template.getCollectTime() + ")";

            // The columns mirror upm_realtime, so the template loaders use the same field reads as
            // the monitor loaders.
            DBUtils.execute(sql);

            // insert instance into upm_realtime_instance
            List instanceList = template.getInstanceList();
            for (int i = 0; i < instanceList.size(); i++) {
                NamePair instance = (NamePair) instanceList.get(i);
                sql = "insert into upm_realtime_instance(realtime_id,instance_name,instance_displayname) values(" +
                        monitor_id + ",'" + sqlText(instance.name) + "','" +
                        sqlText(storeConvert(instance.displayName)) + "')";

                DBUtils.execute(sql);
            }

            // insert measurement
            List measList = template.getMeasList();
            for (int i = 0; i < measList.size(); i++) {
                MeasurementItem measItem = (MeasurementItem) measList.get(i);
                sql = "insert into upm_realtime_meas(realtime_id, meas_item) values(" +
                        monitor_id + ",'" + sqlText(measItem.getNamePair().name) + "')";

                DBUtils.execute(sql);
            }

            // upm_realtime_schedule
            sql = "insert into upm_realtime_schedule(realtime_id,start_time,end_time,realtime_interval) values(" +
                    monitor_id + "," + template.getStartTime() + "," +
                    template.getEndTime() + "," + template.getInterval() + ")";
            DBUtils.execute(sql);

            DBUtils.commitTransaction();

        } catch (Exception e) {
            // Any failure rolls back this transaction's inserts and returns false.
            try {
                DBUtils.rollbackTransaction();
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveRealTimeTemplate]," +
                        "error occured when save real-time template " + template.getName() +
                                ",exception:" + e);

            } catch (Exception ex) {
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveRealTimeTemplate]," +
                        "error occured when save real-time template " + template.getName() +
                                ",exception:" + ex);
            }
        }

        return isSucceed;
    }

    /***********************************************************************************************
     * Remove a template from database.
     */
    public static boolean deleteRealTimeTemplate(PMMonitor template) {
        // Deletes the children before the template row, in one transaction. The child tables are
        // shared with real-time monitors by realtime_id, so a monitor with the same ID would lose
        // its instance, measurement and schedule rows too. No data tables are touched.
        boolean isSucceed = true;

        PMLog.DEBUG("RealTimePM", "removeTemplate, template=" + template);
        try {
            DBUtils.beginTransaction();

            long monitor_id = template.getID();
            String sql = "";

            // remove related data from upm_realtime_instance
            sql = "delete from upm_realtime_instance where realtime_id=" + monitor_id;
            DBUtils.execute(sql);

            // remove related data from upm_realtime_meas
            sql = "delete from upm_realtime_meas where realtime_id=" + monitor_id;
            DBUtils.execute(sql);

            // remove data from upm_realtime_schedule
            sql = "delete from upm_realtime_schedule where realtime_id=" + monitor_id;
            DBUtils.execute(sql);

            // remove data from upm_realtime_template
            sql = "delete from upm_realtime_template where realtime_id=" + monitor_id;
            DBUtils.execute(sql);

            DBUtils.commitTransaction();
        } catch (Exception e) {
            try {
                DBUtils.rollbackTransaction();
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:deleteRealTimeTemplate]," +
                        "error occured when delete real-time template " + template.getName() +
                                ",exception:" + e);
            } catch (Exception ex) {
                isSucceed = false;
                PMLog.DEBUG("RealTimePM", "[RTDBUtil:deleteRealTimeTemplate]," +
                        "error occured when delete real-time template " + template.getName() +
                                ",exception:" + ex);
            }
        }

        return isSucceed;
    }

    /***********************************************************************************************
     * Reload active snapshot monitor from database
     * The active snapshot monitors are all monitors that have not ended yet
     *
     * @return   active snapshot monitors
     */
    public static List reloadActiveSnapshot() {
        List snapshotList = getAllSnapshotMonitor();
        // Snapshots that getAllSnapshotMonitor skipped for an unknown measurement type never reach
        // this list. The loop runs from the end, so remove(i) shifts only elements already visited
        // and no entry is skipped.
        boolean isEnd;
        // only those not end can be returned, so remove the end monitor from the list
        for (int i = snapshotList.size() - 1; i >= 0; i--) {
            PMMonitor monitor = (PMMonitor) snapshotList.get(i);
            // -1 marks a snapshot without an end time, which is always kept. Otherwise a snapshot
            // is dropped only once the clock is strictly past its end, so an end equal to the
            // current time is kept. Example: end 1000 with current time 2000 removes it.
            if (monitor.getEndTime() == -1) {
                isEnd = false;
            } else {
                isEnd = (System.currentTimeMillis() > monitor.getEndTime());
            }

            if (isEnd) {
                snapshotList.remove(i);
            }
        }
        return snapshotList;
    }

    /***********************************************************************************************
     * Save a set of polling data into database, this saving operation may be triggered by the
     * data collection timer tasks of real-time monitor and snapshot monitor
     *
     * @param  monitor          the monitor from which the data are collected
     * @param  data             the polling data
     * @return                  whether it succeed
     */
    public static boolean saveData(PMMonitor monitor, Map data) {
        // Expects data to hold one collect time mapped to a Map of PMOidInstance to String value.
        // Only the first key from keySet() is used, and an empty map throws, which the catch turns
        // into false. Snapshot rows go to upm_snapshot_data; real-time rows go to the monitor's
        // current UPM_RTDATA_ table, possibly after rolling over to a new one.
        boolean isSucceed = true;

        long monitor_id = monitor.getID();
        PreparedStatement pstatement = null;
        String preSql = "";
        try {
            // The connection belongs to DBUtils and is not closed here; only the prepared
            // statement is closed, in finally.
            Connection connection = DBUtils.getConnection();

            // create preparedStatement
            if (monitor.getMonitorType() == 2) {
                preSql = "insert into upm_snapshot_data(snapshot_id,collect_time,ne_name,oid,instance,value)" +
                         " values(?, ?, ?, ?, ?, ?)";
                // One prepared statement is reused and executed once per oid/instance pair, row by
                // row rather than as a batch.
                pstatement = connection.prepareStatement(preSql);
                // Which key counts as first depends on the iteration order of the Map the caller
                // passed; any other keys are ignored.
                Long collectTime = (Long) data.keySet().toArray()[0];
                Map values = (Map) data.get(collectTime);
                Iterator oidIterator = values.keySet().iterator();
                while (oidIterator.hasNext()) {
                    PMOidInstance oidInstance = (PMOidInstance) oidIterator.next();
                    String value = (String) values.get(oidInstance);
                    pstatement.setLong(1, monitor_id);
                    pstatement.setLong(2, collectTime.longValue());
                    pstatement.setString(3, monitor.getNE().name);
                    pstatement.setString(4, oidInstance.getOid());
                    pstatement.setString(5, oidInstance.getInstance());
                    pstatement.setString(6, value);
                    pstatement.execute();
                }
            } else {
                // A mapping exists only if addMonitor, or an earlier rollover, ran in this process
                // for the monitor. Nothing in this class rebuilds dataTableMap from the mapping
                // table.
                PMRTDataMapping mapping = (PMRTDataMapping) dataTableMap.get(String.valueOf(monitor.getID()));

                // Without a mapping there is no table to write to, so the data is dropped and
                // false returned. finally runs with a null statement and does nothing.
                if (null == mapping) {
                    //should never enter this branch
                    return false;
                }

                Long collectTime = (Long) data.keySet().toArray()[0];
                Map values = (Map) data.get(collectTime);

                //currentTable plenty ==> create new Table
                List sqllist = null;
                // Rolls over when the whole batch would not fit. With a limit of 100000, count
                // 99990 plus 20 values gives 100010, which exceeds the limit, so a new table is
                // made. Count 99980 plus 20 values reaches exactly 100000 and stays. A batch is
                // never split across tables.
                if (mapping.getCurrentTableCount() + values.size()
                                    > RTDataCollectMgr.maxRecordsCountInEachRTDataTable) {
                    long newmapid = CommonDBUtils.getNextVal("REALTIME_DATAMAPPING_NAME_SEQ");
                    StringBuffer newTableName = new StringBuffer();
                    newTableName.append("UPM_RTDATA_").append(monitor.getID()).append("_").append(newmapid);
                    // The CREATE TABLE runs in its own transaction, before the mapping changes. If
                    // the mapping step then fails, the new table exists without a mapping row and
                    // the in-memory mapping still names the old table. The next save then tries
                    // again with a new sequence value.
                    sqllist = generate_CreateRealTimeDataTable_SqlList(monitor,
                            mapping.getCurrentTableName(),
                            newTableName.toString(),
                            mapping.getCurrentTableMaxCollectTime());
                    try {
                        if (!CommonDBUtils.executeTransaction(sqllist)) {
                            PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveData]," +
                                    "error occured when creating new table: " + newTableName.toString());
                            return false;
                        }
                    } catch (Exception ex) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveData]," +
                            "error occured when creating new table: " + newTableName.toString()
                                + ",exception:" + ex);
                        return false;
                    }

                    // With a previous table, the generator returns two statements. An UPDATE sets
                    // the old row's RTDATA_NEXT_TABLE_NAME and closes it with MAX_COLLECT_TIME;
                    // then an INSERT adds the new row pointing back to it. Running both in one
                    // transaction keeps the link and the new row together. Afterwards the readers
                    // no longer treat the old table as open.
                    sqllist = generate_CreateRealTimeDataMapping_SqlList(
                                                    monitor,
                                                    mapping.getCurrentTableName(),
                                                    newTableName.toString(),
                                                    mapping.getCurrentTableMaxCollectTime());
                    try {
                        if (!CommonDBUtils.executeTransaction(sqllist)) {
                            return false;
                        }

                        // The replacement mapping starts with count 0, so the first-write block
                        // below stores this batch's collect time as the new table's minimum.
                        mapping = new PMRTDataMapping(newTableName.toString());
                        dataTableMap.put(String.valueOf(monitor.getID()), mapping);
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveData]," +
                                " newTableName:" + newTableName.toString()
                                + " created!");
                    } catch (Exception ex) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:saveData]," +
                            "error occured when creating new table: " + newTableName.toString()
                                + ",exception:" + ex);
                        return false;
                    }

                    //delete the tableName which has the minimum maxCollectTime
                    String qsql = "select rtdata_table_name,max_collect_time "
                                  + "from upm_REALTIME_DATAMAPPING "
                                  + " where realtime_id=" + monitor.getID()
                                  + " and max_collect_time = (select min(max_collect_time) from upm_REALTIME_DATAMAPPING"
                                  + " where realtime_id=" + monitor.getID() + ")";
                    // The query finds the table with the smallest MAX_COLLECT_TIME for this
                    // monitor. The open table has NULL there and MIN ignores it, so the candidate
                    // is the oldest closed table, possibly the one just closed. At most one table
                    // is dropped per rollover.
                    Vector tempVect = DBUtils.getInformation(qsql);
                    if (tempVect != null && tempVect.size() > 0) {
                        // Column "0" is the table name and column "1" its max_collect_time,
                        // delivered as a String. If several tables share that maximum, only the
                        // first row returned is handled.
                        String tablename = ((Hashtable) tempVect.get(0)).get("0").toString();
                        long max_collect_time = Long.valueOf(
                                                (String) ((Hashtable) tempVect.get(0)).get("1")).longValue();
                        // The table is dropped only if its newest row is older than the expiry
                        // age, measured from this batch. Example: collect time 100000000 and table
                        // maximum 10000000 give 90000000, which exceeds a PollingDataExpiredTime
                        // of 86400000, so the table goes. Otherwise it stays until a later
                        // rollover.
                        if (collectTime.longValue() - max_collect_time
                                > RTDataCollectMgr.PollingDataExpiredTime) {
                            //if the ready-to-drop table contains expired data, start dropping the table
                            List qsqllist = new ArrayList();
                            // Four steps run as one transaction: drop the table, clear any
                            // previous/next references to it in neighbouring rows, and delete its
                            // own mapping row. When the transaction succeeds, the chain is not
                            // left pointing at a dropped table.
                            qsqllist.add("drop table " + tablename);
                            qsqllist.add("update upm_REALTIME_DATAMAPPING set RTDATA_PREVIOUS_TABLE_NAME=null where RTDATA_PREVIOUS_TABLE_NAME='" + tablename + "'");
                            qsqllist.add("update upm_REALTIME_DATAMAPPING set RTDATA_NEXT_TABLE_NAME=null where RTDATA_NEXT_TABLE_NAME='" + tablename + "'");
                            qsqllist.add("delete from upm_REALTIME_DATAMAPPING where RTDATA_TABLE_NAME='" + tablename + "'");
                            try {
                                boolean ret = DBUtils.executeTransaction(qsqllist);
                                if (!ret) {
                                    PMLog.DEBUG("RealTimePM", "drop table fails:" + tablename);
                                    // Returning here leaves the new table as current and this
                                    // batch unwritten.
                                    return false;
                                } else {
                                    PMLog.DEBUG("RealTimePM", "table dropped:" + tablename);
                                }
                            } catch (Exception ex) {
                                PMLog.DEBUG("RealTimePM", ex);
                                return false;
                            }
                        } 
                    }
                }

                //insert/update log table
                if (mapping.getCurrentTableCount() == 0) {
                    // A count of 0 means this is the first batch for the current table. Its
                    // collect time becomes the minimum both in memory and in the mapping row, and
                    // the non-NULL MIN_COLLECT_TIME is what lets the readers' overlap test match
                    // the table.
                    mapping.setCurrentTableMinCollectTime(collectTime.longValue());
                    updateDataMapMinCollectTime(mapping.getCurrentTableName(), collectTime.longValue());
                    mapping.setCurrentTableMaxCollectTime(collectTime.longValue());
                }

                // The table name is concatenated into the SQL because JDBC parameters bind values
                // only, not identifiers. The name comes from the mapping built in this class.
                preSql = "insert into " + mapping.getCurrentTableName() + "(collect_time,ne_name,oid,instance,value)"
                         + " values(?, ?, ?, ?, ?)";
                pstatement = connection.prepareStatement(preSql);
                Iterator oidIterator = values.keySet().iterator();
                while (oidIterator.hasNext()) {
                    PMOidInstance oidInstance = (PMOidInstance) oidIterator.next();
                    String value = (String) values.get(oidInstance);
                    pstatement.setLong(1, collectTime.longValue());
                    pstatement.setString(2, monitor.getNE().name);
                    pstatement.setString(3, oidInstance.getOid());
                    pstatement.setString(4, oidInstance.getInstance());
                    pstatement.setString(5, value);
                    pstatement.execute();

                    // The count grows per executed row. If a later row throws, the rows already
                    // inserted are still reflected in the count used by the rollover test.
                    mapping.setCurrentTableCount(mapping.getCurrentTableCount() + 1);
                }

                // The maximum is updated in memory only. MAX_COLLECT_TIME in the mapping row stays
                // NULL until the next rollover writes this value through the generator's UPDATE.
                mapping.setCurrentTableMaxCollectTime(collectTime.longValue());
            }
        } catch (Exception e) {
            isSucceed = false;
            PMLog.DEBUG("RealTimePM", e);
        } finally {
            // A failure to close also makes the result false, even when all rows were inserted.
            if (pstatement != null) {
                try {
                    pstatement.close();
                } catch (SQLException e) {
                    isSucceed = false;
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        }
        return isSucceed;
    }

    /***********************************************************************************************
     * Asynchronously save a set of polling data into DB
     * The PMMonitor is the monitor associated with the polling data
     *
     * @param monitor   the real-time/snapshot monitor
     * @param data      data: Map(Long time, Map(PMOidInstance oid/instance, String value))
     * @return          false if the data is discarded because too many saving operations are running
     */
    public static boolean asyncSaveData(final PMMonitor monitor, final Map data) {
        System.out.println("concurrentDBSavingOperation.size():" + concurrentDBSavingOperation.size());
        // Admission depends on the number of saves still pending. With a limit of 5 and 5 tasks in
        // the set, this batch is discarded and false returned.
        if (concurrentDBSavingOperation.size() < RTDataCollectMgr.maxConcurrentDBSavingOpertion) {
            // The task calls saveData on the timer thread and removes itself in finally, so its
            // slot is freed whether the save succeeds, returns false or throws. saveData's boolean
            // result is not passed back to anyone.
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        RTDBUtil.saveData(monitor, data);
                    } catch (Throwable e) {
                        PMLog.DEBUG("RealTimePM", e);
                    } finally {
                        concurrentDBSavingOperation.remove(this);
                    }
                }
            };
            // Adding before scheduling means the task is already counted when it runs and removes
            // itself. The reverse order could let a quick task remove itself before being added,
            // and it would then stay in the set.
            concurrentDBSavingOperation.add(task);
            // A delay of 0 queues the task for the timer thread at once, and that single thread
            // runs the queued saves one after another. The data Map is used by reference, so
            // changes the caller makes before the task runs are seen by it.
            timer.schedule(task, 0);
            return true;
        } else {
            PMLog.DEBUG("RealTimePM", "Concurrent RealTime Data Saving Operations exceed system capacity," +
                        " this save data will be discarded!");
            return false;
        }
    }

    /***********************************************************************************************
     * Get all snapshot monitor
     */
    public static List getAllSnapshotMonitor() {
        // Follows the same loading pattern as getRealTimeTemplate, reading upm_snapshot and the
        // snapshot child tables and marking each result as type 2. A snapshot whose measurement
        // type cannot be resolved is skipped.
        List snapshotList = new ArrayList();
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        Statement stmt = null;
        try {
            // Create a statement
            statement = connection.createStatement();
            // stmt holds the upm_snapshot cursor while statement runs the child queries for each
            // row; sharing one Statement would close that cursor.
            stmt = connection.createStatement();
            String sql = "select * from upm_snapshot order by snapshot_id";
            ResultSet rst = stmt.executeQuery(sql);
            while (rst.next()) {
                try {
                    long snapshot_id = rst.getLong("snapshot_id");
                    String snapshot_name = displayConvert(rst.getString("snapshot_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getAllSnapshotMonitor]," +
                                "the measurement type is null!");
                        continue;
                    }
                    sql = "select * from upm_snapshot_meas where snapshot_id=" + snapshot_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        // Items are added as getMesItem returns them.
                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        measList.add(measItem);
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_snapshot_schedule where snapshot_id=" + snapshot_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    // Only the first schedule row is read; without one, scheduleInfo stays null.
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("snapshot_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_snapshot_instance where snapshot_id=" + snapshot_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor snapshot = new PMMonitor(snapshot_id, snapshot_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    snapshot.setMonitorType(2);
                    snapshot.setCollectTime(last_collect_time);
                    snapshotList.add(snapshot);
                } catch (Exception e) {
                    // A failing row is logged and skipped, and the remaining snapshots are still
                    // returned.
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        }
        return snapshotList;
    }

    /***********************************************************************************************
     * Get snapshot monitor by name
     */
    public static List getSnapshotMonitorByName(String name) {
        List snapshotList = new ArrayList();
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        PreparedStatement stmt = null;
        try {
            // Create a statement
            statement = connection.createStatement();
            // Matching ignores case by upper-casing both sides. A null name becomes the text NULL
            // after String.valueOf and toUpperCase. Several snapshots can share a name, so all
            // matches are returned.
            String sql = "select * from upm_snapshot where upper(snapshot_name)=?";
            stmt = connection.prepareStatement(sql);
            // The argument is compared with the stored column, which addMonitor wrote through
            // storeConvert; the argument itself is not converted here.
            stmt.setString(1, String.valueOf(name).toUpperCase());
            ResultSet rst = stmt.executeQuery();
            while (rst.next()) {
                try {
                    long snapshot_id = rst.getLong("snapshot_id");
                    String snapshot_name = displayConvert(rst.getString("snapshot_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getSnapshotMonitorByName]," +
                                "the measurement type is null!");
                        continue;
                    }
                    sql = "select * from upm_snapshot_meas where snapshot_id=" + snapshot_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        measList.add(measItem);
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_snapshot_schedule where snapshot_id=" + snapshot_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("snapshot_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_snapshot_instance where snapshot_id=" + snapshot_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor snapshot = new PMMonitor(snapshot_id, snapshot_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    snapshot.setMonitorType(2);
                    snapshot.setCollectTime(last_collect_time);
                    snapshotList.add(snapshot);
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        }
        return snapshotList;
    }

    /***********************************************************************************************
     * Returns all real-time monitor instances in database
     */
    public static List getAllRealTimeMonitor() {
        // Builds every real-time monitor from upm_realtime and the shared child tables, as type 1
        // with its stored last collect time. Rows whose measurement type cannot be resolved are
        // skipped.
        List realTimeMonitorList = new ArrayList();
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        Statement stmt = null;
        try {
            // Create a statement
            statement = connection.createStatement();
            stmt = connection.createStatement();
            long currentTime = System.currentTimeMillis();
            String sql = "select * from upm_realtime order by realtime_id";
            ResultSet rst = stmt.executeQuery(sql);
            while (rst.next()) {
                try {
                    long monitor_id = rst.getLong("realtime_id");
                    String monitor_name = displayConvert(rst.getString("realtime_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getAllRealTimeMonitor]," +
                                "the measurement type is null!");
                        continue;
                    }
                    sql = "select * from upm_realtime_meas where realtime_id=" + monitor_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        // Unlike the template and snapshot loaders, this one logs item names the
                        // current measurement type no longer knows and leaves them out. The
                        // rebuilt list may therefore be shorter than the stored rows.
                        if(null!=measItem){
                        measList.add(measItem);
                        }else{
                            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getAllRealTimeMonitor]," +
                                "the measurement item is not supportted now:"+meas_name);
                        }
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_realtime_schedule where realtime_id=" + monitor_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("realtime_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_realtime_instance where realtime_id=" + monitor_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor realTimeMonitor = new PMMonitor(monitor_id, monitor_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    realTimeMonitor.setMonitorType(1);
                    realTimeMonitor.setCollectTime(last_collect_time);
                    realTimeMonitorList.add(realTimeMonitor);
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        }
        return realTimeMonitorList;
    }

    /***********************************************************************************************
     * Returns all real-time monitor instances in database with specified name
     */
    public static List getRealTimeMonitorByName(String name) {
        // Same as getAllRealTimeMonitor, limited to names that are equal ignoring case (both sides
        // upper-cased). Several monitors may match, and all are returned.
        List realTimeMonitorList = new ArrayList();
        Connection connection = DBUtils.getConnection();
        Statement statement = null;
        PreparedStatement stmt = null;
        try {
            // Create a statement
            statement = connection.createStatement();
            long currentTime = System.currentTimeMillis();
            String sql = "select * from upm_realtime where upper(realtime_name)=?";
            stmt = connection.prepareStatement(sql);
            stmt.setString(1, String.valueOf(name).toUpperCase());
            ResultSet rst = stmt.executeQuery();
            while (rst.next()) {
                try {
                    long monitor_id = rst.getLong("realtime_id");
                    String monitor_name = displayConvert(rst.getString("realtime_name"));
                    String ne_name = rst.getString("ne_name");
                    String ne_displayname = displayConvert(rst.getString("ne_displayname"));
                    String ems_type = rst.getString("ems_type");
                    String ne_type = rst.getString("ne_type");
                    String ne_version = rst.getString("ne_version");
                    String meas_type_set = rst.getString("meas_type_set");
                    String meas_type = rst.getString("meas_type");
                    long last_collect_time = rst.getLong("last_collect_time");

                    // get measurement from database
                    MeasurementType measType = MeasurementInfoKit.getInstance().getMeasurementType(ems_type, ne_type, meas_type_set, meas_type, ne_version);
                    if (measType == null) {
                        PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeMonitorByName]," +
                                "the measurement type is null!");
                        continue;
                    }
                    sql = "select * from upm_realtime_meas where realtime_id=" + monitor_id;
                    ResultSet rst_meas = statement.executeQuery(sql);
                    List measList = new ArrayList();
                    while (rst_meas.next()) {
                        String meas_name = rst_meas.getString("meas_item");

                        MeasurementItem measItem = measType.getMesItem(meas_name);
                        // Unknown item names are logged and dropped here too.
                        if(null!=measItem){
                        measList.add(measItem);
                        }else{
                            PMLog.DEBUG("RealTimePM", "[RTDBUtil:getRealTimeMonitorByName]," +
                                "the measurement item is not supportted now:"+meas_name);
                        }
                    }
                    rst_meas.close();

                    // get schedule information from database
                    sql = "select * from upm_realtime_schedule where realtime_id=" + monitor_id;
                    ResultSet rst_schedule = statement.executeQuery(sql);
                    PMScheduleInfo scheduleInfo = null;
                    if (rst_schedule.next()) {
                        long startTime = rst_schedule.getLong("start_time");
                        long endTime = rst_schedule.getLong("end_time");
                        long interval = rst_schedule.getLong("realtime_interval");
                        scheduleInfo = new PMScheduleInfo(startTime, endTime, interval);
                    }
                    rst_schedule.close();

                    // get Instance infomration from database
                    sql = "select * from upm_realtime_instance where realtime_id=" + monitor_id;
                    ResultSet rst_instance = statement.executeQuery(sql);
                    List instanceList = new ArrayList();
                    while (rst_instance.next()) {
                        String instance_name = rst_instance.getString("instance_name");
                        String displayname = displayConvert(rst_instance.getString("instance_displayname"));
                        NamePair instance = new NamePair(instance_name, displayname);
                        instanceList.add(instance);
                    }
                    rst_instance.close();

                    PMMonitor realTimeMonitor = new PMMonitor(monitor_id, monitor_name,
                            new NamePair(ne_name, ne_displayname),
                            instanceList, measList, measType, scheduleInfo);
                    realTimeMonitor.setMonitorType(1);
                    realTimeMonitor.setCollectTime(last_collect_time);
                    realTimeMonitorList.add(realTimeMonitor);
                } catch (Exception e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", e);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    PMLog.DEBUG("RealTimePM", e);
                }
            }
        }
        return realTimeMonitorList;
    }

    /***********************************************************************************************
     * get number of real-time monitor
     */
    public static int getCurrentRealTimeMonitorNumber() {
        int rowCount = 0;

        // Holding realtimeLock serialises this count with getExistMeasofNE. It counts upm_realtime
        // rows only, not templates.
        synchronized (realtimeLock) {
            String sql = "select count(*) from upm_realtime";
            Object o = CommonDBUtils.queryOneValue(sql);
            if (o != null) {
                // The count arrives from queryOneValue as a String and is parsed; a null result
                // leaves 0.
                rowCount = Integer.valueOf((String) o).intValue();
            }
        }

        return rowCount;
    }

    /***********************************************************************************************
     * get number of snapshot monitor
     */
    public static int getCurrentSnapshotMonitorNumber() {
        int rowCount = 0;

        // Counts every upm_snapshot row, including snapshots whose end time has passed.
        synchronized (snapshotLock) {
            String sql = "select count(*) from upm_snapshot";
            Object o = CommonDBUtils.queryOneValue(sql);
            if (o != null) {
                rowCount = Integer.valueOf((String) o).intValue();
            }
        }

        return rowCount;
    }
    
    private static String storeConvert(String src)
    {
        // Applied to display text on every write: monitor names, NE display names and instance
        // display names. The read paths apply displayConvert to the same columns, so the two must
        // stay a matching pair.
        return EncodingPolicy.doStoreConvert(src);
    }

    private static String displayConvert(String src)
    {
        // Used only on columns that were written through storeConvert.
        return EncodingPolicy.doDisplayConvert(src);
    }

    private static String sqlText(Object value)
    {
        // String.valueOf turns null into the text null. Every single quote is doubled so the value
        // can sit inside a quoted SQL literal; for example, it's becomes it''s.
        return String.valueOf(value).replace("'", "''");
    }

    public static List generate_CreateRealTimeDataTable_SqlList(
                PMMonitor monitor,
                String preTableName,
                String currentTableName,
                long previousTable_maxCollectTime)
    {
        long monitorID = monitor.getID();
        
        // Returns a one-element list, so the caller can pass it to DBUtils.executeBatchSQL or
        // CommonDBUtils.executeTransaction.
        List sqllist = new ArrayList();
        StringBuffer sqlBuffer = new StringBuffer();

        // DB type 2 gets UNIVARCHAR columns and type 3 gets VARCHAR. For any other type the table
        // is created by the stored procedure upm_CREATE_REALTIME_TABLE, which is defined in the
        // database itself.
        if (CommonDBUtils.getDBType() == 2) {
            sqlBuffer.append("create table ").append(currentTableName).append(" (");
            sqlBuffer.append(" COLLECT_TIME NUMERIC(15,0) NOT NULL,");
            sqlBuffer.append(" NE_NAME UNIVARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" OID UNIVARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" INSTANCE UNIVARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" VALUE UNIVARCHAR(255),");
            // The composite key rejects a second row with the same collect time, NE name, oid and
            // instance, so saving the same collect time twice for a monitor fails on the insert.
            sqlBuffer.append("PRIMARY KEY  (COLLECT_TIME,NE_NAME,OID,INSTANCE)");
            sqlBuffer.append(")");
        }
        else if (CommonDBUtils.getDBType() == 3) {
            sqlBuffer.append("create table ").append(currentTableName).append(" (");
            sqlBuffer.append(" COLLECT_TIME NUMERIC(15,0) NOT NULL,");
            sqlBuffer.append(" NE_NAME VARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" OID VARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" INSTANCE VARCHAR(255) NOT NULL ,");
            sqlBuffer.append(" VALUE VARCHAR(255),");
            sqlBuffer.append("PRIMARY KEY  (COLLECT_TIME,NE_NAME,OID,INSTANCE)");
            sqlBuffer.append(")");
        }
        else {
            sqlBuffer.append("call upm_CREATE_REALTIME_TABLE ( '").append(currentTableName).append("' )");
        }
        sqllist.add(sqlBuffer.toString());
        
        return sqllist;
    }
    
    public static List generate_CreateRealTimeDataMapping_SqlList(
            PMMonitor monitor,
            String preTableName,
            String currentTableName,
            long previousTable_maxCollectTime)
    {
        long monitorID = monitor.getID();
        
        // Returns either just the INSERT of the new mapping row (first table) or the UPDATE of the
        // previous row followed by that INSERT (rollover). Example: previous UPM_RTDATA_15_203
        // with max time 5000 and current UPM_RTDATA_15_204. The UPDATE sets the old row's
        // RTDATA_NEXT_TABLE_NAME to the new name and MAX_COLLECT_TIME to 5000. The INSERT adds
        // ('UPM_RTDATA_15_204', 15, 'UPM_RTDATA_15_203', NULL, NULL, NULL).
        List sqllist = new ArrayList();
        StringBuffer mapsqlBuffer = new StringBuffer();
        mapsqlBuffer.append("insert into upm_REALTIME_DATAMAPPING (RTDATA_TABLE_NAME,REALTIME_ID,")
                .append("RTDATA_PREVIOUS_TABLE_NAME,RTDATA_NEXT_TABLE_NAME,MIN_COLLECT_TIME,MAX_COLLECT_TIME)");
        mapsqlBuffer.append(" VALUES(");
        mapsqlBuffer.append("'").append(currentTableName).append("',");
        mapsqlBuffer.append(monitorID).append(",");
        if (null != preTableName) {
            mapsqlBuffer.append("'").append(preTableName).append("',");
        } 
        else {
            mapsqlBuffer.append(" NULL ,");
        }
        // Next table, minimum and maximum collect time all start NULL. saveData fills
        // MIN_COLLECT_TIME on the first write, and the next rollover fills the other two.
        mapsqlBuffer.append(" NULL ,");
        mapsqlBuffer.append(" NULL ,");
        mapsqlBuffer.append(" NULL ");
        mapsqlBuffer.append(")");
        // insert into dataMapping table
        
        if (null != preTableName) {
            //update previous table's next table and previous table's maxCollectTime
            StringBuffer updatesqlBuffer = new StringBuffer();
            updatesqlBuffer.append("update upm_REALTIME_DATAMAPPING set RTDATA_NEXT_TABLE_NAME='").
                       append(currentTableName).append("'");
            updatesqlBuffer.append(" , MAX_COLLECT_TIME = ");
            updatesqlBuffer.append(previousTable_maxCollectTime);
            updatesqlBuffer.append(" WHERE RTDATA_TABLE_NAME='");
            updatesqlBuffer.append(preTableName).append("'");
            // The UPDATE is added before the INSERT, so it runs first when the list is executed in
            // order.
            sqllist.add(updatesqlBuffer.toString());
        }
        
        sqllist.add(mapsqlBuffer.toString());
        
        return sqllist;
    }
    
    public static boolean updateDataMapMinCollectTime(String currentTableName, long minCollectTime) {
        // Writes the minimum onto the mapping row found by table name. The result is true unless
        // DBUtils.execute throws, in which case the exception is logged and false returned.
        String sql = "update upm_REALTIME_DATAMAPPING set MIN_COLLECT_TIME=" +
                        minCollectTime + 
                        " where RTDATA_TABLE_NAME='" + currentTableName +
                        "'";
        try {
            DBUtils.execute(sql);
        } 
        catch (Exception e) {
            PMLog.DEBUG("RealTimePM", e);
            return false;
        }
            
        return true;
    }
    
    private int calculateRequiredTableNum(PMMonitor monitor) {
        // Estimates how many data tables a monitor needs: the smaller of a record-based count and
        // a two-hours-per-table count, plus one spare.
        int tableNum = -1;
        int marginNum = 1;
        // An end time of 0 or less means the schedule has no end, so the retention age
        // PollingDataExpiredTime replaces the scheduled span.
        if (monitor.getScheduleInfo().getEndTime() <= 0) {  //endtime is infinite
            // The number of records over the span is span/interval polls times measurements times
            // instances, then divided by the per-table limit; the divisions run left to right on
            // the product. Example: span 7200000, interval 60000, 10 measurements, 4 instances and
            // a limit of 1000 give 288000000/1000/60000 = 4.
            int tableNumByrecords = 
                (int)(RTDataCollectMgr.PollingDataExpiredTime
                        * monitor.getMeasList().size() 
                        * monitor.getInstanceList().size()
                        / RTDataCollectMgr.maxRecordsCountInEachRTDataTable 
                        / monitor.getScheduleInfo().getInterval());
            // The divisor 7200000 is two hours in milliseconds, one table per two hours. The same
            // span of 7200000 gives 1, so min(4, 1) + 1 returns 2.
            int tableNumBytime = (int)(RTDataCollectMgr.PollingDataExpiredTime / (2 * 3600 * 1000));  //2 hours per table
            tableNum = Math.min(tableNumByrecords, tableNumBytime);
        } 
        else {
            long wholePeriod = monitor.getScheduleInfo().getEndTime() - monitor.getScheduleInfo().getStartTime();
            int tableNumByrecords = (int)(wholePeriod
                    * monitor.getMeasList().size()
                    * monitor.getInstanceList().size()
                    / RTDataCollectMgr.maxRecordsCountInEachRTDataTable
                    / monitor.getScheduleInfo().getInterval()); 
            int tableNumBytime = (int)(wholePeriod / (2 * 3600 * 1000));  //2 hours per table
            tableNum = Math.min(tableNumByrecords, tableNumBytime);
        }
        
        return tableNum + marginNum;
    }

    /**
     * In-memory state of the table a real-time monitor is currently filling: its name, how many
     * rows this object has inserted, and the first and last collect times written. All counters
     * start at zero for each new object, so after a rollover they describe the new table only.
     */
    static class PMRTDataMapping {
        private String currentTableName;
        /**
         * saveData compares this with RTDataCollectMgr.maxRecordsCountInEachRTDataTable to decide
         * when to roll over. A value of 0 also signals that the next batch is the table's first.
         */
        private long currentTableCount = 0;
        private long currentTableMinCollectTime = 0;
        /**
         * The rollover UPDATE copies this value into the previous table's MAX_COLLECT_TIME; that
         * is how the database learns where the table ends.
         */
        private long currentTableMaxCollectTime = 0;
        
        public PMRTDataMapping(String currentTableName)
        {
            this.currentTableName = currentTableName;
        }
        
        public String getCurrentTableName() {
            return currentTableName;
        }

        public void setCurrentTableName(String currentTableName) {
            this.currentTableName = currentTableName;
        }

        public long getCurrentTableCount() {
            return currentTableCount;
        }

        public void setCurrentTableCount(long currentTableCount) {
            this.currentTableCount = currentTableCount;
        }

        public long getCurrentTableMinCollectTime() {
            return currentTableMinCollectTime;
        }

        public void setCurrentTableMinCollectTime(long currentTableMinCollectTime) {
            this.currentTableMinCollectTime = currentTableMinCollectTime;
        }

        public long getCurrentTableMaxCollectTime() {
            return currentTableMaxCollectTime;
        }

        public void setCurrentTableMaxCollectTime(long currentTableMaxCollectTime) {
            this.currentTableMaxCollectTime = currentTableMaxCollectTime;
        }
    }
}
