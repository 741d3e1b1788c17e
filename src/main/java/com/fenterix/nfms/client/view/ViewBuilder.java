/*
 * Builds the client's screens from one IClient. These are a configuration view, manual save,
 * backup and upgrade views, two backup views created without arguments, and task-management views
 * for save, backup, upgrade, GOT6000 upgrade and reset tasks. Each task view pairs a new task
 * model over the client's task manager with a fresh TopoTreeModel. It gets its actions contributed
 * in a fixed order split by separators, has its action state refreshed, and its model is then
 * registered with the client's observer callback under a group key. Manual views wrap a
 * ManualOperationModel and get a single tree action.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.IClient;
import com.fenterix.nfms.client.TopoClient;
import com.fenterix.nfms.client.action.CancelTaskAction;
import com.fenterix.nfms.client.action.DeleteTaskAction;
import com.fenterix.nfms.client.action.DownloadAction;
import com.fenterix.nfms.client.action.ResumeTaskAction;
import com.fenterix.nfms.client.action.RetrieveTaskAction;
import com.fenterix.nfms.client.action.SuspendTaskAction;
import com.fenterix.nfms.client.action.backup.AddBackupTaskAction;
import com.fenterix.nfms.client.action.backup.ImportBackupTaskAction;
import com.fenterix.nfms.client.action.backup.ManualBackupAction;
import com.fenterix.nfms.client.action.backup.ModifyBackupTaskAction;
import com.fenterix.nfms.client.action.backup.ReportBackupTaskAction;
import com.fenterix.nfms.client.action.reset.AddResetTaskAction;
import com.fenterix.nfms.client.action.reset.ModifyResetTaskAction;
import com.fenterix.nfms.client.action.reset.ReportResetTaskAction;
import com.fenterix.nfms.client.action.save.AddSaveTaskAction;
import com.fenterix.nfms.client.action.save.ManualSaveAction;
import com.fenterix.nfms.client.action.save.ModifySaveTaskAction;
import com.fenterix.nfms.client.action.save.ReportSaveTaskAction;
import com.fenterix.nfms.client.action.upgrade.AddUpgradeTaskAction;
import com.fenterix.nfms.client.action.upgrade.GOT6000AddUpgradeTaskAction;
import com.fenterix.nfms.client.action.upgrade.GOT6000ModifyUpgradeTaskAction;
import com.fenterix.nfms.client.action.upgrade.ManualUpgradeAction;
import com.fenterix.nfms.client.action.upgrade.ModifyUpgradeTaskAction;
import com.fenterix.nfms.client.action.upgrade.ReportUpgradeTaskAction;
import com.fenterix.nfms.client.model.ManualOperationModel;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.model.backup.BackupTaskManageModel;
import com.fenterix.nfms.client.model.reset.ResetTaskManagerModel;
import com.fenterix.nfms.client.model.save.SaveTaskManageModel;
import com.fenterix.nfms.client.model.upgrade.GOT6000UpgradeTaskManageModel;
import com.fenterix.nfms.client.model.upgrade.UpgradeTaskManageModel;
import com.fenterix.nfms.client.view.backup.clearance.BackupClearanceView;
import com.fenterix.nfms.client.view.config.SystemConfigView;
import com.fenterix.nfms.client.view.save.ManualOperationView;
import com.fenterix.nfms.filetask.client.FileTaskMainFrame;

public class ViewBuilder {

    /**
     * Shared by every view built here; supplies the task manager, the observer callback and the
     * topology map service.
     */
    private final IClient client;

    public ViewBuilder(IClient client) {
        this.client = client;
    }

    private ManualOperationModel newManualOperationModel() {
        return new ManualOperationModel(client, newTopoModel());
    }

    /**
     * A new TopoClient and TopoTreeModel on every call, so each view gets its own tree model and
     * filter instead of sharing one.
     */
    private TopoTreeModel newTopoModel() {
        TopoClient topoClient = new TopoClient(client);
        return new TopoTreeModel(topoClient);
    }

    public IView buildConfigurationView() {
        return new SystemConfigView();
    }

    public IView buildManualSaveView() {
        ManualOperationView view = new ManualOperationView(newManualOperationModel());
        // The single manual action is added to the view's tree and is given the view it works on.
        view.contributeTreeAction(new ManualSaveAction(view));
        return view;
    }

    public IView buildSaveTaskView() {
        TaskManageModel model = new SaveTaskManageModel(client.getTaskManager());
        TaskManageView view = new TaskManageView(model, newTopoModel());
        // Actions are contributed before refreshActionState so each one starts with an enable
        // state matching the view's current selection.
        addSaveTaskActions(view);
        view.refreshActionState();
        // Registered only after the view is complete, under a key distinct from the backup,
        // upgrade, GOT6000 upgrade and reset groups.
        client.getObserverCallBack().addTaskModel("SaveTaskGroup",model);
        return view;
    }

    private void addSaveTaskActions(TaskManageView view) {
        // Three groups split by separators: add, modify and delete; suspend, resume and cancel;
        // report and retrieve.
        view.contributeAction(new AddSaveTaskAction(view));
        view.contributeAction(new ModifySaveTaskAction(view));
        view.contributeAction(new DeleteTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new SuspendTaskAction(view));
        view.contributeAction(new ResumeTaskAction(view));
        view.contributeAction(new CancelTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new ReportSaveTaskAction(view));
        view.contributeAction(new RetrieveTaskAction(view));
    }

    public IView buildManualBackupView() {
        ManualOperationView view = new ManualOperationView(newManualOperationModel());
        view.contributeTreeAction(new ManualBackupAction(view));
        return view;
    }

    public IView buildBackupTaskView() {
        BackupTaskManageModel model = new BackupTaskManageModel(client.getTaskManager());
        TaskManageView view = new TaskManageView(model, newTopoModel());
        addBackupTaskActions(view);
        view.refreshActionState();
        // Same build order as the save view: actions, then state refresh, then registration under
        // BackupTaskGroup.
        client.getObserverCallBack().addTaskModel("BackupTaskGroup",model);
        return view;
    }

    public IView buildDeleteBackupView() {
        return new FileTaskMainFrame();
    }
    
    public IView buildClearaceBackupView() {
        return new BackupClearanceView();
    }

    private void addBackupTaskActions(TaskManageView view) {
        // The download action is the only one here that also takes the client; it forms its own
        // group ahead of import, add, modify and delete.
        view.contributeAction(new DownloadAction(view,client));
        view.contributeActionSep();
        view.contributeAction(new ImportBackupTaskAction(view));
        view.contributeAction(new AddBackupTaskAction(view));
        view.contributeAction(new ModifyBackupTaskAction(view));
        view.contributeAction(new DeleteTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new SuspendTaskAction(view));
        view.contributeAction(new ResumeTaskAction(view));
        view.contributeAction(new CancelTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new ReportBackupTaskAction(view));
        view.contributeAction(new RetrieveTaskAction(view));
    }

    public IView buildManualUpgradeView() {
        ManualOperationView view = new ManualOperationView(newManualOperationModel());
        view.contributeTreeAction(new ManualUpgradeAction(view));
        return view;
    }

    public IView buildUpgradTaskView() {
        UpgradeTaskManageModel model = new UpgradeTaskManageModel(client.getTaskManager());
        TaskManageView view = new TaskManageView(model, newTopoModel());
        addUpgradeTaskActions(view);
        view.refreshActionState();
        // Registered under UpgradeTaskGroup, separate from the GOT6000 upgrade group built below.
        client.getObserverCallBack().addTaskModel("UpgradeTaskGroup",model);
        return view;
    }
    
    /**
     * Create GOT6000 upgrade Task Manage View. 
     * 
     * @return IView
     */
    public IView buildBBS4606UpgradTaskView() {
        GOT6000UpgradeTaskManageModel model = new GOT6000UpgradeTaskManageModel(client.getTaskManager());
        TaskManageView view = new TaskManageView(model, newTopoModel());
        addBBS4606UpgradeTaskActions(view);
        view.refreshActionState();
        // Uses the GOT6000 model, the GOT6000 add and modify actions and its own key, so these
        // tasks are registered apart from the general upgrade group.
        client.getObserverCallBack().addTaskModel("GOT6000_UpgradeTaskGroup",model);
        return view;
    }

    private void addUpgradeTaskActions(TaskManageView view) {
        view.contributeAction(new AddUpgradeTaskAction(view));
        view.contributeAction(new ModifyUpgradeTaskAction(view));
        view.contributeAction(new DeleteTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new SuspendTaskAction(view));
        view.contributeAction(new ResumeTaskAction(view));
        view.contributeAction(new CancelTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new ReportUpgradeTaskAction(view));
        view.contributeAction(new RetrieveTaskAction(view));
    }
    
    /**
     * Add GOT6000 upgrade Task Actions.
     * 
     * @param view TaskManageView
     */
    private void addBBS4606UpgradeTaskActions(TaskManageView view) {
        view.contributeAction(new GOT6000AddUpgradeTaskAction(view));
        view.contributeAction(new GOT6000ModifyUpgradeTaskAction(view));
        view.contributeAction(new DeleteTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new SuspendTaskAction(view));
        view.contributeAction(new ResumeTaskAction(view));
        view.contributeAction(new CancelTaskAction(view));
        view.contributeActionSep();
        // Delete, suspend, resume, cancel, report and retrieve are the same action classes the
        // general upgrade view uses.
        view.contributeAction(new ReportUpgradeTaskAction(view));
        view.contributeAction(new RetrieveTaskAction(view));
    }

    private void addResetTaskActions(TaskManageView view) {
        // Same three groups as the other task views, with reset-specific add, modify and report
        // actions.
        view.contributeAction(new AddResetTaskAction(view));
        view.contributeAction(new ModifyResetTaskAction(view));
        view.contributeAction(new DeleteTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new SuspendTaskAction(view));
        view.contributeAction(new ResumeTaskAction(view));
        view.contributeAction(new CancelTaskAction(view));
        view.contributeActionSep();
        view.contributeAction(new ReportResetTaskAction(view));
        view.contributeAction(new RetrieveTaskAction(view));
    }

    public IView buildResetTaskView() {

        ResetTaskManagerModel model = new ResetTaskManagerModel(client.getTaskManager());
        TopoTreeModel topoModel = newTopoModel();
        try {
            // The supported NE ids for ResetExecutable are set on the topology model before the
            // view is constructed, so they are in place when the view first reads that model.
            String[] arrType = client.getTopoMapService().getSupportNeIDs("ResetExecutable");
            topoModel.setSupportedTypes(arrType);
        } catch (Exception e) {
            // Any failure is printed and ignored, and the view is then built with
            // setSupportedTypes never called on the model.
            e.printStackTrace();
        }
        TaskManageView view = new TaskManageView(model, topoModel);
        addResetTaskActions(view);
        view.refreshActionState();

        // Registered last, under ResetTaskGroup, after the actions and their state are in place.
        client.getObserverCallBack().addTaskModel("ResetTaskGroup",model);
        return view;
    }

}
