/*
 * Builds the add/edit form of a GOT6000 upgrade task and, on commit, turns its fields into a new
 * task. The form uses its own property view, schedule panel and GOT6000 NE model in place of the
 * inherited ones, and the constructor stacks them and then calls refresh. commit reads every
 * upgrade option from the GOT6000 property view into the task parameters. It sets image_files to
 * an empty string and derives working_home from the display name of the newly named task. It then
 * stores the task with setTask.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.nfms.client.code.UpgradeNeListCoder;
import com.fenterix.nfms.client.layout.VSpacer;
import com.fenterix.nfms.client.model.GOT6000NeContainerModel;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nfms.client.view.TaskScheduleView;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.util.Properties;

/**
 * Add/edit form of a GOT6000 upgrade task: the GOT6000 upgrade properties, a run-once schedule and
 * the NEs (with the FTP server and image path each NE reports). The NE fetches the image itself,
 * so the task carries the image location and version but no image list.
 */
public class GOT6000UpgradeTaskAddView extends TaskAddView {

    public GOT6000UpgradeTaskAddView(TaskManageView parentView) {
        this(parentView, null);
    }

    public GOT6000UpgradeTaskAddView(TaskManageView parentView, UTask task) {
        super(parentView, task);
        setLayout(new NTLayout(4, 1, 0, 8));
        add(getTaskPropertyView());
        add(getTaskScheduleView());
        add(getNeContainerView());
        add(new VSpacer());
        refresh();
    }

    protected TaskPropertyView newTaskPropertyView() {
        // The property view gets the task model and topology model in addition to the task.
        return new GOT6000UpgradeTaskPropertyView(parentView.getModel(), parentView.getTopoModel(), task);
    }

    protected TaskScheduleView newTaskScheduleView() {
        // Unlike the reset and save forms, which keep the inherited schedule panel, this form
        // builds its own. It passes the server time from the task model and false as the third
        // argument.
        return new TaskScheduleView(task, parentView.getModel().getServerTime(), false);
    }

    protected NeContainerModel newNeContainerModel() {
        // A GOT6000-specific container model, still using the upgrade NE list coder.
        return new GOT6000NeContainerModel(task, new UpgradeNeListCoder(),
                parentView.getTopoModel().getTopoMapService());
    }

    public void commit() {
        UTask task = newTask();
        // The cast holds because newTaskPropertyView returns a GOT6000UpgradeTaskPropertyView.
        // Overriding that method with another type would throw a ClassCastException here.
        GOT6000UpgradeTaskPropertyView propertyView = (GOT6000UpgradeTaskPropertyView) getTaskPropertyView();
        task.setName("nfms.upgrade.task." + propertyView.getTaskName());
        task.setModuleName("GOT6000_UpgradeTaskGroup");
        task.setHandlerClassName("com.fenterix.nfms.core.task.UpgradeTask");
        Properties prop = task.getTaskParameters();
        prop.setProperty("image_location", propertyView.getImageLocation());
        // Set explicitly to an empty string, so the parameter exists but names no file.
        prop.setProperty("image_files", "");
        prop.setProperty("upgrade_version", propertyView.getUpgradeVersion());
        prop.setProperty("thread.mode", propertyView.getThreadMode());
        prop.setProperty("ne_type", propertyView.getNeType());
        // Computed after setName, so the folder follows the new name and not the name of any task
        // being edited.
        prop.setProperty("working_home", parentView.getModel().getUpgradeTaskFolder(TaskUtil.getDisplayName(task)));
        // Each option is stored as text through String.valueOf. A boolean true becomes "true" and
        // a number becomes its decimal digits.
        prop.setProperty("reset_option", String.valueOf(propertyView.getResetOption()));
        prop.setProperty("Reset_Scheduled", String.valueOf(propertyView.getResetSchedule()));
        prop.setProperty("Scheduled_Time", String.valueOf(propertyView.getResetScheduleTime()));
        prop.setProperty("config_only", String.valueOf(propertyView.getConfigOnlyOption()));
        setTask(task);
    }
}
