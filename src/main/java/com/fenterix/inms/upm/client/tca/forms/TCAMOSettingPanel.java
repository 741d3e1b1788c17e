package com.fenterix.inms.upm.client.tca.forms;

import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.tca.TCAMONode;
import com.fenterix.inms.upm.client.tca.TCAMOCheckTreePanel;
import com.fenterix.inms.upm.client.tca.TCAMainFrame;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The monitored objects of an existing TCA job group, for its modification: the whole tree the
 * server offers for the group is loaded, the objects that have a threshold job come checked, and a
 * click toggles an object (and everything below it). The jobs to send back are the existing job of
 * each checked object, or a new one for an object that had none.
 */
public class TCAMOSettingPanel extends TCAMOCheckTreePanel
{
    private TCAJobGroup tcaJobGroup;

    private MOSelectionParam selectParams = new MOSelectionParam();

    public TCAMOSettingPanel(JDialog parent, TCAJobGroup tcaJobGroup)
    {
        super(parent);
        this.tcaJobGroup = tcaJobGroup;
        // The list has to exist before initTree, which clears and refills it.
        selectParams.setSelectedMO(new ArrayList());
        initTree();
    }

    protected void initTree()
    {
        // With no group nothing is loaded and the selected list stays empty.
        if (tcaJobGroup == null)
        {
            return;
        }
        // Starting the list over keeps an object from being listed twice when the tree is loaded
        // again.
        selectParams.getSelectedMO().clear();
        loadChildren((TCAMONode) treeModel.getRoot());
        expandTreeNode(tcaMoTree, (TCAMONode) treeModel.getRoot());
    }

    private void loadChildren(TCAMONode node)
    {
        MeasurementObject mo = ((MoInfo) node.getUserObject()).getMo();
        // One server call per node, depth first; a null answer just ends this branch.
        List moInfoList = TCAMainFrame.tcaServerAgent.getMoInfoForModify(tcaJobGroup, mo, null);
        if (moInfoList == null)
        {
            return;
        }
        for (int i = 0; i < moInfoList.size(); i++)
        {
            MoInfo moInfo = (MoInfo) moInfoList.get(i);
            // Children returned without a parent are linked to this node's object, so getNE can
            // walk up from them and the methods that skip parentless objects keep them.
            if (moInfo.getMo().getParentMeasurementObject() == null)
            {
                moInfo.getMo().setParentMeasurementObject(mo);
            }
            TCAMONode child = new TCAMONode(moInfo);
            boolean hasJob = moInfo.getExtraInfo() != null;
            // A checked parent checks all its children; an object with a job comes checked
            // whatever its parent is.
            child.setSelected(node.isSelected() || hasJob);
            if (hasJob)
            {
                // Only objects that have a job are recorded, not those checked through their
                // parent.
                selectParams.getSelectedMO().add(moInfo.getMo());
            }
            node.add(child);
            // The child is checked before its own children load, so the check passes further down.
            loadChildren(child);
        }
    }

    public void mousePressed(MouseEvent e)
    {
        TreePath path = tcaMoTree.getPathForLocation(e.getX(), e.getY());
        // Clicks off any row, or on a row of another node type, are ignored.
        if (path == null || !(path.getLastPathComponent() instanceof TCAMONode))
        {
            return;
        }
        TCAMONode node = (TCAMONode) path.getLastPathComponent();
        // The whole row toggles, not only the check box.
        setSelected(tcaMoTree, node, !node.isSelected());
        // Repainted so the changed check marks are drawn.
        tcaMoTree.repaint();
    }

    public TCAJobGroup getTcaJobGroup()
    {
        return tcaJobGroup;
    }

    /**
     * The objects the group had jobs on when the panel was built.
     */
    public MOSelectionParam getSelectParams()
    {
        return selectParams;
    }

    /**
     * The objects of the checked nodes that have nothing loaded below them.
     */
    public List getAllSelectedNodeMOs()
    {
        List nodes = getAllSelectedMoNode();
        List mos = new ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {
            MeasurementObject mo = ((MoInfo) ((TCAMONode) nodes.get(i)).getUserObject()).getMo();
            // Objects without a parent, such as the top object, are left out.
            if (mo.getParentMeasurementObject() != null)
            {
                mos.add(mo);
            }
        }
        return mos;
    }

    /**
     * The NEs that have at least one checked object at or below them.
     */
    public MeasurementObject[] getSelectedNEs()
    {
        List nes = new ArrayList();
        List mos = getAllSelectedNodeMOs();
        for (int i = 0; i < mos.size(); i++)
        {
            MeasurementObject ne = getNE((MeasurementObject) mos.get(i));
            // Each NE is kept once, in the order first met; null means no NE was found above the
            // object.
            if (ne != null && !nes.contains(ne))
            {
                nes.add(ne);
            }
        }
        return (MeasurementObject[]) nes.toArray(new MeasurementObject[nes.size()]);
    }

    /**
     * One job per checked object: the one it has, or a new job of this group on it.
     */
    public List getMeasurementJobList()
    {
        List jobs = new ArrayList();
        Enumeration e = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration();
        while (e.hasMoreElements())
        {
            TCAMONode node = (TCAMONode) e.nextElement();
            // Only checked leaves give jobs; a checked inner node counts through its leaves.
            if (!node.isSelected() || !node.isLeaf())
            {
                continue;
            }
            MoInfo moInfo = (MoInfo) node.getUserObject();
            if (moInfo.getMo().getParentMeasurementObject() == null)
            {
                continue;
            }
            // An existing job is sent back as it is; anything else as extra info, or none, gets a
            // new job.
            if (moInfo.getExtraInfo() instanceof TCAMeasurementJob)
            {
                jobs.add(moInfo.getExtraInfo());
            }
            else
            {
                // The job's position as n keeps new ids apart within one call, even in the same
                // millisecond.
                jobs.add(newJob(tcaJobGroup.getJobGroupId(), moInfo.getMo(), jobs.size()));
            }
        }
        return jobs;
    }

    /**
     * A new threshold job of the group on the object, for the NE above it. The object is the one
     * group object the job selects and stores (the server keeps the job's object that way).
     */
    public static TCAMeasurementJob newJob(long jobGroupId, MeasurementObject mo, int n)
    {
        MeasurementObject ne = getNE(mo);
        // With no NE above the object, the job carries a null pair.
        NamePair nePair = ne == null ? null : new NamePair(ne.getName(), ne.getDisplayName());
        TCAMeasurementJob job = new TCAMeasurementJob(jobGroupId, 0, nePair, mo);
        // For example group 7, third new job: "TCA_7_" then the current milliseconds, then "_2".
        String id = "TCA_" + jobGroupId + "_" + System.currentTimeMillis() + "_" + n;
        GroupObject group = new GroupObject(id, new MeasurementObject[] {mo});
        group.setFullName(id);
        job.setSelectGroups(new GroupObject[] {group});
        job.setStoreGroups(new GroupObject[] {group});
        return job;
    }

    private static MeasurementObject getNE(MeasurementObject mo)
    {
        // The type is compared ignoring case; the object itself is returned when it is an NE, null
        // when nothing up the chain is.
        while (mo != null && !"NE".equalsIgnoreCase(mo.getMeasurementObjectType()))
        {
            mo = mo.getParentMeasurementObject();
        }
        return mo;
    }
}
