/*
 * Form for creating or editing a scheduled backup task, stacking the backup property panel, the
 * inherited schedule panel and the NE selection panel. It registers the property panel for the
 * schedule panel's recurring-mode changes, so the keep-copies field locks for run-once tasks.
 * commit builds a new UTask under the backup module and handler names, copies the property values
 * into its parameters and hands it back through setTask.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.code.BackupNeListCoder;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.nfms.client.layout.VSpacer;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.util.Properties;

public class BackupTaskAddView extends TaskAddView
{

    public BackupTaskAddView(final TaskManageView parentView)
    {
        this(parentView, null);
    }

    /**
     * A null task means a new task. initGUI must run before refresh so the panels exist when they
     * are filled.
     */
    public BackupTaskAddView(final TaskManageView parentView, final UTask task)
    {
        super(parentView, task);
        initGUI();
        refresh();
    }

    private void initGUI()
    {
        setLayout(new NTLayout(4, 1, 0, 8));
        add(getTaskPropertyView());
        add(getTaskScheduleView());
        add(getNeContainerView());
        add(new VSpacer());

        // The cast holds because newTaskPropertyView returns a BackupTaskPropertyView; any
        // override must return that type or a subclass, or this line and commit fail.
        BackupTaskPropertyView propView = (BackupTaskPropertyView) getTaskPropertyView();
        getTaskScheduleView().addRecurringModeChangeListener(propView);

    }

    protected TaskPropertyView newTaskPropertyView()
    {
        return new BackupTaskPropertyView(parentView.getModel(), task);
    }

    protected NeContainerModel newNeContainerModel()
    {

        ITopoMapService topoMapService = parentView.getTopoModel().getTopoMapService();
        return new NeContainerModel(task, new BackupNeListCoder(), topoMapService);
    }

    public void commit()
    {
        UTask task = newTask();
        // A task named daily is stored as nfms.backup.task.daily. The name is set here, before
        // TaskUtil.getDisplayName reads the task below.
        task.setName("nfms.backup.task." + getTaskPropertyView().getTaskName());
        task.setModuleName("BackupTaskGroup");
        task.setHandlerClassName("com.fenterix.nfms.core.task.BackupTask");

        BackupTaskPropertyView view = (BackupTaskPropertyView) getTaskPropertyView();

        Properties prop = task.getTaskParameters();

        // This is the displayed location text, which may be the shortened "[Backup Root]" form
        // rather than a full path.
        prop.setProperty("backup_location", view.getBackLocation());

        String folder = parentView.getModel().getBackupTaskFolder(TaskUtil.getDisplayName(task));
        prop.setProperty("working_home", folder);
        prop.setProperty("thread.mode", view.getThreadMode());
        prop.setProperty("save_before_backup", String.valueOf(view.isSaved()));
        prop.setProperty("keep_copies", String.valueOf(view.getKeepCopies()));

        setTask(task);
    }
}
