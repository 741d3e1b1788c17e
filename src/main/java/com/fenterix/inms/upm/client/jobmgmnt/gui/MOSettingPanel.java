package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.BaseMOTreePanel;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOTreePanel4Job;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The measurement object page of the job group dialog: the check tree of the NEs and objects of
 * the job group's NE type (MOTreePanel4Job). The checked NEs become the group's measurement jobs,
 * each over the objects checked under it. For a job group being modified the tree starts from its
 * jobs (their NEs checked), which are kept as the original job list.
 */
public class MOSettingPanel extends JPanel implements JobGroupSettingPanelIntf
{
    /** The job group the tree shows; null until init. */
    private JobGroup jobGroup = null;

    /**
     * Empty for a new job group. For a group being modified, the constructor fills it from the
     * server before init uses it.
     */
    private List originalJobs = new ArrayList();

    private final MoSelectionPanel moSelectionPanel = new MoSelectionPanel();

    /**
     * The MO selection of the page: the tree of the job group's objects.
     */
    public static class MoSelectionPanel
    {
        private BaseMOTreePanel paneTree = null;

        public BaseMOTreePanel getPaneTree()
        {
            return paneTree;
        }
    }

    public MOSettingPanel(JDialog parent, int type)
    {
        super(new BorderLayout());
    }

    public MOSettingPanel(JDialog parent, int type, JobGroup jobGroup)
    {
        this(parent, type);
        // Read here, before init, so init can check the NEs of the group's existing jobs.
        originalJobs = readJobs(jobGroup);
    }

    private static List readJobs(JobGroup jobGroup)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        // 8196: the measurement jobs of the job group
        Object obj = cmd == null ? null : cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobs,
                new Object[] {jobGroup, new com.fenterix.inms.upm.common.job.entities.SQLParameter()});
        // With no executor or a reply that is not a list, the group is taken as having no jobs.
        return obj instanceof List ? (List) obj : new ArrayList();
    }

    public MoSelectionPanel getMoSelectionPanel()
    {
        return moSelectionPanel;
    }

    public JobGroup getJobGroup()
    {
        return jobGroup;
    }

    /**
     * Shows the tree of the job group's objects, the NEs of its jobs checked.
     */
    public void init(JobGroup jobGroup)
    {
        this.jobGroup = jobGroup;
        MOSelectionParam param = new MOSelectionParam();
        param.setDataSource(jobGroup);
        param.setEditable(true);
        List selected = new ArrayList();
        for (int i = 0; i < originalJobs.size(); i++)
        {
            MeasurementJob job = (MeasurementJob) originalJobs.get(i);
            // Each original job marks its NE by name, as an object of type "NE" under the root
            // object.
            selected.add(new MeasurementObject(MeasurementObject.getRootMeasurementObject(),
                    job.getNetElement().getNeName(), "NE"));
        }
        param.setSelectedMO(selected);
        MOTreePanel4Job tree = new MOTreePanel4Job();
        // Every init builds a new tree, so the checks made in the previous tree are lost.
        moSelectionPanel.paneTree = tree;
        // init may run again, so the previous tree is removed before the new one is added.
        removeAll();
        add(tree.getPanel(param), BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /**
     * The job group's settings changed: the tree is made again for them when the page is shown.
     */
    public void invokeJobGroupChange()
    {
        // Until init runs again, getMeasurementJobList returns an empty list.
        jobGroup = null;
    }

    /**
     * One job per checked NE, over the objects checked under it (the NE itself when all are).
     */
    public List getMeasurementJobList()
    {
        List jobs = new ArrayList();
        // Before init, or after a settings change, there are no jobs.
        if (moSelectionPanel.paneTree == null || jobGroup == null)
        {
            return jobs;
        }
        collect((CheckTreeNode) moSelectionPanel.paneTree.getMoTree().getModel().getRoot(), jobs);
        return jobs;
    }

    private void collect(CheckTreeNode node, List jobs)
    {
        Object object = node.getUserObject();
        if (object instanceof MeasurementObject
                && "NE".equals(((MeasurementObject) object).getMeasurementObjectType()))
        {
            List mos = new ArrayList();
            // A checked NE is taken whole: the job covers the NE object itself, not its children.
            if (node.isSelected())
            {
                mos.add(object);
            }
            else
            {
                selected(node, mos);
            }
            // An NE with nothing checked under it gets no job.
            if (!mos.isEmpty())
            {
                MeasurementJob job = new MeasurementJob(((MeasurementObject) object).getName(), jobGroup, mos);
                // the objects of the job as one group object, the one it selects and stores (the
                // server keeps it under its full name, ModifyJobGroupAction compares its components)
                String id = "JOB_" + System.currentTimeMillis() + "_" + jobs.size();
                GroupObject chosen = new GroupObject(id, (MeasurementObject[]) mos.toArray(new MeasurementObject[0]));
                chosen.setFullName(id);
                job.setSelectGroup(new GroupObject[] {chosen});
                job.setStoreGroup(new GroupObject[] {chosen});
                jobs.add(job);
            }
            // The search stops at the first NE on each path, so NE nodes below an NE are never
            // visited.
            return;
        }
        for (int i = 0; i < node.getChildCount(); i++)
        {
            collect((CheckTreeNode) node.getChildAt(i), jobs);
        }
    }

    private static void selected(CheckTreeNode node, List mos)
    {
        for (int i = 0; i < node.getChildCount(); i++)
        {
            CheckTreeNode child = (CheckTreeNode) node.getChildAt(i);
            // A checked node is added whole; only unchecked nodes are searched deeper.
            if (child.isSelected())
            {
                mos.add(child.getUserObject());
            }
            else
            {
                selected(child, mos);
            }
        }
    }

    /**
     * The jobs of the job group before it was modified.
     */
    public List getOriginalMeasurementJobList()
    {
        // This is the held list itself, so changes the caller makes show here too.
        return originalJobs;
    }
}
