/*
 * Receives task events and routes each one to the TaskManageModel registered under the task's
 * module name, running the model update on the Swing event thread. Models are added and removed by
 * group name in a Hashtable, whose synchronized methods allow registration and incoming updates on
 * different threads.
 */
package com.fenterix.nfms.client.callback.impl;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

public class TaskObserverCallBack implements UTaskObserver {

    private Hashtable tables = new Hashtable(3);

    public TaskObserverCallBack() throws RemoteException {
    }

    public void addTaskModel(String group, TaskManageModel taskManageModel) {
        tables.put(group, taskManageModel);
    }

    public void removeTaskModel(String group) {
        tables.remove(group);
    }

    /**
     * Tasks whose module has no registered model are logged and dropped. The "stopping" property
     * is reset to false on every event that finds a model, so only type 85 leaves it true; a type
     * 3 event arriving after a type 85, for example, clears it again. Types not listed fall to
     * default and change nothing further.
     */
    public void update(int type, final UTask task) throws RemoteException {
        final TaskManageModel model = getTaskManageModel(task.getModuleName());
        if(model == null) {
            System.out.println("Unknown task: group=" + task.getModuleName());
            return;
        }

        task.getTaskParameters().setProperty("stopping", "false");

        switch(type) {
            case 1:
                onTaskAdd(model, task);
                break;

            case 2:
                onTaskRemove(model, task);
                break;

            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 15:
            case 16:
                onStatusUpdate(model, task);
                break;
            case 85:
                task.getTaskParameters().setProperty("stopping", "true");
                onStatusUpdate(model, task);
                break;

            default:
                break;
        }
    }

    private void onStatusUpdate(final TaskManageModel model, final UTask task) {
        // invokeLater queues the model call on the event thread, so update returns without waiting
        // for the model to finish.
        SwingUtilities.invokeLater(new Runnable() {public void run() { model.onTaskStatusUpdate(task); } });
    }


    private void onTaskRemove(final TaskManageModel model, final UTask task) {
        SwingUtilities.invokeLater(new Runnable() {public void run() { model.onTaskRemove(task); } });
    }


    private void onTaskAdd(final TaskManageModel model, final UTask task) {
        SwingUtilities.invokeLater(new Runnable() {public void run() { model.onTaskAdd(task); } });
    }

    private TaskManageModel getTaskManageModel(String taskGroup) {
        return (TaskManageModel) tables.get(taskGroup);
    }

}
