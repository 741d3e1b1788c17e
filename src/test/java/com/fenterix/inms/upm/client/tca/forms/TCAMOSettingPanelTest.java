/*
 * Replaces the server interface held by the TCAServerAgent singleton with a proxy that answers
 * only getMoInfoForModify. It returns one NE under the top and two ports under that NE, where
 * port1 already carries job1. The original interface is restored after each test. The test builds
 * the panel for group 7 and finds tree nodes through the private treeModel field of
 * TCAMOCheckTreePanel. It checks the selection and the job list both before and after port2 is
 * checked.
 */
package com.fenterix.inms.upm.client.tca.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.tca.TCAMONode;
import com.fenterix.inms.upm.client.tca.TCAServerAgent;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The monitored objects of a TCA rule being modified: the tree is loaded from the server's objects
 * of the group, the objects that already have a threshold job come checked, and OK sends back the
 * existing job of each checked object and a new job of the group for a newly checked one.
 */
public class TCAMOSettingPanelTest
{
    /**
     * An NE and its two ports. Each port names ne as its parent, and the proxy matches that parent
     * with equals.
     */
    private final MeasurementObject ne = new MeasurementObject(null, "GOT6000#1", "olt-1", "NE");

    private final MeasurementObject port1 = new MeasurementObject(ne, "1", "port 1", "PORT");

    private final MeasurementObject port2 = new MeasurementObject(ne, "2", "port 2", "PORT");

    private TCAJobGroup group;

    private TCAMeasurementJob job1;

    private TCACommonRemoteIntf saved;

    @Before
    public void setUp()
    {
        group = new TCAJobGroup();
        group.setJobGroupId(7);
        // The existing job of group 7 on port1. Later asserts use assertSame to show the panel
        // returns this very object.
        job1 = new TCAMeasurementJob(7, 70, new NamePair("GOT6000#1", "olt-1"), port1);
        // Kept so tearDown can restore whatever interface the shared agent held before.
        saved = TCAServerAgent.getInstance().getTcaSvrIntf();
        // the group's objects as the server hands them to the modify dialog: MoInfo, the object
        // with a job carrying it
        TCAServerAgent.getInstance().setTcaSvrIntf((TCACommonRemoteIntf) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {TCACommonRemoteIntf.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    // Any other server call throws, naming the method.
                    if (!method.getName().equals("getMoInfoForModify"))
                    {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    // The third argument is the parent whose children are asked for. A parent of
                    // type "ALL" is answered with the NE alone.
                    MeasurementObject parent = (MeasurementObject) args[2];
                    if ("ALL".equals(parent.getMeasurementObjectType()))
                    {
                        return new ArrayList(Arrays.asList(new Object[] {new MoInfo(ne, 0, null)}));
                    }
                    if (parent.equals(ne))
                    {
                        return new ArrayList(Arrays.asList(new Object[] {new MoInfo(port1, 1, job1), new MoInfo(port2, 0, null)}));
                    }
                    // Ports have no children, so the tree ends at them.
                    return new ArrayList();
                }
            }));
    }

    @After
    public void tearDown()
    {
        TCAServerAgent.getInstance().setTcaSvrIntf(saved);
    }

    /**
     * Walks the panel's tree in preorder and returns the node whose MoInfo holds mo. The cast
     * assumes every node, the root included, is a TCAMONode. If no node matches, the test fails
     * with an AssertionError.
     */
    private TCAMONode node(TCAMOSettingPanel panel, MeasurementObject mo) throws Exception
    {
        java.lang.reflect.Field f = com.fenterix.inms.upm.client.tca.TCAMOCheckTreePanel.class.getDeclaredField("treeModel");
        f.setAccessible(true);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((javax.swing.tree.DefaultTreeModel) f.get(panel)).getRoot();
        for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();)
        {
            TCAMONode n = (TCAMONode) e.nextElement();
            if (((MoInfo) n.getUserObject()).getMo().equals(mo))
            {
                return n;
            }
        }
        throw new AssertionError("no node for " + mo);
    }

    @Test
    public void objectsWithAJobComeCheckedAndOKKeepsTheirJobsAndMakesNewOnes() throws Exception
    {
        TCAMOSettingPanel panel = new TCAMOSettingPanel(null, group);
        assertTrue(node(panel, port1).isSelected());
        assertTrue(!node(panel, port2).isSelected());
        // Before any change, only port1 is selected, because it is the one that came with a job.
        assertEquals(Arrays.asList(new Object[] {port1}), panel.getSelectParams().getSelectedMO());

        List jobs = panel.getMeasurementJobList();
        assertEquals(1, jobs.size());
        assertSame(job1, jobs.get(0));

        // Checking port2 in the tree is enough: the next call of getMeasurementJobList sees two
        // selected objects.
        node(panel, port2).setSelected(true);
        jobs = panel.getMeasurementJobList();
        assertEquals(2, jobs.size());
        assertSame(job1, jobs.get(0));
        TCAMeasurementJob added = (TCAMeasurementJob) jobs.get(1);
        // The new job takes group 7's id, port2 as its object, and the NE name "GOT6000#1" from
        // ne.
        assertEquals(7, added.getTcaJobGroupId());
        assertEquals(port2, added.getTcaMeasurementObject());
        assertEquals("GOT6000#1", added.getNe().name);
        // the job's object as the one group it selects and stores
        assertEquals(1, added.getSelectGroups().length);
        // The job has one group, and it is the same object in both the select and the store
        // arrays.
        assertSame(added.getSelectGroups()[0], added.getStoreGroups()[0]);
        assertEquals(Arrays.asList(new Object[] {port2}), Arrays.asList(added.getStoreGroups()[0].getComponentObjects()));
        assertEquals(added.getStoreGroups()[0].getName(), added.getStoreGroups()[0].getFullName());
        assertEquals(Arrays.asList(new Object[] {ne}), Arrays.asList(panel.getSelectedNEs()));
        // Both ports come back in tree order, while getSelectedNEs lists their NE once.
        assertEquals(Arrays.asList(new Object[] {port1, port2}), panel.getAllSelectedNodeMOs());
    }
}
