package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.jobmgmnt.actions.ActualAddJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ActualModifyJobAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for the measurement jobs of one job group: type 1 adds jobs to the group, type 2 updates
 * an existing job. Its page is the object tree of the job group (MOSettingPanel); OK hands the
 * jobs to ActualAddJobAction or ActualModifyJobAction.
 */
public class AddJobDialog extends JDialog
{
    /** 1: add jobs to the group, 2: update the given job. */
    public int type;

    private final MeasurementJob job;
    private final JobGroup jobGroup;
    private MOSettingPanel moPanel = null;
    private JobGroupSettingPanel jobGroupPanel = null;
    private List modifyJobs = null;

    public AddJobDialog(int type, MeasurementJob job)
    {
        super(MainFrame.getInstance());
        this.type = type;
        this.job = job;
        this.jobGroup = job.getJobGroup();
    }

    public void init()
    {
        setTitle(TextResource.getText(type == 2 ? "popupmenu_jobgroup_modifyJob" : "popupmenu_jobgroup_addjob"));
        moPanel = new MOSettingPanel(this, type, jobGroup);
        moPanel.init(jobGroup);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(moPanel, BorderLayout.CENTER);
        JButton okBtn = UTButtonFactory.getInstance().createButton(100);
        JButton cancelBtn = UTButtonFactory.getInstance().createButton(3);
        if (type == 2)
        {
            final ActualModifyJobAction action = new ActualModifyJobAction();
            action.setJobDialog(this);
            okBtn.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    modifyJobs = null;
                    action.actionPerformed(e);
                }
            });
        }
        else
        {
            ActualAddJobAction action = new ActualAddJobAction();
            action.setJobDialog(this);
            okBtn.addActionListener(action);
        }
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
                dispose();
            }
        });
        JPanel controlPanel = new JPanel();
        controlPanel.add(okBtn);
        controlPanel.add(cancelBtn);
        JPanel innerPanel = new JPanel(new BorderLayout());
        innerPanel.add(controlPanel, BorderLayout.EAST);
        getContentPane().add(innerPanel, BorderLayout.SOUTH);
    }

    /** Shows the dialog once it is built, sized and placed. */
    public void setInitialized(boolean initialized)
    {
        setVisible(initialized);
    }

    /** The settings panel of the job group, over this dialog's object page. */
    public JobGroupSettingPanel getJobGroupPanel()
    {
        if (jobGroupPanel == null)
        {
            jobGroupPanel = new JobGroupSettingPanel(this, moPanel, type, jobGroup);
        }
        return jobGroupPanel;
    }

    public JobGroup getJobGroup()
    {
        return jobGroup;
    }

    /** The jobs over the checked objects, one per checked NE. */
    public List getMeasurementJobList()
    {
        return moPanel == null ? new ArrayList() : moPanel.getMeasurementJobList();
    }

    /**
     * The job being updated, over the objects now checked under its NE; empty when none is. The
     * list is made once per OK, so the action reads the same list twice.
     */
    public List getModifyMeasurementJobList()
    {
        if (modifyJobs != null)
        {
            return modifyJobs;
        }
        modifyJobs = new ArrayList();
        List jobs = getMeasurementJobList();
        for (int i = 0; i < jobs.size(); i++)
        {
            MeasurementJob checked = (MeasurementJob) jobs.get(i);
            if (checked.getNetElement().getNeName().equals(job.getNetElement().getNeName()))
            {
                job.setMoList(checked.getMoList());
                // the server stores the job's objects from its groups (MeasurementJobUtil.modifyJob)
                MeasurementObject[] mos = (MeasurementObject[]) checked.getMoList().toArray(new MeasurementObject[0]);
                job.getSelectGroup()[0].setComponentObjects(mos);
                job.getStoreGroup()[0].setComponentObjects(mos);
                modifyJobs.add(job);
            }
        }
        return modifyJobs;
    }
}
