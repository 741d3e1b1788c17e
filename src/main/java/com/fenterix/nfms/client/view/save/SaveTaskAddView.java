/*
 * Builds the add/edit form of a save task and, on commit, turns its fields into a new task. The
 * constructor stacks the inherited property, schedule and NE container panels and then calls
 * refresh, while the two new… overrides supply a name-and-owner property panel and an NE model
 * that uses the save list coder. commit builds a fresh task with newTask, sets its name, module
 * and handler, and stores it with setTask so that getTask returns it.
 */
package com.fenterix.nfms.client.view.save;

import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.nfms.client.code.SaveNeListCoder;
import com.fenterix.nfms.client.layout.VSpacer;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Add/edit form of a save task (the NEs save their running configuration): name and owner,
 * schedule and NE list.
 */
public class SaveTaskAddView extends TaskAddView {

    public SaveTaskAddView(TaskManageView parentView) {
        this(parentView, null);
    }

    public SaveTaskAddView(TaskManageView parentView, UTask task) {
        super(parentView, task);
        // The four components added below fill the layout in this order.
        setLayout(new NTLayout(4, 1, 0, 8));
        add(getTaskPropertyView());
        add(getTaskScheduleView());
        add(getNeContainerView());
        add(new VSpacer());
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
        // Uses the save NE list coder, where the reset form uses the upgrade one.
        return new NeContainerModel(task, new SaveNeListCoder(),
                parentView.getTopoModel().getTopoMapService());
    }

    public void commit() {
        UTask task = newTask();
        // The local task shadows the field. A task named "daily" is stored as
        // "nfms.save.task.daily".
        task.setName("nfms.save.task." + getTaskPropertyView().getTaskName());
        task.setModuleName("SaveTaskGroup");
        task.setHandlerClassName("com.fenterix.nfms.core.task.SaveTask");
        // Unlike the reset form, commit adds no working_home or ne_type parameters here.
        setTask(task);
    }
}
