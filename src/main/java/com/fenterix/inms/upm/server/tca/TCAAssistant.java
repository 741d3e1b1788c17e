/*
 * Keeps TCA job groups, their thresholds and their measurement jobs in the tables upm_tcajobgroup,
 * upm_tcathreshold and upm_tcameasurementjob, and links each job to group objects held through
 * ObjectSetStoreUtil. Reads build TCAJobGroup and TCAMeasurementJob objects from rows, then attach
 * each job's attribute table from PMUtils and its select and store group objects, whose full names
 * are kept as one semicolon-joined string per type in UPM_TCAJOB_GROUPOBJECT. Writes build SQL
 * text and run it either through DBUtils.executeTransaction (group create, modify, delete) or
 * DBUtils.execAsBatch, whose per-statement counts become per-job feedback codes. The insert
 * statements use the IDs already set on the objects, so those IDs must be assigned first, which
 * initUniqueId does from database sequences. The getMoInfo methods walk each stored job's
 * measurement object up its parent chain to find which child of a given parent it lies under.
 */
package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.commoninfo.PMUtils;
import com.fenterix.inms.upm.server.customized.cmo.util.ObjectSetStoreUtil;
import com.fenterix.inms.upm.server.customized.cmo.util.StoreHelper;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.job.utils.CommonDataTable;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class TCAAssistant {

	/**
	 * Written to and matched against the TYPE column of UPM_TCAJOB_GROUPOBJECT to tell a job's
	 * select groups from its store groups; the two values must stay distinct or the two lists
	 * would share one row.
	 */
	public static int GROUPOBJECT_SELECT = 1;
	public static int GROUPOBJECT_STORE = 2;

    Hashtable tcaJobGroupForMeaObject = new Hashtable();

	/**
	 * Only logs a timestamp and a message; any exception is logged and swallowed, so construction
	 * never fails.
	 */
	public TCAAssistant()
	{
		try
		{
			tstamp();
			PMLog.logTCA("in TCAAssistant construction");
		}
		catch(Exception e)
		{
			PMLog.logTCA("In constructor TCAAssistant");
			PMLog.logTCA(e);
		}
	}

    /**
     * Joins each job with its group and narrows by NE name, type and version, adding each
     * condition only when its argument is non-null and non-empty, so three empty arguments return
     * every job. Each returned job also carries its attributes, its store and select group
     * objects, and a measurement object taken from the first store group.
     */
    public List getTCAMeasurementJobForNe(String neType, String neName, String neVersion)
        throws Exception
    {
        List tcaMeasurementJob = new ArrayList();
        tstamp();
        PMLog.logTCA("in function getTCAMeasurementJobForNe");
        String sqlStr =
                "select a.* ,netype,version from upm_tcameasurementjob a,upm_tcajobgroup b where a.jobgroupid = b.jobgroupid";
        List params = new ArrayList();
        if(neName != null && neName.length() != 0)
        {
            sqlStr = sqlStr + " and nename = ?";
            params.add(neName);
        }
        if(neType != null && neType.length() != 0)
        {
            sqlStr = sqlStr + " and netype = ?";
            params.add(neType);
        }
        if(neVersion != null && neVersion.length() != 0)
        {
            sqlStr = sqlStr + " and version = ?";
            params.add(neVersion);
        }

        PMLog.logTCA(sqlStr);
        ResultSet ret = null;
        try
        {
            Connection conn = DBUtils.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlStr);
            // params holds values in the order their "= ?" clauses were appended, so value i binds
            // to placeholder i+1; with only name and version given, nename binds to 1 and version
            // to 2.
            for(int i = 0; i < params.size(); i++)
                stmt.setString(i + 1, (String)params.get(i));
            ret = stmt.executeQuery();
            while(ret.next())
            {
                TCAMeasurementJob tmp = new TCAMeasurementJob();
                long jobGroupId = ret.getLong("jobgroupid");
                long jobId = ret.getLong("jobid");
				tmp.setTcaJobGroupId(jobGroupId);
				tmp.setTcaJobId(jobId);
				tmp.setNe(new NamePair(ret.getString("nename"), ret.getString("nedisplayname")));
				tmp.setState(ret.getInt("tca_state"));

                // Attributes are keyed by "TCA_" plus the group ID and by the job ID as text, e.g.
                // group 7, job 42 reads ("TCA_7", "42"); the add, update and delete methods use
                // the same key pair.
                tmp.setAttribute(PMUtils.getAttribute("TCA_"+jobGroupId, jobId + ""));

                // The job goes into the list before its group objects are set; the list holds the
                // same reference, so the setters below still show in the returned list.
                tcaMeasurementJob.add(tmp);

                // Each call reads the mapping row for one TYPE value and returns null when no such
                // row exists.
                tmp.setStoreGroups(getGroupObjectOfJob(tmp, GROUPOBJECT_STORE));
                tmp.setSelectGroups(getGroupObjectOfJob(tmp, GROUPOBJECT_SELECT));
				// The job's measurement object is the first component of the first store group, so
				// every stored job is expected to have at least one store group with at least one
				// component.
				GroupObject go = tmp.getStoreGroups()[0];
				tmp.setTcaMeasurementObject(go.getComponentObjects()[0]);
            }
            return tcaMeasurementJob;
        }catch(Exception e)
        {
            throw e;
        }finally
        {
            // Closes the statement reached through the result set, then the result set; close
            // errors are only logged so they neither replace a thrown exception nor discard the
            // returned list.
            try
            {
                if(ret != null)
                {
                    Statement st = ret.getStatement();
                    if(st != null)
                    {
                        st.close();
                    }
                    ret.close();
                }
            }catch(SQLException e)
            {
                PMLog.logTCA(e);
            }
        }
    }

    /**
     * Returns the group's jobs filled in the same way as getTCAMeasurementJobForNe; state -1 means
     * no state filter, any other value adds a tca_state test, e.g. state 2 appends " and tca_state
     * = 2".
     */
    public List getTCAMeasurementJobForGroup(TCAJobGroup tcaJobGroup, int state)
        throws Exception
    {
        List tcaMeasurementJob = new ArrayList();
        String sqlStr =
                "select * from upm_tcameasurementjob where jobgroupid = " + tcaJobGroup.getJobGroupId() +
                (state == -1 ? "" : " and tca_state = " + state);
        tstamp();
        PMLog.logTCA(sqlStr);
        ResultSet ret = null;

        try
        {
			Connection conn = DBUtils.getConnection();
			Statement stmt = conn.createStatement();
			ret = stmt.executeQuery(sqlStr);
			while(ret.next())
			{
				TCAMeasurementJob tmp = new TCAMeasurementJob();
				// The group ID comes from the argument rather than the row, which is equal because
				// the query already filters on it.
				long jobGroupId = tcaJobGroup.getJobGroupId();
				long jobId = ret.getLong("jobid");
				tmp.setTcaJobGroupId(jobGroupId);
				tmp.setTcaJobId(jobId);
				tmp.setNe(new NamePair(ret.getString("nename"), ret.getString("nedisplayname")));
				tmp.setState(ret.getInt("tca_state"));

				tmp.setAttribute(PMUtils.getAttribute("TCA_"+jobGroupId, jobId + ""));

				tcaMeasurementJob.add(tmp);

				tmp.setStoreGroups(getGroupObjectOfJob(tmp, GROUPOBJECT_STORE));
				tmp.setSelectGroups(getGroupObjectOfJob(tmp, GROUPOBJECT_SELECT));
				GroupObject go = tmp.getStoreGroups()[0];
				tmp.setTcaMeasurementObject(go.getComponentObjects()[0]);
			}
			return tcaMeasurementJob;
        }catch(Exception e)
        {
			throw e;
        }finally
        {
            try
            {
                if(ret != null)
                {
                    Statement st = ret.getStatement();
                    if(st != null)
                    {
                        st.close();
                    }
                    ret.close();
                }
            }catch(SQLException e)
            {
                PMLog.logTCA(e);
            }
        }
    }

    /**
     * Works in two phases on one connection: first it reads every group row and resolves its
     * MeasurementType and matching item, then it reads the thresholds of each group with one
     * reused prepared statement.
     */
    public List getAllTCAJobGroup() throws Exception
    {
        String sqlStr = "select * from upm_tcajobgroup";
        tstamp();
        PMLog.logTCA("in function getAllTCAJobGroup");
        PMLog.logTCA(sqlStr);
        ResultSet ret = null;
        PreparedStatement ps = null;
        try
        {
			Connection conn = DBUtils.getConnection();
			Statement stmt = conn.createStatement();
			ret = stmt.executeQuery(sqlStr);
			List tcaJobGroup = new ArrayList();
			while(ret.next())
			{
				TCAJobGroup tmp = new TCAJobGroup();
				tmp.setJobGroupId(ret.getLong("jobgroupid"));
				tmp.setName(ret.getString("name"));
				tmp.setOmcType(new NamePair(ret.getString("omctype"), ret.getString("omctypedisplayname")));
				tmp.setNeType(new NETypeNamePair(ret.getString("netype"), ret.getString("netypedisplayname")));
				tmp.setMeasurementTypeSetName(new NamePair(ret.getString("mestypeset"), ret.getString("mestypesetdisplayname")));
				tmp.setMeasurementTypeName(new NamePair(ret.getString("mestype"), ret.getString("mestypedisplayname")));
				tmp.setMeasurementItem(new NamePair(ret.getString("mesitem"), ret.getString("mesitemdisplayname")));
				tmp.setInterval(ret.getInt("tca_interval"));
				tmp.setVersion(ret.getString("version"));
				tmp.setDirection(ret.getInt("direction"));
				tmp.setSampleType(ret.getInt("sampletype"));
                tmp.setPreCondition(ret.getString("precondition"));
                tmp.setPreConditionItemList(ret.getString("preconditionitemlist"));

				//Before add to list, set its MeasurementType as well
				tmp.setMeasurementType(MeasurementInfoKit.getInstance().getMeasurementType(tmp.getOmcType().name,tmp.getNeType().name, tmp.getMeasurementTypeSetName().name, tmp.getMeasurementTypeName().name, tmp.getVersion()));
				//Get the corresponding measurementItemList and set to jobgroup
				if(null != tmp.getMeasurementType())
				{
					// Only the item whose name equals the group's mesitem, ignoring case, is kept,
					// as a one-element list; if the type is unknown or no item matches,
					// setMeasurementItems is never called for that group.
					List milist = tmp.getMeasurementType().getMeasurementItemList();
					if(null != milist)
					{
						ListIterator miiter = milist.listIterator();
						while(miiter.hasNext())
						{
							MeasurementItem mi = (MeasurementItem)miiter.next();
							if(mi.getNamePair().name.equalsIgnoreCase(tmp.getMeasurementItem().name))
							{
								List finalmiList = new ArrayList();
								finalmiList.add(mi);
								tmp.setMeasurementItems(finalmiList);
								break;
							}
						}
					}
				}

				tcaJobGroup.add(tmp);
			}
			// Closing the statement also closes its result set, and clearing ret keeps the finally
			// block from closing the statement a second time.
			Statement st = ret.getStatement();
			if(st != null)
			{
				st.close();
			}
			ret = null;

			String thresholdSqlStr =
					"select * from upm_tcathreshold where jobgroupid = ?";
			// One prepared statement serves every group: the group ID is rebound on each pass and
			// each executeQuery replaces the statement's previous result set.
			ps = conn.prepareStatement(thresholdSqlStr);
			int size = tcaJobGroup.size();

			for(int i = 0; i < size; i++)
			{
				TCAJobGroup tmp = (TCAJobGroup)tcaJobGroup.get(i);
				ps.setLong(1, tmp.getJobGroupId());
				ResultSet rs = ps.executeQuery();
				List threshold = new ArrayList();
				while(rs.next())
				{
					double thresholdValue = rs.getDouble("thresholdValue");
					double clearvalue = rs.getDouble("clearvalue");
					// A row whose threshold equals its clear value is built with the four-argument
					// constructor and an extra 2; otherwise the three-argument one is used, e.g.
					// 80/80 takes the first branch and 80/70 the second.
					if(thresholdValue == clearvalue)
					{
						threshold.add(new TCAThreshold(rs.getDouble("thresholdValue"), rs.getDouble("clearvalue"), rs.getInt("severity"), 2));
					}
					else
					{
						threshold.add(new TCAThreshold(rs.getDouble("thresholdValue"), rs.getDouble("clearvalue"), rs.getInt("severity")));
					}
				}
				tmp.setThresholdList(threshold);

			}
			return tcaJobGroup;
        }catch(Exception e)
        {
			throw e;
        }finally
        {
            try
            {
			    if(ret != null)
                {
                    Statement st = ret.getStatement();
                    if(st != null)
                    {
                        st.close();
                    }
                    ret.close();
                }
                // ps is closed on its own because it is not reachable through ret.
                if(ps != null)
				{
					ps.close();
				}
            }catch(SQLException e)
            {
                PMLog.logTCA(e);
            }
        }

    }

    /**
     * Writes the group row and one row per threshold in a single executeTransaction call, and
     * returns the ID already on the group rather than generating one.
     */
    public long createTCAJobGroup(TCAJobGroup jobGroup)throws Exception
    {
        tstamp();
        List sqlStrList = new ArrayList();
        // The insert names no columns, so the values must follow the table's column order exactly.
        // Text goes through escapeLiteral, which doubles single quotes, e.g. it's becomes 'it''s';
        // a null precondition or item list is written as an empty string.
        String sqlStr = new StringBuffer().append(" insert into upm_tcajobgroup values ( ")
								.append(jobGroup.getJobGroupId()).append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getName())).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getOmcType().name)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getOmcType().displayName)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getNeType().name)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getNeType().displayName)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementTypeSetName().name)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementTypeSetName().displayName)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementTypeName().name)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementTypeName().displayName)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementItem().name)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getMeasurementItem().displayName)).append("'").append(" , ")
								.append("'").append(escapeLiteral(jobGroup.getVersion())).append("'").append(" , ")
								.append(jobGroup.getInterval()).append(" , ")
								.append(jobGroup.getSampleType()).append(" , ")
								.append(jobGroup.getDirection()).append(" , ")
								.append("'").append(escapeLiteral(null == jobGroup.getPreCondition() ? "" : jobGroup.getPreCondition())).append("'").append(" , ")
                                .append("'").append(escapeLiteral(null == jobGroup.getPreConditionItemList()?"":jobGroup.getPreConditionItemList())).append("'")
                                .append(" )").toString();
        sqlStrList.add(sqlStr);
        List threshold = jobGroup.getThresholdList();
        int size = threshold.size();
        for(int i = 0; i < size; i++)
        {
            TCAThreshold tmp = (TCAThreshold)threshold.get(i);
            // Numbers are appended as Java prints them, in the order group ID, threshold value,
            // clear value, severity.
            String thresholdSqlStr = "insert into upm_tcathreshold values (  " +
                      jobGroup.getJobGroupId() + " , " + tmp.getThresholdValue() + " , "+tmp.getClearValue()+" , "+
                      tmp.getSeverity() + " )";
            PMLog.logTCA(thresholdSqlStr);
            sqlStrList.add(thresholdSqlStr);
        }
        try
        {
            DBUtils.executeTransaction(sqlStrList);
            return jobGroup.getJobGroupId();
        }catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Only the name, precondition and precondition item list of the group row can change here. A
     * null or empty precondition updates the name alone, so the stored precondition and item list
     * stay as they were.
     */
    public void modifyTCAJobGroup(TCAJobGroup jobGroup) throws Exception
    {
        tstamp();
        List sqlStrList = new ArrayList();
        if(jobGroup.getPreCondition() == null || jobGroup.getPreCondition().equalsIgnoreCase(""))
        {
            String sqlStr =
                new StringBuffer().append("update upm_tcajobgroup ").append("set name = ")
                        .append("'").append(escapeLiteral(jobGroup.getName())).append("'")
                        .append(" where jobgroupid = ")
                        .append(jobGroup.getJobGroupId())
                        .toString();
            sqlStrList.add(sqlStr);
        }else
        {
            String sqlStr =
                new StringBuffer().append("update upm_tcajobgroup ").append("set name = ")
                        .append("'").append(escapeLiteral(jobGroup.getName())).append("'")
                        .append(" ,precondition = ")
                        .append("'")
                        .append(escapeLiteral(jobGroup.getPreCondition()))
                        .append("'")
                        .append(" ,preconditionitemlist = ")
                        .append("'")
                        .append(escapeLiteral(jobGroup.getPreConditionItemList()))
                        .append("'")
                        .append(" where jobgroupid = ")
                        .append(jobGroup.getJobGroupId())
                        .toString();
            sqlStrList.add(sqlStr);
        }
        List threshold = jobGroup.getThresholdList();
        // Thresholds are replaced wholesale: all rows of the group are deleted, then the given
        // list is inserted in the same transaction, so an empty list leaves the group with no
        // thresholds.
        String deleteThresholdStr = "delete From upm_tcathreshold where jobgroupid = " + jobGroup.getJobGroupId();
        sqlStrList.add(deleteThresholdStr);
        int size = threshold.size();
        for(int i = 0; i < size; i++)
        {
            TCAThreshold tmp = (TCAThreshold)threshold.get(i);
            String thresholdSqlStr = "insert Into upm_tcathreshold values (  " +
                      jobGroup.getJobGroupId() + " , " + tmp.getThresholdValue() + " , "+tmp.getClearValue()+" , "+
                      tmp.getSeverity() + " )";
            sqlStrList.add(thresholdSqlStr);
        }
        try
        {
            DBUtils.executeTransaction(sqlStrList);
        }catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Removes the group row and its threshold rows in one transaction; job rows, their group
     * objects and their attributes are not touched here.
     */
    public void deleteTCAJobGroup(TCAJobGroup jobGroup) throws Exception
    {
        tstamp();
        PMLog.logTCA("deleteTCAJobGroup");
        List sqlStrList = new ArrayList();
        String sqlStr =
                "delete From upm_tcajobgroup where jobgroupid = " + jobGroup.getJobGroupId();
        String deleteThresholdStr =
                "delete From upm_tcathreshold where jobgroupid = " + jobGroup.getJobGroupId();
        sqlStrList.add(sqlStr);
        sqlStrList.add(deleteThresholdStr);
        try
        {
            DBUtils.executeTransaction(sqlStrList);
        }catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Single-job form: wraps the job in a list and returns the first feedback of the list form.
     */
    public TCAJobResultFeedback addTCAJobToJobGroup(TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob) throws Exception
    {
        List tmp = new ArrayList();
        tmp.add(tcaMeasurementJob);
        return (TCAJobResultFeedback)addTCAJobToJobGroup(jobGroup, tmp).get(0);
    }

    /**
     * Inserts each job row with state 1, saves its attributes and stores its select and store
     * group objects. Attributes and group objects are written per job as the loop runs, before the
     * batch of inserts is executed, so they are already stored if the batch then fails. An empty
     * or null list returns an empty list.
     */
    public List addTCAJobToJobGroup(TCAJobGroup jobGroup,
                                    List tcaMeasurementJobs) throws Exception
    {
        tstamp();
        PMLog.logTCA("addTCAJobToJobGroup");
        List result = new ArrayList();
        List sqlStrList = new ArrayList();
        sqlStrList.clear();
        if(tcaMeasurementJobs == null || tcaMeasurementJobs.size() == 0)
            return result;
        int size = tcaMeasurementJobs.size();

        // Every job is forced to state 1 here, so the stored tca_state is 1 whatever state the
        // caller set.
        for(int i = 0; i < size; i++)
        {
            ((TCAMeasurementJob)tcaMeasurementJobs.get(i)).
                    setState(1);
        }
        int size1 = tcaMeasurementJobs.size();
        for(int i = 0; i < size1; i++)
        {
			TCAMeasurementJob tcaJob = (TCAMeasurementJob)tcaMeasurementJobs.get(i);
			tcaJob.getTcaMeasurementObject();
			Hashtable attr = tcaJob.getAttribute();

            PMUtils.saveAttribute("TCA_"+tcaJob.getTcaJobGroupId(), tcaJob.getTcaJobId() +""  , attr);

            // Positional values: job ID, group ID, NE name, NE display name, state.
            String jobSqlStr = new StringBuffer()
                    .append("insert into upm_tcameasurementjob values ( ")
                    .append(tcaJob.getTcaJobId()).append(" , ")
                    .append(tcaJob.getTcaJobGroupId()).append(" , ")
                    .append("'").append(escapeLiteral(tcaJob.getNe().name)).append("'").append(" , ")
                    .append("'").append(escapeLiteral(tcaJob.getNe().displayName)).append("'").append(" , ")
                    .append(tcaJob.getState()).append(" ) ")
                    .toString();

            sqlStrList.add(jobSqlStr);
            // storeGroupObjectOfJob writes its mapping row at once with its own update, not as
            // part of the batch below.
            storeGroupObjectOfJob(tcaJob, tcaJob.getSelectGroups(), GROUPOBJECT_SELECT);
            storeGroupObjectOfJob(tcaJob, tcaJob.getStoreGroups(), GROUPOBJECT_STORE);
        }
        try
        {
            // execAsBatch gives one count per statement in list order; the list holds exactly one
            // insert per job, so ret[i] belongs to job i, and a negative count gives code 9,
            // otherwise 1.
            int[] ret = DBUtils.execAsBatch(sqlStrList);
            int size2 = tcaMeasurementJobs.size();
            for(int i = 0; i < size2; i++)
            {
                TCAJobResultFeedback tmp = new TCAJobResultFeedback();
                tmp.setJob((TCAMeasurementJob)tcaMeasurementJobs.get(i));
                if(ret[i]<0)
                    tmp.setErrorCode(9);
                else{
                    tmp.setErrorCode(1);
                }
                result.add(tmp);
            }
            return result;
        }catch(Exception e)
        {
            throw e;
        }

    }

	/**
	 * Updates state and attributes of existing jobs and replaces the components of their stored
	 * select and store group objects. Group objects and attributes are changed per job inside the
	 * loop; the state updates run afterwards as one batch with one statement per job, so ret[i]
	 * maps to job i.
	 */
	public List updateExistedTCAJob(TCAJobGroup jobGroup, List tcaMeasurementJobs) throws Exception
	{
        tstamp();
        PMLog.logTCA("updateExistedTCAJob");
        String sql = "update upm_tcameasurementjob set tca_state = ";
        List sqlList = new ArrayList();
        List result = new ArrayList();
        if(tcaMeasurementJobs == null || tcaMeasurementJobs.size() == 0)
                        return result;

        int size = tcaMeasurementJobs.size();
        for(int i = 0; i < size; i++)
        {
			TCAMeasurementJob tmp = (TCAMeasurementJob)tcaMeasurementJobs.get(i);

			String sqlStr = sql + tmp.getState() + "  where jobid = " + tmp.getTcaJobId();
			PMLog.logTCA(sqlStr);
			sqlList.add(sqlStr);

			PMUtils.updateAttribute("TCA_"+tmp.getTcaJobGroupId(), tmp.getTcaJobId() +""  , tmp.getAttribute());

			// The stored groups are re-read by job ID so names come from the store, while
			// components are copied by position from the caller's groups; the caller's job must
			// therefore hold at least as many groups of each type, in the stored order.
			GroupObject[] selectGroups = getGroupObjectOfJob(tmp.getTcaJobId(), GROUPOBJECT_SELECT);
			int n = selectGroups.length;
			for (int j = 0; j < n; j++)
			{
				selectGroups[j].setComponentObjects(tmp.getSelectGroups()[j].getComponentObjects());
			}
			ObjectSetStoreUtil.modifyGroupObjects(ObjectSetStoreUtil.TCA, selectGroups);

			GroupObject[] storeGroups = getGroupObjectOfJob(tmp.getTcaJobId(), GROUPOBJECT_STORE);
			int n1 = storeGroups.length;
			for (int j = 0; j < n1; j++)
			{
				storeGroups[j].setComponentObjects(tmp.getStoreGroups()[j].getComponentObjects());
			}
			ObjectSetStoreUtil.modifyGroupObjects(ObjectSetStoreUtil.TCA, storeGroups);
        }
        try
        {
                        int[] ret = DBUtils.execAsBatch(sqlList);
                        int size1 = tcaMeasurementJobs.size();
                        for(int i = 0; i < size1; i++)
                        {
				TCAMeasurementJob itmpMeaJobInfo = (TCAMeasurementJob)tcaMeasurementJobs.get(i);

                TCAJobResultFeedback tmp = new TCAJobResultFeedback();
                tmp.setJob(itmpMeaJobInfo);
				if(ret[i]<0)
				        tmp.setErrorCode(9);
				else
					 tmp.setErrorCode(1);
				result.add(tmp);
                        }
                        return result;
        }catch(Exception e)
        {
                        throw e;
        }
	}

    /**
     * Same state-and-attribute update as updateExistedTCAJob but leaves group objects alone;
     * suspendTCAJob and resumeTCAJob go through this method.
     */
    public List updateExistedTCAJobAttribute(TCAJobGroup jobGroup, List tcaMeasurementJobs) throws Exception
    {
        tstamp();
        PMLog.logTCA("updateExistedTCAJobAttribute");
        String sql = "update upm_tcameasurementjob set tca_state = ";
        List sqlList = new ArrayList();
        List result = new ArrayList();
        if(tcaMeasurementJobs == null || tcaMeasurementJobs.size() == 0)
                return result;

        int size = tcaMeasurementJobs.size();
        for(int i = 0; i < size; i++)
        {
            TCAMeasurementJob tmp = (TCAMeasurementJob)tcaMeasurementJobs.get(i);
            String sqlStr = sql + tmp.getState() + "  where jobid = " + tmp.getTcaJobId();
            PMLog.logTCA(sqlStr);
            sqlList.add(sqlStr);
            PMUtils.updateAttribute("TCA_"+tmp.getTcaJobGroupId(), tmp.getTcaJobId() +""  , tmp.getAttribute());

        }
        try
        {
            int[] ret = DBUtils.execAsBatch(sqlList);
            int size1 = tcaMeasurementJobs.size();
            for(int i = 0; i < size1; i++)
            {
                TCAJobResultFeedback tmp = new TCAJobResultFeedback();
                tmp.setJob((TCAMeasurementJob)tcaMeasurementJobs.get(i));
                if(ret[i]<0)
                        tmp.setErrorCode(9);
                else
                        tmp.setErrorCode(1);
                result.add(tmp);
            }
            return result;
        }catch(Exception e)
        {
            throw e;
        }
    }

    /**
     * Single-job form of the list delete below.
     */
    public TCAJobResultFeedback deleteTCAJobFromJobGroup(TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob)
            throws Exception
    {
        List tmp = new ArrayList();
		tmp.add(tcaMeasurementJob);
        return (TCAJobResultFeedback)deleteTCAJobFromJobGroup(jobGroup, tmp).get(0);
    }

    /**
     * Deletes each job row and its mapping row, then, for jobs whose row delete did not report a
     * negative count, deletes the group objects and attributes. Group object names come from the
     * caller's job, not the database, so a job whose select or store groups are null keeps those
     * group objects in the store.
     */
    public List deleteTCAJobFromJobGroup(TCAJobGroup jobGroup, List tcaMeasurementJobs)
            throws Exception
    {
        tstamp();
        PMLog.logTCA("deleteTCAJobFromJobGroup");
        List result = new ArrayList();
        List sqlStr = new ArrayList();
        if(tcaMeasurementJobs == null || tcaMeasurementJobs.size() == 0)
                return result;

        int size = tcaMeasurementJobs.size();
		for(int i=0; i<size; i++)
		{
			TCAMeasurementJob tcaJob = (TCAMeasurementJob)tcaMeasurementJobs.get(i);

            String tmp = "delete from upm_tcameasurementjob where jobid = " +
						tcaJob.getTcaJobId() +
						" and jobgroupid = " + tcaJob.getTcaJobGroupId();
			String tmpsql = "DELETE FROM upm_TCAJOB_GROUPOBJECT WHERE JOBID = " + tcaJob.getTcaJobId();

            // Two statements per job, so batch counts come in pairs: for jobs A and B the list is
            // [delA, mapA, delB, mapB] and B's job-row count sits at ret[2], which is why ret[2*i]
            // is read.
            sqlStr.add(tmp);
            sqlStr.add(tmpsql);
		}

        try
        {
            int[] ret = DBUtils.execAsBatch(sqlStr);
            int size1 = tcaMeasurementJobs.size();
            for(int i = 0; i < size1; i++)
            {
                TCAJobResultFeedback tmp = new TCAJobResultFeedback();

				TCAMeasurementJob tmpjob = (TCAMeasurementJob)tcaMeasurementJobs.get(i);

                tmp.setJob(tmpjob);
                if(ret[2*i]<0)
                    tmp.setErrorCode(9);
                else
                {
                    // A count of zero, meaning no matching row, is not negative and still yields
                    // code 1 with the cleanup below.
                    tmp.setErrorCode(1);
					if(null != tmpjob.getSelectGroups())
					{
						String[] goNames = new String[tmpjob.getSelectGroups().length];
						int n = tmpjob.getSelectGroups().length;
						for(int j = 0; j < n; j++)
						{
							goNames[j] = tmpjob.getSelectGroups()[j].getFullName();
						}
						ObjectSetStoreUtil.deleteGroupObjects(ObjectSetStoreUtil.TCA, goNames);
					}
					if(null != tmpjob.getStoreGroups())
					{
						int n1 = tmpjob.getStoreGroups().length;
						String[] goNames = new String[n1];
						for(int j = 0; j < n1; j++)
						{
							goNames[j] = tmpjob.getStoreGroups()[j].getFullName();
						}
						ObjectSetStoreUtil.deleteGroupObjects(ObjectSetStoreUtil.TCA, goNames);
					}
                    PMUtils.deleteAttribute("TCA_" + tmp.getJob().getTcaJobGroupId(),  tmp.getJob().getTcaJobId() + "");

                }
                result.add(tmp);
               }
               return result;
            }catch(Exception e)
            {
                throw e;
            }
    }

    public TCAJobResultFeedback suspendTCAJob(TCAJobGroup jobGroup,
                                              TCAMeasurementJob tcaMeasurementJob)
            throws Exception
    {
        List tmp = new ArrayList();
        tmp.add(tcaMeasurementJob);
        return (TCAJobResultFeedback)suspendTCAJob(jobGroup, tmp).get(0);
    }

    /**
     * Sets every job to state 2 and writes state and attributes through
     * updateExistedTCAJobAttribute; a null list returns null.
     */
    public List suspendTCAJob(TCAJobGroup jobGroup, List tcaMeasurementJobs) throws Exception
    {
        if(tcaMeasurementJobs != null)
        {
            int size = tcaMeasurementJobs.size();
            for(int i = 0; i < size; i++)
            {
                ((TCAMeasurementJob)tcaMeasurementJobs.get(i)).
                        setState(2);
            }
            return updateExistedTCAJobAttribute(jobGroup, tcaMeasurementJobs);
        }
        return null;
    }

    public TCAJobResultFeedback resumeTCAJob(TCAJobGroup jobGroup,
                                             TCAMeasurementJob tcaMeasurementJob)
            throws Exception
    {
        List tmp = new ArrayList();
        tmp.add(tcaMeasurementJob);
        return (TCAJobResultFeedback)resumeTCAJob(jobGroup, tmp).get(0);
    }

    /**
     * Sets every job to state 1 and writes it the same way as suspendTCAJob; a null list returns
     * null.
     */
    public List resumeTCAJob(TCAJobGroup jobGroup, List tcaMeasurementJobs) throws Exception
    {
        if(tcaMeasurementJobs != null)
        {
            int size = tcaMeasurementJobs.size();
            for(int i = 0; i < size; i++)
            {
                ((TCAMeasurementJob)tcaMeasurementJobs.get(i)).
                        setState(1);
            }
            return updateExistedTCAJobAttribute(jobGroup, tcaMeasurementJobs);
        }
        return null;
    }

	/**
	 * Finds every group matching the type's OMC type, NE type, version, type set, type, item and
	 * interval, and gathers the MoInfo children of each under parentMo. The item and interval come
	 * from the first two AdditionalInfo entries, so index 0 must hold a String and index 1 an
	 * Integer.
	 */
	public List getMoInfoExistInDBForMt(MeasurementType mt, MeasurementObject parentMo)
		throws Exception
	{
		tstamp();
		PMLog.logTCA("getMoInfoExistInDBForMt");
		AdditionalInfo[] infoForFilter = mt.getAdditionalInfoList();
		String mesItem = (String)infoForFilter[0].getParameterValue();
		int interval = ((Integer)infoForFilter[1].getParameterValue()).intValue();

		String sql = "select * from upm_tcajobgroup where  omCType = ?"
					+ " and neType = ?"
					+ " and version = ?"
					+ " and mesTypeSet = ?"
					+ " and mesType = ?"
					+ " and mesItem = ?"
					+ " and tca_interval = ?";
		ResultSet ret = null;
		try
		{
			Connection conn = DBUtils.getConnection();
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setString(1, String.valueOf(mt.getOmcType()));
			stmt.setString(2, String.valueOf(mt.getNeType()));
			stmt.setString(3, String.valueOf(mt.getVersion()));
			stmt.setString(4, String.valueOf(mt.getMesTypeSet()));
			stmt.setString(5, String.valueOf(mt.getMesType()));
			stmt.setString(6, String.valueOf(mesItem));
			stmt.setInt(7, interval);
			ret = stmt.executeQuery();
			List moInfoList = new ArrayList();
			while(ret.next())
			{
				System.out.println("enter getMOInfoChildrenForTCAJobGroup");
				// Results of all matching groups are appended, so the same child can appear once
				// per group.
				moInfoList.addAll(getMOInfoChildrenForTCAJobGroup(ret.getLong("jobgroupid"),parentMo));
			}
			return moInfoList;
		}catch(Exception e)
		{
			throw e;
		}finally
		{
			try
			{
				if(ret != null)
				{
					Statement st = ret.getStatement();
				    if(st != null)
					{
						st.close();
					}
					ret.close();
				}
			}catch(SQLException e)
			{
			PMLog.logTCA(e);
			}
		}
	}

	/**
	 * Same child lookup as getMoInfoExistInDBForMt, but for one given group.
	 */
	public List getMoInfoChildren(TCAJobGroup tcaJobGroup ,MeasurementObject parentMo) throws Exception{

		return getMOInfoChildrenForTCAJobGroup(tcaJobGroup.getJobGroupId(), parentMo);
	}

	/**
	 * Sets the group's ID from the next value of the UPM_TCAJobGroup_SEQ sequence. Any failure is
	 * rethrown as a plain Exception carrying only the message, so the original type and stack
	 * trace do not reach the caller.
	 */
	public void initUniqueId(TCAJobGroup jobGroup) throws Exception{
		try
		{
			String jobGroupIdSeqTable = "UPM_TCAJobGroup_SEQ";
			long jobGroupId = getNextSequence(jobGroupIdSeqTable);
			jobGroup.setJobGroupId(jobGroupId);


		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Draws one value from UPM_TCAMeasurementJob_SEQ per job, in list order; a null or empty list
	 * does nothing.
	 */
	public void initUniqueId(List tcaMeasurementJobs) throws Exception{

		try
		{
			String jobIdSeqTable = "UPM_TCAMeasurementJob_SEQ";
			if(tcaMeasurementJobs == null || tcaMeasurementJobs.size() == 0)
					return;
			int size = tcaMeasurementJobs.size();
			for(int i = 0; i < size; i++)
			{
				long tmpJobId = getNextSequence(jobIdSeqTable);
				TCAMeasurementJob tcaJob = (TCAMeasurementJob)tcaMeasurementJobs.get(i);
				tcaJob.setTcaJobId(tmpJobId);
			}

		}catch(Exception e){
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * Creates the group objects in the store, then writes one mapping row whose GROUPOBJECTID is
	 * their full names joined with ';', e.g. "g1" and "g2" give "g1;g2", and whose TYPE is the
	 * given select or store value. Full names must not contain ';' or they split differently on
	 * reading. Returns the result of CommonDBUtils.executeUpdate.
	 */
	public static boolean storeGroupObjectOfJob(TCAMeasurementJob job, GroupObject[] objects, int type)
	{
		ObjectSetStoreUtil.createGroupObjects(ObjectSetStoreUtil.TCA, objects);

		String objectString = "";
		int n = objects.length;
		for (int i=0; i<n; i++)
		{
			objectString += objects[i].getFullName();
			if (i!=n-1)
			{
				objectString += ";";
			}
		}
		HashMap datas = new HashMap();
		datas.put("JOBID", String.valueOf(job.getTcaJobId()));
		datas.put("GROUPOBJECTID", objectString);
		datas.put("TYPE", String.valueOf(type));

		String insertSql = CommonDBUtils.buildInsertSql("UPM_TCAJOB_GROUPOBJECT", datas);

		return CommonDBUtils.executeUpdate(insertSql);
	}

	/**
	 * Reads the GROUPOBJECTID of the first matching row, splits it on ';' and loads those group
	 * objects from the store; returns null when the job has no row for that type.
	 */
	public static GroupObject[] getGroupObjectOfJob(TCAMeasurementJob job, int type)
	{
		Vector cols = new Vector();
		cols.add("GROUPOBJECTID");
		HashMap keys = new HashMap();
		keys.put("JOBID", new Long(job.getTcaJobId()));
		keys.put("TYPE", new Long(type));

		String sql = CommonDBUtils.buildCommonSQL("UPM_TCAJOB_GROUPOBJECT", cols, keys);
		CommonDataTable data = CommonDBUtils.executeQuery(sql);

		if (data.getRowCount() == 0)
		{
			return null;
		}

		String idString = (String)data.getValueAt(0, 0);
		// StringTokenizer skips empty tokens, so "g1;;g2" yields two IDs, and the array is sized
		// by countTokens before the loop so it is filled exactly.
		StringTokenizer stk = new StringTokenizer(idString, ";");
		String[] ids = new String[stk.countTokens()];
		int i=0;
		while(stk.hasMoreTokens())
		{
			ids[i] = (String)stk.nextElement();
			i++;
		}
		return ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.TCA, ids);
	}

	/**
	 * Same lookup as getGroupObjectOfJob, but builds a bare GroupObject from each name with null
	 * as its second argument instead of loading it through ObjectSetStoreUtil.
	 */
	public static GroupObject[] getSimpleGroupObjectOfJob(TCAMeasurementJob job, int type)
	{
		Vector cols = new Vector();
		cols.add("GROUPOBJECTID");
		HashMap keys = new HashMap();
		keys.put("JOBID", new Long(job.getTcaJobId()));
		keys.put("TYPE", new Long(type));

		String sql = CommonDBUtils.buildCommonSQL("UPM_TCAJOB_GROUPOBJECT", cols, keys);
		CommonDataTable data = CommonDBUtils.executeQuery(sql);

		if (data.getRowCount() == 0)
		{
			return null;
		}

		String idString = (String)data.getValueAt(0, 0);
		StringTokenizer stk = new StringTokenizer(idString, ";");
		String[] ids = new String[stk.countTokens()];
		int i=0;
		while(stk.hasMoreTokens())
		{
			ids[i] = (String)stk.nextElement();
			i++;
		}
		GroupObject[] gos = new GroupObject[ids.length];
		int n = gos.length;
		for (int j=0; j<n; j++)
		{
			gos[j] = new GroupObject(ids[j], null);
		}
		return gos;
	}

	/**
	 * Variant keyed by a job ID alone, used by updateExistedTCAJob to fetch the stored groups
	 * before replacing their components.
	 */
	public static GroupObject[] getGroupObjectOfJob(long jobID, int type)
	{
		Vector cols = new Vector();
		cols.add("GROUPOBJECTID");
		HashMap keys = new HashMap();
		keys.put("JOBID", new Long(jobID));
		keys.put("TYPE", new Long(type));

		String sql = CommonDBUtils.buildCommonSQL("UPM_TCAJOB_GROUPOBJECT", cols, keys);
		CommonDataTable data = CommonDBUtils.executeQuery(sql);

		if (data.getRowCount() == 0)
		{
			return null;
		}

		String idString = (String)data.getValueAt(0, 0);
		StringTokenizer stk = new StringTokenizer(idString, ";");
		String[] ids = new String[stk.countTokens()];
		int i=0;
		while(stk.hasMoreTokens())
		{
			ids[i] = (String)stk.nextElement();
			i++;
		}
		return ObjectSetStoreUtil.getGroupObjects(ObjectSetStoreUtil.TCA, ids);
	}

	//************Private Method**************

	private List getMOInfoChildrenForTCAJobGroup(long tcaJobGroupId,
												MeasurementObject _parentMo)throws Exception
	{
		// Loads all jobs of the group in any state, maps each job ID to its measurement object,
		// and for each finds the ancestor-or-self that is a direct child of _parentMo. Jobs under
		// other parents and repeated children are skipped; each remaining job row is read again
		// and its child is wrapped in a MoInfo.
		tstamp();
		PMLog.logTCA("getMOInfoChildrenForTCAJobGroup");

		Map moMap = new HashMap();

		TCAJobGroup tcajobg = new TCAJobGroup();

		tcajobg.setJobGroupId(tcaJobGroupId);
		List existedJobList = getTCAMeasurementJobForGroup(tcajobg, -1);

		ListIterator ejobiter = existedJobList.listIterator();
		while(ejobiter.hasNext())
		{
			TCAMeasurementJob tcajob = (TCAMeasurementJob)ejobiter.next();
			// Keys are job IDs, so each job gives one entry; HashMap iteration order is
			// unspecified, so the order of the returned list is too.
			moMap.put(String.valueOf(tcajob.getTcaJobId()), tcajob.getTcaMeasurementObject());
		}

     	Iterator it = moMap.keySet().iterator();
		PMLog.logTCA("the size of mo get from measurementObject is "+(moMap!=null?moMap.size():0));

		List moChildrenList = new ArrayList();

		String tcaMeasurementJobSql =
				"select * from upm_tcameasurementjob where jobid = ?";
		Connection conn = DBUtils.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		PMLog.logTCA("parentMO is " + _parentMo.getName());

		try
		{
		ps = conn.prepareStatement(tcaMeasurementJobSql);

		while(it.hasNext())
		{
			String tcaJobId = (String)it.next();
			MeasurementObject existedMoInstance = (MeasurementObject)moMap.get(tcaJobId); //from measurement object

			PMLog.logTCA("MO From measurementObject is " + existedMoInstance.getName());

			MeasurementObject child = getChild(_parentMo, existedMoInstance);

			PMLog.logTCA(child!=null?"it is the child of above parent":"it is not the child of above parent");
			// Children are compared by their composed name, type and ID key ignoring case, so when
			// several jobs lie under the same child only the first one met is listed, with that
			// job's data.
			if(contains(moChildrenList, child) || child == null)
				continue;

			ps.setLong(1, Long.parseLong(tcaJobId));

			rs = ps.executeQuery();

			//The child takes the job's state when the stored mo's direct parent is the
			//given parent; otherwise it gets state 0.

			TCAMeasurementJob tmpTcaMeasurementJob = new TCAMeasurementJob();

			if(rs.next())
			{
				tmpTcaMeasurementJob.setTcaJobGroupId(rs.getLong("jobgroupid"));
				tmpTcaMeasurementJob.setTcaJobId(rs.getLong("jobid"));
				tmpTcaMeasurementJob.setNe(new NamePair(rs.getString("nename"), rs.getString("nedisplayname")));
				tmpTcaMeasurementJob.setState(rs.getInt("tca_state"));
			 	tmpTcaMeasurementJob.setTcaMeasurementObject(child);
				tmpTcaMeasurementJob.setAttribute(PMUtils.getAttribute("TCA_"+rs.getLong("jobgroupid"),
								rs.getLong("jobid")+""));

				// Example: parent P and stored object X whose parent is C, itself under P;
				// getChild returns C, X's parent C differs from P, so the MoInfo for C gets state
				// 0.
				if(( StoreHelper.composeMONameTypeID(existedMoInstance
						.getParentMeasurementObject()))
						.equalsIgnoreCase(StoreHelper.composeMONameTypeID(_parentMo)))
				{
					MoInfo moInfo = new MoInfo(child, tmpTcaMeasurementJob.getState(), tmpTcaMeasurementJob);

					moChildrenList.add(moInfo);
				}
				else
				{
					MoInfo moInfo = new MoInfo(child, 0, tmpTcaMeasurementJob);
					moChildrenList.add(moInfo);
				}
			}
		}
		PMLog.logTCA("return moChildrenList");
		PMLog.logTCA(moChildrenList);
		return moChildrenList;
		}
		catch(Exception e)
		{
		throw e;
		}
		finally
		{
			// The statement is closed before the last result set; only the result set from the
			// final query is still referenced here.
			if(ps!=null)
				ps.close();
			if(rs!=null)
				rs.close();
		}
	}

	/**
	 * Returns false for a null child; otherwise scans the collected MoInfo entries and compares
	 * composed name, type and ID keys ignoring case.
	 */
	private boolean contains(List moChildrenList, MeasurementObject child){

		if(child == null)
			return false;

		int size = moChildrenList.size();
		for(int i = 0; i < size; i++)
		{
			MeasurementObject mo = ((MoInfo)moChildrenList.get(i)).getMo();
			if((StoreHelper.composeMONameTypeID(mo))
											.equalsIgnoreCase(StoreHelper.composeMONameTypeID(child)))
				return true;
		}
		return false;
	}

	/**
	 * Walks up from correspondingMo and returns the first object whose parent has the same
	 * composed key as parentMo, or null when the chain ends. Any object of type "NE" met has its
	 * parent replaced with the root measurement object, changing the caller's objects, so an NE
	 * always counts as directly under the root. Example with parentMo the root and chain X, C, NE:
	 * X and C fail, the NE's parent is set to root, and the NE is returned.
	 */
	private MeasurementObject getChild(MeasurementObject parentMo, MeasurementObject correspondingMo)
	{
		if(parentMo == null)
			return null;

		MeasurementObject child = correspondingMo;
		while(child != null)
		{
			if("NE".equals(child.getMeasurementObjectType()))
				child.setParentMeasurementObject(MeasurementObject.getRootMeasurementObject());
			if (( StoreHelper.composeMONameTypeID(parentMo)).equalsIgnoreCase(
					StoreHelper.composeMONameTypeID(child.getParentMeasurementObject())))
			{
				return child;
			}
			child = child.getParentMeasurementObject();
			if(child!=null)
			{
				if("NE".equals(child.getMeasurementObjectType()))
					child.setParentMeasurementObject(MeasurementObject.getRootMeasurementObject());
			}
		}
		return null;
	}

	/**
	 * Synchronised on this instance, so calls through one assistant fetch sequence values one at a
	 * time; the value itself comes from CommonDBUtils.getNextVal.
	 */
	private synchronized long getNextSequence(String _tableorseqName) throws Exception
	{
		return CommonDBUtils.getNextVal(_tableorseqName);
	}

	/**
	 * Converts the value with String.valueOf, so null becomes the text "null", and doubles every
	 * single quote so the text stays inside one SQL string literal, e.g. a'b becomes a''b; no
	 * other character is changed.
	 */
	private static String escapeLiteral(Object value)
	{
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c == '\'')
				sb.append("''");
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Logs the current local time; the month gets +1 because Calendar months start at zero, and
	 * fields are not zero-padded, so 09:05:03 is logged as 9:5:3.
	 */
	private void tstamp()
	{
			Calendar c=Calendar.getInstance();
			int Y=c.get(Calendar.YEAR);
			int M=c.get(Calendar.MONTH)+1;
			int D=c.get(Calendar.DAY_OF_MONTH);
			int h=c.get(Calendar.HOUR_OF_DAY);
			int m=c.get(Calendar.MINUTE);
			int s=c.get(Calendar.SECOND);
			PMLog.logTCA("************** Time is now:"+Y+"-"+M+"-"+D+" "+h+":"+m+":"+s+"******************");
	}


}
