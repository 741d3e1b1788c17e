/*
 * Builds the add/edit form of a reset task and, on commit, turns its fields into a new task. The
 * constructor stacks the inherited property, schedule and NE container panels and then calls
 * refresh, while the two new… overrides supply a name-and-owner property panel and an NE model.
 * commit builds a fresh task with newTask, names it, sets its module and handler, derives its
 * working folder from its display name and takes the NE type from the first NE row. It then stores
 * the task with setTask so that getTask returns it.
 */
package com.fenterix.nfms.client.view.reset;

import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.nfms.client.code.UpgradeNeListCoder;
import com.fenterix.nfms.client.layout.VSpacer;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Add/edit form of a reset task: name and owner, schedule and NE list. ResetJob takes ne_list as
 * MO names separated by ";" and the NEs' type as ne_type.
 */
public class ResetTaskAddView extends TaskAddView {

    public ResetTaskAddView(TaskManageView parentView) {
        this(parentView, null);
    }

    public ResetTaskAddView(TaskManageView parentView, UTask task) {
        super(parentView, task);
        // The four components added below fill the layout in this order.
        setLayout(new NTLayout(4, 1, 0, 8));
        add(getTaskPropertyView());
        add(getTaskScheduleView());
        add(getNeContainerView());
        add(new VSpacer());
        // Runs only after every panel has been added, so whatever refresh fills is already in
        // place.
        refresh();
    }

    protected TaskPropertyView newTaskPropertyView() {
        // An anonymous subclass whose instance initializer lays out only the name and owner
        // fields, in one left-aligned row.
        return new TaskPropertyView(task) {
            {
                setLayout(new FlowLayout(FlowLayout.LEFT));
                setBorder(new TitledBorder(new EtchedBorder(), UIRes.getString("title.task.property")));
                add(new JLabel(UIRes.getString("task.name") + ":"));
                add(getTfName());
                add(new JLabel(UIRes.getString("task.owner") + ":"));
                add(getTfOwner());
            }
        };
    }

    protected NeContainerModel newNeContainerModel() {
        // A reset task uses the same NE list coder as an upgrade task.
        return new NeContainerModel(task, new UpgradeNeListCoder(),
                parentView.getTopoModel().getTopoMapService());
    }

    public void commit() {
        UTask task = newTask();
        // The local task shadows the field, so the field keeps its old value until setTask. A task
        // named "night" is stored as "nfms.reset.task.night".
        task.setName("nfms.reset.task." + getTaskPropertyView().getTaskName());
        task.setModuleName("ResetTaskGroup");
        task.setHandlerClassName("com.fenterix.nfms.core.task.ResetTask");
        // the task's folder, whose runtime folders hold the reset reports the task list reads
        task.getTaskParameters().setProperty("working_home",
                parentView.getModel().getResetTaskFolder(TaskUtil.getDisplayName(task)));
        // ne_type is set only when the list has at least one row, so an empty list leaves it
        // unset. Only the first row's type is used, and the types of the other rows are not
        // checked.
        if (getNeContainerModel().getTableModel().getRowCount() > 0) {
            // Column 0 of each row is read as the INeInfo. Any other value there would throw a
            // ClassCastException.
            INeInfo ne = (INeInfo) getNeContainerModel().getTableModel().getValueAt(0, 0);
            task.getTaskParameters().setProperty("ne_type", ne.getType());
        }
        // This is the point where the field changes: getTask now returns the task built here.
        setTask(task);
    }
}
