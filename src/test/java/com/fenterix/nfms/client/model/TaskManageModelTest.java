/*
 * Replaces ITaskManager with a dynamic proxy that serves a fixed task array and records which
 * calls reach it; every method it does not handle returns null. The first test loads
 * SaveTaskManageModel from the proxy, feeds task events through TaskObserverCallBack and checks
 * the rows and which report lookups were made. The second test puts the model into a
 * TaskManageView and runs both report actions on a task that has never run.
 */
package com.fenterix.nfms.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nfms.client.action.ReportTaskAction;
import com.fenterix.nfms.client.action.backup.ReportBackupTaskAction;
import com.fenterix.nfms.client.action.save.ReportSaveTaskAction;
import com.fenterix.nfms.client.callback.impl.TaskObserverCallBack;
import com.fenterix.nfms.client.model.save.SaveTaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;

import java.lang.reflect.Proxy;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The task list of the client: the model loads its group from the task manager, and task events
 * the server sends through the observer callback add, update and remove its rows; a task that has
 * not run yet has no report to ask for.
 */
public class TaskManageModelTest {

    /**
     * Builds a task in SaveTaskGroup. Its short name is both the display_name property and the
     * suffix of the task name, and containTask is given that short name.
     */
    private static UTask task(int id, String name, long created) {
        UTask t = new UTask(60000L);
        t.setID(id);
        t.setName("nfms.save.task." + name);
        t.setModuleName("SaveTaskGroup");
        t.setCreatedTime(created);
        Properties p = new Properties();
        p.setProperty("display_name", name);
        p.setProperty("owner", "admin");
        t.setTaskParameters(p);
        return t;
    }

    @Test
    public void observerEventsKeepTheTaskListInStep() throws Exception {
        final UTask earlier = task(1, "earlier", 1000L);
        // Id 2 comes first in the array, yet row 0 below holds id 1, so the model does not keep
        // the order the manager returns.
        final UTask[] stored = { task(2, "later", 2000L), earlier };
        final java.util.List<Integer> asked = new java.util.ArrayList<Integer>();
        ITaskManager manager = (ITaskManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ITaskManager.class }, (proxy, method, args) -> {
                    if (method.getName().equals("getTaskInGroup"))
                        return "SaveTaskGroup".equals(args[0]) ? stored : new UTask[0];
                    if (method.getName().equals("getTaskReport")) {
                        // the server has no runtime folder, hence no report, before a task's first run
                        asked.add(((UTask) args[0]).getID());
                        return null;
                    }
                    return null;
                });
        SaveTaskManageModel model = new SaveTaskManageModel(manager);
        assertEquals(2, model.getTableModel().getRowCount());
        assertEquals(1, ((UTask) model.getTableModel().getValueAt(0, 0)).getID());
        assertTrue(model.containTask("later"));

        TaskObserverCallBack callBack = new TaskObserverCallBack();
        callBack.addTaskModel("SaveTaskGroup", model);
        UTask added = task(3, "third", 3000L);
        // Trace: code 1 adds task 3 (three rows), code 3 replaces it with the running copy, and
        // code 2 removes the earlier task, leaving two rows with task 3 in row 1.
        callBack.update(1, added);
        UTask running = task(3, "third", 3000L);
        // Status 2 and a last executed time mark this copy as a task that has run, unlike tasks 1
        // and 2.
        running.setStatus(2);
        running.setLastExecutedTime(4000L);
        callBack.update(3, running);
        callBack.update(2, earlier);
        // An empty invokeAndWait returns only after the event thread has handled everything queued
        // before it, so row changes posted by the callback are done before the asserts.
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(2, model.getTableModel().getRowCount());
        assertFalse(model.containTask("earlier"));
        assertEquals(3, ((UTask) model.getTableModel().getValueAt(1, 0)).getID());
        assertEquals(2, ((UTask) model.getTableModel().getValueAt(1, 0)).getStatus());
        // a row's report counts are asked for only once its task has run
        assertEquals(java.util.Arrays.asList(3), asked);
    }

    /** Report... on a task that has not run yet says it has no report, without asking the server. */
    @Test
    public void reportOfATaskNotRunYetSaysThereIsNone() throws Exception {
        final java.util.List<String> asked = new java.util.ArrayList<String>();
        ITaskManager manager = (ITaskManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ITaskManager.class }, (proxy, method, args) -> {
                    // Every method name is recorded so the test can prove getTaskReport never
                    // reached the manager.
                    asked.add(method.getName());
                    return method.getName().equals("getTaskInGroup") ? new UTask[] { task(1, "waiting", 1000L) } : null;
                });
        TaskManageView view = new TaskManageView(new SaveTaskManageModel(manager), null);
        ((JTable) ((JScrollPane) view.getComponent(0)).getViewport().getView()).setRowSelectionInterval(0, 0);
        // The save report action and the backup report action must both answer with the no-report
        // message.
        for (ReportTaskAction action : new ReportTaskAction[] { new ReportSaveTaskAction(view), new ReportBackupTaskAction(view) }) {
            // The action is run later on the event thread so the test thread stays free to find
            // the message and answer it.
            SwingUtilities.invokeLater(() -> action.actionPerformed(null));
            JOptionPane message = LoggedInClient.waitFor("the message",
                    () -> (JOptionPane) LoggedInClient.find(JOptionPane.class, c -> true));
            assertEquals(UIRes.getString("No_Report"), message.getMessage());
            // Setting the value to OK closes the message, so the next action's message is a new
            // one.
            SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
        }
        assertFalse(asked.contains("getTaskReport"));
    }
}
