/*
 * Checks that the job group dialog's object page turns checked NEs into measurement jobs. A
 * dynamic proxy implements the agent interface and is handed to the agent command executor before
 * the page is built. The page's tree is then filled from the three NEs the proxy returns for a
 * parent of type "ALL". The test checks the first and third nodes and reads the jobs. It matches
 * each job to the NE at index i*2 and expects one select group that equals the store group, holds
 * only that NE, and has a full name of its own.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/**
 * Job "create a job group for an NE": the object page of the job group dialog shows the NEs the
 * OMC agent gives for the group's measurement type; each checked NE becomes a measurement job,
 * and the server stores a job's objects as its select and store group objects (under their full
 * name), so each job must carry them, with a name of its own.
 */
public class MOSettingPanelTest
{
    @Test
    public void checkedNEsBecomeJobsCarryingTheirObjectsAsGroupObjects()
    {
        // The root is the parent of every NE built below.
        final MeasurementObject root = MeasurementObject.getRootMeasurementObject();
        final List nes = new ArrayList();
        for (String name : new String[] {"GOT6000#1", "GOT6000#2", "GOT6000#3"})
        {
            nes.add(new MeasurementObject(root, name, "NE"));
        }
        // The proxy answers null to every call except getMeasureObjects, so a page call to any
        // other agent method gets null back.
        OMCAgentRemoteIntf agent = (OMCAgentRemoteIntf) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {OMCAgentRemoteIntf.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        // the NEs under the whole network, nothing under an NE
                        if (method.getName().equals("getMeasureObjects"))
                        {
                            // The second argument is taken as the parent object; only a parent of
                            // type "ALL" gets the NEs.
                            MeasurementObject parent = (MeasurementObject) args[1];
                            // A fresh copy is returned each time, so the page cannot change nes,
                            // which the assertions below read.
                            return "ALL".equals(parent.getMeasurementObjectType()) ? new ArrayList(nes) : new ArrayList();
                        }
                        return null;
                    }
                });
        // This must come before the page's init, which fetches its tree through this executor.
        OmcAgentCmdExecutor.getInstance().init(agent);

        JobGroup group = new JobGroup(0, "traffic", new NamePair("BroadBand", "Broadband"),
                new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0", new NamePair("Interface", "Interface"),
                new NamePair("IfTraffic", "Interface traffic"), Calendar.getInstance(), 15, false);
        MOSettingPanel page = new MOSettingPanel(null, JobSettingDialog.ADDJOBGROUP);
        // init fills the object tree from the agent for the group's measurement type.
        page.init(group);

        CheckTreeNode tree = (CheckTreeNode) page.getMoSelectionPanel().getPaneTree().getMoTree().getModel().getRoot();
        // One child per NE the proxy returned: 3.
        assertEquals(3, tree.getChildCount());
        ((CheckTreeNode) tree.getChildAt(0)).setSelected(true);
        ((CheckTreeNode) tree.getChildAt(2)).setSelected(true);

        // Jobs are read from the nodes checked at this moment, and the loop expects them in tree
        // order.
        List jobs = page.getMeasurementJobList();
        assertEquals(2, jobs.size());
        GroupObject[] groups = new GroupObject[2];
        for (int i = 0; i < 2; i++)
        {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            // Job 0 maps to NE 0 and job 1 to NE 2, the two checked nodes.
            MeasurementObject ne = (MeasurementObject) nes.get(i * 2);
            assertEquals(ne.getName(), job.getNetElement().getNeName());
            assertSame(group, job.getJobGroup());
            assertEquals(1, job.getSelectGroup().length);
            groups[i] = job.getSelectGroup()[0];
            assertNotNull(groups[i].getFullName());
            assertArrayEquals(new MeasurementObject[] {ne}, groups[i].getComponentObjects());
            // Each element of the store group must equal the matching element of the select group.
            assertArrayEquals(job.getSelectGroup(), job.getStoreGroup());
        }
        assertNotEquals(groups[0].getFullName(), groups[1].getFullName());
    }
}
