/*
 * Persists and reloads performance-measurement job groups, jobs, the index rows of measured
 * objects, synchronisation records and the folder tree of job groups, all through SQL strings
 * built here and run by CommonDBUtils or DBUtils. Query rows arrive as Hashtables keyed by the
 * column names in jobGroupProps and jobProps and become JobGroup and MeasurementJob objects, with
 * MeasurementInfoKit supplying each group's measurement type, index columns and items. A job group
 * is created by storeJobGroup (group row, folder row, item-column mapping, then per-group tables),
 * extended by addMIToJobGroup and removed by deleteJobGroup. Jobs are written by storeJob or
 * storeJobs and removed by deleteJob. Two shared static maps hold state: jobGroupCache, filled by
 * getJobGroup, and nodeStatusCache, used by the node-status methods. Most methods report failure
 * as false, null, -1 or an empty list instead of throwing.
 */
package com.fenterix.inms.upm.server.job.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.common.job.utils.PerformanceMonitor;
import com.fenterix.inms.upm.common.util.VersionControl;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.commoninfo.PMUtils;
import com.fenterix.inms.upm.server.customized.cmo.util.ObjectSetStoreUtil;
import com.fenterix.inms.upm.server.job.services.BBJobCoreProcessing;
import com.fenterix.inms.upm.server.job.services.JobTableCreate;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.job.utils.CommonDataTable;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.util.misc.OperationResult;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * All members are static and the class keeps no instance state.
 */
public class MeasurementJobUtil
{
    /**
     * Value written to the TYPE column of UPM_JOB_GROUPOBJECT for a job's select groups, while
     * GROUPOBJECT_STORE marks its store groups. A job therefore has up to two such rows, and each
     * is read back by the same type code.
     */
    public static final int GROUPOBJECT_SELECT = 1;
    public static final int GROUPOBJECT_STORE = 2;

    /**
     * Column names fetched from upm_JOBGROUP. createJobGroup reads the first fourteen by position
     * (0 = ID through 13 = VERSION), so reordering the array changes which value lands in which
     * JobGroup field.
     */
    static String[] jobGroupProps;
    static
    {
        // Version 0 reads the fourteen base columns. Version 1 adds eight more, which
        // createJobGroup reads by name and storeJobGroup writes after VERSION in the same order.
        // For any other version value the array is left null.
        if(VersionControl.version == 0)
        {
            jobGroupProps = new String[ ]
                {
                    "ID", "NAME", "OMCTYPE", "OMCTYPEDISPLAYNAME", "NETYPE",
                    "NETYPEDISPLAYNAME", "MESTYPESET", "MESTYPESETDISPLAYNAME",
                    "MESTYPE", "MESTYPEDISPLAYNAME", "BEGINTIME", "GRANULARITY",
                    "ISDEFAULT", "VERSION"};
        }
        else if(VersionControl.version == 1)
        {
            jobGroupProps = new String[ ]
                {
                "ID", "NAME", "OMCTYPE", "OMCTYPEDISPLAYNAME", "NETYPE",
                "NETYPEDISPLAYNAME", "MESTYPESET", "MESTYPESETDISPLAYNAME",
                "MESTYPE", "MESTYPEDISPLAYNAME", "BEGINTIME", "GRANULARITY",
                "ISDEFAULT", "VERSION", "FILEGRANULARITY",
                "COLLECTIONGRANULARITY", "AGENTTYPE", "REPEATTYPE",
                "STARTHOUR", "ENDHOUR", "DELAYHOUR", "JOBGROUPTYPE"
                };
        }
    }

    /**
     * Column order of upm_JOB as read by position in the createJob variants: 0 ID (used as the job
     * id), 2 IDINNETELEMENT, 3 NAME, 4 JOBGROUPID, 5 NENAME, 6 FILEPREFIX, 7 STATUS, 8 NODESTATUS.
     * storeJobs writes the same ten columns in the same order.
     */
    static String[] jobProps = new String[ ]
    {"ID", "IDINJOBGROUP", "IDINNETELEMENT", "NAME", "JOBGROUPID", "NENAME",
    "FILEPREFIX", "STATUS", "NODESTATUS", "DISABLETIME"};

    /**
     * Keyed by Long job group id and filled by getJobGroup. The wrapper synchronizes single get
     * and put calls. Nothing in this class removes entries, so a cached group keeps the state it
     * had when first loaded.
     */
    public static Map jobGroupCache = Collections.synchronizedMap(new HashMap( ));

    /**
     * Maps an NE-type MeasurementObject to an Integer status. getNodeStatus(MeasurementJob) looks
     * up a freshly built object, so a hit relies on how MeasurementObject defines equals and
     * hashCode.
     */
    public static Map nodeStatusCache = Collections.synchronizedMap(new HashMap( ));

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example a'b
     * becomes a''b. A null stays null, and once concatenated between quotes Java renders it as the
     * four letters null.
     */
    private static String escapeSqlLiteral(String value)
    {
        if(value == null)
        {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Turns one upm_JOBGROUP row into a JobGroup. Numeric columns arrive as strings and are parsed
     * here, so a missing or non-numeric ID, GRANULARITY or ISDEFAULT throws NumberFormatException
     * to the caller. The result is null, after an error log, when MeasurementInfoKit knows no
     * measurement type for the row's OMC type, NE type, type set, type and version.
     */
    public static JobGroup createJobGroup(Hashtable row)
    {
        long jobGroupId = Long.valueOf( (String) row.get(jobGroupProps[0]))
            .longValue( );
        // Names are stored after EncodingPolicy.doStoreConvert (see storeJobGroup), so they are
        // converted back for display when read.
        String jobGroupName = EncodingPolicy
            .ConvertString4SwingDisplay( (String) row.get(jobGroupProps[1]));

        NamePair omcTypeName = new NamePair( (String) row
            .get(jobGroupProps[2]), (String) row.get(jobGroupProps[3]));

        NamePair neTypeName = new NETypeNamePair( (String) row
            .get(jobGroupProps[4]), (String) row.get(jobGroupProps[5]));

        NamePair measurementTypeSetName = new NamePair( (String) row
            .get(jobGroupProps[6]), (String) row.get(jobGroupProps[7]));
        NamePair measurementTypeName = new NamePair( (String) row
            .get(jobGroupProps[8]), (String) row.get(jobGroupProps[9]));
        // The DATE value is formatted with dateToString and parsed again as a GMT calendar. This
        // is the same string form that storeJobGroup passes through calendarToGMTString on the way
        // in.
        Calendar beginTime = CommonUtil.GMTStringToCalendar(CommonUtil
                .dateToString( (Date) row.get(jobGroupProps[10])));
        int granularity = Integer.valueOf( (String) row
            .get(jobGroupProps[11])).intValue( );
        // A stored 0 means default. This matches storeJobGroup, which writes 0 when isDefault() is
        // true and 1 otherwise.
        boolean isDefault = Integer.valueOf( (String) row
            .get(jobGroupProps[12])).intValue( ) == 0;
        String neVersion = (String) row.get(jobGroupProps[13]);

        JobGroup jobGroup = new JobGroup(jobGroupId, jobGroupName,
            omcTypeName, neTypeName, neVersion, measurementTypeSetName,
            measurementTypeName, beginTime, granularity, isDefault);
        // The lookup uses the raw names, not display names, plus the NE version. A null result
        // means the row belongs to a type this server has no definition for.
        MeasurementType mt = MeasurementInfoKit.getInstance( )
            .getMeasurementType(omcTypeName.name, neTypeName.name,
                measurementTypeSetName.name, measurementTypeName.name,
                neVersion);
        if(null != mt)
        {
            jobGroup.setMeasurementType(mt);
            // Items are limited to those with an 'M' row in upm_ITEMCOLUMNMAPPING, which costs one
            // extra query per group loaded.
            jobGroup.setMeasurementItems(getMIsOfJobGroup(jobGroup));
            if(VersionControl.version == 1)
            {
                // Version 1 columns are read by name. REPEATTYPE, STARTHOUR and ENDHOUR form the
                // RepeatTime whose end value isJobGroupFinished compares with the current time in
                // milliseconds.
                jobGroup.setFileGranularity(new Integer( (String) row
                        .get("FILEGRANULARITY")));
                jobGroup.setCollectionGranularity(new Integer( (String) row
                    .get("COLLECTIONGRANULARITY")));
                jobGroup.setAgentType(new Integer( (String) row
                        .get("AGENTTYPE")));
                RepeatTime rt = new RepeatTime(Integer.valueOf(
                        (String) row.get("REPEATTYPE")).intValue(), Long
                        .valueOf( (String) row.get("STARTHOUR")).longValue( ),
                        Long.valueOf( (String) row.get("ENDHOUR")).longValue( ));
                jobGroup.setRepeatTime(rt);
                jobGroup.setDelayHour(Integer.valueOf( (String) row
                        .get("DELAYHOUR")));
                jobGroup.setJobGroupType(Integer.valueOf( (String) row
                        .get("JOBGROUPTYPE")));
            }
            return jobGroup;
        }
        CollectorLog
            .error("[] -- unsupported jobgroups, jobgroupid:"
                    + jobGroupId + " omcType:" + omcTypeName.name
                    + " neType:" + neTypeName.name + " mesTypeSet:"
                    + measurementTypeSetName.name + " mesType:"
                    + measurementTypeName.name);
        return null;
    }

    /**
     * Rewrites the component objects of a job's stored select and store groups from the job in
     * memory. Stored group i receives the components of the job's group at position i, so the
     * job's arrays must be in the stored order; storeGroupObjectOfJob keeps that order by joining
     * full names in array order. When no UPM_JOB_GROUPOBJECT row exists the lookup returns null
     * and the length access throws; that, like any other exception, yields false.
     */
    public static boolean modifyJob(MeasurementJob job)
    {
        try
        {
            GroupObject[] selectGroups = getGroupObjectOfJob(job.getJobId( ),
                    GROUPOBJECT_SELECT);
            int n = selectGroups.length;
            for(int i = 0; i < n; i++ )
            {
                selectGroups[i].setComponentObjects(job.getSelectGroup( )[i]
                    .getComponentObjects( ));
            }
            ObjectSetStoreUtil.modifyGroupObjects(ObjectSetStoreUtil.JOB,
                selectGroups);

            GroupObject[] storeGroups = getGroupObjectOfJob(job.getJobId( ),
                    GROUPOBJECT_STORE);
            int n1 = storeGroups.length;
            for(int i = 0; i < n1; i++ )
            {
                storeGroups[i].setComponentObjects(job.getStoreGroup( )[i]
                    .getComponentObjects( ));
            }
            ObjectSetStoreUtil.modifyGroupObjects(ObjectSetStoreUtil.JOB,
                storeGroups);
        }
        catch(Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Appends measurement items to an existing group: for each item it adds an ST column to the
     * group's data tables and writes an 'M' mapping row. New columns continue the numbering that
     * storeJobGroup started at ST0. Example: with 3 mapped items (ST0 to ST2), MINum becomes 3, is
     * lowered to 2, and the loop assigns ST3 and ST4 to two new items. A failed count query
     * returns false before anything is changed.
     */
    public static boolean addMIToJobGroup(JobGroup jobGroup, List MIs)
    {
        List sqls = new ArrayList( );

        HashMap colCondition = new HashMap( );
        colCondition.put("jobGroupid", new Long(jobGroup.getJobGroupId( )));
        colCondition.put("columnflag", "M");
        Vector v = new Vector( );
        v.add("count(*)");
        String querySql = CommonDBUtils.buildCommonSQL(
            "upm_itemcolumnmapping", v, colCondition);
        CommonDataTable datas;
        try
        {
            datas = CommonDBUtils.executeQuery(querySql);
        }
        catch(Exception e)
        {
            return false;
        }

        int MINum = CommonUtil.stringToInt( (String) datas.getValueAt(0, 0));

        // Lowered once so that the increment at the top of each iteration yields the old count as
        // the first new index.
        MINum--;

        String table = "UPM_RAW_" + jobGroup.getJobGroupId( );
        int n = MIs.size( );
        for(int i = 0; i < n; i++ )
        {
            String sql = "";
            String insertSql = "";

            MeasurementItem MI = (MeasurementItem) MIs.get(i);

            String type = "";
            // Database type 0 gets the NUMBER column type and all others get decimal; both have 21
            // digits with 3 after the point.
            if(CommonDBUtils.getDBType( ) == 0)
            {
                type = " NUMBER(21,3)";
            }
            else
            {
                type = " decimal(21,3)";
            }
            MINum++;
            int index = MINum;

            // the raw table only exists for granularities below 60
            if(jobGroup.getGranularity( ) < 60)
            {
                // The same under-60 rule decides in deleteJobGroup whether upm_RAW_ is dropped, so
                // both places must change together.
                sql = "alter table " + "UPM_RAW_" + jobGroup.getJobGroupId( )
                        + " add ST" + index + type;
                sqls.add(sql);
            }

            // The day, busy, month and year tables get the column whatever the granularity.
            sql = "alter table " + "UPM_DAY_" + jobGroup.getJobGroupId( )
                    + " add ST" + index + type;
            sqls.add(sql);

            sql = "alter table " + "UPM_BUSY_" + jobGroup.getJobGroupId( )
                    + " add ST" + index + type;
            sqls.add(sql);

            sql = "alter table " + "UPM_MONTH_" + jobGroup.getJobGroupId( )
                    + " add ST" + index + type;
            sqls.add(sql);

            sql = "alter table " + "UPM_YEAR_" + jobGroup.getJobGroupId( )
                    + " add ST" + index + type;
            sqls.add(sql);

            // Draws from UPM_INDEXANDOID_SEQ, the sequence also used for the mappings in
            // storeJobGroup and the index rows in generateMoSql. The value is taken while the
            // statements are being built, so it is used up even if they later fail.
            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");
            StringBuffer stringBuffer = new StringBuffer( );
            stringBuffer
                .append("INSERT INTO upm_ITEMCOLUMNMAPPING VALUES(");
            // Mapping row layout, as in storeJobGroup: sequence id, group id, item name, flag 'M',
            // column name STn, pretreat type, data type.
            stringBuffer.append(seq + ", " + jobGroup.getJobGroupId( )
                    + " , \'" + escapeSqlLiteral(MI.getNamePair( ).name) + "\' ,  \'" + "M"
                    + "\' , \'" + "ST" + MINum + "\' , "
                    + MI.getPretreatType( ) + "," + MI.getDataType( ) + ")");
            sqls.add(stringBuffer.toString( ));
        }
        try
        {
            // The whole list is handed over in one call, with each item's ALTER TABLE statements
            // ahead of its mapping row. Database type 0 goes through executeTransaction and the
            // others through executeSQLs.
            if(CommonDBUtils.getDBType( ) == 0)
            {
                CommonDBUtils.executeTransaction(sqls);
            }
            else
            {
                CommonDBUtils.executeSQLs(sqls);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return false;
        }
        return true;
    }

    /**
     * Creates a job group in four steps: the upm_JOBGROUP row, its folder row in
     * upm_jobGroupDirectory, all item-column mapping rows in one transaction, then the per-group
     * tables. A failure at any step returns false and leaves the rows of earlier steps in place.
     * Index mappings are named INDEX0 upward and measurement mappings ST0 upward; addMIToJobGroup
     * continues the ST numbering from the stored count.
     */
    public static boolean storeJobGroup(JobGroup jobGroup)
    {
        StringBuffer sqlBuffer = new StringBuffer( );
        ArrayList sqlArray = new ArrayList( );

        // No column list is given, so the values must follow the table's column order, which is
        // also the jobGroupProps order. That order is id, name, then name and display-name pairs
        // for OMC type, NE type, type set and type, followed by begin time, granularity, default
        // flag and NE version. Only names pass through doStoreConvert; display names are stored as
        // given.
        String jobGroupSql = "INSERT INTO upm_JOBGROUP VALUES("
                + jobGroup.getJobGroupId( )
                + ", \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup.getJobGroupName( )))
                + "\' ,  \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup
                    .getOmcTypeName( ).name))
                + "\' ,  \'"
                + escapeSqlLiteral(jobGroup.getOmcTypeName( ).displayName)
                + "\' , \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup
                    .getNeTypeName( ).name))
                + "\',\'"
                + escapeSqlLiteral(jobGroup.getNeTypeName( ).displayName)
                + "\',\'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup
                    .getMeasurementTypeSetName( ).name))
                + "\' , \'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).displayName)
                + "\' , \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup
                    .getMeasurementTypeName( ).name))
                + "\' , \'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).displayName)
                + "\' , "
                + CommonDBUtils
                    .getDBDateStr(CommonUtil
                        .calendarToGMTString(jobGroup.getBeginTime( )))
                + " , " + jobGroup.getGranularity( ) + " , "
                + (jobGroup.isDefault( ) ? 0 : 1) + ", \'"
                + escapeSqlLiteral(jobGroup.getNeVersion( )) + "\'";

        // Version 1 appends the eight extra columns in jobGroupProps order. Start and end times
        // are written as quoted text.
        if(VersionControl.version == 1)
        {
            jobGroupSql += ("," + jobGroup.getFileGranularity( ) + ","
                    + jobGroup.getCollectionGranularity( ) + ","
                    + jobGroup.getAgentType( ) + ","
                    + jobGroup.getRepeatTime( ).getRepeatType( ) + ",\'"
                    + jobGroup.getRepeatTime( ).getStartTime( ) + "\'"
                    + ",\'" + jobGroup.getRepeatTime( ).getEndTime( ) + "\'"
                    + "," + jobGroup.getDelayHour( ) + ","
                    + jobGroup.getJobGroupType( ));
        }
        jobGroupSql += ")";

        try
        {
            CommonDBUtils.execute(jobGroupSql);
        }
        catch(Exception e)
        {
            return false;
        }

        // The folder entry reuses the job group id as its ID, with TYPE 1 and STATUS 4.
        // getAllJobGroupOfDirectory relies on TYPE 1 entries sharing the group's id to find the
        // group.
        String jobGroupDirSql = new String(
            "insert into upm_jobGroupDirectory(ID, PARENTID, NAME, TYPE, STATUS)values("
                    + jobGroup.getJobGroupId( )
                    + ","
                    + jobGroup.getParentDirectory( ).getId( )
                    + ",\'"
                    + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroup.getName( )))
                    + "\',"
                    + 1
                    + ","
                    + 4 + ")");
        try
        {
            CommonDBUtils.execute(jobGroupDirSql);
        }
        catch(Exception e)
        {
            return false;
        }

        // Cast to int for the mapping rows and JobTableCreate, so ids above Integer.MAX_VALUE
        // would wrap.
        int jobGroupID = (int)jobGroup.getJobGroupId( );

        // Empty when MeasurementInfoKit has no index columns for this type, in which case no 'I'
        // rows are written.
        List indexs = getIndexs(jobGroup);

        CollectorLog.Log("[MeasurementJobUtil:storeJobGroup] -- "
                + "getMTIndexes:" + indexs, CollectorLog.COLLECTOR);

        // Index mapping rows use flag 'I' and column names INDEX0, INDEX1 and so on in list order,
        // with 1 for both pretreat and data type.
        int colNum = 0;

        ListIterator indexIterator = indexs.listIterator( );
        while(indexIterator.hasNext( ))
        {
            sqlBuffer = new StringBuffer( );

            // build index column mapping
            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");

            sqlBuffer.append("INSERT INTO upm_ITEMCOLUMNMAPPING VALUES("
                    + seq + " , ");
            sqlBuffer.append(jobGroupID + " , " + "\'");
            sqlBuffer.append(escapeSqlLiteral( (String) indexIterator.next( )) + "\' ,  \'"
                    + "I" + "\' , " + "\'" + "INDEX" + colNum + "\' , "
                    + 1 + "," + 1 + ")");

            sqlArray.add(sqlBuffer.toString( ));
            colNum++;

        }

        // Restarted so that measurement columns begin at ST0 regardless of the index count. With
        // two indexes and three items the rows are INDEX0, INDEX1, ST0, ST1, ST2.
        colNum = 0;

        List mesItems = jobGroup.getMeasurementItems( );

        Iterator it = mesItems.iterator( );
        while(it.hasNext( ))
        {
            sqlBuffer = new StringBuffer( );
            MeasurementItem item = (MeasurementItem) it.next( );

            byte pretreat = item.getPretreatType( );
            // A pretreat type of -1 ends the method before the mapping transaction runs. No
            // mapping rows are written, but the group and folder rows stored above remain.
            if(pretreat == -1)
            {
                return false;
            }

            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");

            sqlBuffer.append("INSERT INTO upm_ITEMCOLUMNMAPPING VALUES("
                    + seq + " , ");
            sqlBuffer.append(jobGroupID + " , " + "\'");
            sqlBuffer.append(escapeSqlLiteral(item.getNamePair( ).name) + "\' ,  \'" + "M"
                    + "\' , \'" + "ST" + colNum + "\' , " + pretreat + ","
                    + item.getDataType( ) + ")");

            sqlArray.add(sqlBuffer.toString( ));
            colNum++;
        }

        try
        {
            // All mapping rows commit together. A false result or an exception returns false
            // before any table is created.
            if(!CommonDBUtils.executeTransaction(sqlArray))
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
        Vector proc = new Vector( );
        proc.add(new Long(jobGroup.getJobGroupId( )));
        // Database type 0 creates the tables through the stored procedure upm_CREATE_DYTABLE,
        // called in an anonymous BEGIN ... END block with the group id bound. Other types build
        // the tables in Java with JobTableCreate, whose outcome is not checked, so that branch
        // returns true.
        if(CommonDBUtils.getDBType( ) == 0)
        {
            try
            {
                if(CommonDBUtils.exeProcedure(
                    "BEGIN upm_CREATE_DYTABLE(?);END;", proc))
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            catch(Exception e)
            {
                return false;
            }
        }
        else
        {
            JobTableCreate jobTableCreate = new JobTableCreate( );
            jobTableCreate.initData(jobGroupID);
            jobTableCreate.createTable(jobGroupID);
            return true;
        }
    }

    /**
     * Gathers the measured objects of every job in the group. Each job's list is merged with
     * combineListsByFilterDuplicatedObject, so an object shared by several jobs appears once, and
     * the merged list is copied into an array in merge order.
     */
    public static MeasurementObject[] getMeasurementObjectsOfJobGroup(
            JobGroup jobGroup)
    {
        List jobs = getMeasurementJobs(jobGroup);
        List mos = new ArrayList( );

        int n = jobs.size( );
        for(int i = 0; i < n; i++ )
        {
            List tempMOs = ( (MeasurementJob) jobs.get(i)).getMoList( );
            mos = CommonUtil.combineListsByFilterDuplicatedObject(mos,
                tempMOs);
        }

        MeasurementObject[] moArray = new MeasurementObject[mos.size( )];

        int m = mos.size( );
        for(int j = 0; j < m; j++ )
        {
            moArray[j] = (MeasurementObject) mos.get(j);
        }
        return moArray;
    }

    /**
     * Runs any SELECT that yields the jobGroupProps columns and converts each row with
     * createJobGroup, skipping rows whose type is unsupported. Any exception, such as a bad number
     * in one row, discards the rows already read and returns an empty list.
     */
    public static List getJobGroups(String sql)
    {
        List jobGroups = new ArrayList( );
        JobGroup jobGroup = null;

        try
        {
            Vector db_result = CommonDBUtils.getInformation(sql, jobGroupProps);
            Iterator it = db_result.iterator( );

            while(it.hasNext( ))
            {
                Hashtable hs = (Hashtable) it.next( );
                jobGroup = MeasurementJobUtil.createJobGroup(hs);
                if(null != jobGroup)
                {
                    jobGroups.add(jobGroup);
                }
            }
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }

        return jobGroups;
    }

    public static List getAllJobGroups( )
    {
        String sql = "SELECT * FROM upm_JOBGROUP";
        List jobGroups = MeasurementJobUtil.getJobGroups(sql);

        return jobGroups;
    }

    /**
     * Answers whether the job's NE already has a job in a group with the same NE type, version,
     * type set, type and granularity. A null or empty result gives false. An exception gives true,
     * the same answer as a match.
     */
    public static boolean isJobExist(MeasurementJob job)
    {
        JobGroup jobGroup = job.getJobGroup( );
        String sqlStr = new String("select j.* from upm_job j, upm_jobgroup jp where j.nename = \'"
                + escapeSqlLiteral(job.getNetElement( ).getNeName( ))
                + "\' and j.jobgroupid = jp.id"
                + " and jp.netype = \'"
                + escapeSqlLiteral(jobGroup.getNeTypeName( ).name)
                + "\' and jp.version = \'"
                + escapeSqlLiteral(jobGroup.getVersion( ))
                + "\' and jp.mestypeset = \'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).name)
                + "\' and jp.mestype = \'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).name)
                + "\' and jp.granularity = " + jobGroup.getGranularity( ));
        try
        {
            Vector results = CommonDBUtils.getInformation(sqlStr, jobProps);
            if(results == null)
            {
                return false;
            }
            if(results.size( ) == 0)
            {
                return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return true;
        }
        return true;
    }

    /**
     * ISDEFAULT holds 0 for default groups (see createJobGroup), so pass 0 for default groups and
     * 1 for the others. Results come ordered by ID.
     */
    public static List getJobGroups(int isDefault)
    {
        String sql = "SELECT * FROM upm_JOBGROUP WHERE ISDEFAULT = "
                + isDefault + " ORDER BY ID";
        List jobGroups = MeasurementJobUtil.getJobGroups(sql);

        return jobGroups;
    }

    /**
     * Granularity is not part of the filter, so groups of the same type that differ only in
     * granularity are all returned.
     */
    public static List getJobGroups(String neType, String version, String mts,
            String mt)
    {
        String sql = "SELECT * FROM upm_JOBGROUP "
                + " WHERE mestypeset =\'" + escapeSqlLiteral(mts) + "\' and netype=\'"
                + escapeSqlLiteral(neType) + "\' and version=\'" + escapeSqlLiteral(version)
                + "\' and mestype=\'"
                + escapeSqlLiteral(mt) + "\'";
        List jobGroups = MeasurementJobUtil.getJobGroups(sql);

        return jobGroups;
    }

    /**
     * Reads the group straight from the database, bypassing jobGroupCache. The result is null when
     * no row exists, when the type is unsupported, or when the query fails; in the last case the
     * stack trace is printed to standard output.
     */
    public static JobGroup getJobGroupFromDB(long jogGroupID)
    {
        JobGroup jobGroup = null;

        String sql = "SELECT * FROM upm_JOBGROUP where id=" + jogGroupID;
        try
        {
            Vector db_result = CommonDBUtils.getInformation(sql, jobGroupProps);
            Iterator it = db_result.iterator( );
            if(it.hasNext( ))
            {
                Hashtable hs = (Hashtable) it.next( );
                jobGroup = MeasurementJobUtil.createJobGroup(hs);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
        }

        return jobGroup;
    }

    /**
     * Each row resolves its group through createJob(row), and so through getJobGroup and the
     * shared cache. Rows whose group cannot be found are dropped, and any exception returns an
     * empty list.
     */
    private static List getMeasurementJobs(String sql)
    {
        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createJob(row);
                if(job != null)
                {
                    jobs.add(job);
                }
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * Uses createSimpleJob(row), which gives each job a placeholder group holding only its id and
     * loads no group objects. Every row is therefore kept and no group lookup is made.
     */
    private static List getSimpleMeasurementJobs(String sql)
    {
        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createSimpleJob(row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    public static List getMeasurementJobsOfNE(String NEName)
    {
        String sql = "SELECT * FROM upm_JOB WHERE NENAME=\'" + escapeSqlLiteral(NEName)
                + "\'";
        return getMeasurementJobs(sql);
    }

    public static List getSimpleMeasurementJobsOfNE(String NEName)
    {
        String sql = "SELECT * FROM upm_JOB WHERE NENAME=\'" + escapeSqlLiteral(NEName)
                + "\'";
        return getSimpleMeasurementJobs(sql);
    }

    /**
     * Unlike getMeasurementJobs(JobGroup), this resolves each row's group by id through the cache
     * and leaves the order unspecified.
     */
    public static List getMeasurementJobsOfJobGroup(long jobGroupId)
    {
        String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = "
                + jobGroupId;
        return getMeasurementJobs(sql);
    }

    /**
     * Every row shares the given JobGroup instance, and results are ordered by job ID.
     */
    public static List getMeasurementJobs(JobGroup jobGroup)
    {
        long jobGroupId = jobGroup.getJobGroupId( );

        String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = " + jobGroupId
                + " ORDER BY ID";
        return getMeasurementJobs(jobGroup, sql);
    }

    public static List getSimpleMeasurementJobs(JobGroup jobGroup)
    {
        long jobGroupId = jobGroup.getJobGroupId( );

        String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = " + jobGroupId
                + " ORDER BY ID";
        return getSimpleMeasurementJobs(jobGroup, sql);
    }

    /**
     * A first index of -1 asks for all rows. Any other value fetches only the range from
     * getFirstIndex to getLastIndex.
     */
    public static List getSimpleMeasurementJobs(JobGroup jobGroup,
            SQLParameter sqlParam)
    {
        long jobGroupId = jobGroup.getJobGroupId( );

        String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = " + jobGroupId
                + " ORDER BY ID";
        if(sqlParam.getFirstIndex( ) == -1)
        {
            return getSimpleMeasurementJobs(jobGroup, sql);
        }
        else
        {
            return getSimpleMeasurementJobs(jobGroup, sql, sqlParam);
        }
    }

    public static List getSimpleMeasurementJobsWithoutMO(
            JobGroup jobGroup,
            SQLParameter sqlParam)
    {
        long jobGroupId = jobGroup.getJobGroupId( );

        String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = " + jobGroupId
                + " ORDER BY ID";
        if(sqlParam.getFirstIndex( ) == -1)
        {
            return getSimpleMeasurementJobsWithoutMO(jobGroup, sql);
        }
        else
        {
            return getSimpleMeasurementJobsWithoutMO(jobGroup,
                sql,
                sqlParam);
        }
    }

    /**
     * Every row becomes a job with the given group, so no lookup is made and no row is dropped. A
     * failure loading a job's group objects is printed inside createJob, and the job is kept
     * without them.
     */
    private static List getMeasurementJobs(JobGroup jobGroup, String sql)
    {
        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createJob(jobGroup, row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * Each job gets its store groups as id-only shells and its select groups fully loaded; see
     * createSimpleJob.
     */
    private static List getSimpleMeasurementJobs(JobGroup jobGroup,
            String sql)
    {
        PerformanceMonitor pm = new PerformanceMonitor(
            "getSimpleMeasurementJobs");
        pm.start( );

        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createSimpleJob(jobGroup, row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * Jobs carry no group objects at all, which avoids the UPM_JOB_GROUPOBJECT queries made by the
     * other variants.
     */
    private static List getSimpleMeasurementJobsWithoutMO(
            JobGroup jobGroup,
            String sql)
    {
        PerformanceMonitor pm = new PerformanceMonitor(
            "getSimpleMeasurementJobs");
        pm.start( );

        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createSimpleJobWithoutMO(jobGroup, row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    public static List getSimpleMeasurementJobs(JobGroup jobGroup,
            String sql,
            SQLParameter sqlParam)
    {
        PerformanceMonitor pm = new PerformanceMonitor(
            "getSimpleMeasurementJobs");
        pm.start( );

        List jobs = new ArrayList( );
        try
        {
            // The row count is last minus first plus one, inclusive at both ends. For example,
            // first 20 and last 39 fetch 20 rows starting at position 20, counted as
            // getInformation defines positions.
            Vector results = CommonDBUtils.getInformation(sql, jobProps,
                sqlParam.getFirstIndex( ),
                sqlParam.getLastIndex( ) - sqlParam.getFirstIndex( ) + 1);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createSimpleJob(jobGroup, row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    public static List getSimpleMeasurementJobsWithoutMO(
            JobGroup jobGroup,
            String sql,
            SQLParameter sqlParam)
    {
        PerformanceMonitor pm = new PerformanceMonitor(
            "getSimpleMeasurementJobs");
        pm.start( );

        List jobs = new ArrayList( );
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps,
                sqlParam.getFirstIndex( ),
                sqlParam.getLastIndex( ) - sqlParam.getFirstIndex( ) + 1);
            if(results == null)
            {
                return new ArrayList( );
            }
            for(int i = 0; i < results.size( ); i++ )
            {
                Hashtable row = (Hashtable) results.elementAt(i);
                MeasurementJob job = createSimpleJobWithoutMO(jobGroup, row);
                jobs.add(job);
            }
            return jobs;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * Sorts the ids into three outcomes. Ids with no group and groups that are not AUTO_JOB type
     * are each reported with code 1 and a message. Auto groups are deleted together by
     * BBJobCoreProcessing with client id -1. Rejections are listed first, followed by the delete
     * results. If the delete call returns null or throws JobException, every auto group gets a
     * code 1 entry instead.
     */
    public static List<JobGroupResultWrapper> deleteAutoJobGroupList(
            List<Long> jobGroupIdList)
    {
        List<JobGroupResultWrapper> result = new ArrayList<JobGroupResultWrapper>( );
        List<JobGroup> jobGroupList = new ArrayList<JobGroup>( );
        for(Iterator iter = jobGroupIdList.iterator( ); iter.hasNext( );)
        {
            Long jobGroupId = (Long) iter.next( );
            // Looked up through getJobGroup and therefore through jobGroupCache.
            JobGroup jobGroup = getJobGroup(jobGroupId.longValue( ));
            if(jobGroup == null)
            {
                // A bare group carrying only the id lets the caller see which id failed.
                jobGroup = new JobGroup( );
                jobGroup.setJobGroupId(jobGroupId.longValue( ));
                JobGroupResultWrapper jgr = new JobGroupResultWrapper(
                    jobGroup,
                    1,
                    "can not find the jobGroup from DB");
                result.add(jgr);
                continue;
            }
            if(jobGroup.getJobGroupType( ) == JobGroup.AUTO_JOB)
            {
                jobGroupList.add(jobGroup);
            }
            else
            {
                JobGroupResultWrapper jgr = new JobGroupResultWrapper(
                    jobGroup,
                    1,
                    "the jobGroup is not a auto JobGroup");
                result.add(jgr);
            }
        }
        try
        {
            List<JobGroupResultWrapper> deleteResult = BBJobCoreProcessing
                .getInstance( ).deleteJobGroup( -1L, jobGroupList);
            if(deleteResult == null)
            {
                for(JobGroup jobGroup : jobGroupList)
                {
                    JobGroupResultWrapper jgr = new JobGroupResultWrapper(
                        jobGroup,
                        1,
                        "deleteResult is null");
                    result.add(jgr);
                }
            }
            else
            {
                result.addAll(deleteResult);
            }
        }
        catch(JobException e)
        {
            e.printStackTrace( );
            for(JobGroup jobGroup : jobGroupList)
            {
                JobGroupResultWrapper jgr = new JobGroupResultWrapper(
                    jobGroup,
                    1,
                    e.getMessage( ));
                result.add(jgr);
            }
        }
        return result;
    }

    /**
     * Loads each job by id with a bound parameter and rebuilds it as createJob does. Jobs whose
     * name is not AUTO_JOB are rejected with code 1. The rest are deleted one group at a time
     * through BBJobCoreProcessing.maintainJob with operation 0, the code that this class's own
     * maintainJob maps to deleteJob. Unknown job ids and jobs whose group cannot be found produce
     * no entry in the result.
     */
    public static List<JobResultWrapper> deleteAutoJobList(List<Long> jobIdList)
    {
        List<JobResultWrapper> result = new ArrayList<JobResultWrapper>( );
        // A local map, shadowing the static field, that lives for one call. A group that cannot be
        // found is stored as null and is therefore looked up again for its next job.
        HashMap<Long, JobGroup> jobGroupCache = new HashMap<Long, JobGroup>( );
        // Keyed by JobGroup instance. getJobGroup returns the cached instance for an id, so the
        // jobs of one group gather under one key.
        HashMap<JobGroup, List<MeasurementJob>> deleteJobMap = new HashMap<JobGroup, List<MeasurementJob>>( );
        for(Iterator iter = jobIdList.iterator( ); iter.hasNext( );)
        {
            Long jobId = (Long) iter.next( );
            String sqlStr = "SELECT * FROM upm_JOB WHERE ID = ?";
            List valueList = new ArrayList( );
            valueList.add(jobId);
            Vector<Hashtable> jobVector = CommonDBUtils.getInformation(sqlStr,
                jobProps, valueList);
            for(Hashtable ht : jobVector)
            {
                Long jobGroupId = Long.valueOf( (String) ht.get(jobProps[4]));
                JobGroup jobGroup = jobGroupCache.get(jobGroupId);
                if(jobGroup == null)
                {
                    jobGroup = getJobGroup(jobGroupId.longValue( ));
                    jobGroupCache.put(jobGroupId, jobGroup);
                }
                if(jobGroup == null)
                {
                    continue;
                }
                String neName = (String) ht.get(jobProps[5]);
                long idInJobGroup = Long.valueOf( (String) ht.get(jobProps[0]))
                    .longValue( );

                int idInNetElement = Integer.valueOf( (String) ht
                    .get(jobProps[2])).intValue( );
                String jobName = (String) ht.get(jobProps[3]);
                int jobStatus = Integer.valueOf( (String) ht
                    .get(jobProps[7])).intValue( );
                int nodeStatus = Integer.valueOf( (String) ht
                    .get(jobProps[8])).intValue( );
                String jobFilePrefix = (String) ht.get(jobProps[6]);

                NetElement netElement = new NetElement(neName, neName);
                List objectInstanceList = null;

                MeasurementJob job = new MeasurementJob(idInJobGroup,
                    idInNetElement,
                    jobName,
                    jobStatus,
                    jobFilePrefix,
                    netElement,
                    jobGroup,
                    objectInstanceList);

                job.setOperationStatus(nodeStatus);

                try
                {
                    // A failure to load group objects is printed, and the job continues without
                    // them.
                    job.setStoreGroup(getGroupObjectOfJob(job, GROUPOBJECT_STORE));
                    job.setSelectGroup(getGroupObjectOfJob(job, GROUPOBJECT_SELECT));
                }
                catch(Exception e)
                {
                    e.printStackTrace( );
                }

                job.setExAttribute(PMUtils.getAttribute(
                    MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
                    String.valueOf(job.getJobId( ))));
                // The check comes after the job is fully built, so a rejected job's result wrapper
                // still carries its group objects and attributes.
                if(!jobName.equals(MeasurementJob.AUTO_JOB))
                {
                    JobResultWrapper jrw = new JobResultWrapper(
                        job,
                        1,
                        "the job is not a auto job");
                    result.add(jrw);
                    continue;
                }
                List<MeasurementJob> jobList = deleteJobMap.get(jobGroup);
                if(jobList == null)
                {
                    jobList = new ArrayList<MeasurementJob>( );
                    deleteJobMap.put(jobGroup, jobList);
                }
                jobList.add(job);
            }
        }
        Iterator iter = deleteJobMap.keySet( ).iterator( );
        for( ; iter.hasNext( );)
        {
            JobGroup jobGroup = (JobGroup) iter.next( );
            try
            {
                List<JobResultWrapper> mainResult = BBJobCoreProcessing
                    .getInstance( ).maintainJob(
                        -1L,
                        jobGroup,
                        deleteJobMap.get(jobGroup),
                        0);
                // A null reply marks every job of this group as failed with code 1. A JobException
                // does the same with its message, and the remaining groups are still processed.
                if(mainResult == null)
                {
                    for(MeasurementJob job : deleteJobMap.get(jobGroup))
                    {
                        JobResultWrapper jrw = new JobResultWrapper(
                            job,
                            1,
                            "return null when deletejob");
                        result.add(jrw);
                    }
                }
                else
                {
                    result.addAll(mainResult);
                }
            }
            catch(JobException e)
            {
                e.printStackTrace( );
                for(MeasurementJob job : deleteJobMap.get(jobGroup))
                {
                    JobResultWrapper jrw = new JobResultWrapper(
                        job,
                        1,
                        e.getMessage( ));
                    result.add(jrw);
                }
            }
        }
        return result;
    }

    /**
     * Returns every job named AUTO_JOB, each built as createJob does, using a call-local group
     * cache. Jobs whose group cannot be found are skipped.
     */
    public static List<MeasurementJob> getAutoJobList( )
    {
        List<MeasurementJob> result = new ArrayList<MeasurementJob>( );
        HashMap<Long, JobGroup> jobGroupCache = new HashMap<Long, JobGroup>( );
        String sqlStr = "SELECT * FROM upm_JOB WHERE NAME = ?";
        List valueList = new ArrayList( );
        valueList.add(MeasurementJob.AUTO_JOB);
        Vector<Hashtable> jobVector = CommonDBUtils
            .getInformation(sqlStr, jobProps, valueList);
        for(Hashtable ht : jobVector)
        {
            Long jobGroupId = Long.valueOf( (String) ht.get(jobProps[4]));
            JobGroup jobGroup = jobGroupCache.get(jobGroupId);
            if(jobGroup == null)
            {
                jobGroup = getJobGroup(jobGroupId.longValue( ));
                jobGroupCache.put(jobGroupId, jobGroup);
            }
            if(jobGroup == null)
            {
                continue;
            }
            String neName = (String) ht.get(jobProps[5]);
            long idInJobGroup = Long.valueOf( (String) ht.get(jobProps[0]))
                .longValue( );

            int idInNetElement = Integer
                .valueOf( (String) ht.get(jobProps[2])).intValue( );
            String jobName = (String) ht.get(jobProps[3]);
            int jobStatus = Integer.valueOf( (String) ht.get(jobProps[7]))
                .intValue( );
            int nodeStatus = Integer.valueOf( (String) ht.get(jobProps[8]))
                .intValue( );
            String jobFilePrefix = (String) ht.get(jobProps[6]);

            NetElement netElement = new NetElement(neName, neName);
            List objectInstanceList = null;

            MeasurementJob job = new MeasurementJob(idInJobGroup,
                idInNetElement,
                jobName,
                jobStatus,
                jobFilePrefix,
                netElement,
                jobGroup,
                objectInstanceList);

            job.setOperationStatus(nodeStatus);

            try
            {
                job.setStoreGroup(getGroupObjectOfJob(job, GROUPOBJECT_STORE));
                job.setSelectGroup(getGroupObjectOfJob(job, GROUPOBJECT_SELECT));
            }
            catch(Exception e)
            {
                e.printStackTrace( );
            }

            job.setExAttribute(PMUtils.getAttribute(
                MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
                String.valueOf(job.getJobId( ))));
            result.add(job);
        }
        return result;
    }

    /**
     * Needs exactly one matching row: none or several give null. A missing group (createJob
     * returns null) and any exception also give null.
     */
    private static MeasurementJob getMeasurementJob(String sql)
    {
        try
        {
            Vector results = CommonDBUtils.getInformation(sql, jobProps);
            if(results == null)
            {
                return null;
            }
            if(results.size( ) != 1)
            {
                return null;
            }
            Hashtable row = (Hashtable) results.elementAt(0);
            return createJob(row);
        }
        catch(Exception e)
        {
            return null;
        }
    }

    public static MeasurementJob getMeasurementJobOfIdInNetElement(
            String neName,
            int idInElement)
    {
        String sql = "SELECT * FROM upm_JOB WHERE NENAME=\'" + escapeSqlLiteral(neName)
                + "\' and IDINNETELEMENT=" + idInElement;
        return getMeasurementJob(sql);
    }

    /**
     * Returns the cached group when present. Otherwise it loads the group from the database, sets
     * its measurement type again from MeasurementInfoKit and caches it. A group that is not found
     * is not cached, so each later call for that id queries the database again.
     */
    public static JobGroup getJobGroup(long jobGroupID)
    {
        if(jobGroupCache.get(new Long(jobGroupID)) != null)
        {
            return (JobGroup) jobGroupCache.get(new Long(jobGroupID));
        }
        JobGroup jobGroup = MeasurementJobUtil.getJobGroupFromDB(jobGroupID);

        if(jobGroup == null)
        {
            return null;
        }

        // Replaces the measurement type already set by createJobGroup with a fresh lookup, which
        // can be null if the kit has no such type.
        jobGroup.setMeasurementType(MeasurementInfoKit.getInstance( )
            .getMeasurementType(
                jobGroup.getOmcTypeName( ).name,
                jobGroup.getNeTypeName( ).name,
                jobGroup.getMeasurementTypeSetName( ).name,
                jobGroup.getMeasurementTypeName( ).name,
                jobGroup.getVersion( )));

        jobGroupCache.put(new Long(jobGroupID), jobGroup);
        return jobGroup;
    }

    public static MeasurementJob getMeasurementJobOfId(int id)
    {
        String sql = "SELECT * FROM upm_JOB WHERE ID =" + id;
        return getMeasurementJob(sql);
    }

    /**
     * Builds the measured objects of the job's NE from upm_indexitem_<group id>. Each row becomes
     * a chain that starts at an NE object and adds one object per index column, stopping at the
     * first empty value; the deepest object is returned. Example: two key columns whose index
     * items are named board and port, and a row ne1, 3, blank, give the board object 3 under NE
     * ne1. The key-column and index-item lists pair up by position, so when their sizes differ an
     * empty list is returned.
     */
    public static List getMoListFromJob(MeasurementJob mJob)
    {
        List indexCols = MeasurementInfoKit.getInstance( ).getKeyColumns(
            mJob.getJobGroup( ).getJobGroupId( ));
        List indexs = MeasurementInfoKit.getInstance( ).getIndexItemsByJobgroup(
            mJob.getJobGroup( ).getJobGroupId( ));

        // When either list is missing both become empty. The query then reads NENAME alone, and
        // each row yields a bare NE object.
        if(indexCols == null || indexs == null)
        {
            indexCols = new ArrayList( );
            indexs = new ArrayList( );
        }

        if(indexCols.size( ) != indexs.size( ))
        {
            return new ArrayList( );
        }

        int length = 1;
        length += indexCols.size( );
        String[] props = new String[length];
        StringBuffer sqlBuffer = new StringBuffer( );
        props[0] = "NENAME";
        sqlBuffer.append(props[0]);
        for(int i = 0; i < indexCols.size( ); i++ )
        {
            props[i + 1] = (String) indexCols.get(i);
            sqlBuffer.append(" , " + (String) indexCols.get(i));
        }

        List moList = new ArrayList( );
        String sql = "select " + sqlBuffer + " from upm_indexitem_"
                + mJob.getJobGroup( ).getJobGroupId( ) + " WHERE NENAME=\'"
                + escapeSqlLiteral(mJob.getNetElement( ).getNeName( )) + "\'";
        try
        {
            Vector result = CommonDBUtils.getInformation(sql, props);
            for(int i = 0; i < result.size( ); i++ )
            {
                Hashtable row = (Hashtable) result.elementAt(i);
                String neName = (String) row.get("NENAME");
                MeasurementObject neMO = new MeasurementObject(null, neName,
                    "NE");
                MeasurementObject parentMO = neMO;
                // Values are trimmed before the blank check, so a value of spaces also ends the
                // chain. Any value after a gap is ignored.
                for(int j = 0; j < indexCols.size( )
                        && (String) row.get(indexCols.get(j)) != null
                        && !( (String) row.get(indexCols.get(j))).trim( )
                            .equals(""); j++ )
                {
                    parentMO = new MeasurementObject(parentMO,
                        (String) row.get(indexCols.get(j)),
                        ( (NamePair) indexs.get(j)).name);
                }
                moList.add(parentMO);
            }
            return moList;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * Builds a job from a upm_JOB row with the supplied group, loading both its store and select
     * group objects in full and its extra attributes from PMUtils. A failure while loading group
     * objects is printed, and the job is returned without them. A missing or non-numeric number
     * column throws to the caller.
     */
    public static MeasurementJob createJob(JobGroup jobGroup, Hashtable row)
    {
        String neName = (String) row.get(jobProps[5]);

        long idInJobGroup = Long.valueOf( (String) row.get(jobProps[0]))
            .longValue( );

        int idInNetElement = Integer
            .valueOf( (String) row.get(jobProps[2])).intValue( );
        String jobName = (String) row.get(jobProps[3]);
        int jobStatus = Integer.valueOf( (String) row.get(jobProps[7]))
            .intValue( );
        int nodeStatus = Integer.valueOf( (String) row.get(jobProps[8]))
            .intValue( );
        String jobFilePrefix = (String) row.get(jobProps[6]);

        NetElement netElement = new NetElement(neName, neName);
        // Every builder in this class passes a null object instance list to MeasurementJob.
        List objectInstanceList = null;

        MeasurementJob job = new MeasurementJob(idInJobGroup,
            idInNetElement,
            jobName,
            jobStatus,
            jobFilePrefix,
            netElement,
            jobGroup,
            objectInstanceList);

        job.setOperationStatus(nodeStatus);

        try
        {
            job.setStoreGroup(getGroupObjectOfJob(job, GROUPOBJECT_STORE));
            job.setSelectGroup(getGroupObjectOfJob(job, GROUPOBJECT_SELECT));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
        }

        // Attributes are keyed by MeasurementJob_JOB_PREFIX plus the job id, the key that storeJob
        // and storeJobs save them under.
        job.setExAttribute(PMUtils.getAttribute(
            MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
            String.valueOf(job.getJobId( ))));
        return job;
    }

    /**
     * Same as createJob(JobGroup, Hashtable), except that store groups come from
     * getSimpleGroupObjectOfJob as id-only shells with no components. Select groups are still
     * loaded in full.
     */
    public static MeasurementJob createSimpleJob(JobGroup jobGroup, Hashtable row)
    {
        PerformanceMonitor pm = new PerformanceMonitor("createSimpleJob");
        pm.start( );

        String neName = (String) row.get(jobProps[5]);
        long idInJobGroup = Long.valueOf( (String) row.get(jobProps[0]))
            .longValue( );

        int idInNetElement = Integer
            .valueOf( (String) row.get(jobProps[2])).intValue( );
        String jobName = (String) row.get(jobProps[3]);
        int jobStatus = Integer.valueOf( (String) row.get(jobProps[7]))
            .intValue( );
        int nodeStatus = Integer.valueOf( (String) row.get(jobProps[8]))
            .intValue( );
        String jobFilePrefix = (String) row.get(jobProps[6]);

        NetElement netElement = new NetElement(neName, neName);
        List objectInstanceList = null;

        MeasurementJob job = new MeasurementJob(idInJobGroup,
            idInNetElement,
            jobName,
            jobStatus,
            jobFilePrefix,
            netElement,
            jobGroup,
            objectInstanceList);

        job.setOperationStatus(nodeStatus);

        try
        {
            job.setStoreGroup(getSimpleGroupObjectOfJob(job, GROUPOBJECT_STORE));
            job.setSelectGroup(getGroupObjectOfJob(job, GROUPOBJECT_SELECT));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
        }

        job.setExAttribute(PMUtils.getAttribute(
            MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
            String.valueOf(job.getJobId( ))));
        return job;
    }

    /**
     * Same as createSimpleJob but loads no group objects at all; only row values, node status and
     * attributes are set.
     */
    public static MeasurementJob createSimpleJobWithoutMO(
            JobGroup jobGroup,
            Hashtable row)
    {
        PerformanceMonitor pm = new PerformanceMonitor("createSimpleJob");
        pm.start( );

        String neName = (String) row.get(jobProps[5]);
        long idInJobGroup = Long.valueOf( (String) row.get(jobProps[0]))
            .longValue( );

        int idInNetElement = Integer
            .valueOf( (String) row.get(jobProps[2])).intValue( );
        String jobName = (String) row.get(jobProps[3]);
        int jobStatus = Integer.valueOf( (String) row.get(jobProps[7]))
            .intValue( );
        int nodeStatus = Integer.valueOf( (String) row.get(jobProps[8]))
            .intValue( );
        String jobFilePrefix = (String) row.get(jobProps[6]);

        NetElement netElement = new NetElement(neName, neName);
        List objectInstanceList = null;

        MeasurementJob job = new MeasurementJob(idInJobGroup,
            idInNetElement,
            jobName,
            jobStatus,
            jobFilePrefix,
            netElement,
            jobGroup,
            objectInstanceList);

        job.setOperationStatus(nodeStatus);

        job.setExAttribute(PMUtils.getAttribute(
            MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
            String.valueOf(job.getJobId( ))));
        return job;
    }

    /**
     * Resolves the row's group from its JOBGROUPID through getJobGroup and returns null when the
     * group cannot be found. Otherwise it builds the job as createJob(JobGroup, Hashtable) does.
     */
    public static MeasurementJob createJob(Hashtable row)
    {
        JobGroup jobGroup = getJobGroup(Long.valueOf( (String) row
            .get(jobProps[4])).longValue( ));
        if(jobGroup == null)
        {
            return null;
        }

        String neName = (String) row.get(jobProps[5]);

        long idInJobGroup = Long.valueOf( (String) row.get(jobProps[0]))
            .longValue( );
        int idInNetElement = Integer
            .valueOf( (String) row.get(jobProps[2])).intValue( );
        String jobName = (String) row.get(jobProps[3]);
        int jobStatus = Integer.valueOf( (String) row.get(jobProps[7]))
            .intValue( );
        int nodeStatus = Integer.valueOf( (String) row.get(jobProps[8]))
            .intValue( );

        String jobFilePrefix = (String) row.get(jobProps[6]);

        NetElement netElement = new NetElement(neName, neName);
        List objectInstanceList = null;

        MeasurementJob job = new MeasurementJob(idInJobGroup,
            idInNetElement,
            jobName,
            jobStatus,
            jobFilePrefix,
            netElement,
            jobGroup,
            objectInstanceList);

        job.setOperationStatus(nodeStatus);

        try
        {
            job.setStoreGroup(getGroupObjectOfJob(job, GROUPOBJECT_STORE));
            job.setSelectGroup(getGroupObjectOfJob(job, GROUPOBJECT_SELECT));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
        }

        job.setExAttribute(PMUtils.getAttribute(
            MeasurementJob.MeasurementJob_JOB_PREFIX + job.getJobId( ),
            String.valueOf(job.getJobId( ))));
        return job;
    }

    /**
     * The cheapest form: the group is a new JobGroup holding only the id from the row, and neither
     * group objects nor attributes are loaded.
     */
    public static MeasurementJob createSimpleJob(Hashtable row)
    {

        JobGroup jobGroup = new JobGroup( );
        jobGroup.setJobGroupId(Long.valueOf( (String) row.get(jobProps[4])).longValue( ));

        String neName = (String) row.get(jobProps[5]);

        long idInJobGroup = Long.valueOf( (String) row.get(jobProps[0]))
            .longValue( );
        int idInNetElement = Integer
            .valueOf( (String) row.get(jobProps[2])).intValue( );
        String jobName = (String) row.get(jobProps[3]);
        int jobStatus = Integer.valueOf( (String) row.get(jobProps[7]))
            .intValue( );
        int nodeStatus = Integer.valueOf( (String) row.get(jobProps[8]))
            .intValue( );

        String jobFilePrefix = (String) row.get(jobProps[6]);

        NetElement netElement = new NetElement(neName, neName);
        List objectInstanceList = null;

        MeasurementJob job = new MeasurementJob(idInJobGroup,
            idInNetElement,
            jobName,
            jobStatus,
            jobFilePrefix,
            netElement,
            jobGroup,
            objectInstanceList);

        job.setOperationStatus(nodeStatus);

        return job;
    }

    /**
     * Yields one NE-level object, with no parent, per distinct NENAME among the group's jobs. A
     * failed query returns an empty list.
     */
    public static List getNEMeasurementObjectsOfJobGroup(JobGroup jobGroup)
    {
        String sql = "select distinct NENAME from upm_job where jobgroupid="
                + jobGroup.getJobGroupId( );
        String[] jobGroupProps = new String[ ]
            {"NENAME"};
        Vector db_result;
        List molist = new ArrayList( );

        try
        {
            db_result = CommonDBUtils.getInformation(sql, jobGroupProps);
            Iterator it = db_result.iterator( );

            while(it.hasNext( ))
            {
                Hashtable hs = (Hashtable) it.next( );
                MeasurementObject mo = null;
                mo = new MeasurementObject(null,
                    (String) hs.get("NENAME"),
                    new String("NE"));
                molist.add(mo);
            }
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
        return molist;
    }

    /**
     * Counts the group's jobs. A null result gives -1 and no row gives 0; any exception is printed
     * and also gives 0.
     */
    public static Integer getMeasurementJobsCount(JobGroup jobGroup)
        throws JobException
    {
        try
        {
            long jobGroupId = jobGroup.getJobGroupId( );
            String sql = "SELECT count(*) as JOBCOUNT FROM upm_JOB WHERE JOBGROUPID = "
                    + jobGroupId;
            String[] jobGroupProps = new String[ ]
                {"JOBCOUNT"};
            Vector result = CommonDBUtils.getInformation(sql, jobGroupProps);
            if(result == null)
            {
                return new Integer( -1);
            }
            if(result.size( ) == 0)
            {
                return new Integer(0);
            }
            Hashtable row = (Hashtable) result.elementAt(0);
            return new Integer( (String) row.get(jobGroupProps[0]));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return new Integer(0);
        }
    }

    /**
     * Counts jobs across all groups with the given granularity by joining upm_job to upm_jobgroup.
     * The -1 and 0 cases are as in getMeasurementJobsCount.
     */
    public static Integer getMeasurementJobsCountByGranularity(int granularity)
        throws JobException
    {
        try
        {
            String sql = "select count(*) as JOBCOUNT from upm_job a , upm_jobgroup b where a.jobgroupid=b.id and b.granularity= "
                    + granularity;
            String[] jobGroupProps = new String[ ]
                {"JOBCOUNT"};
            Vector result = CommonDBUtils.getInformation(sql, jobGroupProps);
            if(result == null)
            {
                return new Integer( -1);
            }
            if(result.size( ) == 0)
            {
                return new Integer(0);
            }
            Hashtable row = (Hashtable) result.elementAt(0);
            return new Integer( (String) row.get(jobGroupProps[0]));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return new Integer(0);
        }
    }

    /**
     * Counts all rows of upm_objectset_mo, whatever job they belong to.
     */
    public static Integer getMeasurementJobMosCount( ) throws JobException
    {
        try
        {
            String sql = "select count(*) as MOCOUNT from upm_objectset_mo";
            String[] jobGroupProps = new String[ ]
                {"MOCOUNT"};
            Vector result = CommonDBUtils.getInformation(sql, jobGroupProps);
            if(result == null)
            {
                return new Integer( -1);
            }
            if(result.size( ) == 0)
            {
                return new Integer(0);
            }
            Hashtable row = (Hashtable) result.elementAt(0);
            return new Integer( (String) row.get(jobGroupProps[0]));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return new Integer(0);
        }
    }

    /**
     * Counts the distinct NE names across all jobs.
     */
    public static Integer getWorkingNodeCount( ) throws JobException
    {
        try
        {
            String sql = "select count(distinct(nename)) as MOCOUNT from upm_job";
            String[] jobGroupProps = new String[ ]
                {"MOCOUNT"};
            Vector result = CommonDBUtils.getInformation(sql, jobGroupProps);
            if(result == null)
            {
                return new Integer( -1);
            }
            if(result.size( ) == 0)
            {
                return new Integer(0);
            }
            Hashtable row = (Hashtable) result.elementAt(0);
            return new Integer( (String) row.get(jobGroupProps[0]));
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return new Integer(0);
        }
    }

    /**
     * Renames a group in upm_JOBGROUP and in its TYPE 1 folder row, handing both updates to
     * executeTransaction together. The stored name goes through doStoreConvert as in
     * storeJobGroup. Returns false on a false result or an exception.
     */
    public static boolean changeJobGroupName(long clientId,
            JobGroup jobGroup,
            String name)
    {
        ArrayList sqlArray = new ArrayList( );
        String sql = null;
        sqlArray.clear( );
        sql = "UPDATE upm_JOBGROUP SET NAME = \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(name))
                + "\' WHERE ID = " + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = new String("UPDATE upm_JOBGROUPDIRECTORY SET NAME = \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(name)) + "\' WHERE ID = "
                + jobGroup.getJobGroupId( ) + " AND TYPE = "
                + 1);
        sqlArray.add(sql);
        try
        {
            if(CommonDBUtils.executeTransaction(sqlArray))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Returns the names on the path from mo up to, but not including, its NE, ordered from the
     * level nearest the NE down to mo. Example: port 7 under board 2 under NE ne1, with size 3,
     * collects 7 then 2 and returns [2, 7]. Climbing stops at an NE or ALL object, or after size
     * names, in which case the size deepest names are kept. A null parent reached before either
     * type returns null.
     */
    public static String[] getMeasurementObjectDBScript(
            MeasurementObject mo,
            int size)
    {
        String[] dbString = new String[size];
        int index = 0;

        while(!mo.getMeasurementObjectType( ).equals("ALL"))
        {
            if(mo.getMeasurementObjectType( ).equals("NE"))
            {
                break;
            }

            if(index >= size)
            {
                break;
            }
            dbString[index] = mo.getName( );
            mo = mo.getParentMeasurementObject( );
            if(mo == null)
            {
                return null;
            }
            index++ ;
        }

        String[] result = new String[index];
        for(int i = 0; i < index; i++ )
        {
            result[i] = dbString[index - i - 1];
        }
        return result;
    }

    /**
     * Builds one INSERT into upm_INDEXITEM_<group id> per object: sequence id, NE name, NotNeed,
     * an empty value, then one value per entry of indexList, padded with empty strings. Example
     * with three index entries and path [2, 7]: VALUES(seq , 'ne1' , 'NotNeed' , '' , '2' , '7' ,
     * ''). Objects whose path comes back null are left out, although their sequence value has
     * already been drawn.
     */
    public static List generateMoSql(
            String neName,
            List moList,
            long jobGroupId,
            List indexList)
    {
        List sqlArray = new ArrayList( );

        for(int j = 0; j < moList.size( ); j++ )
        {
            StringBuffer indexSql = new StringBuffer( );
            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");

            indexSql.append("INSERT INTO upm_INDEXITEM_" + jobGroupId
                    + " VALUES(" + seq + " , " + "\'");

            // The trailing open quote is closed by the first appended index value or pad, so each
            // appended piece starts by closing the previous literal.
            indexSql.append(escapeSqlLiteral(neName) + "\' , \'" + "NotNeed" + "\' , \'" + "");
            MeasurementObject mo = (MeasurementObject) moList.get(j);
            String[] indexArray = getMeasurementObjectDBScript(mo,
                indexList.size( ));
            if(indexArray != null)
            {
                for(int k = 0; k < indexList.size( ); k++ )
                {
                    if(k < indexArray.length)
                    {
                        indexSql.append("\' , \'" + escapeSqlLiteral(indexArray[k]));
                    }
                    else
                    {
                        indexSql.append("\' , \'");
                    }
                }
                // Closes the last literal and the VALUES list.
                indexSql.append("')");
                sqlArray.add(indexSql.toString( ));
            }
        }

        return sqlArray;
    }

    public static void storeMeasurementObject(
            String neName,
            List moList,
            long jobGroupId,
            List indexList)
    {
        List sqlArray = new ArrayList( );

        for(int j = 0; j < moList.size( ); j++ )
        {
            StringBuffer indexSql = new StringBuffer( );
            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");

            indexSql.append("INSERT INTO upm_INDEXITEM_" + jobGroupId
                    + " VALUES(" + seq + ", '" + escapeSqlLiteral(neName) + "' , \'"
                    + "NotNeed" + "\' , \'" + "");
            MeasurementObject mo = (MeasurementObject) moList.get(j);
            String[] indexArray = getMeasurementObjectDBScript(mo,
                indexList.size( ));
            if(indexArray != null)
            {
                for(int k = 0; k < indexList.size( ); k++ )
                {
                    if(k < indexArray.length)
                    {
                        indexSql.append("\' , \'" + escapeSqlLiteral(indexArray[k]));
                    }
                    else
                    {
                        indexSql.append("\' , \'");
                    }
                }
                indexSql.append("')");
                sqlArray.add(indexSql.toString( ));
            }
        }

    }

    /**
     * Writes the job's store groups back and returns false at the first unsuccessful result.
     * Groups written before that result stay changed.
     */
    public static boolean updateJobMO(MeasurementJob job)
    {
        OperationResult[] result = ObjectSetStoreUtil.modifyGroupObjects(
            ObjectSetStoreUtil.JOB, job.getStoreGroup( ));
        int n = result.length;
        for(int i = 0; i < n; i++ )
        {
            if(!result[i].isSuccess( ))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when no group yet has this type set, NE type, version, type and granularity,
     * meaning the combination is free. The count is read from the first row under key "0". A null
     * result or any exception gives false.
     */
    public static boolean checkMeasurementTypeOfJobGroup(JobGroup jobGroup)
    {
        long Number = 0;

        try
        {
            String sql = "SELECT count(*) FROM upm_JOBGROUP WHERE "
                    + "mestypeset =\'"
                    + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).name)
                    + "\' and netype=\'" + escapeSqlLiteral(jobGroup.getNeTypeName( ).name)
                    + "\' and version=\'" + escapeSqlLiteral(jobGroup.getVersion( ))
                    + "\' and mestype=\'"
                    + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).name)
                    + "\' and granularity=" + jobGroup.getGranularity( );
            Vector result = CommonDBUtils.getInformation(sql);

            if(result == null)
            {
                return false;
            }
            Hashtable row = (Hashtable) result.elementAt(0);
            Number = Long.valueOf( (String) row.get(Integer.toString(0)))
                .longValue( );
            if(Number <= 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Returns true when no group has this name. A null table, a row count other than one, or an
     * exception also give true.
     */
    public static boolean checkJobGroupName(String jobGroupName)
    {
        String sql = "select count(*) from upm_jobgroup where name=\'"
                + escapeSqlLiteral(jobGroupName) + "\'";
        CommonDataTable datas = null;
        try
        {
            datas = CommonDBUtils.executeQuery(sql);
            if(datas == null
                    || datas.getRowCount( ) != 1
                    || CommonUtil.stringToInt( (String) datas.getValueAt(0, 0)) <= 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return true;
        }
    }

    /**
     * Returns true when the job's NE has no job in any group with the same type set, NE type,
     * version, type and granularity. As in checkJobGroupName, a failed query also gives true.
     */
    public static boolean checkMeasurementJob(JobGroup jobGroup,
            MeasurementJob job)
    {
        String sql = "select count(*)  from upm_job a, upm_jobgroup b where "
                + "a.jobgroupid=b.id  and a.nename =\'"
                + escapeSqlLiteral(job.getNetElement( ).getNeName( ))
                + "\'  and b.mestypeset =\'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).name)
                + "\' and b.netype=\'" + escapeSqlLiteral(jobGroup.getNeTypeName( ).name)
                + "\' and b.version=\'" + escapeSqlLiteral(jobGroup.getVersion( ))
                + "\' and b.mestype=\'" + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).name)
                + "\' and b.granularity=" + jobGroup.getGranularity( );
        CommonDataTable datas = null;
        try
        {
            datas = CommonDBUtils.executeQuery(sql);
            if(datas == null
                    || datas.getRowCount( ) != 1
                    || CommonUtil.stringToInt( (String) datas.getValueAt(0, 0)) <= 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return true;
        }
    }

    /**
     * Returns "[group id,job id]" for the first job that makes checkMeasurementJob false. It
     * returns an empty string when the first group id is not positive, when no table comes back,
     * or when the query throws.
     */
    public static String getDuplicatedJobInfo(JobGroup jobGroup,
            MeasurementJob job)
    {
        String sql = "select jobGroupid,a.id  from upm_job a, upm_jobgroup b where "
                + "a.jobgroupid=b.id  and a.nename =\'"
                + escapeSqlLiteral(job.getNetElement( ).getNeName( ))
                + "\'  and b.mestypeset =\'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).name)
                + "\' and b.netype=\'" + escapeSqlLiteral(jobGroup.getNeTypeName( ).name)
                + "\' and b.version=\'" + escapeSqlLiteral(jobGroup.getVersion( ))
                + "\' and b.mestype=\'" + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).name)
                + "\' and b.granularity=" + jobGroup.getGranularity( );
        CommonDataTable datas = null;
        try
        {
            datas = CommonDBUtils.executeQuery(sql);
            if(datas == null || CommonUtil.stringToInt( (String) datas.getValueAt(0, 0)) <= 0)
            {
                return "";
            }
            else
            {
                return "[" + datas.getValueAt(0, 0) + ","
                        + datas.getValueAt(0, 1) + "]";
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return "";
        }
    }

    /**
     * Returns true when the NE has at least one job with the given STATUS value; any failure gives
     * false.
     */
    public static boolean checkStatusOfJob(String neName, int status)
    {
        String sql = "select count(*) from upm_job where nename='" + escapeSqlLiteral(neName)
                + "' and status=" + status;
        CommonDataTable datas = null;
        try
        {
            datas = CommonDBUtils.executeQuery(sql);
            if(datas == null
                    || datas.getRowCount( ) != 1
                    || CommonUtil.stringToInt( (String) datas.getValueAt(0, 0)) <= 0)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return false;
        }
    }

    /**
     * Inserts just the job row, with name NotNeed, IDINJOBGROUP 0 and STATUS 1; attributes and
     * group objects are not stored. Returns executeUpdate's result, or false on an exception.
     */
    public static boolean simpleStoreJob(JobGroup jobGroup, MeasurementJob job)
    {
        long jobGroupId = jobGroup.getJobGroupId( );
        String jobSql = "INSERT INTO upm_JOB VALUES(" + job.getJobId( ) + ","
                + 0 + " , " + job.getIdInNetElement( ) + ", \'"
                + "NotNeed" + "\' , " + jobGroupId + " , \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getNetElement( ).getNeName( )))
                + "\', \'" + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getJobFilePrefix( )))
                + "\', " + 1 + ", NULL" + ")";

        try
        {
            if(CommonDBUtils.executeUpdate(jobSql))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception ex)
        {
            return false;
        }

    }

    /**
     * Inserts the job row, then saves extra attributes and the select and store group objects. It
     * returns true once the row is committed, without checking the group-object writes. The job
     * name is stored only when it equals AUTO_JOB, otherwise as NotNeed; deleteAutoJobList and
     * getAutoJobList test for that name.
     */
    public static boolean storeJob(JobGroup jobGroup, MeasurementJob job)
    {

        getIndexs(jobGroup);
        ArrayList sqlArray = new ArrayList( );
        long jobGroupId = jobGroup.getJobGroupId( );
        job.getMoList( );

        String jobName = "NotNeed";
        if(job.getJobName( ) != null
                && job.getJobName( ).equals(MeasurementJob.AUTO_JOB))
        {
            jobName = job.getJobName( );
        }

        // Values follow the jobProps order: id, IDINJOBGROUP 0, id within NE, name, group id, NE
        // name, file prefix, STATUS 1, NODESTATUS 1, DISABLETIME NULL.
        String jobSql = "INSERT INTO upm_JOB VALUES(" + job.getJobId( ) + ","
                + 0 + " , " + job.getIdInNetElement( ) + ", \'" + jobName
                + "\' , " + jobGroupId + " , \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getNetElement( ).getNeName( )))
                + "\', \'" + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getJobFilePrefix( )))
                + "\', " + 1 + ","
                + 1 + ", NULL" + ")";

        sqlArray.add(jobSql);

        try
        {
            if(!CommonDBUtils.executeTransaction(sqlArray))
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }

        if(job.getExAttribute( ) != null)
            PMUtils.saveAttribute(MeasurementJob.MeasurementJob_JOB_PREFIX
                    + job.getJobId( ),
                String.valueOf(job.getJobId( )),
                job.getExAttribute( ));
        storeGroupObjectOfJob(job,
            job.getSelectGroup( ),
            GROUPOBJECT_SELECT);
        storeGroupObjectOfJob(job,
            job.getStoreGroup( ),
            GROUPOBJECT_STORE);

        return true;
    }

    /**
     * Registers the group objects with ObjectSetStoreUtil, then writes one UPM_JOB_GROUPOBJECT row
     * holding the job id, the type code and the objects' full names joined by ';' (for example, a
     * and b give a;b). getGroupObjectOfJob splits that string again, so a full name containing ';'
     * would come back as two ids. Returns the insert's result.
     */
    public static boolean storeGroupObjectOfJob(
            MeasurementJob job,
            GroupObject[] objects,
            int type)
    {
        ObjectSetStoreUtil.createGroupObjects(ObjectSetStoreUtil.JOB, objects);

        String objectString = "";
        int n = objects.length;
        for(int i = 0; i < n; i++ )
        {
            objectString += objects[i].getFullName( );
            if(i != n - 1)
            {
                objectString += ";";
            }
        }

        HashMap datas = new HashMap( );
        datas.put("JOBID", String.valueOf(job.getJobId( )));
        datas.put("GROUPOBJECTID", objectString);
        datas.put("TYPE", String.valueOf(type));

        String insertSql = CommonDBUtils.buildInsertSql(
            "UPM_JOB_GROUPOBJECT", datas);
        return CommonDBUtils.executeUpdate(insertSql);
    }

    /**
     * Reads the first UPM_JOB_GROUPOBJECT row for the job and type, splits its id string on ';'
     * and loads the groups through ObjectSetStoreUtil. Returns null when no row exists.
     * StringTokenizer skips empty tokens, so a;;b yields two ids and an empty string yields none.
     */
    public static GroupObject[] getGroupObjectOfJob(MeasurementJob job,
            int type)
    {
        Vector cols = new Vector( );
        cols.add("GROUPOBJECTID");
        HashMap keys = new HashMap( );
        keys.put("JOBID", new Long(job.getJobId( )));
        keys.put("TYPE", new Integer(type));
        String sql = CommonDBUtils.buildCommonSQL("UPM_JOB_GROUPOBJECT",
            cols,
            keys);

        CommonDataTable data = CommonDBUtils.executeQuery(sql);
        if(data.getRowCount( ) == 0)
        {
            return null;
        }

        String idString = (String) data.getValueAt(0, 0);
        StringTokenizer stk = new StringTokenizer(idString, ";");
        String[] ids = new String[stk.countTokens( )];
        int i = 0;
        while(stk.hasMoreTokens( ))
        {
            ids[i ] = (String) stk.nextElement( );
            i++ ;
        }

        return ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.JOB, ids);
    }

    /**
     * Builds the job's group objects from the stored ids only, without
     * loading their component objects.
     */
    public static GroupObject[] getSimpleGroupObjectOfJob(MeasurementJob job,
            int type)
    {
        Vector cols = new Vector( );
        cols.add("GROUPOBJECTID");
        HashMap keys = new HashMap( );
        keys.put("JOBID", new Long(job.getJobId( )));
        keys.put("TYPE", new Integer(type));
        String sql = CommonDBUtils.buildCommonSQL("UPM_JOB_GROUPOBJECT",
            cols,
            keys);

        CommonDataTable data = CommonDBUtils.executeQuery(sql);
        if(data.getRowCount( ) == 0)
        {
            return null;
        }

        String idString = (String) data.getValueAt(0, 0);
        StringTokenizer stk = new StringTokenizer(idString, ";");
        String[] ids = new String[stk.countTokens( )];
        int i = 0;
        while(stk.hasMoreTokens( ))
        {
            ids[i ] = (String) stk.nextElement( );
            i++ ;
        }

        GroupObject[] gos = new GroupObject[ids.length];
        int n = gos.length;
        for(int j = 0; j < n; j++ )
        {
            // Each shell holds only its id and null components; callers that need the components
            // must use getGroupObjectOfJob.
            GroupObject go = new GroupObject(ids[j], null);
            gos[j] = go;
        }
        return gos;
    }

    /**
     * Same as getGroupObjectOfJob(MeasurementJob, int) but keyed by a bare job id; modifyJob uses
     * this form.
     */
    public static GroupObject[] getGroupObjectOfJob(long jobID, int type)
    {
        Vector cols = new Vector( );
        cols.add("GROUPOBJECTID");
        HashMap keys = new HashMap( );
        keys.put("JOBID", new Long(jobID));
        keys.put("TYPE", new Integer(type));
        String sql = CommonDBUtils.buildCommonSQL("UPM_JOB_GROUPOBJECT",
            cols,
            keys);

        CommonDataTable data = CommonDBUtils.executeQuery(sql);
        if(data.getRowCount( ) == 0)
        {
            return null;
        }

        String idString = (String) data.getValueAt(0, 0);
        StringTokenizer stk = new StringTokenizer(idString, ";");
        String[] ids = new String[stk.countTokens( )];
        int i = 0;
        while(stk.hasMoreTokens( ))
        {
            ids[i ] = (String) stk.nextElement( );
            i++ ;
        }

        return ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.JOB, ids);
    }

    /**
     * Inserts the job row and one upm_INDEXITEM_ row per measured object in a single transaction,
     * then saves extra attributes. Group objects are not stored here, and the job name is NotNeed.
     * Returns false if the transaction fails.
     */
    public static boolean storeMOsAndAttributes(JobGroup jobGroup,
            MeasurementJob job)
    {
        List indexs = getIndexs(jobGroup);
        ArrayList sqlArray = new ArrayList( );
        long jobGroupId = jobGroup.getJobGroupId( );
        List moList = job.getMoList( );

        String jobSql = "INSERT INTO upm_JOB VALUES(" + job.getJobId( ) + ","
                + 0 + " , " + job.getIdInNetElement( ) + ", \'"
                + "NotNeed" + "\' , " + jobGroupId + " , \'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getNetElement( ).getNeName( )))
                + "\', \'" + escapeSqlLiteral(EncodingPolicy.doStoreConvert(job.getJobFilePrefix( )))
                + "\', " + 1 + ", NULL" + ")";
        sqlArray.add(jobSql);

        sqlArray.addAll(generateMoSql(job.getNetElement( ).getNeName( ),
            moList,
            jobGroupId,
            indexs));

        try
        {
            if(!CommonDBUtils.executeTransaction(sqlArray))
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }

        if(job.getExAttribute( ) != null)
            PMUtils.saveAttribute(MeasurementJob.MeasurementJob_JOB_PREFIX
                    + job.getJobId( ),
                String.valueOf(job.getJobId( )),
                job.getExAttribute( ));
        return true;
    }

    /*
     * Stores the jobs' attributes and group objects, then batch-inserts the
     * job rows in one transaction.
     */
    public static boolean storeJobs(JobGroup jobGroup, List jobs)
    {
        CollectorLog.Log("storeJobs, step1", CollectorLog.COLLECTOR);
        long jobGroupId = jobGroup.getJobGroupId( );
        List datas = new ArrayList( );
        int n = jobs.size( );

        // These writes happen before the transaction begins, so they remain even if the batch
        // insert below is rolled back.
        for(int i = 0; i < n; i++ )
        {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            if(job.getExAttribute( ) != null)
            {
                PMUtils.saveAttribute(MeasurementJob.MeasurementJob_JOB_PREFIX
                        + job.getJobId( ),
                    String.valueOf(job.getJobId( )),
                    job.getExAttribute( ));
            }
            storeGroupObjectOfJob(job,
                job.getSelectGroup( ),
                GROUPOBJECT_SELECT);
            storeGroupObjectOfJob(job,
                job.getStoreGroup( ),
                GROUPOBJECT_STORE);
        }

        boolean result = false;
        try
        {
            // The connection is taken after beginTransaction and handed to batchStoreData, so the
            // insert runs in the transaction that commitTransaction or rollbackTransaction later
            // ends.
            DBUtils.beginTransaction( );
            Connection connection = DBUtils.getConnection( );
            CollectorLog.Log("storeJobs, step4", CollectorLog.COLLECTOR);
            // The same ten columns, in the same order, as jobProps and storeJob.
            String[] jobColumns = new String[10];
            jobColumns[0] = "ID";
            jobColumns[1] = "IDINJOBGROUP";
            jobColumns[2] = "IDINNETELEMENT";
            jobColumns[3] = "NAME";
            jobColumns[4] = "JOBGROUPID";
            jobColumns[5] = "NENAME";
            jobColumns[6] = "FILEPREFIX";
            jobColumns[7] = "STATUS";
            jobColumns[8] = "NODESTATUS";
            jobColumns[9] = "DISABLETIME";

            datas = new ArrayList( );
            int n1 = jobs.size( );
            for(int i = 0; i < n1; i++ )
            {
                MeasurementJob job = (MeasurementJob) jobs.get(i);
                String[] rowData = new String[jobColumns.length];
                rowData[0] = String.valueOf(job.getJobId( ));
                rowData[1] = "0";
                rowData[2] = String.valueOf(job.getIdInNetElement( ));
                // As in storeJob, the AUTO_JOB name is kept and every other name is stored as
                // NotNeed.
                if(job.getJobName( ) != null
                        && job.getJobName( ).equals(MeasurementJob.AUTO_JOB))
                {
                    rowData[3] = job.getJobName( );
                }
                else
                {
                    rowData[3] = "NotNeed";
                }
                rowData[4] = String.valueOf(jobGroupId);
                rowData[5] = EncodingPolicy.doStoreConvert(job.getNetElement( ).getNeName( ));
                rowData[6] = EncodingPolicy.doStoreConvert(job.getJobFilePrefix( ));
                rowData[7] = String.valueOf(1);
                rowData[8] = String.valueOf(1);
                rowData[9] = null;
                datas.add(rowData);

                if(job.getExAttribute( ) != null)
                {
                    PMUtils.saveAttribute(MeasurementJob.MeasurementJob_JOB_PREFIX
                            + job.getJobId( ),
                        String.valueOf(job.getJobId( )),
                        job.getExAttribute( ));
                }
            }
            CollectorLog.Log("storeJobs, step5", CollectorLog.COLLECTOR);
            result = CommonDBUtils.batchStoreData(connection,
                "upm_job",
                jobColumns,
                datas);
            // A false batch result triggers a rollback. A failing rollback is only printed, and
            // false is returned either way.
            if(!result)
            {
                try
                {
                    DBUtils.rollbackTransaction( );
                }
                catch(Exception e)
                {
                    e.printStackTrace( );
                }
                return false;
            }
            else
            {
                DBUtils.commitTransaction( );
            }
        }
        catch(Exception ex)
        {
            try
            {
                // Any exception from begin, batch or commit also triggers a rollback attempt and
                // returns false.
                DBUtils.rollbackTransaction( );
            }
            catch(Exception e)
            {
                e.printStackTrace( );
            }
            return false;
        }

        CollectorLog.Log("storeJobs, step6", CollectorLog.COLLECTOR);
        return result;
    }

    /**
     * To judge whether existing jobs in the jobGroup.
     * 
     * @return boolean true means jobs exist in that jobgroup or the count could
     *         not be read. false means no job in that jobgroup.
     */
    public static boolean isJobsInJobGroup(int jobGroupID)
    {
        String sql = "SELECT COUNT(*) FROM upm_JOB WHERE JOBGROUPID = "
                + jobGroupID;

        try
        {
            // A null value or an exception counts as having jobs, so an unreadable count never
            // looks like an empty group. For example, "0" gives false and "3" gives true.
            Object o = CommonDBUtils.queryOneValue(sql);
            if(o == null)
            {
                return true;
            }
            int jobNum = Integer.valueOf( (String) o).intValue( );
            if(jobNum != 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return true;
        }
    }

    /**
     * Drops the group's data and index tables and deletes its mapping, group and TYPE 1 folder
     * rows, all handed to executeTransaction as one list. upm_RAW_ is dropped only below
     * granularity 60, the same rule addMIToJobGroup uses when adding columns.
     */
    public static boolean deleteJobGroup(JobGroup jobGroup)
    {
        ArrayList sqlArray = new ArrayList( );
        String sql = null;

        sqlArray.clear( );
        sql = "DROP TABLE upm_OIDINSTANCE_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DROP TABLE upm_INDEXITEM_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DROP TABLE upm_YEAR_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DROP TABLE upm_MONTH_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DROP TABLE upm_BUSY_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DROP TABLE upm_DAY_" + jobGroup.getJobGroupId( );
        sqlArray.add(sql);

        if(jobGroup.getGranularity( ) < 60)
        {
            sql = "DROP TABLE upm_RAW_" + jobGroup.getJobGroupId( );
            sqlArray.add(sql);
        }

        sql = "DELETE FROM upm_ITEMCOLUMNMAPPING WHERE JOBGROUPID = "
                + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DELETE FROM upm_JOBGROUP WHERE ID = " + jobGroup.getJobGroupId( );
        sqlArray.add(sql);
        sql = "DELETE FROM upm_JOBGROUPDIRECTORY WHERE ID = "
                + jobGroup.getJobGroupId( ) + " AND TYPE = "
                + 1;
        sqlArray.add(sql);

        try
        {
            if(CommonDBUtils.executeTransaction(sqlArray))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    public static boolean maintainJob(JobGroup jobGroup,
            MeasurementJob job,
            int operType)
    {
        // Operation codes: 0 deletes the job, 1 sets its STATUS to 2, 2 sets it to 1, and 3
        // rewrites the group's begin time from the group itself. Any other code returns false.
        switch(operType)
        {
        case 0:
            return deleteJob(jobGroup, job);
        case 1:
            return updateJobState(job, 2);
        case 2:
            return updateJobState(job, 1);
        case 3:
            return updateBeginTime( (int)jobGroup.getJobGroupId( ),
                jobGroup.getBeginTime( ));
        default:
            return false;
        }
    }

    /**
     * Deletes the job's select and store group objects by full name. Then, in one transaction, it
     * removes the NE's rows from the group's upm_OIDINSTANCE_ and upm_INDEXITEM_ tables, the
     * group's upm_JOB rows for that NE, and the job's UPM_JOB_GROUPOBJECT row. The upm_JOB delete
     * matches group and NE name rather than job id, so it removes every job of that NE in the
     * group.
     */
    public static boolean deleteJob(JobGroup jobGroup, MeasurementJob job)
    {
        String[] goNames = new String[job.getSelectGroup( ).length];
        int n = job.getSelectGroup( ).length;
        for(int i = 0; i < n; i++ )
        {
            goNames[i ] = job.getSelectGroup( )[i ].getFullName( );
        }
        ObjectSetStoreUtil.deleteGroupObjects(ObjectSetStoreUtil.JOB, goNames);

        n = job.getStoreGroup( ).length;
        for(int i = 0; i < n; i++ )
        {
            goNames[i ] = job.getStoreGroup( )[i ].getFullName( );
        }
        ObjectSetStoreUtil.deleteGroupObjects(ObjectSetStoreUtil.JOB, goNames);

        ArrayList sqlArray = new ArrayList( );
        // The NE name is escaped once and reused in the statements below.
        String neName = escapeSqlLiteral(job.getNetElement( ).getNeName( ));
        String sql = "DELETE FROM upm_OIDINSTANCE_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";
        sqlArray.add(sql);
        sql = "DELETE FROM upm_INDEXITEM_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";
        sqlArray.add(sql);
        sql = "DELETE FROM upm_YEAR_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";
        sql = "DELETE FROM upm_MONTH_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";
        sql = "DELETE FROM upm_BUSY_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";
        sql = "DELETE FROM upm_DAY_" + jobGroup.getJobGroupId( )
                + " WHERE NENAME = \'" + neName
                + "\'";

        if(jobGroup.getGranularity( ) < 60)
        {
            sql = "DELETE FROM upm_RAW_" + jobGroup.getJobGroupId( )
                    + " WHERE NENAME = \'" + neName
                    + "\'";
        }
        sql = "DELETE FROM upm_JOB WHERE JOBGROUPID = " + jobGroup.getJobGroupId( )
                + " AND NENAME = \'" + neName + "\'";
        sqlArray.add(sql);
        sql = "DELETE FROM upm_JOB_GROUPOBJECT WHERE JOBID = "
                + job.getJobId( );
        sqlArray.add(sql);

        try
        {
            if(CommonDBUtils.executeTransaction(sqlArray))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception ex)
        {
            return false;
        }

    }

    /**
     * Writes the begin time as a GMT string converted by getDBDateStr. Only an exception gives
     * false.
     */
    public static boolean updateBeginTime(int jobGroupID, Calendar beginTime)
    {
        String sql = "UPDATE upm_JOBGROUP SET BEGINTIME = "
                + CommonDBUtils.getDBDateStr(CommonUtil
                    .calendarToGMTString(beginTime)) + " WHERE ID = "
                + jobGroupID;

        try
        {
            CommonDBUtils.execute(sql);
        }
        catch(Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Returns execute's result; an exception gives false.
     */
    public static boolean updateJobState(MeasurementJob job, int state)
    {
        String sql = "UPDATE upm_JOB SET STATUS = " + state + " WHERE ID = "
                + job.getJobId( );

        try
        {
            if(CommonDBUtils.execute(sql))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * @param ne
     *            MeasurementObject
     * @param status
     *            int
     */
    public static void updateNodeStatus(MeasurementObject ne, int status)
    {
        // Only NE-type objects are cached; null and other types are ignored.
        if(ne == null)
        {
            return;
        }
        if(!ne.getMeasurementObjectType( ).equals("NE"))
        {
            return;
        }
        nodeStatusCache.put(ne, new Integer(status));
    }

    /**
     * @param jobList
     *            List
     * @return List
     */
    public static List updateNodeStatus(List jobList)
    {
        // For each job whose NE has cached status 5, sets the job status to 5; other jobs are
        // unchanged. The jobs are changed in place and the same list is returned, including when
        // it is null or empty.
        if(jobList == null)
        {
            return jobList;
        }
        if(jobList.size( ) == 0)
        {
            return jobList;
        }
        Iterator it = jobList.iterator( );
        while(it.hasNext( ))
        {
            MeasurementJob job = (MeasurementJob) it.next( );
            if(getNodeStatus(job) == 5)
            {
                job.setJobStatus(5);
            }
        }

        return jobList;
    }

    /**
     * @param ne
     *            MeasurementObject
     * @return int
     */
    public static int getNodeStatus(MeasurementObject ne)
    {
        // Returns -1 for a null object, a non-NE object, or an NE with no cached status.
        if(ne == null)
        {
            return -1;
        }
        if(!ne.getMeasurementObjectType( ).equals("NE"))
        {
            return -1;
        }
        Integer obj = (Integer) nodeStatusCache.get(ne);
        if(obj == null)
        {
            return -1;
        }

        return obj.intValue( );
    }

    /**
     * @param job
     *            MeasurementJob
     * @return int
     */
    public static int getNodeStatus(MeasurementJob job)
    {
        // Builds a new NE object named after the job's NE, with no parent.
        NetElement ne = job.getNetElement( );
        MeasurementObject node = new MeasurementObject(null,
            ne.getNeName( ),
            "NE");
        return getNodeStatus(node);
    }

    /**
     * Writes the NODESTATUS column in the database; nodeStatusCache is not touched.
     */
    public static boolean updateJobOperationState(MeasurementJob job, int state)
    {
        String sql = "UPDATE upm_JOB SET NODESTATUS = " + state
                + " WHERE ID = " + job.getJobId( );

        try
        {
            if(CommonDBUtils.execute(sql))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Returns true when the job's NE has no job in a group with the same NE type, OMC type, type
     * set, type and NE version. Unlike checkMeasurementJob, granularity is not compared. The count
     * is read under key "0", and any exception, including one from an empty result, gives false.
     */
    public static boolean isUnique(JobGroup jobGroup, MeasurementJob job)
    {
        String sql = null;
        Vector result = null;
        long Number = 0;

        sql = "SELECT COUNT(*) FROM upm_JOBGROUP A, upm_JOB B WHERE A.NETYPE = "
                + "\'"
                + escapeSqlLiteral(jobGroup.getNeTypeName( ).name)
                + "\'"
                + " AND A.OMCTYPE = "
                + "\'"
                + escapeSqlLiteral(jobGroup.getOmcTypeName( ).name)
                + "\'"
                + " AND A.MESTYPESET = "
                + "\'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeSetName( ).name)
                + "\'"
                + " AND A.MESTYPE = "
                + "\'"
                + escapeSqlLiteral(jobGroup.getMeasurementTypeName( ).name)
                + "\'"
                + " AND A.VERSION = "
                + "\'"
                + escapeSqlLiteral(jobGroup.getNeVersion( ))
                + "\'"
                + " AND A.ID = B.JOBGROUPID"
                + " AND B.NENAME = "
                + "\'"
                + escapeSqlLiteral(job.getNetElement( ).getNeName( )) + "\'";
        try
        {
            result = CommonDBUtils.getInformation(sql);
            Hashtable row = (Hashtable) result.elementAt(0);
            Number = Long.valueOf( (String) row.get(Integer.toString(0)))
                .longValue( );
            if(Number <= 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Returns the index column names for the group's type, or an empty list when the kit has none.
     */
    public static List getIndexs(JobGroup jobGroup)
    {
        MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance( );
        List indexs = measurementInfoKit.getIndexColumns(
            jobGroup.getOmcTypeName( ).name,
            jobGroup.getNeTypeName( ).name,
            jobGroup.getMeasurementTypeSetName( ).name,
            jobGroup.getMeasurementTypeName( ).name,
            jobGroup.getNeVersion( ));
        if(indexs == null)
        {
            return new ArrayList( );
        }

        return indexs;
    }

    /**
     * Returns the measurement column names as a set, or an empty set when the kit has none.
     */
    public static Set getMesItems(JobGroup jobGroup)
    {
        MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance( );
        Set mesItems = measurementInfoKit.getMeasurementColumns(
            jobGroup.getOmcTypeName( ).name,
            jobGroup.getNeTypeName( ).name,
            jobGroup.getMeasurementTypeSetName( ).name,
            jobGroup.getMeasurementTypeName( ).name,
            jobGroup.getNeVersion( ));
        if(mesItems == null)
        {
            return new HashSet( );
        }

        return mesItems;
    }

    /**
     * Returns -1 when the kit does not know the item; storeJobGroup rejects that same value.
     */
    public static byte getPretreatType(JobGroup jobGroup, String item)
    {

        MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance( );
        MeasurementItem meaItem = measurementInfoKit.getMeasurementItemByName(
            jobGroup.getOmcTypeName( ).name,
            jobGroup.getNeTypeName( ).name,
            jobGroup.getMeasurementTypeSetName( ).name,
            jobGroup.getMeasurementTypeName( ).name,
            item,
            jobGroup.getNeVersion( ));

        if(meaItem == null)
        {
            return -1;
        }
        return meaItem.getPretreatType( );
    }

    /**
     * Builds a display tree: a root node labelled root, one child named after the job's NE, and
     * under it one branch per upm_indexitem_ row with a node per non-empty index value. Rows that
     * share a prefix get separate branches, because nodes are not merged. A failed query is
     * printed and the tree built so far is returned.
     */
    public static DefaultMutableTreeNode getMOTreeOfJob(MeasurementJob mJob)
    {
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode parentNode;
        DefaultMutableTreeNode tempNode;
        List indexKeyColumns2DB = MeasurementInfoKit.getInstance( )
            .getKeyColumns(mJob.getJobGroup( ).getJobGroupId( ));
        List indexItemColumns2DB = MeasurementInfoKit.getInstance( )
            .getIndexItemsByJobgroup(mJob.getJobGroup( ).getJobGroupId( ));

        int stringArrayLength = 1;
        // Without key columns only NENAME is selected, and no row adds anything under the NE node.
        if(indexKeyColumns2DB != null && indexKeyColumns2DB.size( ) > 0)
        {
            stringArrayLength = stringArrayLength + indexKeyColumns2DB.size( );
        }
        String props[] = new String[stringArrayLength];
        StringBuffer sqlBuffer = new StringBuffer( );
        props[0] = "NENAME";
        sqlBuffer.append(props[0]);
        if(indexKeyColumns2DB != null && indexKeyColumns2DB.size( ) > 0)
        {
            for(int i = 0; i < indexKeyColumns2DB.size( ); i++ )
            {
                props[i + 1] = (String) indexKeyColumns2DB.get(i);
                sqlBuffer.append(" , " + (String) indexKeyColumns2DB.get(i));
            }
        }

        List moList = new ArrayList( );
        MeasurementObject parentMO;
        String sql = "select " + sqlBuffer.toString( ) + " from upm_indexitem_"
                + mJob.getJobGroup( ).getJobGroupId( ) + " WHERE NENAME=\'"
                + escapeSqlLiteral(mJob.getNetElement( ).getNeName( )) + "\'";

        parentNode = top;
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(mJob.getNetElement( )
            .getNeName( ));
        parentNode.insert(newNode, parentNode.getChildCount( ));

        try
        {

            Vector result = CommonDBUtils.getInformation(sql, props);
            for(int i = 0; i < result.size( ); i++ )
            {

                Hashtable temp_rowInDatabase = (Hashtable) result.elementAt(i);

                String neName = (String) temp_rowInDatabase.get(props[0]);
                MeasurementObject neMO = new MeasurementObject(null,
                    neName,
                    "NE");
                parentMO = neMO;
                tempNode = newNode;
                if(indexKeyColumns2DB != null && indexKeyColumns2DB.size( ) > 0)
                {
                    for(int j = 0; j < indexKeyColumns2DB.size( ); j++ )
                    {
                        // stop at the first empty index value
                        if( (String) temp_rowInDatabase
                            .get(indexKeyColumns2DB.get(j)) == null
                                || ( (String) temp_rowInDatabase
                            .get(indexKeyColumns2DB.get(j))).equals(""))
                        {
                            break;
                        }
                        if( ( (String) temp_rowInDatabase
                            .get(indexKeyColumns2DB.get(j))) == null)
                        {
                            break;
                        }

                        parentMO = new MeasurementObject(
                            parentMO,
                            (String) temp_rowInDatabase
                                .get(indexKeyColumns2DB.get(j)),
                            ( (NamePair) indexItemColumns2DB.get(j)).name);

                        DefaultMutableTreeNode temp1Node = new DefaultMutableTreeNode(
                            parentMO.getName( ));

                        tempNode.insert(temp1Node, temp1Node.getChildCount( ));

                        tempNode = temp1Node;
                    }
                }

                moList.add(parentMO);
            }
        }

        catch(Exception e)
        {
            e.printStackTrace( );
        }

        return top;
    }

    /**
     * Returns the job ids separated and ended by commas, for example 1,2,3, ; null gives an empty
     * string.
     */
    public static String getPrintInfoOfJobs(List jobs)
    {
        if(jobs == null)
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer( );
        int n = jobs.size( );
        for(int i = 0; i < n; i++ )
        {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            buffer.append(job.getJobId( ) + ",");
        }

        return buffer.toString( );
    }

    /**
     * Writes one line per object, using its toString and ending in CR LF.
     */
    public static String getPrintInfoOfMOs(List moList)
    {
        if(moList == null)
        {
            return "";
        }

        StringBuffer buffer = new StringBuffer( );
        int n = moList.size( );
        for(int i = 0; i < n; i++ )
        {
            MeasurementObject mo = (MeasurementObject) moList.get(i);
            buffer.append(mo + "\r\n");
        }

        return buffer.toString( );
    }

    /**
     * Inserts a sync record started now, with no end time, and returns its id, or -1 if the insert
     * throws. The id is drawn from UPM_SYNC_SEQ before the insert, so a failed insert still uses
     * it up.
     */
    public static int insertSyncRecord(String neName,
            String moName,
            int syncType,
            String memo)
    {
        int id = CommonDBUtils.getNextVal("UPM_SYNC_SEQ");
        String sql = "insert into upm_SYNC (ID,NENAME, MONAME, SYNCTYPE, STARTTIME, ENDTIME,MEMO) values ("
                + id
                + " , "
                + "\'"
                + escapeSqlLiteral(neName)
                + "\'"
                + ","
                + "\'"
                + escapeSqlLiteral(moName)
                + "\'"
                + ","
                + syncType
                + ","
                + CommonDBUtils.getDBDateStr(CommonUtil
                    .calendarToGMTString(Calendar.getInstance( )))
                + ","
                + "null" + "," + "\'" + escapeSqlLiteral(memo) + "\'" + ")";
        try
        {
            CommonDBUtils.execute(sql);
        }
        catch(Exception ex)
        {
            return -1;
        }
        return id;
    }

    public static boolean updateSyncRecord(int id, String memo)
    {
        // Sets the end time to now and replaces the memo; only an exception gives false.
        String sql = "update upm_SYNC set endtime = "
                + CommonDBUtils.getDBDateStr(CommonUtil
                    .calendarToGMTString(Calendar.getInstance( ))) + ", memo="
                + "\'" + escapeSqlLiteral(memo) + "\'" + " where id =" + id;
        try
        {
            CommonDBUtils.execute(sql);
        }
        catch(Exception ex)
        {
            return false;
        }
        return true;
    }

    /**
     * Returns the records started in the last two days, newest id first, each as a String[7] of
     * id, NE, object, sync type, start, end and memo. The end time is an empty string while it is
     * not a Date, as for a record that insertSyncRecord opened and updateSyncRecord has not yet
     * closed. Any failure returns an empty list.
     */
    public static List getSyncRecords( )
    {
        String[] props = new String[ ]
            {
            "ID", "NENAME", "MONAME", "SYNCTYPE", "STARTTIME", "ENDTIME",
                "MEMO"};
        Calendar c = Calendar.getInstance( );
        c.add(Calendar.DATE, -2);
        String sql = " select ID,NENAME,MONAME,SYNCTYPE,STARTTIME,ENDTIME,MEMO "
                + "FROM upm_SYNC WHERE starttime > "
                + CommonDBUtils.getDBDateStr(
                CommonUtil.calendarToGMTString(c)) + " ORDER BY ID desc ";
        List l = new ArrayList( );
        try
        {
            Vector v = CommonDBUtils.getInformation(sql, props);
            int n = v.size( );
            for(int i = 0; i < n; i++ )
            {
                Hashtable ht = (Hashtable) v.get(i);
                String[] record = new String[7];
                record[0] = (String) ht.get("ID");
                record[1] = (String) ht.get("NENAME");
                record[2] = (String) ht.get("MONAME");
                record[3] = (String) ht.get("SYNCTYPE");
                record[4] = CommonUtil.dateToString( (Date) ht.get("STARTTIME"));
                if(ht.get("ENDTIME") != null && ht.get("ENDTIME") instanceof Date)
                {
                    record[5] = CommonUtil.dateToString( (Date) ht
                        .get("ENDTIME"));
                }
                else
                {
                    record[5] = "";
                }

                record[6] = (String) ht.get("MEMO");
                l.add(record);
            }
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
        return l;
    }

    public static boolean deleteSyncRecords(String rowid)
    {
        String sql;
        boolean i;
        try
        {
            // The id is trimmed and parsed, so " 42 " deletes row 42 and a non-numeric value gives
            // false without running a query.
            sql = "delete from upm_sync where id = " + Long.parseLong(rowid.trim( ));
            i = CommonDBUtils.execute(sql);
        }
        catch(Exception ex)
        {
            return false;
        }
        return i;
    }

    /*
     * get child nodes of 'parent' in tree, these child nodes are NE, if user select ALL as
     * 'root', if user select NE as root, child nodes are MO type is as same as parent's child's MO
     * type. if user select MO as root, child nodes are MO type is as same as parent's child's MO
     * type.
     */
    public static List getMeasurementObjects(JobGroup jobGroup,
            MeasurementObject parent)
    {
        if(parent.getMeasurementObjectType( ).equals("ALL"))
        {
            List mos = null;
            mos = getNEMeasurementObjectsOfJobGroup(jobGroup); // user select ALL, show all NEs
            return mos;
        }

        else
        {

            MeasurementInfoKit.getInstance( )
                .getKeyColumns(jobGroup.getJobGroupId( ));
            List indexItemColumns2DB = MeasurementInfoKit.getInstance( )
                .getIndexItemsByJobgroup(jobGroup.getJobGroupId( ));
            List indexNames = new ArrayList( );
            int n1 = indexItemColumns2DB.size( );
            for(int i = 0; i < n1; i++ )
            {
                indexNames.add( ( (NamePair) indexItemColumns2DB.get(i)).name);
            }
            String moType = null; // type of MeasurementObject, such as panel,
                                  // port, board
            String colName = null; // index column name, Index0 ... Indexn
            int index = 0; // position of the parent's type among the index names

            // Picks the child level: under an NE it is the first index name with column Index0;
            // under any other object it is the level after the parent's type. Example: index names
            // board, port, channel and a parent of type board give index 0, child type port and
            // column Index1. A parent of the deepest type has no next level, and the get throws
            // IndexOutOfBoundsException.
            if(parent.getMeasurementObjectType( ).equals("NE"))
            {
                moType = (String) indexNames.get(0);
                colName = "Index0";
            }
            else
            {
                index = indexNames.indexOf(parent
                    .getMeasurementObjectType( ));
                moType = (String) indexNames.get(index + 1);
                colName = "Index" + (index + 1);
            }

            String conditionSql = "";
            MeasurementObject parentMO = parent;

            // Walks from the parent up to the ALL object: the parent's value matches column
            // Index<index>, each ancestor matches one column lower, and the NE adds nename.
            // Example: port 7 under board 2 under ne1, with index 1, gives Index1='7' and
            // Index0='2' and nename='ne1'. The chain must end in an ALL-type object; a null parent
            // before it throws NullPointerException.
            while(!parentMO.getMeasurementObjectType( ).equals("ALL"))
            { // from bottom to top. Index0,Index1,Index2,Index3...

                if(parentMO.getMeasurementObjectType( ).equals("NE"))
                {
                    if(conditionSql.equals(""))
                    {
                        conditionSql += (" nename=\'" + escapeSqlLiteral(parentMO.getName( )) + "\'");
                    }
                    else
                    {
                        conditionSql = conditionSql + " and " + " nename=\'"
                                + escapeSqlLiteral(parentMO.getName( )) + "\'";
                    }

                }
                else
                {
                    if(conditionSql.equals(""))
                        conditionSql += (" Index" + (index--) + "=\'" + escapeSqlLiteral(parentMO
                            .getName( )) + "\'");
                    else
                        conditionSql = conditionSql + " and " + "Index"
                                + (index--) + "=\'" + escapeSqlLiteral(parentMO.getName( )) + "\'";
                }

                parentMO = parentMO.getParentMeasurementObject( );
            }

            List moList = new ArrayList( );

            String sql = "select distinct " + colName + "  from upm_indexitem_"
                    + jobGroup.getJobGroupId( ) + " WHERE " + conditionSql;
            CommonDataTable datas = CommonDBUtils.executeQuery(sql);

            // Blank values are skipped. Each child gets the parent as its parent and moType as its
            // type.
            int n = datas.getRowCount( );
            for(int i = 0; i < n; i++ )
            {
                String type = (String) datas.getValueAt(i, 0);
                if(type == null || type.equals(""))
                {
                    continue;
                }
                MeasurementObject mo = new MeasurementObject(parent, type,
                    moType);
                moList.add(mo);
            }
            return moList;
        }
    }

    /**
     * isMeasumentObjectExistInDB
     * 
     * @param jobGroup
     *            JobGroup
     * @param pMO
     *            MeasurementObject
     * @return boolean
     */
    public static boolean isMeasurementObjectInDB(JobGroup jobGroup,
            MeasurementObject pMO)
    {
        String conditionSql = "";

        List indexs = MeasurementInfoKit.getInstance( ).getIndexItemsByJobgroup(
            jobGroup.getJobGroupId( ));
        List indexNames = new ArrayList( );
        int n1 = indexs.size( );
        for(int i = 0; i < n1; i++ )
        {
            indexNames.add( ( (NamePair) indexs.get(i)).name);
        }
        indexNames.indexOf(pMO.getMeasurementObjectType( ));

        List parentMOs = new ArrayList( );
        MeasurementObject parentMO = pMO;
        // Collects the chain from pMO up to, but not including, the ALL object, with pMO first and
        // the NE last.
        while(!parentMO.getMeasurementObjectType( ).equals("ALL"))
        {

            parentMOs.add(parentMO);
            parentMO = parentMO.getParentMeasurementObject( );
        }

        StringBuffer sql1a = new StringBuffer( );
        sql1a.append("select count(*) from upm_indexitem_"
                + jobGroup.getJobGroupId( ) + " where ");
        // Walks down from the NE, extending sql1a by one condition per level. For each level it
        // runs a separate count that also requires every deeper index column to be empty (IS NULL
        // on database type 0, '' otherwise), which asks whether a row ends exactly at that level.
        // It returns true at the first level whose count is exactly 1, so a match at an upper
        // level, even the NE alone, already gives true.
        for(int i = parentMOs.size( ) - 1; i >= 0; i-- )
        {
            MeasurementObject mo = (MeasurementObject) parentMOs.get(i);
            StringBuffer tempSql = new StringBuffer( );
            if(mo.getMeasurementObjectType( ).equals("NE"))
            {
                sql1a.append(" nename=\'" + escapeSqlLiteral(mo.getName( )) + "\'");
                tempSql.append(sql1a);
                for(int j = 0; j < indexNames.size( ); j++ )
                {
                    if(CommonDBUtils.getDBType( ) == 0)
                    {
                        tempSql.append(" and Index" + j + " is null");
                    }
                    else
                    {
                        tempSql.append(" and Index" + j + "=\'\'");
                    }
                }
            }
            else
            {
                // The column number is the level's depth below the NE, parentMOs.size() - i - 2,
                // which is 0 for the object just under the NE. For board 2 in port 7 under board 2
                // under ne1 this tests index0='2' with Index1 onward empty.
                sql1a.append("and  index"
                        + (parentMOs.size( ) - i - 2)
                        + "=\'" + escapeSqlLiteral(mo.getName( )) + "\'");
                tempSql.append(sql1a);
                for(int j = parentMOs.size( ) - i - 1; j < indexNames.size( ); j++ )
                {
                    if(CommonDBUtils.getDBType( ) == 0)
                    {
                        tempSql.append(" and Index" + j + " is null");
                    }
                    else
                    {
                        tempSql.append(" and Index" + j + "=\'\'");
                    }
                }
            }
            CommonDataTable datas = CommonDBUtils.executeQuery(tempSql.toString( ));
            try
            {
                // A count other than "1", including one from duplicate rows, does not match. An
                // error reading the count is printed, and the next level is tried.
                if(datas.getRowCount( ) > 0
                        && ( (String) datas.getValueAt(0, 0)).equals("1"))
                {
                    return true;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace( );
            }
        }
        return false;
    }

    /*
     * get child nodes of 'parent' in tree, such as panel tree, these child nodes are panels, if
     * user select ALL as 'root', if user select NE as root, child nodes are MO type is as same as
     * parent's child's MO type. if user select MO as root, child nodes are MO type is as same as
     * parent's child's MO type.
     */
    public static List getMeasurementObjects(
            JobGroup jobGroup,
            MeasurementObject parent,
            String indexType)
    {
        List indexCols = MeasurementInfoKit.getInstance( ).getKeyColumns(
            jobGroup.getJobGroupId( ));
        List indexs = MeasurementInfoKit.getInstance( ).getIndexItemsByJobgroup(
            jobGroup.getJobGroupId( ));

        if(indexCols == null || indexs == null)
        {
            indexCols = new ArrayList( );
            indexs = new ArrayList( );
        }

        if(indexCols.size( ) != indexs.size( ))
        {
            return new ArrayList( );
        }

        List indexNames = new ArrayList( );
        int n1 = indexs.size( );
        for(int i = 0; i < n1; i++ )
        {
            indexNames.add( ( (NamePair) indexs.get(i)).name);
        }

        // keep only the index levels up to indexType
        int index = indexNames.indexOf(indexType);
        // Example: index names board, port, channel and indexType port give index 1. Channel is
        // then removed from both lists, so the query reads NENAME and the first two key columns.
        // An unknown indexType gives an empty list.
        if(index == -1)
        {
            return new ArrayList( );
        }
        else
        {

            for(int i = indexs.size( ) - 1; i > index; i-- )
            {
                indexs.remove(i);
            }
            for(int i = indexCols.size( ) - 1; i > index; i-- )
            {
                indexCols.remove(i);
            }
        }

        int length = 1;
        length += indexCols.size( );
        String[] props = new String[length];
        StringBuffer sqlBuffer = new StringBuffer( );
        props[0] = "NENAME";
        sqlBuffer.append(props[0]);

        for(int i = 0; i < indexCols.size( ); i++ )
        {
            props[i + 1] = (String) indexCols.get(i);
            sqlBuffer.append(" , " + (String) indexCols.get(i));
        }

        String conditionSql = "";
        MeasurementObject pMO = parent;
        // Each ancestor's column number comes from the position of its type in indexNames, not
        // from a running counter as in the two-argument form, so the parent need not sit at any
        // particular depth.
        while(!pMO.getMeasurementObjectType( ).equals("ALL"))
        { // from bottom to top. Index0,Index1,Index2,Index3...

            if(pMO.getMeasurementObjectType( ).equals("NE"))
            {
                if(conditionSql.equals(""))
                {
                    conditionSql += (" nename=\'" + escapeSqlLiteral(pMO.getName( )) + "\'");
                }
                else
                {
                    conditionSql = conditionSql + " and " + " nename=\'"
                            + escapeSqlLiteral(pMO.getName( )) + "\'";
                }

            }
            else
            {
                if(conditionSql.equals(""))
                {
                    conditionSql += (" Index" + indexNames.indexOf(pMO.getMeasurementObjectType( ))
                            + "=\'" + escapeSqlLiteral(pMO.getName( )) + "\'");
                }

                else
                {
                    conditionSql = conditionSql + " and " + "Index"
                            + indexNames.indexOf(pMO.getMeasurementObjectType( ))
                            + "=\'" + escapeSqlLiteral(pMO.getName( )) + "\'";
                }

            }

            pMO = pMO.getParentMeasurementObject( );
        }

        List moList = new ArrayList( );

        String sql = "select distinct(" + sqlBuffer + ") from upm_indexitem_"
                + jobGroup.getJobGroupId( ) + " WHERE " + conditionSql;

        try
        {
            Vector result = CommonDBUtils.getInformation(sql, props);
            // Each row becomes a chain from the NE down to the last non-empty value up to the
            // indexType level, and the deepest object is collected. Any failure returns an empty
            // list.
            for(int i = 0; i < result.size( ); i++ )
            {
                Hashtable row = (Hashtable) result.elementAt(i);
                String neName = (String) row.get("NENAME");
                MeasurementObject neMO = new MeasurementObject(null,
                    neName,
                    "NE");
                MeasurementObject parentMO = neMO;
                for(int j = 0; j < indexCols.size( ); j++ )
                {
                    if( (String) row.get(indexCols.get(j)) == null
                            || ( (String) row.get(indexCols.get(j))).equals(""))
                    {
                        break;
                    }
                    if( ( (String) row.get(indexCols.get(j))) == null)
                    {
                        break;
                    }

                    parentMO = new MeasurementObject(parentMO,
                        (String) row.get(indexCols.get(j)),
                        ( (NamePair) indexs.get(j)).name);
                }
                moList.add(parentMO);
            }

            return moList;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /*
     * Builds the measurement objects of the job's NE from its index item table.
     */
    public static List getMoListFromJob11(MeasurementJob mJob)
    {
        List indexCols = MeasurementInfoKit.getInstance( ).getKeyColumns(
            mJob.getJobGroup( ).getJobGroupId( ));
        List indexs = MeasurementInfoKit.getInstance( ).getIndexItemsByJobgroup(
            mJob.getJobGroup( ).getJobGroupId( ));

        if(indexCols == null || indexs == null)
        {
            indexCols = new ArrayList( );
            indexs = new ArrayList( );
        }

        if(indexCols.size( ) != indexs.size( ))
        {
            return new ArrayList( );
        }

        int length = 1;
        length += indexCols.size( );
        String[] props = new String[length];
        StringBuffer sqlBuffer = new StringBuffer( );
        props[0] = "NENAME";
        sqlBuffer.append(props[0]);
        for(int i = 0; i < indexCols.size( ); i++ )
        {
            props[i + 1] = (String) indexCols.get(i);
            sqlBuffer.append(" , " + (String) indexCols.get(i));
        }

        List moList = new ArrayList( );
        String sql = "select " + sqlBuffer + " from upm_indexitem_"
                + mJob.getJobGroup( ).getJobGroupId( ) + " WHERE NENAME=\'"
                + escapeSqlLiteral(mJob.getNetElement( ).getNeName( )) + "\'";
        try
        {
            Vector result = CommonDBUtils.getInformation(sql, props);
            for(int i = 0; i < result.size( ); i++ )
            {
                Hashtable row = (Hashtable) result.elementAt(i);
                String neName = (String) row.get("NENAME");
                MeasurementObject neMO = new MeasurementObject(null,
                    neName,
                    "NE");
                MeasurementObject parentMO = neMO;
                for(int j = 0; j < indexCols.size( ); j++ )
                {
                    // Differs from getMoListFromJob only here: values are not trimmed, so a value
                    // of spaces becomes an object name instead of ending the chain.
                    if( (String) row.get(indexCols.get(j)) == null
                            || ( (String) row.get(indexCols.get(j))).equals(""))
                    {
                        break;
                    }
                    if( ( (String) row.get(indexCols.get(j))) == null)
                    {
                        break;
                    }
                    parentMO = new MeasurementObject(parentMO,
                        (String) row.get(indexCols.get(j)),
                        ( (NamePair) indexs.get(j)).name);
                }
                moList.add(parentMO);
            }
            return moList;
        }
        catch(Exception e)
        {
            return new ArrayList( );
        }
    }

    /**
     * To get the measurement items of the jobGroup's measurement type that
     * are mapped in the jobGroup's item column mapping.
     * 
     * @param jobGroup
     *            JobGroup
     * @return List
     */
    public static List getMIsOfJobGroup(JobGroup jobGroup)
    {
        List MINames = new ArrayList( );
        // The result follows the order of the measurement type's raw item list, not the order of
        // the mapping rows, and names must match exactly. For example, mapping rows b and a with
        // type items a, b, c give [a, b]. A failed query or an unknown type gives an empty list.
        String itemSql = "select ITEMNAME from upm_ITEMCOLUMNMAPPING where COLUMNFLAG=\'M\' AND JOBGROUPID="
                + jobGroup.getJobGroupId( );
        CommonDataTable datas = null;
        try
        {
            datas = CommonDBUtils.executeQuery(itemSql);
        }
        catch(Exception e)
        {
            e.printStackTrace( );
        }
        if(datas == null)
        {
            return new ArrayList( );
        }
        MeasurementType mt = MeasurementInfoKit.getInstance( )
            .getMeasurementType(
                jobGroup.getOmcTypeName( ).name,
                jobGroup.getNeTypeName( ).name,
                jobGroup.getMeasurementTypeSetName( ).name,
                jobGroup.getMeasurementTypeName( ).name,
                jobGroup.getNeVersion( ));
        if(mt == null)
        {
            return new ArrayList( );
        }
        List measurementItems = mt.getRawMeasurementItemList4Job( );
        int n = datas.getRowCount( );
        for(int i = 0; i < n; i++ )
        {
            new MeasurementItem( );
            MINames.add( (String) datas.getValueAt(i, 0));
        }
        List results = new ArrayList( );
        int n1 = measurementItems.size( );
        for(int i = 0; i < n1; i++ )
        {
            MeasurementItem item1 = (MeasurementItem) measurementItems.get(i);
            String itemString = item1.getNamePair( ).name;
            if(MINames.contains(itemString))
            {
                results.add(item1);
            }
        }
        return results;
    }

    /**
     * To identify whether that jobGroup is finished
     * 
     * @param jobGroup
     *            JobGroup
     * @return boolean
     */
    public static boolean isJobGroupFinished(JobGroup jobGroup)
    {
        RepeatTime rt = jobGroup.getRepeatTime( );
        // Only repeat type 2 can finish. Such a group is finished once the current time in
        // milliseconds is past the end time; equal times count as not finished.
        if(rt.getRepeatType( ) != 2)
        {
            return false;
        }
        if(System.currentTimeMillis( ) > rt.getEndTime( ))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * get List of templates' names referenced the jobgroups
     * 
     * @param jobGroupID
     *            long
     * @return List
     */
    public static List getReferrecedTemplates(long jobGroupID)
    {
        // Collects the names of report templates whose jobgroup_id is this group. A query failure
        // is printed, and the names read so far, or none, are returned.
        String sql = "select name from upm_reporttemplate where jobgroup_id =" + jobGroupID;
        List results = new ArrayList( );
        try
        {
            CommonDataTable datas = CommonDBUtils.executeQuery(sql);
            if(datas != null)
            {
                int n = datas.getRowCount( );
                for(int i = 0; i < n; i++ )
                {
                    results.add(datas.getValueAt(i, 0));
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
        }

        return results;
    }

    /**
     * if the jobgroup is exsist in the DB,return true, otherwise return false.
     * 
     * @param jobGroup
     *            JobGroup
     * @return Boolean
     */
    public static Boolean verifyJobGroup(JobGroup jobGroup)
    {
        String sql = "select * from upm_jobgroup where ID =" + jobGroup.getJobGroupId( );
        try
        {
            CommonDataTable datas = CommonDBUtils.executeQuery(sql);
            if(datas != null)
            {
                // Exactly one row means true; no row, several rows, a null table or an exception
                // give false.
                if(datas.getRowCount( ) == 1)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return false;
        }
    }

    /**
     * if the job is exsist in the DB,return true, otherwise return false.
     * 
     * @param jobId
     *            long
     * @return Boolean
     */
    public static Boolean verifyJob(long jobId)
    {
        String sql = "select * from upm_job where ID =" + jobId;
        try
        {
            CommonDataTable datas = CommonDBUtils.executeQuery(sql);
            if(datas != null)
            {
                // Same rule as verifyJobGroup, applied to upm_job.
                if(datas.getRowCount( ) == 1)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return false;
        }
    }

    // add and remove folder deal below

    /**
     * To check the folder at the same directory.
     * 
     * @param jobGroupDirectory
     *            JobGroupDirectory
     * @return boolean
     */
    public static boolean checkJobGroupDirectoryExist(
            JobGroupDirectory jobGroupDirectory)
    {
        // True when either a row with the same id and type exists, or a sibling under the same
        // parent already has this name. addJobGroupDirectory uses the second case to refuse
        // duplicate names, while the existence checks before delete, rename and move accept either
        // case. A null result or an exception gives false.
        String sqlStr = new String("select distinct name from upm_JOBGROUPDIRECTORY where (id = "
                + String.valueOf(jobGroupDirectory.getId( ))
                + " and "
                + "type = "
                + String.valueOf(jobGroupDirectory.getType( ))
                + ")"
                + " or "
                + "(parentid = "
                + String.valueOf(jobGroupDirectory.getParentId( ))
                + " and "
                + "name = '" + escapeSqlLiteral(jobGroupDirectory.getName( )) + "')");
        try
        {
            PMLog.logTemplate(sqlStr);
            Vector v = DBUtils.getInformation(sqlStr);
            if(v == null)
            {
                return false;
            }
            return (v.size( ) == 0 ? false : true);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return false;
        }
    }

    /**
     * To check the folder exist at the same directory by name.
     * 
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory checkJobGroupDirectoryExistByName(
            String name,
            JobGroupDirectory parent)
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );

        sql = "select ID,PARENTID,NAME,TYPE,STATUS "
                + "from upm_JOBGROUPDIRECTORY where parentid = "
                + String.valueOf(parent.getId( )) + " and " + "name = '"
                + escapeSqlLiteral(name) + "'";

        try
        {
            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return null;
        }
        if(vResult.size( ) == 0)
        {
            return null;
        }

        JobGroupDirectory jobGroupDirectory;
        try
        {
            // Returns the first matching row as a directory; no row, a query error or a parse
            // error give null.
            for(int i = 0; i < vResult.size( ); i++ )
            {
                jobGroupDirectory = new JobGroupDirectory(
                    Long.parseLong( (String) ( (Hashtable) vResult.get(i))
                        .get("ID")),
                    (String) ( (Hashtable) vResult.get(i)).get("NAME"),
                    Long.parseLong( (String) ( (Hashtable) vResult.get(i))
                        .get("PARENTID")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(i))
                        .get("TYPE")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(i))
                        .get("STATUS")));
                return jobGroupDirectory;
            }
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return null;
        }
        return null;
    }

    /**
     * To check the folder has or not any child.
     * 
     * @param jobGroupDirectory
     *            JobGroupDirectory
     * @return boolean
     */
    public static boolean checkJobGroupDirectoryHasChild(
            JobGroupDirectory jobGroupDirectory)
    {

        // Any row naming this id as its parent counts, whether it is a folder or a job group
        // entry.
        String sqlStr = new String("select distinct name from upm_JOBGROUPDIRECTORY where parentId = "
                + String.valueOf(jobGroupDirectory.getId( )));
        try
        {
            PMLog.logTemplate(sqlStr);
            Vector v = DBUtils.getInformation(sqlStr);
            if(v == null)
            {
                return false;
            }
            return (v.size( ) == 0 ? false : true);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return false;
        }
    }

    /**
     * To get the next sequence that just for upm_JobGroupDirectory table.
     * 
     * @return long
     */
    private static synchronized long getNextSequence( )
    {
        try
        {
            // Sleeping for 10 ms inside the synchronized method normally makes
            // currentTimeMillis()/10 advance by at least one between calls in this process, so
            // successive ids differ. For example, 12345 ms gives 1234, and the next call, 10 ms or
            // more later, gives 1235 or above.
            Thread.sleep(10);
            Float.floatToRawIntBits(0.5f);
        }
        catch(InterruptedException e)
        {
            PMLog.logTemplate(e);
        }

        return System.currentTimeMillis( ) / 10;
    }

    /**
     * To get the "EMS_SYNC_JOB" folder (ID 100), creating it if it does not
     * exist.
     * 
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory getEmsSyncJobDirectory( )
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );
        try
        {
            // Looks for the TYPE 2 row with ID 100. If none exists, it inserts one under parent 2
            // with status 3 and returns an object built from those constants. A null result, a
            // failed insert or an exception gives null.
            sql = "SELECT ID,PARENTID,NAME,TYPE,STATUS FROM upm_JOBGROUPDIRECTORY WHERE "
                    + "ID = 100 AND TYPE = 2";

            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);
            if(vResult == null)
            {
                return null;
            }
            else if(vResult.size( ) > 0)
            {
                return new JobGroupDirectory(
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("ID")),
                    (String) ( (Hashtable) vResult.get(0)).get("NAME"),
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("PARENTID")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("TYPE")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("STATUS")));
            }
            else
            {
                sql = "insert into upm_jobGroupdirectory(id, parentid, name, type, status) values(100,2,'EMS_SYNC_JOB',2,3)";
                if(!CommonDBUtils.executeUpdate(sql))
                {
                    return null;
                }
                return new JobGroupDirectory(
                    100L,
                    "EMS_SYNC_JOB",
                    2L,
                    2,
                    3);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return null;
        }
    }

    /**
     * To get the "DEFAULT_JOB" folder (ID 101) that holds the auto job
     * groups, creating it if it does not exist.
     * 
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory getAutoJobDirectory( )
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );
        try
        {
            // Same pattern as getEmsSyncJobDirectory, with ID 101 and name DEFAULT_JOB;
            // getAllJobGroupDirectoryWithoutAutoDir leaves this ID out.
            sql = "SELECT ID,PARENTID,NAME,TYPE,STATUS FROM upm_JOBGROUPDIRECTORY WHERE "
                    + "ID = 101 AND TYPE = 2";

            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);
            if(vResult == null)
            {
                return null;
            }
            else if(vResult.size( ) > 0)
            {
                return new JobGroupDirectory(
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("ID")),
                    (String) ( (Hashtable) vResult.get(0)).get("NAME"),
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("PARENTID")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("TYPE")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("STATUS")));
            }
            else
            {
                sql = "insert into upm_jobGroupdirectory(id, parentid, name, type, status) values(101,2,'DEFAULT_JOB',2,3)";
                if(!CommonDBUtils.executeUpdate(sql))
                {
                    return null;
                }
                return new JobGroupDirectory(
                    101L,
                    "DEFAULT_JOB",
                    2L,
                    2,
                    3);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace( );
            return null;
        }
    }
    /**
     * @param jobGroupDirID long
     * @param jobGroupDirName String
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory getReservedJobDirectory(long jobGroupDirID, String jobGroupDirName)
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );
        try
        {
            // General form of the two methods above: it finds the TYPE 2 row with the given id, or
            // creates it under parent 2 with status 3 and the given name.
            sql = "SELECT ID,PARENTID,NAME,TYPE,STATUS FROM upm_JOBGROUPDIRECTORY WHERE "
                    + "ID = " + jobGroupDirID + " AND TYPE = " + 2;

            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);
            if(vResult == null)
            {
                return null;
            }
            else if(vResult.size( ) > 0)
            {
                return new JobGroupDirectory(
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("ID")),
                    (String) ( (Hashtable) vResult.get(0)).get("NAME"),
                    Long.parseLong( (String) ( (Hashtable) vResult.get(0))
                        .get("PARENTID")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("TYPE")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(0))
                        .get("STATUS")));
            }
            else
            {
                sql = "insert into upm_jobGroupdirectory(id, parentid, name, type, status) values("
                        + jobGroupDirID
                        + ",2,\'"
                        + escapeSqlLiteral(jobGroupDirName) + "\',2,3)";
                if(!CommonDBUtils.executeUpdate(sql))
                {
                    return null;
                }
                return new JobGroupDirectory(jobGroupDirID, jobGroupDirName, 2L, 2, 3);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace( );
            return null;
        }
    }

    /**
     * To add a folder.
     * 
     * @param name
     *            String
     * @param status
     *            int
     * @param parentId
     *            long
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory addJobGroupDirectory(String name,
            int status,
            long parentId)
    {

        // Creates a folder (TYPE 2) with an id from getNextSequence. Returns null when
        // checkJobGroupDirectoryExist reports the id, or the name under the parent, as already
        // present, or when the insert fails. The name is stored after doStoreConvert, while the
        // returned object keeps the name as given.
        long id = getNextSequence( );
        JobGroupDirectory jobGroupDirectory = new JobGroupDirectory(
            id,
            name,
            parentId,
            2,
            status);
        if(checkJobGroupDirectoryExist(jobGroupDirectory))
        {
            return null;
        }

        String sql = "";
        sql = new String("insert into  upm_JOBGROUPDIRECTORY(ID, parentId, NAME, type, status) VALUES("
                + String.valueOf(jobGroupDirectory.getId( ))
                + ","
                + String.valueOf(jobGroupDirectory.getParentId( ))
                + ",\'"
                + escapeSqlLiteral(EncodingPolicy.doStoreConvert(jobGroupDirectory.getName( )))
                + "\',"
                + String.valueOf(jobGroupDirectory.getType( ))
                + ", "
                + String.valueOf(jobGroupDirectory.getStatus( )) + ")");
        System.out.println(sql);

        boolean isSuccess = false;
        try
        {
            PMLog.logTemplate(sql);
            isSuccess = DBUtils.execute(sql);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
        }
        if(isSuccess)
        {
            return jobGroupDirectory;
        }
        else
        {
            return null;
        }
    }

    /**
     * delete_from_db_success | delete_from_db_fail | not_Exist_In_DB | has_Child;
     * 
     * @param jobGroupDirectory
     *            JobGroupDirectory
     * @return String
     */

    public static String deleteJobGroupDirectory(JobGroupDirectory jobGroupDirectory)
    {
        // Returns one of four strings: not_Exist_In_DB, has_Child when any row names this folder
        // as parent, delete_from_db_success, or delete_from_db_fail. The delete matches on id
        // only, not type.
        if(!checkJobGroupDirectoryExist(jobGroupDirectory))
        {
            return "not_Exist_In_DB";
        }

        if(checkJobGroupDirectoryHasChild(jobGroupDirectory))
        {
            return "has_Child";
        }

        String sql = "";
        sql = new String("delete from upm_JOBGROUPDIRECTORY where id = "
                + String.valueOf(jobGroupDirectory.getId( )));
        System.out.println(sql);

        boolean isSuccess = false;
        try
        {
            PMLog.logTemplate(sql);
            isSuccess = DBUtils.execute(sql);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
        }
        if(isSuccess)
        {
            return "delete_from_db_success";
        }
        else
        {
            return "delete_from_db_fail";
        }
    }

    /**
     * To rename the folder.
     * 
     * @param jobGroupDirectory
     *            JobGroupDirectory
     * @param newName
     *            String
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory renameJobGroupDirectory(
            JobGroupDirectory jobGroupDirectory,
            String newName)
    {
        if(!checkJobGroupDirectoryExist(jobGroupDirectory))
        {
            return null;
        }
        String sql = "";
        // Updates the name where id and type match. On success the passed object takes the new,
        // unconverted name and is returned; otherwise the result is null.
        sql = new String(
            "update upm_JOBGROUPDIRECTORY set name = \'"
                    + escapeSqlLiteral(EncodingPolicy.doStoreConvert(newName)) + "\' "
                    + "Where id ="
                    + jobGroupDirectory.getId( )
                    + " and "
                    + "type = " + jobGroupDirectory.getType( ));
        System.out.println(sql);

        boolean isSuccess = false;
        try
        {
            PMLog.logTemplate(sql);
            isSuccess = DBUtils.execute(sql);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
        }
        if(isSuccess)
        {
            jobGroupDirectory.setName(newName);
            return jobGroupDirectory;

        }
        else
        {
            return null;
        }

    }

    /**
     * To move folder.
     * 
     * @param child
     *            JobGroupDirectory
     * @param parent
     *            JobGroupDirectory
     * @return String
     */
    public static String moveJobGroupDirectory(JobGroupDirectory child,
            JobGroupDirectory parent)
    {
        // Result strings: current_node_not_exist, new_parent_node_not_exist, and
        // the_same_name_have_exist_in_the_dir when the new parent already has a child of this
        // name. After the update the result is move_node_position_success or
        // move_node_position_fail.
        if(!checkJobGroupDirectoryExist(child))
        {
            return "current_node_not_exist";
        }

        if(!checkJobGroupDirectoryExist(parent))
        {
            return "new_parent_node_not_exist";
        }

        if(checkJobGroupDirectoryExistByName(child.getName( ), parent) != null)
        {
            return "the_same_name_have_exist_in_the_dir";
        }

        String sql = "";
        sql = new String(
            "update upm_JOBGROUPDIRECTORY set parentId = "
                    + parent.getId( ) + " " + "Where id ="
                    + child.getId( ) + " and " + "type = " + child.getType( ));
        System.out.println(sql);

        boolean isSuccess = false;
        try
        {
            PMLog.logTemplate(sql);
            isSuccess = DBUtils.execute(sql);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
        }
        if(isSuccess)
        {
            return "move_node_position_success";

        }
        else
        {
            return "move_node_position_fail";
        }

    }

    /**
     * To get all folders.
     * 
     * @param parentId
     *            long
     * @return List
     */
    public static List getAllJobGroupDirectory(long parentId)
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );
        ArrayList dirList = new ArrayList( );
        List tempList = new ArrayList( );
        tempList.add(new Long(parentId));
        Iterator it = tempList.iterator( );
        // Loads all rows once, ordered by name, then walks breadth-first in memory. tempList is a
        // queue of parent ids starting with parentId; each pass adds every row under the front id,
        // queues the ids of TYPE 2 rows, removes the front and restarts the iterator. Example:
        // root 0 holding folders A (5) and B (6), with group g (9, TYPE 1) in A, gives [A, B, g].
        // The starting id itself is not in the result.
        try
        {
            sql = "SELECT ID,PARENTID,NAME,TYPE,STATUS FROM upm_JOBGROUPDIRECTORY ORDER BY NAME";
            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);

            while(it.hasNext( ))
            {
                parentId = ( (Long) it.next( )).longValue( );
                for(int i = 0; i < vResult.size( ); i++ )
                {
                    JobGroupDirectory jobGroupDirectory = null;
                    long vLong = Long.parseLong( (String) ( (Hashtable) vResult
                        .get(i)).get("PARENTID"));
                    if(vLong == parentId)
                    {
                        jobGroupDirectory = new JobGroupDirectory(
                            Long.parseLong( (String) ( (Hashtable) vResult
                                .get(i)).get("ID")),
                            (String) ( (Hashtable) vResult.get(i)).get("NAME"),
                            Long.parseLong( (String) ( (Hashtable) vResult
                                .get(i)).get("PARENTID")),
                            Integer.parseInt( (String) ( (Hashtable) vResult
                                .get(i)).get("TYPE")),
                            Integer.parseInt( (String) ( (Hashtable) vResult
                                .get(i)).get("STATUS")));
                        dirList.add(jobGroupDirectory);
                        if(jobGroupDirectory.getType( ) == 2)
                        {
                            tempList.add(new Long(jobGroupDirectory.getId( )));
                        }
                    }
                }
                tempList.remove(0);
                it = tempList.iterator( );
            }
            return dirList;
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return new ArrayList( );
        }
    }

    /**
     * To get all folders except the auto job folder (ID 101).
     * 
     * @param parentId
     *            long
     * @return List
     */
    public static List getAllJobGroupDirectoryWithoutAutoDir(long parentId)
    {
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );
        ArrayList dirList = new ArrayList( );
        List tempList = new ArrayList( );
        tempList.add(new Long(parentId));
        Iterator it = tempList.iterator( );
        try
        {
            // Row 101 is excluded from the query, so its id is never queued and nothing below it
            // is listed either.
            sql = "SELECT ID,PARENTID,NAME,TYPE,STATUS FROM upm_JOBGROUPDIRECTORY "
                    + "WHERE ID <> 101 ORDER BY NAME";
            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);

            while(it.hasNext( ))
            {
                parentId = ( (Long) it.next( )).longValue( );
                for(int i = 0; i < vResult.size( ); i++ )
                {
                    JobGroupDirectory jobGroupDirectory = null;
                    long vLong = Long.parseLong( (String) ( (Hashtable) vResult
                        .get(i)).get("PARENTID"));
                    if(vLong == parentId)
                    {
                        jobGroupDirectory = new JobGroupDirectory(
                            Long.parseLong( (String) ( (Hashtable) vResult
                                .get(i)).get("ID")),
                            (String) ( (Hashtable) vResult.get(i)).get("NAME"),
                            Long.parseLong( (String) ( (Hashtable) vResult
                                .get(i)).get("PARENTID")),
                            Integer.parseInt( (String) ( (Hashtable) vResult
                                .get(i)).get("TYPE")),
                            Integer.parseInt( (String) ( (Hashtable) vResult
                                .get(i)).get("STATUS")));
                        dirList.add(jobGroupDirectory);
                        if(jobGroupDirectory.getType( ) == 2)
                        {
                            tempList.add(new Long(jobGroupDirectory.getId( )));
                        }
                    }
                }
                tempList.remove(0);
                it = tempList.iterator( );
            }
            return dirList;
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return new ArrayList( );
        }
    }

    /**
     * To get the path until root node.
     * 
     * @param jobGroupDir
     *            JobGroupDirectory
     * @return List
     */
    public static List getDirectoryPath(JobGroupDirectory jobGroupDir)
    {
        if(jobGroupDir == null)
        {
            return new ArrayList( );
        }

        List path = new ArrayList( );
        path.add(jobGroupDir);

        // Climbs through getParentDir to the root id 0 and returns the path from the given folder
        // up to the root, for example [g, A, root]. If any parent cannot be found, the whole
        // result is an empty list.
        while(jobGroupDir.getId( ) != 0L)
        {

            jobGroupDir = getParentDir(jobGroupDir);
            if(jobGroupDir == null)
            {
                return new ArrayList( );
            }
            path.add(jobGroupDir);
        }
        return path;
    }

    /**
     * To get parent dir.
     * 
     * @param childDir
     *            JobGroupDirectory
     * @return JobGroupDirectory
     */
    public static JobGroupDirectory getParentDir(JobGroupDirectory childDir)
    {
        // The root (id 0) has no parent, and a child that checkJobGroupDirectoryExist does not
        // find also gives null. The parent is looked up as the TYPE 2 row whose id is the child's
        // parent id.
        if(childDir.getId( ) == 0L)
        {
            return null;
        }

        if(!checkJobGroupDirectoryExist(childDir))
        {
            return null;
        }
        String[] properties = new String[ ]
            {"ID", "PARENTID", "NAME", "TYPE", "STATUS"};

        String sql = "";
        Vector vResult = new Vector( );

        sql = "select ID,PARENTID,NAME,TYPE,STATUS "
                + "from upm_JOBGROUPDIRECTORY where Id = "
                + String.valueOf(childDir.getParentId( )) + " and "
                + "type = " + String.valueOf(2);

        try
        {
            PMLog.logTemplate(sql);
            vResult = DBUtils.getInformation(sql, properties);
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return null;
        }
        if(vResult.size( ) == 0)
        {
            return null;
        }

        JobGroupDirectory jobGroupDirectory;
        try
        {
            for(int i = 0; i < vResult.size( ); i++ )
            {
                jobGroupDirectory = new JobGroupDirectory(
                    Long.parseLong( (String) ( (Hashtable) vResult.get(i))
                        .get("ID")),
                    (String) ( (Hashtable) vResult.get(i)).get("NAME"),
                    Long.parseLong( (String) ( (Hashtable) vResult.get(i))
                        .get("PARENTID")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(i))
                        .get("TYPE")),
                    Integer.parseInt( (String) ( (Hashtable) vResult.get(i))
                        .get("STATUS")));
                return jobGroupDirectory;
            }
        }
        catch(Exception e)
        {
            PMLog.logTemplate(e);
            return null;
        }
        return null;
    }

    /**
     * To get the joggroup of dir which with parentID.
     * 
     * @param parentID
     *            long
     * @return List
     */
    public static List getAllJobGroupOfDirectory(long parentID)
    {
        // Matches the TYPE 1 folder entries below parentID to job groups by id. An entry whose
        // group is missing from getAllJobGroups, for example because its type is unsupported, adds
        // null to the result.
        List jobGroupDirList = getAllJobGroupDirectory(parentID);
        List jobGroupList = getAllJobGroups( );
        if(jobGroupDirList == null && jobGroupList == null)
        {
            return null;
        }
        Map jobGroupMap = new HashMap( );
        JobGroup jobGroup = null;

        Iterator jobGroupListIt = jobGroupList.iterator( );
        while(jobGroupListIt.hasNext( ))
        {
            jobGroup = (JobGroup) jobGroupListIt.next( );
            jobGroupMap.put(new Long(jobGroup.getJobGroupId( )), jobGroup);
        }

        List returnList = new ArrayList( );
        Iterator jobGroupDirListIt = jobGroupDirList.iterator( );
        JobGroupDirectory jobGroupDir;
        while(jobGroupDirListIt.hasNext( ))
        {
            jobGroupDir = (JobGroupDirectory) jobGroupDirListIt.next( );
            if(jobGroupDir.getType( ) == 1)
            {
                returnList.add(jobGroupMap.get(new Long(jobGroupDir.getId( ))));
            }
        }
        return returnList;
    }

    /**
     * To get nodeName by object.
     * 
     * @param mo
     *            MeasurementObject
     * @return String
     */
    public static String getNENameByMO(MeasurementObject mo)
    {
        if(mo == null)
        {
            return null;
        }

        // Climbs the parents to the first NE-type object and returns its name. Returns null if mo
        // is null or the chain ends before an NE is reached.
        while(!mo.getMeasurementObjectType( ).equals("NE"))
        {
            mo = mo.getParentMeasurementObject( );
            if(mo == null)
            {
                return null;
            }
        }
        return mo.getName( );
    }

    public static MeasurementObject getNEByJob(MeasurementJob job)
    {
        String neName = job.getNetElement( ).getNeName( );
        // Builds an NE-type object named after the job's NE, with the other constructor arguments
        // null.
        return new MeasurementObject(null,
            neName,
            null,
            "NE",
            null,
            null);
    }

    /**
     * @param jobGroupId
     *            long
     * @param neName
     *            String
     * @return MeasurementJob
     */
    public static MeasurementJob getJobByNEName(long jobGroupId, String neName)
    {
        // Goes through getMeasurementJob, so none or several matching rows give null.
        String sql = "SELECT * FROM upm_JOB WHERE NENAME =\'" + escapeSqlLiteral(neName)
                + "\' and JOBGROUPID = " + jobGroupId;
        return getMeasurementJob(sql);
    }

}
