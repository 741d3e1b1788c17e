package com.fenterix.inms.upm.client.jobmgmnt.actions;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Resume, suspend and delete from the NE job table: the jobs selected there may belong to different
 * job groups, and each job goes to the server with its own group.
 */
public class NEJobActionTest
{
    /** "group id:job id" for every job the server was asked to resume or suspend. */
    private final List sent = new ArrayList();

    private final List jobs = new ArrayList();

    @Before
    public void serverAndJobsOfTwoGroups()
    {
        JobRemoteIntf server = (JobRemoteIntf) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {JobRemoteIntf.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        List results = new ArrayList();
                        List asked = (List) args[2];
                        for (int i = 0; i < asked.size(); i++)
                        {
                            MeasurementJob job = (MeasurementJob) asked.get(i);
                            sent.add(((JobGroup) args[1]).getJobGroupId() + ":" + job.getJobId());
                            results.add(new JobResultWrapper(job, 0, ""));
                        }
                        return results;
                    }
                });
        JobManagerCmdExecutor.getInstance().init(server);
        JobGroup first = new JobGroup();
        first.setJobGroupId(1);
        JobGroup second = new JobGroup();
        second.setJobGroupId(2);
        jobs.add(new MeasurementJob(11, 0, "job-a", 2, null, new NetElement("ne1", "ne1"), first, null));
        jobs.add(new MeasurementJob(21, 0, "job-b", 2, null, new NetElement("ne1", "ne1"), second, null));
    }

    @Test
    public void resumeSendsEachJobWithItsOwnGroup()
    {
        ExcuteNEJobAction action = new ExcuteNEJobAction();
        // as actionPerformed leaves them: the selected jobs, and the last one's group
        action.jobs = jobs;
        action.jobGroup = ((MeasurementJob) jobs.get(1)).getJobGroup();
        assertEquals(2, ((List) action.doConstruct()).size());
        assertEquals("[1:11, 2:21]", sent.toString());
    }

    @Test
    public void suspendSendsEachJobWithItsOwnGroup()
    {
        PendingNEJobAction action = new PendingNEJobAction();
        // as actionPerformed leaves them: the selected jobs, and the last one's group
        action.jobs = jobs;
        action.jobGroup = ((MeasurementJob) jobs.get(1)).getJobGroup();
        assertEquals(2, ((List) action.doConstruct()).size());
        assertEquals("[1:11, 2:21]", sent.toString());
    }

    @Test
    public void deleteOfTheNETableIsInTheActionTable()
    {
        DeleteNEJobAction action = (DeleteNEJobAction) SystemDefaultActionBuilder.getInstance()
                .getAction("Delete_Job_FromNEJob");
        // as actionPerformed leaves them after the user confirmed
        action.jobs = jobs;
        assertEquals(2, ((List) action.doConstruct()).size());
        assertEquals("[1:11, 2:21]", sent.toString());
    }
}
