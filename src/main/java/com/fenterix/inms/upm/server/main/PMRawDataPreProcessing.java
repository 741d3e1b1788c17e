/*
 * Rolls each job group's performance-measurement data up into coarser tables on an hourly
 * schedule. run wakes at minute 50 of each hour and takes job groups in order of fewest
 * measurement jobs. It hands each group that has jobs to a PretreatThread, with at most poolSize
 * threads at a time. For Sybase and Oracle a worker calls a stored procedure; for MySQL and
 * PostgreSQL it loads the group's column lists with initData, then processJobGroup builds
 * delete-then-insert-select SQL that moves raw rows into hourly day-table rows, day rows into
 * busy-hour and monthly rows, and monthly rows into yearly ones. Each roll-up resumes from a time
 * stored per job group and level in pretreat_lastsuccessful_time. The column lists are instance
 * fields shared by all workers, so initData and processJobGroup run together under a lock on this
 * object.
 */
package com.fenterix.inms.upm.server.main;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMXmlNode;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * PretreatThread is an inner class, so every worker calls back into the same instance of this
 * class and shares its list fields; only the pool lists are static.
 */
public class PMRawDataPreProcessing implements Runnable {

    //数据处理粒度
    private static final int PROCESS_HOUR = 1;//小时级数据
    /**
     * These codes are also the table_type key in pretreat_lastsuccessful_time: PROCESS_HOUR tracks
     * raw-to-day, PROCESS_BUSY day-to-busy, PROCESS_DAY day-to-month and PROCESS_MONTH
     * month-to-year. As processType they choose the time window that generateWhereSql builds.
     */
    private static final int PROCESS_BUSY = 2;//忙时数据
    private static final int PROCESS_DAY = 3;//天级数据
    private static final int PROCESS_MONTH = 4;//月级数据

    // gerneteType字段标志位
    private static final int GENERATE_COLUMNNAME = 0;
    /**
     * These flags choose what the list builders emit for each column: the bare name, the name
     * prefixed with "B.", or an aggregate such as "AVG(x) x" (GENERATE_FUNCTION_NAME, handled only
     * for measurement columns).
     */
    private static final int GENERATE_B_COLUMNNAME = 1;
    private static final int GENERATE_COLUMNVALUE = 2;
    private static final int GENERATE_FUNCTION_NAME = 3;

    /**
     * Rebuilt by initData for each job group. Index columns are the mapping rows flagged 'I', and
     * they become GROUP BY keys next to nename.
     */
    List indexList = new ArrayList();//索引列表
    /**
     * Measurement columns (flag 'M'). They are paired by position with mesPretreatTypeList: entry
     * i of that list picks the aggregate for entry i here.
     */
    List mesValueList = new ArrayList();//测量项列表List<String>
    List mesPretreatTypeList = new ArrayList();//测量项预处理类型List<Integer>
    /**
     * Holds BusyHour objects read from UPM_BUSYHOUR. The table is not filtered by job group, so
     * every group uses the same busy windows.
     */
    List busyHourList = new ArrayList();//busyHour列表

    Connection conn = null;

    //线程管理
    protected static int maxPoolSize = 5;//最大线程数
    protected static int poolSize = 3;//缺省线程数
    /**
     * init fills this list with poolSize connections; each finishing PretreatThread adds its
     * connection to it.
     */
    protected static List connectionPool = new ArrayList();//数据库连接池
    protected static List threadPool = new ArrayList();//线程池

    /**
     * Each construction reads the pool size from configuration and tops up the static connection
     * pool.
     */
    public PMRawDataPreProcessing() {
        init();
    }

    /**
     * Searches the server configuration for a Pretreatment node under Capability and reads its
     * threadSize attribute. Example: threadSize="8" gives 8, which is above maxPoolSize, so
     * poolSize becomes 5. Without the attribute, poolSize stays 3.
     */
    private void init() {
        try {
            UPMXmlNode rootNode = PMConfMgr.getServerConfFile();
            Vector nodeVect = rootNode.getChildNodes();
            for (int i = 0; i < nodeVect.size(); i++) {
                UPMXmlNode node = (UPMXmlNode) nodeVect.get(i);
                if (node.getNodeType() == 4) {
                    continue;
                }
                if (node.getNodeName().equals("Capability")) {
                    Vector subNodeVect = node.getChildNodes();
                    for (int j = 0; j < subNodeVect.size(); j++) {
                        UPMXmlNode tempNode = (UPMXmlNode) subNodeVect.get(j);
                        if (tempNode.getNodeType() == 4) {
                            continue;
                        }
                        if (tempNode.getNodeName().equals(
                                "Pretreatment")) {
                            poolSize = getInteger(tempNode, "threadSize", 3);
                            if (poolSize > maxPoolSize) {
                                poolSize = maxPoolSize;
                            }
                        }
                    }
                }
            }
            // connectionPool is static, so a later instance only adds connections until the size
            // reaches poolSize; nothing is removed if poolSize is smaller. There is a one-second
            // pause between openings. Any failure stops the filling and is only logged, which can
            // leave the pool short.
            while (connectionPool.size() < poolSize) {
                Connection conn = DBUtils.getConnection();
                connectionPool.add(conn);
                Thread.sleep(1000);
            }
        }
        catch (Throwable e) {
            Log(e.toString());
        }
    }

    /**
     * Falls back to defaultValue when the attribute is absent or not an integer: "abc" makes
     * parseInt throw, and the catch returns the default.
     */
    private int getInteger(UPMXmlNode node, String attribute, int defaultValue) {
        try {
            String value = (String) node.getAttribute(attribute);
            if (value == null) {
                return defaultValue;
            }
            return Integer.parseInt(value);
        }
        catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Every query and update in the SQL-building path gets its connection here, not from the conn
     * handed to the worker.
     */
    Connection getConnection() {
        return DBUtils.getConnection();
    }

    /**
     * The conn argument is replaced at once by a connection from getConnection; the statements
     * below also obtain their own connections through execute and getInformation.
     */
    private void processDataForMysql(JobGroup jobGroup, Connection conn) {
        conn = getConnection();
        Log("start process data at : " + getCurrentTime());
        try {
            Log("start process data for jobgroup :" +
                jobGroup.getJobGroupId() + "at : " + this.getCurrentTime());
            // initData overwrites the shared column lists and processJobGroup reads them while
            // building SQL. Holding this lock across both calls stops another worker's job group
            // from swapping the lists mid-build. As a result, job groups on this path are
            // processed one at a time.
            synchronized (this) {
                initData(jobGroup);
                processJobGroup(jobGroup);
            }
            Log("end process data for jobgroup :" +
                jobGroup.getJobGroupId() + "at : " + this.getCurrentTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processJobGroup(JobGroup jobGroup) {

        /*
         * 依次取出各级上次处理成功的时间（若没有，则取jobGroup的开始时间），
         * 从该时间起向后汇总数据
         */

        int jobGroupID = (int) jobGroup.getJobGroupId();
        // getJobGroupGranularity returns -1 when the job group has no row, and -1 also passes the
        // "< 60" test below, so the raw-to-day step runs in that case too.
        int granularity = getJobGroupGranularity(jobGroupID);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        Calendar curTime = null;
        Calendar c = Calendar.getInstance();
        // Uses the database clock so the hour checks below match the collecttime values stored in
        // the tables.
        curTime = this.getCurrentTimeOfDB();

        //数据处理
        //将原始数据往天级处理
        if (granularity < 60) {
            // getLastAccessTime returns null when there is neither a stored time nor a begintime.
            // Each roll-up needs a non-null starting Calendar, which it advances in place.
            c = getLastAccessTime(jobGroupID, PROCESS_HOUR);
            rawToDay(jobGroupID, c);
        }
        //将天级数据往忙时处理
        c = getLastAccessTime(jobGroupID, PROCESS_BUSY);
        // Busy-hour roll-up runs on every pass and reads the day table that rawToDay has just
        // refreshed.
        dayToBusy(jobGroupID, c);

        // HOUR_OF_DAY comes from the database clock, so monthly roll-up happens only in passes
        // that start during hour 3, once per day given the hourly schedule.
        if (curTime.get(Calendar.HOUR_OF_DAY) == 3) { //三点时才进行按天汇总的操作
            //将天级数据往月级处理
            c = getLastAccessTime(jobGroupID, PROCESS_DAY);
            dayToMonth(jobGroupID, c);

            //将月级数据往年级处理
            if (curTime.get(Calendar.DAY_OF_YEAR) == 1) { //每年1月1日才进行按年汇总的操作
                c = getLastAccessTime(jobGroupID, PROCESS_MONTH);
                monthToYear(jobGroupID, c);
            }
        }
    }

    /**
     * Concatenates the job group id into the SQL. queryValues returns null when a query fails, and
     * the SQL builders iterate these lists, so later steps then fail inside their own try blocks.
     */
    private void initData(JobGroup jobGroup) {
        //初始化indexList
        String indexSql = "select COLUMNAME from upm_ITEMCOLUMNMAPPING where COLUMNFLAG='I' AND JOBGROUPID=" +
            jobGroup.getJobGroupId() + "";
        indexList = queryValues(indexSql, 'S');
        //初始化mesValueList
        String itemSql = "select COLUMNAME from upm_ITEMCOLUMNMAPPING where COLUMNFLAG='M' AND JOBGROUPID=" +
            jobGroup.getJobGroupId() + "";
        mesValueList = queryValues(itemSql, 'S');
        //初始化mesPretreatTypeList
        String pretreatTypeSql =
            "select pretreattype from upm_ITEMCOLUMNMAPPING where COLUMNFLAG='M' AND JOBGROUPID="
            + jobGroup.getJobGroupId() + "";
        // The 'I' conversion parses each pretreattype as an Integer. A NULL column arrives as an
        // empty string, so parsing fails and this list becomes null.
        mesPretreatTypeList = queryValues(pretreatTypeSql, 'I');
        //初始化busyHourList
        String busyHourListSql = "select busytype,starthour,endhour from UPM_BUSYHOUR";
        busyHourList = queryValues(busyHourListSql, 'B');
    }

    /**
     * Walks hour by hour from lastAccessTime to the database's current time. For each hour it
     * deletes the day-table rows and reinserts one aggregated row per nename and index-column set,
     * with period set to the hour of day. Example: cursor at 10:00 and database time 12:20
     * processes hours 10, 11 and 12; 13:00 is not before 12:20, so the loop stops. The open hour
     * 12 is also written.
     */
    private void rawToDay(int jobGroupID, Calendar lastAccessTime) {
        Log("start rawToDay :" + this.getCurrentTimeOfDB());
        String rawTableName = "upm_raw_" + jobGroupID;
        String dayTableName = "upm_day_" + jobGroupID;
        Calendar curTime = null;
        curTime = getCurrentTimeOfDB();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        // This runs before the try block, so a null lastAccessTime throws out to the caller's
        // catch.
        String sLastAccessTime = sdf.format(lastAccessTime.getTime());
        String sLastAccessSuccessTime = sLastAccessTime;
        int period;
        try {
            while (lastAccessTime.before(curTime)) {
                period = lastAccessTime.get(Calendar.HOUR_OF_DAY);
                sLastAccessTime = sdf.format(lastAccessTime.getTime());
                // The same "table where window and period" fragment serves the delete and the row
                // count below. Both therefore address exactly the rows the insert writes for this
                // hour.
                String sql = dayTableName + " where " +
                    generateWhereSql(lastAccessTime, null, PROCESS_HOUR) + " and period= " +
                    period;
                String delSql = "delete from " + sql;
                // Deleting first makes a rerun of an hour replace its rows rather than add a
                // second copy. execute reports failures only through its return value, so a failed
                // delete does not stop the insert.
                execute(delSql);
                StringBuffer sqlBuffer = new StringBuffer();
                sqlBuffer.append(generateInsertSql(dayTableName));
                sqlBuffer.append(generateValuesSql(rawTableName, lastAccessTime, period,
                                                   PROCESS_HOUR));
                execute(sqlBuffer.toString());
                // 判断当前日期的数据是否处理完毕
                String testSql = "select count(*) from  " + sql;
                Object o = queryOneValue(testSql);
                Integer successNum = new Integer(0);
                if (o != null) {
                    // getInformation turns integer results into strings, which is why the count is
                    // cast to String and parsed.
                    successNum = Integer.valueOf( (String) o);
                }
                if (successNum.intValue() > 0) {
                    // Keeps the latest hour that has rows, even if earlier hours were empty. The
                    // stored time is that hour's start, so the next run begins by redoing that
                    // hour and picks up rows that arrived after this pass.
                    sLastAccessSuccessTime = sLastAccessTime;
                }

                // This mutates the Calendar passed in by processJobGroup; generateWhereSql works
                // on clones, so only this line moves the cursor.
                lastAccessTime.add(Calendar.HOUR_OF_DAY, 1);
            }
            // 判断预处理的时间参数是否生效
            String sql = "select count(*) from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
            Object o = queryOneValue(sql);
            Calendar c = Calendar.getInstance();
            int pretreatmentTime = 0;
            c.setTime(sdf.parse(sLastAccessSuccessTime));
            pretreatmentTime = Integer.valueOf( (String) o).intValue();
            if (pretreatmentTime > 0) {
                sql = "select value from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
                o = queryOneValue(sql);
                pretreatmentTime = Integer.valueOf( (String) o).intValue();
            }
            // The resume point is saved only when the last successful hour is at or past the
            // threshold. Example: threshold 2 and last success at 01 leave the stored time
            // unchanged, so the next run starts again from the older point.
            if (c.get(Calendar.HOUR_OF_DAY) >= pretreatmentTime) {
                setLastAccessTime(jobGroupID, sLastAccessSuccessTime, PROCESS_HOUR);
            }
        }
        catch (Exception e) {
            Log("rawToDay is error" + e);
        }
    }

    /**
     * Steps one day at a time. For each day and each busy-hour definition it replaces the
     * busy-table rows whose period is that busyType with aggregates of the day table over the busy
     * window.
     */
    private void dayToBusy(int jobGroupID, Calendar lastAccessTime) {
        try {
            Log("start dayToBusy :" + this.getCurrentTimeOfDB());
            String tableDayName = "upm_day_" + jobGroupID;
            String tableBusyName = "upm_busy_" + jobGroupID;
            int period = lastAccessTime.get(Calendar.HOUR_OF_DAY);
            Calendar curTime = null;
            curTime = getCurrentTimeOfDB();
            // Day precision: the saved resume point is the start of the latest day with busy rows.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String sLastAccessTime = sdf.format(lastAccessTime.getTime());
            String sLastAccessSuccessTime = sLastAccessTime;
            while (lastAccessTime.before(curTime)) {
                sLastAccessTime = sdf.format(lastAccessTime.getTime());
                Iterator it = busyHourList.iterator();
                while (it.hasNext()) {
                    BusyHour bh = (BusyHour) it.next();
                    // The delete covers the whole day while the insert reads only the busy window.
                    // The inserted collecttime is max(collecttime) from inside that window, which
                    // falls within the same day, so the delete finds it on a rerun.
                    String sql = tableBusyName + " where " +
                        generateWhereSql(lastAccessTime, null, PROCESS_DAY) + " and period=" +
                        bh.getBusyType();
                    String delSql = "delete from " + sql;
                    execute(delSql);
                    StringBuffer sqlBuffer = new StringBuffer();
                    sqlBuffer.append(generateInsertSql(tableBusyName));
                    // This overload is needed here because only it passes the BusyHour on to
                    // generateWhereSql, which reads the start and end hours for PROCESS_BUSY.
                    sqlBuffer.append(generateValuesSql(tableDayName, lastAccessTime,
                                                       bh.getBusyType(), bh, PROCESS_BUSY));
                    execute(sqlBuffer.toString());
                    // 判断当前日期的数据是否处理完毕
                    String testSql = "select count(*) from  " + sql;
                    Object o = queryOneValue(testSql);
                    Integer successNum = new Integer(0);
                    if (o != null) {
                        successNum = Integer.valueOf( (String) o);
                    }
                    if (successNum.intValue() > 0) {
                        sLastAccessSuccessTime = sLastAccessTime;
                    }
                }
                lastAccessTime.add(Calendar.DAY_OF_MONTH, 1);
            }
            // 判断预处理的时间参数是否生效
            String sql = "select count(*) from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
            Object o = queryOneValue(sql);
            Calendar c = Calendar.getInstance();
            int pretreatmentTime = 0;
            c.setTime(sdf.parse(sLastAccessSuccessTime));
            pretreatmentTime = Integer.valueOf( (String) o).intValue();
            if (pretreatmentTime > 0) {
                sql = "select value from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
                o = queryOneValue(sql);
                pretreatmentTime = Integer.valueOf( (String) o).intValue();
            }
            // Unlike rawToDay, this compares the current database hour, not the saved time, with
            // the threshold plus 2. Example: threshold 1 saves only from 03:00 onward.
            if (curTime.get(Calendar.HOUR_OF_DAY) >= pretreatmentTime + 2) {
                setLastAccessTime(jobGroupID, sLastAccessSuccessTime, PROCESS_BUSY);
            }
        }
        catch (Exception e) {
            Log("dayToBusy is error" + e);
        }
    }

    /**
     * Copies each day's day-table rows into the month table as one aggregated row per nename and
     * index set, with period set to the day of the month. It steps one day at a time up to the
     * current database time.
     */
    private void dayToMonth(int jobGroupID, Calendar lastAccessTime) {
        try {
            Log("start dayToMonth :" + this.getCurrentTimeOfDB());
            String dayTableName = "upm_day_" + jobGroupID;
            String monthTableName = "upm_month_" + jobGroupID;
            Calendar curTime = null;
            curTime = getCurrentTimeOfDB();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String sLastAccessTime = sdf.format(lastAccessTime.getTime());
            String sLastAccessSuccessTime = sLastAccessTime;
            int period;
            while (lastAccessTime.before(curTime)) {
                sLastAccessTime = sdf.format(lastAccessTime.getTime());
                // Example: a cursor on the 17th gives period 17, and the delete and count below
                // then select that day's rows in the month table with period 17.
                period = lastAccessTime.get(Calendar.DAY_OF_MONTH);
                String sql = monthTableName + " where " +
                    generateWhereSql(lastAccessTime, null, PROCESS_DAY) + " and period=" +
                    period;
                String delSql = "delete from " + sql;
                execute(delSql);
                StringBuffer sqlBuffer = new StringBuffer();
                sqlBuffer.append(generateInsertSql(monthTableName));
                sqlBuffer.append(generateValuesSql(dayTableName, lastAccessTime, period, PROCESS_DAY));
                execute(sqlBuffer.toString());
                // 判断当前日期的数据是否处理完毕
                String testSql = "select count(*) from  " + sql;
                Object o = queryOneValue(testSql);
                Integer successNum = new Integer(0);
                if (o != null) {
                    successNum = Integer.valueOf( (String) o);
                }
                if (successNum.intValue() > 0) {
                    sLastAccessSuccessTime = sLastAccessTime;
                }
                lastAccessTime.add(Calendar.DAY_OF_MONTH, 1);
            }
            // 判断预处理的时间参数是否生效
            String sql = "select count(*) from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
            Object o = queryOneValue(sql);
            Calendar c = Calendar.getInstance();
            int pretreatmentTime = 0;
            c.setTime(sdf.parse(sLastAccessSuccessTime));
            pretreatmentTime = Integer.valueOf( (String) o).intValue();
            if (pretreatmentTime > 0) {
                sql = "select value from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
                o = queryOneValue(sql);
                pretreatmentTime = Integer.valueOf( (String) o).intValue();
            }
            if (curTime.get(Calendar.HOUR_OF_DAY) >= pretreatmentTime + 2) {
                setLastAccessTime(jobGroupID, sLastAccessSuccessTime, PROCESS_DAY);
            }
        }
        catch (Exception e) {
            Log("dayToMonth is error" + e);
        }
    }

    /**
     * Steps a month at a time and copies aggregates of each calendar month's month-table rows into
     * the year table. The period is taken from the cursor's day-of-month field.
     */
    private void monthToYear(int jobGroupID, Calendar lastAccessTime) {
        try {
            Log("monthToYear :" + this.getCurrentTimeOfDB());
            String monthTableName = "upm_month_" + jobGroupID;
            String yearTableName = "upm_year_" + jobGroupID;
            Calendar curTime = null;
            curTime = getCurrentTimeOfDB(); //换成与数据库一致的时间;
            // Month precision: the resume point is saved as year and month only.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            String sLastAccessTime = sdf.format(lastAccessTime.getTime());
            String sLastAccessSuccessTime = sLastAccessTime;
            int period;
            while (lastAccessTime.before(curTime)) {
                sLastAccessTime = sdf.format(lastAccessTime.getTime());
                period = lastAccessTime.get(Calendar.DAY_OF_MONTH);
                String sql = yearTableName + " where " +
                    generateWhereSql(lastAccessTime, null, PROCESS_MONTH) + " and period=" +
                    period;
                String delSql = "delete from " + sql;
                execute(delSql);
                StringBuffer sqlBuffer = new StringBuffer();
                sqlBuffer.append(generateInsertSql(yearTableName));
                sqlBuffer.append(generateValuesSql(monthTableName, lastAccessTime, period, PROCESS_MONTH));
                execute(sqlBuffer.toString());
                // 判断当前日期的数据是否处理完毕
                String testSql = "select count(*) from  " + sql;
                Object o = queryOneValue(testSql);
                Integer successNum = new Integer(0);
                if (o != null) {
                    successNum = Integer.valueOf( (String) o);
                }
                if (successNum.intValue() > 0) {
                    sLastAccessSuccessTime = sLastAccessTime;
                }
                lastAccessTime.add(Calendar.MONTH, 1);
            }
            // 判断预处理的时间参数是否生效
            String sql = "select count(*) from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
            Object o = queryOneValue(sql);
            Calendar c = Calendar.getInstance();
            int pretreatmentTime = 0;
            c.setTime(sdf.parse(sLastAccessSuccessTime));
            pretreatmentTime = Integer.valueOf( (String) o).intValue();
            if (pretreatmentTime > 0) {
                sql = "select value from upm_PARAMETER where PARAMETER = 'PRETREATMENTTIME'";
                o = queryOneValue(sql);
                pretreatmentTime = Integer.valueOf( (String) o).intValue();
            }
            if (c.get(Calendar.HOUR_OF_DAY) >= pretreatmentTime + 4) {
                setLastAccessTime(jobGroupID, sLastAccessSuccessTime, PROCESS_MONTH);
            }
        }
        catch (Exception e) {
            Log("monthToYear is error" + e);
        }
    }

    /**
     * The column list must line up position by position with the select list from
     * generateValuesSql: nename, collecttime, trunctime, period, then index columns, then
     * measurement columns, then CREDIBILITY.
     */
    private String generateInsertSql(String tableName) {
        StringBuffer insertSql = new StringBuffer();
        insertSql.append("insert into " + tableName +
                         " (nename,collecttime,trunctime,period,");
        String temp = generateIndexSql(GENERATE_COLUMNNAME);
        // An empty index list yields "", and the test skips the comma so the list stays valid.
        if (!"".equalsIgnoreCase(temp)) {
            insertSql.append(temp + ",");
        }
        temp = generateMesValueSql(GENERATE_COLUMNNAME);
        if (!"".equalsIgnoreCase(temp)) {
            insertSql.append(temp + ",");
        }
        insertSql.append("CREDIBILITY )");
        return insertSql.toString();
    }

    /**
     * Builds the parenthesised SELECT for an INSERT ... SELECT. Example with index columns i1,i2,
     * one type-2 measurement m1, period 10 and table upm_raw_7: " (select nename,max(collecttime)
     * collecttime,max(trunctime) trunctime, 10,i1,i2,AVG(m1) m1, AVG(CREDIBILITY) CREDIBILITY
     * from upm_raw_7 where ... group by nename,i1,i2)".
     */
    private String generateValuesSql(String tableName,
                                     Calendar lastAccessTime, int period,
                                     int processType) {
        String indexSql = generateIndexSql(GENERATE_B_COLUMNNAME);
        String indexSql1 = generateIndexSql(GENERATE_COLUMNNAME);
        StringBuffer selectSql = new StringBuffer();
        // The period is written as a literal so every row of this insert carries the hour, day or
        // busy type chosen by the caller.
        selectSql.append(" (select nename,max(collecttime) collecttime,max(trunctime) trunctime, " +
                         period +
                         "," );
        String temp = generateIndexSql(GENERATE_COLUMNNAME);
        if (!"".equalsIgnoreCase(temp)) {
            selectSql.append(temp + ",");
        }
        temp = generateMesValueSql(GENERATE_FUNCTION_NAME);
        if (!"".equalsIgnoreCase(temp)) {
            selectSql.append(temp + ",");
        }

        selectSql.append(generateExtraColSql());
        selectSql.append(" from ");
        selectSql.append(tableName);
        selectSql.append(" where ");
        // No BusyHour is passed, so this overload only fits PROCESS_HOUR, PROCESS_DAY and
        // PROCESS_MONTH; PROCESS_BUSY reads fields of the BusyHour argument.
        selectSql.append(generateWhereSql(lastAccessTime, null, processType));
        selectSql.append(" group by nename");
        // indexSql is built from the same indexList as indexSql1 and is used only to test for
        // emptiness. When index columns exist, they join nename in the GROUP BY so each index
        // combination gets its own row.
        if (indexSql.trim().equals("")) {
            selectSql.append(")");
        }
        else {
            selectSql.append(",");
            selectSql.append(indexSql1.substring(0, indexSql1.length()));
            selectSql.append(")");
        }
        return selectSql.toString();
    }

    /**
     * Same statement as the overload above, except that the BusyHour reaches generateWhereSql, so
     * it supports the PROCESS_BUSY window.
     */
    private String generateValuesSql(String tableName,
                                     Calendar lastAccessTime, int period,
                                     BusyHour bh, int processType) {
        String indexSql = generateIndexSql(GENERATE_B_COLUMNNAME);
        String indexSql1 = generateIndexSql(GENERATE_COLUMNNAME);
        StringBuffer selectSql = new StringBuffer();

        selectSql.append(" (select nename,max(collecttime) collecttime,max(trunctime) trunctime, " +
                         period +
                         "," );
        String temp = generateIndexSql(GENERATE_COLUMNNAME);
        if (!"".equalsIgnoreCase(temp)) {
            selectSql.append(temp + ",");
        }
        temp = generateMesValueSql(GENERATE_FUNCTION_NAME);
        if (!"".equalsIgnoreCase(temp)) {
            selectSql.append(temp + ",");
        }
        selectSql.append(generateExtraColSql());
        selectSql.append(" from ");
        selectSql.append(tableName);
        selectSql.append(" where ");
        selectSql.append(generateWhereSql(lastAccessTime, bh, processType));
        selectSql.append(" group by nename");
        if (indexSql.trim().equals("")) {
            selectSql.append(")");
        }
        else {
            selectSql.append(",");
            selectSql.append(indexSql1.substring(0, indexSql1.length()));
            selectSql.append(")");
        }
        return selectSql.toString();
    }

    /**
     * Joins the index column names with commas and drops the trailing comma. An empty indexList
     * gives "".
     */
    private String generateIndexSql(int generateType) {
        String indexSql = "";
        Iterator it = indexList.iterator();
        while (it.hasNext()) {
            // The iterator advances only inside a matching case, so callers pass only
            // GENERATE_COLUMNNAME or GENERATE_B_COLUMNNAME here.
            switch (generateType) {
                case GENERATE_COLUMNNAME: {
                    indexSql = indexSql + it.next() + ',';
                    break;
                }
                case GENERATE_B_COLUMNNAME: {
                    indexSql = indexSql + "B." + it.next() + ',';
                    break;
                }
            }
        }
        // indexSql is still the literal "" assigned above only when no column was appended, so
        // this identity test separates the empty case from the trimmed one.
        if (indexSql != "") {
            return indexSql.substring(0, indexSql.length() - 1);
        }
        else {
            return indexSql;
        }
    }

    /**
     * Emits the measurement columns in the requested form and drops the trailing comma.
     */
    private String generateMesValueSql(int generateType) {
        String mesValueSql = "";
        String function = "";
        for (int i = 0; i < mesValueList.size(); i++) {
            // Aggregate chosen per measurement: types 0 and 1 are SUM, type 2 is AVG, type 3 is
            // MAX and type 4 is MIN.
            switch ( ( (Integer) mesPretreatTypeList.get(i)).intValue()) {
                case 1:
                    function = "SUM";
                    break;
                case 0:
                    function = "SUM";
                    break;
                case 2:
                    function = "AVG";
                    break;
                case 3:
                    function = "MAX";
                    break;
                case 4:
                    function = "MIN";
                    break;
                // An unlisted type leaves function as it was: the previous measurement's
                // aggregate, or "" for the first column.
                default:

            }
            switch (generateType) {
                case GENERATE_COLUMNNAME: {
                    mesValueSql = mesValueSql + mesValueList.get(i) + ',';
                    break;
                }
                case GENERATE_B_COLUMNNAME: {
                    mesValueSql = mesValueSql + "B." + mesValueList.get(i) + ',';
                    break;
                }
                // Aliasing each aggregate with its own column name makes the result columns line
                // up with the insert's column list. Example: type 3 on column m2 gives "MAX(m2)
                // m2".
                case GENERATE_FUNCTION_NAME: {
                    mesValueSql = mesValueSql + function + '(' +
                        mesValueList.get(i) + ") " +
                        mesValueList.get(i) + ',';
                    break;
                }
            }
        }
        return mesValueSql.substring(0, mesValueSql.length() - 1);
    }

    /**
     * Appended last so it lines up with CREDIBILITY at the end of the insert's column list.
     */
    private String generateExtraColSql() {
        return " AVG(CREDIBILITY) CREDIBILITY ";
    }

    /**
     * Returns a half-open collecttime range [start, end) for one period. The cursor is cloned, so
     * the caller's Calendar does not move.
     */
    private String generateWhereSql(Calendar lastAccessTime, BusyHour busyHour,
                                    int processType) {
        String sql = "";
        Calendar tLastAccessTime = (Calendar) lastAccessTime.clone();
        SimpleDateFormat sdf = null;
        switch (processType) {
            case PROCESS_HOUR: {
                // Minutes are dropped by the pattern. Example: a cursor at 10:37 gives collecttime
                // >= '... 10:00:00' and < '... 11:00:00'.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                sql = "collecttime >='" + sdf.format(tLastAccessTime.getTime()) +
                    "' and ";
                tLastAccessTime.add(Calendar.HOUR_OF_DAY, 1);
                sql += "collecttime <'" + sdf.format(tLastAccessTime.getTime()) +
                    "'";
                break;
            }
            case PROCESS_BUSY: {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                // The end bound adds endHour hours to startHour rather than setting the hour.
                // Example: start 9 and end 3 give 09:00 up to 12:00.
                tLastAccessTime.set(Calendar.HOUR_OF_DAY, busyHour.getStartHour());
                sql = "collecttime >='" + sdf.format(tLastAccessTime.getTime()) +
                    "' and ";
                tLastAccessTime.add(Calendar.HOUR_OF_DAY, busyHour.getEndHour());
                sql += "collecttime <'" + sdf.format(tLastAccessTime.getTime()) +
                    "'";
                break;
            }
            case PROCESS_DAY: {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                sql = "collecttime >='" + sdf.format(tLastAccessTime.getTime()) +
                    "' and ";
                tLastAccessTime.add(Calendar.DAY_OF_MONTH, 1);
                sql += "collecttime <'" + sdf.format(tLastAccessTime.getTime()) +
                    "'";
                break;
            }
            case PROCESS_MONTH: {
                // The digits "01" are literal text in SimpleDateFormat, so both bounds are the
                // first day of their month, whatever day the cursor holds.
                sdf = new SimpleDateFormat("yyyy-MM-01");
                sql = "collecttime >='" + sdf.format(tLastAccessTime.getTime()) +
                    "' and ";
                tLastAccessTime.add(Calendar.MONTH, 1);
                sql += "collecttime <'" + sdf.format(tLastAccessTime.getTime()) +
                    "'";
                break;
            }
            default: {
                return null;
            }
        }
        return sql;
    }

    /**
     * Tries the stored resume point for this job group and level, then the job group's begintime,
     * then returns null. The Timestamp casts work because getDBString passes java.util.Date
     * values, Timestamp included, through unconverted.
     */
    private Calendar getLastAccessTime(int jobGroupID, int tableType) {
        String sql =
            "select lasttime from pretreat_lastsuccessful_time where jobgroupid= " +
            jobGroupID + " and table_type=" + tableType;
        Object o = queryOneValue(sql);
        Calendar c = Calendar.getInstance();
        if (o != null) {
            c.setTimeInMillis( ( (Timestamp) o).getTime());
        }
        else {
            sql = "select begintime from upm_jobgroup where id =" + jobGroupID;
            o = queryOneValue(sql);
            if (o != null) {
                Timestamp t = (Timestamp) o;
                c.setTimeInMillis( ( (Timestamp) o).getTime());
            }
            else {
                c = null;
            }
        }
        return c;
    }

    /**
     * Performs an upsert: it counts existing rows, then either updates lasttime or inserts a new
     * row. lastAccessTime is the formatted string from the caller, hour-, day- or month-precise
     * depending on the level.
     */
    private void setLastAccessTime(int jobGroupID, String lastAccessTime,
                                   int tableType) {
        String sql =
            "select count(*) from pretreat_lastsuccessful_time where jobgroupid=" +
            jobGroupID + " and table_type=" + tableType;
        Object o = queryOneValue(sql);
        int i = Integer.valueOf( (String) o).intValue();
        if (o != null && i != 0) {
            sql =
                "update pretreat_lastsuccessful_time set lasttime='" + lastAccessTime +
                "' where jobgroupid=" + jobGroupID + "  AND table_type=" +
                tableType;
        }
        else {
            // The positional insert puts jobgroupid, lasttime and table_type in that order,
            // matching the columns the update and getLastAccessTime filter on.
            sql = "insert into pretreat_lastsuccessful_time values(" + jobGroupID +
                ",'" + lastAccessTime + "'," + tableType + ")";
        }
        try {
            execute(sql);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a connection through getConnection for each statement. The two-argument execute catches
     * every error and returns false, so callers never see an exception from here.
     */
    private boolean execute(String sqlstatement) throws Exception {
        return execute(getConnection(), sqlstatement);
    }

    /**
     * Returns -1 when the job group has no granularity row.
     */
    private int getJobGroupGranularity(int jobGroupID) {
        String sql = "select granularity from upm_jobgroup where id =" +
            jobGroupID;
        Object o = queryOneValue(sql);
        int granularity = -1;
        if (o != null) {
            granularity = Integer.parseInt((String) o);
        }
        else {
            granularity = -1;
        }
        return granularity;
    }

    /**
     * Returns the first column of the first row, which getInformation stores under key "0".
     * Returns null when the query fails or finds no rows.
     */
    private Object queryOneValue(String sql) {
        try {
            Vector v = getInformation(sql);
            if (v == null || v.isEmpty()) {
                return null;
            }
            else {
                Hashtable ht = (Hashtable) v.get(0);
                return ht.get("0");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns one Hashtable per row, keyed by column position as a string ("0", "1", ...), with
     * values converted by getDBString. A failed query is swallowed and returns null, while a query
     * with no rows returns an empty Vector.
     */
    private Vector getInformation(String sqlstatement) throws Exception {

        Connection connection = getConnection();
        Statement statement = null;
        ResultSet rs = null;
        Vector values = null;
        try {
            statement = connection.createStatement();
            rs = statement.executeQuery(sqlstatement);

            // now iterate through the result set
            ResultSetMetaData metadata = rs.getMetaData();
            String[] properties;
            try {
                if (metadata.getColumnCount() >= 1) {
                    properties = new String[metadata.getColumnCount()];
                    for (int i = 0; i < properties.length; i++) {
                        properties[i] = Integer.toString(i);
                    }
                    values = new Vector();
                    while (rs.next()) {
                        Hashtable value = new Hashtable();
                        for (int i = 0; i < metadata.getColumnCount(); i++) {
                            // Hashtable rejects null values; getDBString turns SQL NULL into an
                            // empty string, so a NULL column does not abort the row.
                            value.put(properties[i],
                                      getDBString(rs.getObject(i + 1)));
                        }
                        values.addElement(value);
                    }
                }
            }
            catch (Exception ex) {
            }
        }
        catch (Exception ex) {
        }
        finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                rs = null;
            }
            catch (Exception ex) {
            }

            try {
                if (statement != null) {
                    statement.close();
                }
                statement = null;
            }
            catch (Exception ex) {
            }

        }
        return values;
    }

    /**
     * Converts the first column of every row to String ('S') or Integer ('I'), or builds a
     * BusyHour from three columns ('B'). If getInformation returned null or a value does not
     * parse, the exception is caught and the method returns null.
     */
    private List queryValues(String sql, char classType) {
        List l = new ArrayList();
        try {
            Vector v = getInformation(sql);
            for (int i = 0; i < v.size(); i++) {
                Hashtable ht = (Hashtable) v.get(i);
                switch (classType) {
                    case 'S':
                        l.add( (String) ht.get("0"));
                        break;
                    case 'I':
                        l.add(Integer.valueOf( (String) ht.get("0")));
                        break;
                    case 'B':
                        BusyHour busyHour = new BusyHour();
                        busyHour.setBusyType(Integer.parseInt( (String) ht.get(
                            "0")));
                        busyHour.setStartHour(Integer.parseInt( (String) ht.get(
                            "1")));
                        busyHour.setEndHour(Integer.parseInt( (String) ht.get("2")));
                        l.add(busyHour);
                        break;
                    default:
                        l.add(ht.get("0"));
                }
            }
            return l;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One busy window. busyType becomes the period value in the busy table; startHour is the hour
     * of day where the window opens, and generateWhereSql adds endHour hours to it to get the
     * closing bound.
     */
    private class BusyHour {
        int busyType;
        int startHour;
        int endHour;

        BusyHour() {
        }

        int getBusyType() {
            return busyType;
        }

        void setBusyType(int busyType) {
            this.busyType = busyType;
        }

        int getStartHour() {
            return startHour;
        }

        void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        int getEndHour() {
            return endHour;
        }

        void setEndHour(int endHour) {
            this.endHour = endHour;
        }
    }

    /**
     * The local JVM time is appended, which can differ from the database time used for processing
     * decisions.
     */
    private static void Log(Object message) {
        PMLog.DEBUG("UPMCOLLECT", message + "   " + getCurrentTime());
    }

    private static String getCurrentTime() {
        SimpleDateFormat sdf =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        return sdf.format(d);
    }

    // 获得与数据库一致的当前时间
    private Calendar getCurrentTimeOfDB() {
        Calendar c = Calendar.getInstance();
        // NOW() with this syntax works on MySQL and PostgreSQL, the two databases that use the
        // Java-built SQL path.
        String dateSql = "select NOW();";
        Timestamp t = (Timestamp) this.queryOneValue(dateSql);
        try {
            // If the query failed, t is null and the exception is caught, so the method falls back
            // to the JVM's local time.
            c.setTimeInMillis(t.getTime()); // 换成与数据库一致的时间
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    @Override
    public void run() {
        long lastTime = System.currentTimeMillis();
        while (true) {
            try {
                Calendar next = getNextTime();
                long nextTime = next.getTimeInMillis();
                if ( (nextTime - lastTime) > 3600000L) {
                    lastTime = nextTime - 3600000L;
                }
                else {
                    long delayTime = nextTime - System.currentTimeMillis();
                    Thread.sleep(delayTime);
                    lastTime = nextTime;
                }
            }
            catch (Throwable e) {
                Log(e);
            }
            // getMinJobGroup removes one group from this list on each call, so the loop ends once
            // all groups have been taken. createThread blocks until a worker slot is free.
            List jobGroupList = MeasurementJobUtil.getAllJobGroups();
            // The retry budget covers the whole pass, not consecutive failures. After ten
            // JobExceptions, with five seconds between them, the groups still in the list are left
            // until the next pass.
            int tryAgain = 10;
            while (jobGroupList.size() > 0) {
                try {
                    createThread(getMinJobGroup(jobGroupList));
                }
                catch (JobException ex) {
                    Log(ex);
                    try {
                        Thread.sleep(5000);
                        tryAgain--;
                    }
                    catch (InterruptedException ex1) {
                    }
                    if (tryAgain > 0) {
                        continue;
                    }
                    else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Picks the group with the fewest measurement jobs (the earliest one on ties, since only a
     * strictly smaller count replaces it) and removes it from the list. Groups with zero jobs are
     * removed but returned as null, so createThread skips them. Example: counts 4, 0, 2 return
     * null for the second group, then the group with 2. The list must be non-empty.
     */
    private JobGroup getMinJobGroup(List jobGroupList) throws JobException {
        Iterator it = jobGroupList.iterator();
        JobGroup minJobGroup = (JobGroup) it.next();
        int minJobsCount = MeasurementJobUtil.getMeasurementJobsCount(
            minJobGroup);
        while (it.hasNext()) {
            JobGroup jobGroup = (JobGroup) it.next();
            int jobsCount = MeasurementJobUtil.getMeasurementJobsCount(
                jobGroup);
            if (minJobsCount > jobsCount) {
                minJobsCount = jobsCount;
                minJobGroup = jobGroup;
            }
        }
        jobGroupList.remove(minJobGroup);
        if (minJobsCount > 0) {
            return minJobGroup;
        }
        else {
            return null;
        }
    }

    /**
     * Polls once a second until threadPool has room. The size check, the start and the add happen
     * under the same lock that PretreatThread takes to remove itself, so two starts cannot both
     * pass the check for the last slot.
     */
    private void createThread(final JobGroup jobGroup) {
        if (jobGroup == null) {
            return;
        }
        boolean isCreated = false;
        while (isCreated == false) {
            synchronized (threadPool) {
                if (threadPool.size() < poolSize  &&
                    jobGroup != null) {
                    PretreatThread thread = new PretreatThread(jobGroup);
                    thread.start();
                    threadPool.add(thread);
                    isCreated = true;
                }
            }
            try {
                Thread.sleep(1000);
            }
            catch (Throwable e) {
            }
        }
    }

    /**
     * Runs the whole roll-up inside the PRETREATMENT_JOBGROUP procedure on the worker's own
     * connection. Parameter 2 is bound as a null input and registered as a DATE output.
     */
    private void processDataForSybase(JobGroup jobGroup, Connection conn) {
        ResultSet rs = null;
        CallableStatement stmt = null;
        Date curDate;
        try {
            if (conn.getAutoCommit() == true) {
                Log("[DB Connection],AutoCommit=True");
            }
            else {
                Log("[DB Connection],AutoCommit=False");
            }
            stmt = conn.prepareCall(
                "{call PRETREATMENT_JOBGROUP (?,?)}");
            stmt.setLong(1, jobGroup.getJobGroupId());
            stmt.setDate(2, null);
            stmt.registerOutParameter(2, java.sql.Types.DATE);

            rs = stmt.executeQuery();
            curDate = new Date();
            Log("[" + curDate.toString() +
                "]" +
                "Start executing procedure PRETREATMENT_JOBGROUP, JobGroupId = " +
                jobGroup.getJobGroupId() +
                " !");
            long starttime = System.currentTimeMillis();
            java.sql.Date endDate = stmt.getDate(2);
            curDate = new Date();
            Log("[" + curDate.toString() +
                "]" +
                "End executing procedure PRETREATMENT_JOBGROUP, Time elapsed(MS):" +
                (System.currentTimeMillis() - starttime)
                );
        }
        catch (Exception e) {
            Log("Error occured:" + e.toString());
        }
        finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (Exception e) {
                Log("Error occured:" + e.toString());
            }
        }
    }

    /**
     * Runs the roll-up in the PRETREATMENT_UPM package procedure on the worker's connection,
     * passing "all" as the second argument.
     */
    private void processDataForOracle(JobGroup jobGroup, Connection conn) {
        CallableStatement stmt = null;
        Date curDate;
        try {
            stmt = conn.prepareCall(
                "{call PRETREATMENT_UPM.pretreatment_jobgroup(?, ?)}");
            stmt.setLong(1, jobGroup.getJobGroupId());
            stmt.setString(2, "all");
            curDate = new Date();
            Log("[" + curDate.toString() + "]" +
                "Start executing procedure pretreatment_jobgroup: jobGroupId = " +
                jobGroup.getJobGroupId());
            stmt.executeUpdate();
            curDate = new Date();
            Log("[" + curDate.toString() + "]" +
                "End executing procedure pretreatment_jobgroup: jobGroupId = " +
                jobGroup.getJobGroupId());
        }
        catch (Exception e) {
            Log("Error occured:" + e.toString());
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (Exception e) {
                Log("Error occured:" + e.toString());
            }
        }
    }

    /**
     * Returns the next minute-50 mark on the local clock. Examples: 10:49 gives 10:50; 10:50 and
     * 10:55 both give 11:50, because the minute is already at or past 50.
     */
    private Calendar getNextTime() {
        Calendar c = Calendar.getInstance();
        if (c.get(c.MINUTE) >= 50) {
            c.add(c.HOUR_OF_DAY, 1);
        }
        c.set(c.MINUTE, 50);
        c.set(c.SECOND, 0);
        c.set(c.MILLISECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Log("Next DataProcessing time is:" + sdf.format(c.getTime()));
        return c;
    }

    /**
     * Any SQL error is printed and turned into a false return. The statement is closed afterwards
     * whether or not execution succeeded.
     */
    private boolean execute(Connection connection, String sqlstatement) {
        Statement statement = null;
        boolean success = true;
        try {
            statement = connection.createStatement();
            statement.execute(sqlstatement);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        try {
            if (statement != null) {
                statement.close();
            }
            statement = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Normalises JDBC values: Dates (Timestamps included) pass through, and strings are returned
     * as they are. Integral boxed types become decimal strings via getStrOfNumber, and everything
     * else, including null and decimals, goes to getDoubleString.
     */
    private static Object getDBString(Object obj) {

        if (obj instanceof Date) {
            return obj;
        }
        if (obj instanceof String) {
            return obj.toString();
        }
        long dd = 0;
        if (obj instanceof Integer) {
            Integer obj1 = (Integer) obj;
            dd = obj1.longValue();
            return getStrOfNumber(dd);
        }
        if (obj instanceof Long) {
            Long obj1 = (Long) obj;
            dd = obj1.longValue();
            return getStrOfNumber(dd);
        }

        if (obj instanceof Byte) {
            Byte obj1 = (Byte) obj;
            dd = obj1.longValue();
            return getStrOfNumber(dd);
        }
        if (obj instanceof Short) {
            Short obj1 = (Short) obj;
            dd = obj1.longValue();
            return getStrOfNumber(dd);
        }
        return getDoubleString(obj);
    }

    /**
     * While the value exceeds 1000000 the recursion splits off the last digit and joins the parts,
     * so the result always equals Long.toString(dd). Example: 12345678 gives
     * getStrOfNumber(1234567) + "8", which unwinds to "12345678".
     */
    private static String getStrOfNumber(long dd) {
        String str = "";
        long maxvalue = 1000000L; //10的6次方
        long divvalue = 10L;

        if (dd > maxvalue) {
            str = getStrOfNumber(dd / divvalue);
            str += getStrOfNumber(dd % divvalue);
        }
        else {
            str = Long.toString(dd);
        }
        return str;
    }

    //数值保留至多三位小数（四舍五入），小于0.001的值返回0
    private static String getDoubleString(Object obj) {
        if (obj == null) {
            return "";
        }
        String str = "0.000";
        try {
            if ( (obj instanceof String) || (obj instanceof Number)) {
                Number db1 = null;
                if (obj instanceof String) {
                    db1 = new Double( (String) obj);
                }
                else {
                    db1 = (Number) obj;
                }

                // Adding 0.0005 and then truncating to three decimals gives rounding. Example:
                // 2.3456 becomes 2.3461, whose whole part is "2" and whose fraction gives tt =
                // 346, so the result is "2.346". Any value below 0.0005, negative ones included,
                // becomes "0".
                double db_1 = db1.doubleValue() + 0.0005;
                if (db_1 < 0.001) {
                    str = "0";
                }
                else {
                    str = getStrOfNumber( (long) db_1);
                    int tt = (int) ( (db_1 - (long) db_1) * 1000);
                    // tt is padded to three digits, so 7 becomes ".007". A zero fraction adds
                    // nothing, so 5.0 gives "5".
                    if (tt > 0 && tt < 10) {
                        str += ".00" + tt;
                    }
                    else if (tt >= 10 && tt < 100) {
                        str += ".0" + tt;
                    }
                    else if (tt >= 100 && tt < 1000) {
                        str += "." + tt;
                    }
                }
            }
            else {
                // Values that are neither numbers nor strings keep their toString form, trimmed
                // below.
                str = obj.toString();
            }

        }
        catch (Exception ex) {
            // If parsing fails, str keeps its initial "0.000", which the trimming below returns
            // unchanged.
            Log("getDoubleString Error:" + ex);
        }

        // Drops anything after the third decimal digit. Example: "1.23456" becomes "1.234", while
        // "1.2" or text without a point is returned as is.
        int index = str.lastIndexOf(".");
        if (index == -1) {
            return str;
        }

        if (str.length() < index + 3) {
            return str;
        }
        if (str.length() > index + 3) {
            return str.substring(0, index + 4);
        }

        return str;
    }

    /**
     * Runs one job group on its own thread, then frees its slot so createThread can start the next
     * group.
     */
    private class PretreatThread extends Thread {
        JobGroup jobGroup = null;
        Connection conn = null;

        PretreatThread(JobGroup jobGroup) {
            super("PretreatThread:" + jobGroup);
            this.jobGroup = jobGroup;
            // The connection comes from getConnection rather than from connectionPool, and it is
            // added to connectionPool when the thread ends.
            conn = getConnection();
        }

        @Override
        public void run() {
            try {
                Log("PretreatThread jobGroupId = " + jobGroup.getJobGroupId() +
                    " start runing");
                // 数据库类型：1 MySQL, 2 Sybase, 0 Oracle, 3 PostgreSQL
                if (CommonDBUtils.getDBType() == 1) {
                    processDataForMysql(jobGroup, conn);
                }
                else if (CommonDBUtils.getDBType() == 2) {
                    processDataForSybase(jobGroup, conn);
                }
                else if (CommonDBUtils.getDBType() == 0) {
                    processDataForOracle(jobGroup, conn);
                }
                else if (CommonDBUtils.getDBType() == 3) {
                    processDataForPostgres(jobGroup, conn);
                }
                Log("PretreatThread jobGroupId = " + jobGroup.getJobGroupId() +
                    " completed");
            }
            catch (Exception e) {
                Log("PretreatThread jobGroupId = " + jobGroup.getJobGroupId() +
                    " exception: " + e);
            }
            // Runs after both success and failure, so the slot is always given back. Locks are
            // taken as threadPool, then connectionPool; createThread takes only the threadPool
            // lock.
            synchronized (threadPool) {
                synchronized (connectionPool) {
                    threadPool.remove(this);
                    connectionPool.add(conn);
                }
            }
        }
    }

    /**
     * Follows the same Java-built SQL path and lock as processDataForMysql. All of its statements
     * obtain connections through getConnection.
     */
    private void processDataForPostgres(JobGroup jobGroup, Connection conn) {
        Log("start process data at : " + getCurrentTime());
        try {
            Log("start process data for jobgroup :" + jobGroup.getJobGroupId() + "at : " +
                this.getCurrentTime());
            synchronized (this) {
                initData(jobGroup);
                processJobGroup(jobGroup);
            }
            Log("end process data for jobgroup :" + jobGroup.getJobGroupId() + "at : " + this.getCurrentTime());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
