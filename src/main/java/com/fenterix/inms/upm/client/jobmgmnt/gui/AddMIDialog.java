/*
 * Builds the item list once in the constructor and never refreshes it. typeItems finds the group's
 * NE type through MeasurementInfoMgr, then the measurement type set by name and version, then the
 * type by name. Only the items the group lacks are kept. On OK, ActualAddMIAction reads the group
 * and the chosen items back through getJobGroup and getAddedMeasurementItems. Cancel hides and
 * disposes the dialog.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.jobmgmnt.actions.ActualAddMIAction;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog that adds measurement items to a job group: the items of the group's measurement type
 * that the group does not measure yet; OK hands the chosen ones to ActualAddMIAction.
 */
public class AddMIDialog extends JDialog
{
    private final JobGroup jobGroup;
    private final JList itemList = new JList(new DefaultListModel());

    public AddMIDialog(Frame owner, JobGroup jobGroup)
    {
        super(owner, TextResource.getText("btn_jobgroup_addMI"));
        this.jobGroup = jobGroup;
        DefaultListModel model = (DefaultListModel) itemList.getModel();
        List items = typeItems(jobGroup);
        for (int i = 0; i < items.size(); i++)
        {
            // contains goes by the items' equals. An item the group already measures is left out,
            // so a group that measures every item of its type gets an empty list.
            if (!jobGroup.getMeasurementItems().contains(items.get(i)))
            {
                model.addElement(items.get(i));
            }
        }
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(itemList), BorderLayout.CENTER);
        JButton okBtn = UTButtonFactory.getInstance().createButton(100);
        JButton cancelBtn = UTButtonFactory.getInstance().createButton(3);
        ActualAddMIAction action = new ActualAddMIAction();
        action.setJobDialog(this);
        okBtn.addActionListener(action);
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
        getContentPane().add(controlPanel, BorderLayout.SOUTH);
    }

    /** The measurement items of the job group's measurement type. */
    private static List typeItems(JobGroup jobGroup)
    {
        // A null NE type leaves mts null, and the method falls through to the empty list.
        NeType neType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(
                jobGroup.getOmcTypeName().name, jobGroup.getNeTypeName().name);
        MeasurementTypeSet mts = neType == null ? null
                : neType.getMesTypeSet(jobGroup.getMeasurementTypeSetName().name, jobGroup.getVersion());
        if (mts != null)
        {
            List types = mts.getMTList();
            for (int i = 0; i < types.size(); i++)
            {
                MeasurementType type = (MeasurementType) types.get(i);
                // Types are matched by the text of their name pair, and the first type whose name
                // matches wins.
                if (type.getNamePair().name.equals(jobGroup.getMeasurementTypeName().name))
                {
                    return type.getMeasurementItemList();
                }
            }
        }
        // Reached when the NE type, the type set or the named type is not found, so the dialog
        // shows an empty list rather than failing.
        return new ArrayList();
    }

    public JobGroup getJobGroup()
    {
        return jobGroup;
    }

    /** The items chosen in the list. */
    public List getAddedMeasurementItems()
    {
        List added = new ArrayList();
        // getSelectedValues gives the selection in ascending row order. With nothing selected it
        // is an empty array, so the action gets an empty list.
        Object[] values = itemList.getSelectedValues();
        for (int i = 0; i < values.length; i++)
        {
            added.add(values[i]);
        }
        return added;
    }
}
