/*
 * Static helpers the collector side uses to read, add, append, update and delete measurement jobs
 * and job groups. Most methods hand off to MeasurementJobUtil, MeasurementInfoKit,
 * BBJobCoreProcessing or CommonDBUtils, and a few build SQL directly against upm_job, upm_jobgroup
 * and UPM_LASTACCESSTIME. Adding runs addPMJob, then verifyAddJob, then emsAddJobGroup; appending
 * runs appendPMJob, then verifyAppendJob, then emsAppendJob. Both paths expand the job's
 * measurement objects down to the lowest index type before storing, and they report outcomes as
 * the int codes declared at the top rather than as exceptions. The MO helpers walk a
 * MeasurementObject's parent chain up to its "NE" ancestor, and job lookups read Collector's
 * static per-NE cache before falling back to the database.
 */
package com.fenterix.inms.upm.server.job.entities;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.BBJobCoreProcessing;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;

public class JobUtil
{
    /**
     * Selector values for the type argument of updatePMJobs. They are not final, so reassigning
     * either one changes which branch a given int selects.
     */
    public static int UpdateJobType_State = 0;
    public static int UpdateJobType_MO = 1;
    /**
     * Result codes returned by the add and append paths. JOB_NOT_EXIST doubles as the go-ahead
     * signal from the verify methods: it means no conflicting job was found, and the caller then
     * goes on to store.
     */
    public static final int JOB_ADD_SUCCESS = 2;
    public static final int JOB_ADD_FAIL_JOB_EXIST = 3;
    public static final int JOB_ADD_FAIL_DATABASE_ERROR = 4;
    public static final int JOB_ADD_FAIL_UNKNOWN = 5;
    public static final int JOB_NOT_EXIST = 6;
    public static final int JOB_NOT_AVAILABLE = 7;
    public static final int JOB_MYSQL_STORE_JOB_FAIL = 8;
    public static final int JOB_ORACLE_SYBASE_STORE_JOB_FAIL = 9;
    public static final int JOBGROUP_DIR_ERROR = 10;
    public static final int JOBGROUP_NAME_DUPLICATE = 11;
    public static final int JOBGROUP_NOT_AVAILABLE = 12;
    public static final int JOBGROUP_STORE_JOBGROUP_FAIL = 13;
    public static final int JOB_APPEND_FAIL_UNKNOWN = 14;
    public static final int JOB_APPEND_SUCCESS = 15;
    
    /**
     * Prefers Collector's in-memory list for this NE name and queries the database only when the
     * map has no entry. An empty cached list is returned as it is, with no fallback.
     */
    public static List getPMJobList(String neName, String neType)
    {
        if (Collector.m_jobsByNeName.get(neName) != null)
        {
            return (List) Collector.m_jobsByNeName.get(neName);
        }
        else
            return MeasurementJobUtil.getMeasurementJobsOfNE(neName);
    }
   
   /**
    * Always queries the database and bypasses Collector's per-NE cache that getPMJobList checks
    * first.
    */
   public static List getPMJobListFromDB(String neName, String neType)
   {
           return MeasurementJobUtil.getMeasurementJobsOfNE(neName);
   }
   
    public static List getSimplePMJobList(String neName, String neType)
    {
        return MeasurementJobUtil.getSimpleMeasurementJobsOfNE(neName);
    }

    /**
     * Any type value other than the two selectors does nothing. In the state branch each job gets
     * its own UPDATE, so an exception on one job is swallowed and the loop carries on with the
     * rest.
     */
    public static void updatePMJobs(List pmJobs, int type)
    {
        System.out.println("EMS invoke updatePMJobs");
        if (type == UpdateJobType_State)
        {
            System.out.println("UpdateJobType_State");
            for (int i=0; i<pmJobs.size(); i++)
            {
                MeasurementJob job = (MeasurementJob) pmJobs.get(i);
                // Values are appended without quotes. Example: idInNetElement 7, status 1 and job
                // id 42 give "update upm_job set idinnetelement=7, status=1  where id=42".
                String sql = "update upm_job set " +
                    "idinnetelement=" + job.getIdInNetElement() + ", " +
                    "status=" + job.getJobStatus() + "  where id=" + job.getJobId();
                
                CollectorLog.Log("SQL:" + sql, CollectorLog.COLLECTOR);
                try
                {
                    CommonDBUtils.execute(sql);
                }
                catch (Exception e)
                {
                }
            }
        }
        else if (type == UpdateJobType_MO)
        {
            System.out.println("UpdateJobType_MO");
            for (int i=0; i<pmJobs.size(); i++)
            {
                MeasurementJob job = (MeasurementJob) pmJobs.get(i);
                // The MO branch builds no SQL here; each job is handed to
                // MeasurementJobUtil.updateJobMO through updatePMJobMO.
                updatePMJobMO(job);
            }
        }
    }

    public static void updatePMJobMO(MeasurementJob job)
    {
        MeasurementJobUtil.updateJobMO(job);
    }

    /**
     * Issues one DELETE per job, keyed only on its id in upm_job. A failing statement is
     * swallowed, so the remaining jobs are still processed.
     */
    public static void deletePMJobs(List pmJobs)
    {
        CollectorLog.Log("EMS invoke deletePMJobs", 
                CollectorLog.COLLECTOR);
        for (int i=0; i<pmJobs.size(); i++)
        {
            MeasurementJob job = (MeasurementJob) pmJobs.get(i);
            String sql = "delete from upm_job  where id=" + job.getJobId();
            
            CollectorLog.Log("SQL:" + sql, CollectorLog.COLLECTOR);
            
            try
            {
                CommonDBUtils.execute(sql);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Reads the last collection time stored under the fixed jobgroupid 99999 and this job id. The
     * result is null when there is no row, the column is null, the query throws, or the text
     * cannot be parsed. The stored text must be in the form CommonUtil.stringToDate accepts, which
     * is what setJobDataCollectionTime writes through calendarToString.
     */
    public static Calendar getJobDataCollectionTime(long jobID)
    {
        String s_lastTime = null;
        String props[] = { "LASTACCESSTIME" };
        String sql = "select LASTACCESSTIME from UPM_LASTACCESSTIME" +
            " where jobgroupid= " + 99999 + " AND jobid=" + jobID;

        try
        {
            // getOneInformation returns a Hashtable keyed by the names in props, so
            // "LASTACCESSTIME" here must match the props entry.
            Hashtable db_hs = CommonDBUtils.getOneInformation(sql, props);
            if (db_hs != null)
            {
                s_lastTime = (String) db_hs.get("LASTACCESSTIME");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (s_lastTime == null)
        {
            return null;
        }
        else
        {
            Calendar c = null;
            try
            {
                // A fresh Calendar in the default zone and locale, whose time is then replaced by
                // the parsed date.
                c = Calendar.getInstance();
                Date lastTime = CommonUtil.stringToDate(s_lastTime);
                c.setTime(lastTime);
                return c;
            }
            catch (Exception e)
            {
                return null;
            }
        }
    }

    /**
     * Works as an upsert on UPM_LASTACCESSTIME: it counts the row for (99999, jobID) and inserts
     * when the count is zero, otherwise it updates. A null calendar returns without touching the
     * database, and any failure leaves the stored value as it was.
     */
    public static void setJobDataCollectionTime(long jobID, Calendar c)
    {
        try
        {
            if (c == null)
            {
                return;
            }
            String time = CommonUtil.calendarToString(c);
            String[] props =
                { "numbers" };
            // count(lastaccesstime) counts only non-null values, and the number it returns decides
            // between INSERT and UPDATE below.
            String sql = "select count(lastaccesstime) numbers from UPM_LASTACCESSTIME where jobgroupid= " + 99999 + " AND jobid=" + jobID;
            try
            {
                Hashtable hs = CommonDBUtils.getOneInformation(sql, props);
                // The count comes back as text, so it is trimmed before parseInt. A null table or
                // a non-numeric value throws, and the catch below absorbs it, so nothing is
                // written.
                String value = ((String)hs.get("numbers")).trim();
                if (Integer.parseInt(value) == 0)
                {
                    sql = "insert into UPM_LASTACCESSTIME (jobgroupid,jobid,lastaccesstime) values( "
                            + 99999
                            + ","
                            + jobID
                            + ",'"
                            + time
                            + "')";
                }
                else
                {
                    // "99999" is appended as text here, which yields the same SQL as the numeric
                    // literal used in the INSERT and SELECT.
                    sql =
                            "update UPM_LASTACCESSTIME set lastaccesstime='"
                            + time
                            + "' where jobgroupid="
                            + "99999"
                            + " AND jobid=" + jobID;
                }
                CommonDBUtils.execute(sql);
            }
            catch (Exception e)
            {
            }
        }
        catch (Throwable e)
        {
        }
    }

    public static Document getMeasurementConfig()
    {
        return null;
    }

    /**
     * Returns a new MeasurementType built by the info kit from the NE type, measurement type set
     * and type name. The overload below also passes the NE version.
     */
    public static MeasurementType getMeasurementType(String neType,
            String measurmentTypeSet, String measurementType)
    {
        return MeasurementInfoKit.getInstance().getNewMeasurementType(neType, measurmentTypeSet, measurementType);
    }
    
    public static MeasurementType getMeasurementType(String neType,
            String measurmentTypeSet, String measurementType, String neVersion)
    {
        return MeasurementInfoKit.getInstance().getNewMeasurementType(neType, measurmentTypeSet, measurementType, neVersion);
    }

    public static List getAllMeasurementType()
    {
        return MeasurementInfoKit.getInstance().getAllMeasurementType();
    }
    /**
     * Null in gives null out. Otherwise the catalog definition is looked up by the five keys of
     * mt, and its index item list is returned, so the result comes from the stored definition
     * rather than from mt itself.
     */
    public static List getIndexItemList(MeasurementType mt)
    {

        if (mt == null)
            return null;
        return MeasurementInfoKit.getInstance().getMeasurementType(mt.getOmcType(), mt.getNeType(),
            mt.getMesTypeSet(), mt.getMesType(), mt.getVersion()).getIndexItemList();
    }

    /**
     * Same lookup as getIndexItemList, but it returns the raw measurement item list of the
     * definition meant for jobs.
     */
    public static List getMeasurementItemList(MeasurementType mt)
    {
        if (mt == null)
            return null;
        return MeasurementInfoKit.getInstance().getMeasurementType(mt.getOmcType(), mt.getNeType(),
                mt.getMesTypeSet(), mt.getMesType(), mt.getVersion()).getRawMeasurementItemList4Job();
    }
    
    public static String getMesItemNameByOID(String oid, long jobGroupId)
    {
        return MeasurementInfoKit.getInstance().getMesItemNameByOID(oid, jobGroupId);
    }

    /**
     * Database lookup by NE name and the job's id on the network element; getJobFromId below looks
     * up by the job's own id.
     */
    public static MeasurementJob getJobFromIdInNetElement(String neName, int idInElement)
    {
        return MeasurementJobUtil.getMeasurementJobOfIdInNetElement(neName, idInElement);
    }

    public static MeasurementJob getJobFromId(int id)
    {
        return MeasurementJobUtil.getMeasurementJobOfId(id);
    }
    
    /**
     * These accessors read Collector's static fields or methods on every call, so nothing is
     * cached in this class.
     */
    public static String getEMSDataDir()
    {
        return Collector.pmDataDir;
    }
    
    public static String getServerAddress()
    {
        return Collector.getPMCollectorManagerIP();
    }
    
    public static int getServerPort()
    {
        return Collector.getPMCollectorManagerPort();
    }
    
    public static String getNodeStatus(MeasurementObject node)
    {
        return Collector.getNodeStatus(node);
    }
    
    /**
     * Resolves the NE of mo, takes that NE's job list (cache first, through getPMJobList), and
     * builds mo's dash path once before comparing it against every object of each job.
     */
    public static List getJobsByMO(MeasurementObject mo)
    {
        String neName = getNEName(mo);
        List jobs = getPMJobList(neName, null);
        String moString = generateMOValue(mo);
        List targetJobs = new ArrayList();
        int n = jobs.size();
        for(int i = 0; i < n; i++)
        {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            MeasurementObject[] mos =  job.getSelectGroup()[0].getComponentObjects();
            int m = mos.length;
            for (int j = 0; j < m; j++)
            {
                // Matching is by prefix of the path built by generateMOValue. A job matches
                // when one of its objects is the given MO or one of its ancestors. The prefix
                // must end at a '-' boundary, so "N3-B2-P1" does not match "N3-B2-P10". Only the first
                // select group of each job is examined, and the break adds a job at most once.
                if ((moString + "-").startsWith(generateMOValue(mos[j]) + "-"))
                {
                    //MO is in the Job, so Job may be involved with the MO
                    targetJobs.add(job);
                    break;
                }
            }
        }
        // Matching jobs come back in the order of the NE's job list. An NE with no matching jobs
        // gives an empty list.
        return targetJobs;
    }
    
    /**
     * Builds a dash-separated path from the NE name down to o. Names are collected from o upward,
     * the NE name is added last, and the list is then read in reverse. Example: port P1 under
     * board B2 under NE N3 collects [P1, B2, N3] and yields "N3-B2-P1". If o is itself of type
     * "NE", the result is just its name. The parent chain must reach an "NE" object, because the
     * loop does no null checks.
     */
    public static String generateMOValue(MeasurementObject o)
    {
        StringBuffer moValue = new StringBuffer();
        List moes = new ArrayList();
        moes.add(o.getName());
        if (!o.getMeasurementObjectType().equals("NE"))
        {
            while (!o.getParentMeasurementObject().getMeasurementObjectType().equals("NE"))
            {
                o = o.getParentMeasurementObject();
                moes.add(o.getName());
            }
            // After the loop, o is the highest object that is not an NE, so its parent is the NE
            // whose name heads the path.
            moes.add(o.getParentMeasurementObject().getName());
        }
        // Reading the list from its end puts the NE first. A dash goes between names but not after
        // the last one.
        for (int i = moes.size() - 1; i >= 0; i--)
        {
            moValue.append(moes.get(i));
            if (i != 0)
            {
                moValue.append('-');
            }
        }
        return moValue.toString();
    }
    
    /**
     * Linear scan that returns the value of the first entry whose name equals key,
     * case-sensitively, so on duplicate keys the earliest one wins. A null array, a key that is
     * not found, or a null value all give null. A value that is not a String throws
     * ClassCastException at the cast.
     */
    public static String getAdditionalInfoValue(AdditionalInfo[] infos, String key)
    {
        if(infos == null)
        {
            return null;
        }

        int n = infos.length;
        for (int i = 0; i < n; i++)
        {
            AdditionalInfo info = infos[i];
            if(info.getParameterName().equals(key))
            {
                return info.getParameterValue() == null ? null : (String)info.getParameterValue();
            }
        }
        return null;
    }
    
    /**
     * Climbs parents until it finds type "NE" and returns that object's name, or o's own name when
     * o is an NE. The climb also stops at a null object or a null type, and either case returns
     * null, as does a chain that ends without an NE.
     */
    public static String getNEName(MeasurementObject o)
    {
        while (o != null &&  o.getMeasurementObjectType() != null && 
            !o.getMeasurementObjectType().equals("NE"))
        {
            o = o.getParentMeasurementObject();
        }
        if (o != null && o.getMeasurementObjectType() != null)
        {
            return o.getName();
        }
        return null;
    }
    
    /**
     * Next value of the database sequence for job group ids; getJobIDSequence below does the same
     * for job ids.
     */
    public static int getJobGroupIDSequence()
    {
        return CommonDBUtils.getNextVal("UPM_JOBGROUP_SEQ");
    }
    
    public static int getJobIDSequence()
    {
        return CommonDBUtils.getNextVal("UPM_JOB_SEQ");
    }
    
    /**
     * Returns every job group stored under directory id 101L, the same set getAutoJobGroups
     * filters.
     */
    public static List getAllAutoJobGroup()
    {
        return  MeasurementJobUtil.getAllJobGroupOfDirectory(101L);
    }
    
    /**
     * Keeps only the groups whose OMC type, NE type, NE version, measurement type set and
     * measurement type all equal the arguments, compared case-sensitively. A null source list or
     * no matches gives an empty list, not null.
     */
    public static List getAutoJobGroups(String omcType, String neType, String neVersion, String mesTypeSet, String mesType)
    {
        List allAutoJobGroupList = MeasurementJobUtil.getAllJobGroupOfDirectory(101L);
        
        if (allAutoJobGroupList == null)
        {
            return new ArrayList();
        }
        
        List returnList = new ArrayList(); 
            
        JobGroup jobGroup;
        for (Iterator allAutoJobGroupListIt = allAutoJobGroupList.iterator(); allAutoJobGroupListIt.hasNext(); )
        {
            jobGroup = (JobGroup)allAutoJobGroupListIt.next();
            
            if (jobGroup.getOmcTypeName().name.equals(omcType) &&
                jobGroup.getNeTypeName().name.equals(neType) &&
                jobGroup.getNeVersion().equals(neVersion) &&
                jobGroup.getMeasurementTypeSetName().name.equals(mesTypeSet) &&
                jobGroup.getMeasurementTypeName().name.equals(mesType))
            {
                returnList.add(jobGroup);
            }
        }

        return returnList;    
    }
    
    /**
     * The group name is checked first. On failure, no group is stored, and the result is
     * generateErrorReturns for these jobs with code 25. On success, the group is placed under the
     * auto-job directory and passed to addJob with the flag true.
     */
    public static List addAutoPMJob(JobGroup jobGroup, List jobs)
    {
        if(!MeasurementJobUtil.checkJobGroupName(jobGroup.getName()))
        {
            return BBJobCoreProcessing.getInstance().generateErrorReturns(jobs, 25);
        }
        jobGroup.setParentDirectory(MeasurementJobUtil.getAutoJobDirectory());
        return BBJobCoreProcessing.getInstance().addJob(-1L, jobGroup, jobs, true);
    }
    
    /**
     * Unlike addAutoPMJob, there is no name check and no parent directory is set. addJob receives
     * the flag false.
     */
    public static List appendAutoPMJob(JobGroup jobGroup, List jobs)
    {
        return BBJobCoreProcessing.getInstance().addJob(-1L, jobGroup, jobs, false);
    }
    
    /**
     * Each group and its jobs are read and passed to maintainJob with 0 before
     * deleteAutoJobGroupList removes them, so they are fetched while their rows still exist. A
     * JobException for one group is printed and the loop moves on, so the bulk delete still covers
     * every id in the list.
     */
    public static List<JobGroupResultWrapper> deleteAutoJobGroup(List<Long> jobGroupIdList)
    {
        for(Long jobGroupId : jobGroupIdList)
        {
            JobGroup jobGroup = MeasurementJobUtil.getJobGroup(jobGroupId);
            List<MeasurementJob> jobList = MeasurementJobUtil.getMeasurementJobsOfJobGroup(jobGroupId);
            
            try
            {
                BBJobCoreProcessing.getInstance().maintainJob(-1L, jobGroup, jobList, 0);
            }
            catch (JobException e)
            {
                e.printStackTrace();
            }
        }
        
        return MeasurementJobUtil.deleteAutoJobGroupList(jobGroupIdList);
    }
    
    public static List<JobResultWrapper> deleteAutoJob(List<Long> jobIdList)
    {
        return MeasurementJobUtil.deleteAutoJobList(jobIdList);
    }
    
    /**
     * Selects by the JOBGROUPTYPE column equal to JobGroup.AUTO_JOB, whereas getAllAutoJobGroup
     * selects by parent directory 101L.
     */
    public static List<JobGroup> getAutoJobGroupList()
    {
        String sql = "SELECT * FROM upm_JOBGROUP WHERE JOBGROUPTYPE = " + JobGroup.AUTO_JOB;
        return MeasurementJobUtil.getJobGroups(sql);
    }
    
    public static List<MeasurementJob> getAutoJobList()
    {
        return MeasurementJobUtil.getAutoJobList();
    }
    
    /**
     * Any verify result other than JOB_NOT_EXIST is final and is returned as it is. Otherwise the
     * job is stored under its own group. An exception from either step maps to
     * JOB_ADD_FAIL_UNKNOWN; a null job, for instance, throws at job.getJobGroup() inside
     * verifyAddJob.
     */
    public static int addPMJob(MeasurementJob job)
    {
        try
        {
            int result = verifyAddJob(job); 
            if (result != JOB_NOT_EXIST)
            {
                return result;
            }
            
            return emsAddJobGroup(job.getJobGroup(), job);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return JOB_ADD_FAIL_UNKNOWN;
    }
    
    /**
     * Synchronized on JobUtil.class, so adds in this JVM run one at a time. The method changes the
     * passed group and job in place: it sets the parent directory, agent type, delay hour,
     * expanded objects and statuses. It then stores the group and after that the job. A job store
     * failure is therefore reported after the group has already been written.
     */
    private static synchronized int emsAddJobGroup(JobGroup jobGroup, MeasurementJob job)
    {
        CollectorManagerLog.debug("enter emsAddJobGroup");
        CollectorManagerLog.debug("jobGroup: " + jobGroup.toString());
        CollectorManagerLog.debug("job: " + job.toString());
        JobGroupDirectory jobGroupDir = MeasurementJobUtil.getEmsSyncJobDirectory();
        if (jobGroupDir == null)
        {
            return JOBGROUP_DIR_ERROR;
        }
        
        jobGroup.setParentDirectory(jobGroupDir);
        
        // The agent type comes from the measurement type set, looked up by four keys without the
        // type name, while the delay hour comes from the measurement type itself, looked up by all
        // five.
        int agentType = MeasurementInfoKit.getInstance().getMeasurementTypeSet(
            jobGroup.getOmcTypeName().name,    
            jobGroup.getNeTypeName().name, 
            jobGroup.getMeasurementTypeSetName().name,
            jobGroup.getNeVersion()).getAgentType();
        
        jobGroup.setAgentType(agentType);
        jobGroup.setDelayHour(MeasurementInfoKit.getInstance().getMeasurementType(jobGroup.getOmcTypeName().name,
            jobGroup.getNeTypeName().name,
            jobGroup.getMeasurementTypeSetName().name,
            jobGroup.getMeasurementTypeName().name,
            jobGroup.getNeVersion()).getDelayHour());
        
        CollectorManagerLog.debug("ems add job step 1");
        
        // Fully qualified because the imported MeasurementType belongs to another package. This
        // commoninfo definition is the one that carries the collect type.
        com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measurementType = MeasurementInfoKit.getInstance().getMeasurementType(
                jobGroup.getOmcTypeName().name,
                jobGroup.getNeTypeName().name,
                jobGroup.getMeasurementTypeSetName().name,
                jobGroup.getMeasurementTypeName().name,
                jobGroup.getNeVersion()
            );
        
        // For collect type 1, each object in the job's MO list is expanded and the result replaces
        // that list. If there are no index types, every object is kept. Otherwise the last index
        // type counts as the lowest: objects already of that type, compared case-insensitively,
        // are kept, and any other object is replaced by what getAllChildMO returns for it.
        // Example: with indexs ["BOARD", "PORT"], an object of type "port" is kept, while a
        // "BOARD" object is replaced by its child list.
        if(measurementType.getCollectType() == 1)
        {
            // The order of indexs matters, because only its last element is used as the target
            // object type.
            List indexs = MeasurementJobUtil.getIndexs(jobGroup);
            MeasurementType mt = new MeasurementType(jobGroup.getOmcTypeName().name,
                jobGroup.getNeTypeName().name,
                jobGroup.getMeasurementTypeSetName().name,
                jobGroup.getMeasurementTypeName().name,
                jobGroup.getNeVersion()
            );
            
            List actualMoList = new ArrayList();
            
            List moList = job.getMoList();
            System.out.println(moList);
            int m = moList.size();
            for(int j = 0; j < m; j++)
            {
                MeasurementObject mo = (MeasurementObject) moList.get(j);
                if(indexs.size() == 0)
                {
                    actualMoList.add(mo);
        
                }
                else 
                {
                    String lowestMOType = (String)indexs.get(indexs.size() - 1);
                    
                    if(mo.getMeasurementObjectType().equalsIgnoreCase(lowestMOType))
                    {
                        actualMoList.add(mo);
                    }
                    else
                    {
                        actualMoList.addAll(BBJobCoreProcessing.getInstance().getAllChildMO(mo, mt, indexs));
                    }
                }
            }
            job.setMoList(actualMoList);
            System.out.println(job);
        }
        else if(measurementType.getCollectType() == 2)
        {
            List indexs = MeasurementJobUtil.getIndexs(jobGroup);
            MeasurementType mt = new MeasurementType(jobGroup.getOmcTypeName().name,
                jobGroup.getNeTypeName().name,
                jobGroup.getMeasurementTypeSetName().name,
                jobGroup.getMeasurementTypeName().name,
                jobGroup.getNeVersion()
            );
            
            List actualMoList = new ArrayList();
            
            List moList = job.getMoList();
            System.out.println(moList);
            int m = moList.size();
            for(int j = 0; j < m; j++)
            {
                MeasurementObject mo = (MeasurementObject) moList.get(j);
                if(indexs.size() == 0)
                {
                    actualMoList.add(mo);
        
                }
                else 
                {
                    String lowestMOType = (String)indexs.get(indexs.size() - 1);
                    
                    if(mo.getMeasurementObjectType().equalsIgnoreCase(lowestMOType))
                    {
                        actualMoList.add(mo);
                    }
                    else
                    {
                        actualMoList.addAll(BBJobCoreProcessing.getInstance().getAllChildMO(mo, mt, indexs));
                    }
                }
            }
            
            // The list is copied into an array because setComponentObjects takes one. The same
            // array instance then goes to both groups.
            MeasurementObject mos[] = new MeasurementObject[actualMoList.size()];
            
            int q = actualMoList.size();
            for (int p = 0; p < q; p++)
            {
                mos[p] = (MeasurementObject) actualMoList.get(p);
            }
            
            job.getSelectGroup()[0].setComponentObjects(mos);
            job.getStoreGroup()[0].setComponentObjects(mos);
        }
        
        CollectorManagerLog.debug("ems add job step 2 : moes have been stored");
        
        // Job and node status are both set to 1 before anything is stored, so the stored records
        // carry these values.
        job.setJobStatus(1);
        job.setNodeStatus(1);
        
        // The group is written first. If that write fails, the method returns before any job row
        // is attempted.
        if (!MeasurementJobUtil.storeJobGroup(jobGroup))
        {
            CollectorManagerLog.debug("ems add job step 3 : error occurs when jobgroup is stored");
            return JOBGROUP_STORE_JOBGROUP_FAIL;
        }
        
        CollectorManagerLog.debug("ems add job step 3 : jobgroup has been stored");
        
        // When getDBType returns 1, the job is stored alone through storeJob. For any other
        // database it goes through storeJobs as a one-element list. Each path has its own failure
        // code so callers can tell which store failed.
        int storeType = 0; //Mysql
        if (CommonDBUtils.getDBType() != 1)
        {
            storeType = 1; // Oracle or sybase
        }
        List storeJobs = new ArrayList();
        if (storeType == 0)
        {
            if(MeasurementJobUtil.storeJob(jobGroup, job))
            {
                CollectorManagerLog.debug("emsAddJob end: job has been stored successfully");
                return JOB_ADD_SUCCESS;
            }
            else 
            {
                CollectorManagerLog.debug("emsAddJob end: error occurs when job is stored.");
                return JOB_MYSQL_STORE_JOB_FAIL;
            }
        }
        storeJobs.add(job); 
        if(MeasurementJobUtil.storeJobs(jobGroup, storeJobs))
        {
            CollectorManagerLog.debug("emsAddJob end: job has been stored successfully");
            return JOB_ADD_SUCCESS;
        }
        else 
        {
            CollectorManagerLog.debug("emsAddJob end: error occurs when job is stored.");
            return JOB_ORACLE_SYBASE_STORE_JOB_FAIL;
        }
    }  
    
    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(Object value)
    {
        // Null becomes the text null instead of throwing.
        if (value == null)
        {
            return "null";
        }
        // Example: O'Brien becomes O''Brien; every other character passes through unchanged.
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Runs the same group and job checks as verifyAddJob except the name uniqueness check, and the
     * first failing check decides the result. If all checks pass, one query decides between
     * JOB_NOT_EXIST (free to proceed) and JOB_ADD_FAIL_JOB_EXIST. A query exception gives
     * JOB_ADD_FAIL_DATABASE_ERROR.
     */
    private static int verifyAppendJob(JobGroup jobGroup, MeasurementJob job)
    {
        CollectorManagerLog.debug("enter verifyAppnedJob");
        if(jobGroup == null)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(!(jobGroup instanceof JobGroup)) 
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if (!jobGroup.isAvailableWithOutId())
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(jobGroup.getRepeatTime() == null)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        // Groups with repeat type 3 or above are rejected, as are groups with no begin time.
        if (jobGroup.getRepeatTime().getRepeatType() >= 3)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if (jobGroup.getBeginTime() == null )
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(job == null)
        {
            return JOB_NOT_AVAILABLE;
        }
        if (!(job instanceof MeasurementJob))
        {
            return JOB_NOT_AVAILABLE;
        }
        
        // Looks for any existing job on the same NE name whose group matches on NE type, version,
        // measurement type set, measurement type and granularity. Text values are escaped and
        // quoted; granularity is appended as a bare number. Example: NE "N3" and granularity 15
        // end with "... and jp.granularity = 15".
        String sqlStr = "select j.jobgroupid from upm_job j, upm_jobgroup jp where j.nename = "+ "'"
                + escapeSql(job.getNetElement().getNeName()) + "'" + " and j.jobgroupid = jp.id" +
                 " and jp.netype = '" + escapeSql(jobGroup.getNeTypeName().name) + "'" +
                 " and jp.version = '" + escapeSql(jobGroup.getVersion()) + "'" +
                 " and jp.mestypeset = '" + escapeSql(jobGroup.getMeasurementTypeSetName().name) + "'" +
                 " and jp.mestype = '" + escapeSql(jobGroup.getMeasurementTypeName().name) + "'" +
                 " and jp.granularity = " + jobGroup.getGranularity();

            try
            {
                // A null result and an empty Vector both count as no match.
                Vector result = CommonDBUtils.getInformation(sqlStr);
                if (result == null || result.size() <= 0)
                {
                    return JOB_NOT_EXIST;
                }
                else
                {
                    return JOB_ADD_FAIL_JOB_EXIST;
                }
            }
            catch (Exception e)
            {
                return JOB_ADD_FAIL_DATABASE_ERROR;
            }
    }
    
    /**
     * The group is read from the job before any null check on the job. Checks run in this order:
     * group validity, job presence, group name uniqueness, then the database query for a
     * duplicate. A taken name therefore returns JOBGROUP_NAME_DUPLICATE even when no duplicate job
     * exists.
     */
    private static int verifyAddJob(MeasurementJob job)
    {
        CollectorManagerLog.debug("enter verifyAddJob");
        JobGroup jobGroup = job.getJobGroup();
        if(jobGroup == null)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(!(jobGroup instanceof JobGroup)) 
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if (!jobGroup.isAvailableWithOutId())
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(jobGroup.getRepeatTime() == null)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if (jobGroup.getRepeatTime().getRepeatType() >= 3)
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if (jobGroup.getBeginTime() == null )
        {
            return JOBGROUP_NOT_AVAILABLE;
        }
        if(job == null)
        {
            return JOB_NOT_AVAILABLE;
        }
        if (!(job instanceof MeasurementJob))
        {
            return JOB_NOT_AVAILABLE;
        }
        if(!MeasurementJobUtil.checkJobGroupName(jobGroup.getJobGroupName()))
        {
            return JOBGROUP_NAME_DUPLICATE;
        }
        String sqlStr = "select j.jobgroupid from upm_job j, upm_jobgroup jp where j.nename = "+ "'"
                + escapeSql(job.getNetElement().getNeName()) + "'" + " and j.jobgroupid = jp.id" +
                 " and jp.netype = '" + escapeSql(jobGroup.getNeTypeName().name) + "'" +
                 " and jp.version = '" + escapeSql(jobGroup.getVersion()) + "'" +
                 " and jp.mestypeset = '" + escapeSql(jobGroup.getMeasurementTypeSetName().name) + "'" +
                 " and jp.mestype = '" + escapeSql(jobGroup.getMeasurementTypeName().name) + "'" +
                 " and jp.granularity = " + jobGroup.getGranularity();

            try
            {
                Vector result = CommonDBUtils.getInformation(sqlStr);
                if (result == null || result.size() <= 0)
                {
                    return JOB_NOT_EXIST;
                }
                else
                {
                    return JOB_ADD_FAIL_JOB_EXIST;
                }
            }
            catch (Exception e)
            {
                return JOB_ADD_FAIL_DATABASE_ERROR;                
            }
    }

    /**
     * Mirrors addPMJob: any verify result other than JOB_NOT_EXIST is returned as it is. Otherwise
     * the job is stored into the given existing group, and an exception maps to
     * JOB_APPEND_FAIL_UNKNOWN. emsAppendJob runs verifyAppendJob again, so the duplicate query
     * runs twice on this path.
     */
    public static int appendPMJob(JobGroup jobGroup, MeasurementJob job)
    {
        try
        {
            int result = verifyAppendJob(jobGroup, job); 
            if (result != JOB_NOT_EXIST)
            {
                return result;
            }
            
            return emsAppendJob(jobGroup, job);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return JOB_APPEND_FAIL_UNKNOWN;
    }
    
    /**
     * Public, and it re-verifies on its own, but it stops only on JOB_NOT_AVAILABLE; every other
     * verify result lets the append continue. Unlike emsAddJobGroup, it is not synchronized, sets
     * no parent directory and does not store the group. It fills in the agent type and delay hour,
     * expands the objects, sets statuses and stores only the job.
     */
    public static int emsAppendJob(JobGroup jobGroup, MeasurementJob job)
    {
        CollectorManagerLog.debug("enter emsAppendJob");
        CollectorManagerLog.debug("jobGroup: " + jobGroup.toString());
        CollectorManagerLog.debug("job: " + job.toString());
        
        if(verifyAppendJob(jobGroup, job) == JOB_NOT_AVAILABLE)
        {
            return JOB_NOT_AVAILABLE; 
        }
        
        int agentType = MeasurementInfoKit.getInstance().getMeasurementTypeSet(
            jobGroup.getOmcTypeName().name,    
            jobGroup.getNeTypeName().name, 
            jobGroup.getMeasurementTypeSetName().name,
            jobGroup.getNeVersion()).getAgentType();
        
        jobGroup.setAgentType(agentType);
        jobGroup.setDelayHour(MeasurementInfoKit.getInstance().getMeasurementType(jobGroup.getOmcTypeName().name,
            jobGroup.getNeTypeName().name,
            jobGroup.getMeasurementTypeSetName().name,
            jobGroup.getMeasurementTypeName().name,
            jobGroup.getNeVersion()).getDelayHour());
        
        CollectorManagerLog.debug("emsAppendJob step1");
        com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measurementType 
        = MeasurementInfoKit.getInstance().getMeasurementType(
                jobGroup.getOmcTypeName().name,
                jobGroup.getNeTypeName().name,
                jobGroup.getMeasurementTypeSetName().name,
                jobGroup.getMeasurementTypeName().name,
                jobGroup.getNeVersion()
            );
        
        // The expansion for collect types 1 and 2 matches emsAddJobGroup exactly: type 1 replaces
        // the job's MO list, and type 2 fills the first select and store groups.
        if (measurementType.getCollectType() == 1)
        {
            List indexs = MeasurementJobUtil.getIndexs(jobGroup);
            MeasurementType mt = new MeasurementType(jobGroup.getOmcTypeName().name, jobGroup
                    .getNeTypeName().name, jobGroup.getMeasurementTypeSetName().name, jobGroup
                    .getMeasurementTypeName().name, jobGroup.getNeVersion());

            List actualMoList = new ArrayList();

            List moList = job.getMoList();
            System.out.println(moList);
            int m = moList.size();
            for (int j = 0; j < m; j++)
            {
                MeasurementObject mo = (MeasurementObject) moList.get(j);
                if (indexs.size() == 0)
                {
                    actualMoList.add(mo);

                }
                else
                {
                    String lowestMOType = (String) indexs.get(indexs.size() - 1);

                    if (mo.getMeasurementObjectType().equalsIgnoreCase(lowestMOType))
                    {
                        actualMoList.add(mo);
                    }
                    else
                    {
                        actualMoList.addAll(BBJobCoreProcessing.getInstance().getAllChildMO(mo, mt,indexs));
                    }
                }
            }
            job.setMoList(actualMoList);
            System.out.println(job);
        }
        else if (measurementType.getCollectType() == 2)
        {
            List indexs = MeasurementJobUtil.getIndexs(jobGroup);
            MeasurementType mt = new MeasurementType(jobGroup.getOmcTypeName().name, jobGroup
                    .getNeTypeName().name, jobGroup.getMeasurementTypeSetName().name, jobGroup
                    .getMeasurementTypeName().name, jobGroup.getNeVersion());

            List actualMoList = new ArrayList();

            List moList = job.getMoList();
            System.out.println(moList);
            int m = moList.size();
            for (int j = 0; j < m; j++)
            {
                MeasurementObject mo = (MeasurementObject) moList.get(j);
                if (indexs.size() == 0)
                {
                    actualMoList.add(mo);
                }
                else
                {
                    String lowestMOType = (String) indexs.get(indexs.size() - 1);

                    if (mo.getMeasurementObjectType().equalsIgnoreCase(lowestMOType))
                    {
                        actualMoList.add(mo);
                    }
                    else
                    {
                        actualMoList.addAll(BBJobCoreProcessing.getInstance().getAllChildMO(mo, mt, indexs));
                    }
                }
            }

            MeasurementObject mos[] = new MeasurementObject[actualMoList.size()];

            int q = actualMoList.size();
            for (int p = 0; p < q; p++)
            {
                mos[p] = (MeasurementObject) actualMoList.get(p);
            }

            job.getSelectGroup()[0].setComponentObjects(mos);
            job.getStoreGroup()[0].setComponentObjects(mos);
        }

        CollectorManagerLog.debug("emsAppendJob step2: moes have been stored");
        
        // Statuses are set to 1 here as in the add path, and then the job is stored under the
        // existing group.
        job.setJobStatus(1);
        job.setNodeStatus(1);
        
        CollectorManagerLog.debug("emsAppendJob step3: job's status has been set");
        
        // Storage choice follows emsAddJobGroup: a single storeJob when getDBType returns 1,
        // otherwise storeJobs. Success returns JOB_APPEND_SUCCESS, and failures share the add
        // path's codes.
        int storeType = 0; //Mysql
        if (CommonDBUtils.getDBType() != 1)
        {
            storeType = 1; // Oracle or sybase
        }
        List storeJobs = new ArrayList();
        if (storeType == 0)
        {
            if(MeasurementJobUtil.storeJob(jobGroup, job))
            {
                CollectorManagerLog.debug("emsAppendJob end: job has been stored successfully");
                return JOB_APPEND_SUCCESS;
            }
            else 
            {
                CollectorManagerLog.debug("emsAppendJob end: error occurs when job is stored.");
                return JOB_MYSQL_STORE_JOB_FAIL;
            }
        }
        storeJobs.add(job); 
        if(MeasurementJobUtil.storeJobs(jobGroup, storeJobs))
        {
            CollectorManagerLog.debug("emsAppendJob end: job has been stored successfully");
            return JOB_APPEND_SUCCESS;
        }
        else 
        {
            CollectorManagerLog.debug("emsAppendJob end: error occurs when job is stored.");
            return JOB_ORACLE_SYBASE_STORE_JOB_FAIL;
        }
    }  
    
    /**
     * Loads all groups, then fills each one with its measurement items through a separate lookup
     * per group. A null list from the database is returned as null.
     */
    public static List getJobGroups()
    {
        List jobGroupList = MeasurementJobUtil.getAllJobGroups();
        if (jobGroupList != null)
        {
            for (int i = 0; i < jobGroupList.size(); i++)
            {
                JobGroup jobGroup = (JobGroup) jobGroupList.get(i);
                jobGroup.setMeasurementItems(MeasurementJobUtil.getMIsOfJobGroup(jobGroup));
            }
        }
        return jobGroupList;
    }

    public static List getJobsOfJobGroup(long jobGroupId)
    {
        return MeasurementJobUtil.getMeasurementJobsOfJobGroup(jobGroupId);
    }
    
    /**
     * Any exception yields 0, so a result of 0 can mean either no jobs or a failed query. The
     * three count methods below follow the same rule.
     */
    public static int getMeasurementJobsCountByJobGroup(JobGroup jobGroup)
    {
    	try{
    	    return MeasurementJobUtil.getMeasurementJobsCount(jobGroup);
    	}catch(Exception e)
    	{
    	    return 0;
    	}
    }
    
    /**
     * Counts jobs whose group has the given granularity value, or returns 0 on any exception.
     */
    public static int getMeasurementJobsCountByGranularity(int granularity)
    {
        try
        {
            return MeasurementJobUtil.getMeasurementJobsCountByGranularity(granularity);
        }
        catch (Exception e)
        {
            return 0;
        }
    }
    
    /**
     * Total number of measurement objects across jobs, as counted by MeasurementJobUtil, with 0 on
     * any exception.
     */
    public static int getMeasurementJobMosCount()
    {
        try
        {
            return MeasurementJobUtil.getMeasurementJobMosCount();
        }
        catch (Exception e)
        {
           return 0;
        }
    }
    
    /**
     * Number of working nodes reported by MeasurementJobUtil, with 0 on any exception.
     */
    public static int getWorkingNodeCount()
    {
        try
        {
            return MeasurementJobUtil.getWorkingNodeCount();
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}
