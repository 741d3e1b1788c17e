/*
 * Keeps a read-only table of the tasks in one group and forwards task actions and queries to the
 * remote task manager. Subclasses pick the group and the columns, and decide how a task becomes a
 * row. The table is loaded at construction, sorted by creation time, and then kept in step by the
 * onTask methods, which find rows by task ID in column 0. Every remote wrapper catches
 * RemoteException, prints it and returns a fallback value. Report bytes can be parsed into an XML
 * root for the subclasses' report columns.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Client model of one task group: the table of its tasks (one row per task, the task itself in
 * column 0) and the task manager calls the views and actions make. Remote failures are printed
 * and reported as false, null or empty values.
 */
public abstract class TaskManageModel {

   protected final ITaskManager taskManager;

   private final DefaultTableModel tableModel;

   public TaskManageModel(ITaskManager taskManager) {
      this.taskManager = taskManager;
      this.tableModel = new DefaultTableModel() {
         public boolean isCellEditable(int row, int column) {
            return false;
         }
      };
      // Called from the base constructor. The subclass's getColumns, getTaskGroup and newRowData
      // therefore run before the subclass constructor body and must not depend on fields it sets.
      retrievModelData();
   }

   protected abstract Vector getColumns();

   protected abstract String getTaskGroup();

   /**
    * The row must put the task itself in column 0, because indexOf and containTask cast that cell
    * back to UTask.
    */
   protected abstract Vector newRowData(UTask task);

   public TableModel getTableModel() {
      return tableModel;
   }

   /** Reloads every task of the group from the task manager. */
   public void retrievModelData() {
      // Replaces all rows and the column identifiers at once; after a remote failure the table
      // ends up empty.
      tableModel.setDataVector(newTableData(), getColumns());
   }

   /** One row per task of the group, oldest first. */
   protected Vector newTableData() {
      Vector rows = new Vector(0);
      try {
         UTask[] tasks = taskManager.getTaskInGroup(getTaskGroup());
         // An empty array gives high -1, so the sort returns at once.
         quickSortByCreatedTime(tasks, 0, tasks.length - 1);
         for (int i = 0; i < tasks.length; i++)
            rows.add(newRowData(tasks[i]));
      } catch (RemoteException e) {
         e.printStackTrace();
      }
      return rows;
   }

   /**
    * In-place quicksort by created time, ascending, with the middle element as pivot; tasks with
    * equal times may change order. Example: times 5,3,8,1 take pivot 3. The first swap gives
    * 1,3,8,5, and the split leaves ranges 0..0 and 2..3 to sort.
    */
   protected void quickSortByCreatedTime(UTask[] tasks, int low, int high) {
      if (low >= high)
         return;
      // The unsigned shift halves low + high without going negative, even if the sum overflows
      // int.
      long pivot = tasks[(low + high) >>> 1].getCreatedTime();
      int i = low;
      int j = high;
      while (i <= j) {
         while (tasks[i].getCreatedTime() < pivot)
            i++;
         while (tasks[j].getCreatedTime() > pivot)
            j--;
         // Swapping when i equals j still moves both indexes past each other. The two recursive
         // ranges then stay apart and each call shrinks.
         if (i <= j) {
            UTask t = tasks[i];
            tasks[i] = tasks[j];
            tasks[j] = t;
            i++;
            j--;
         }
      }
      quickSortByCreatedTime(tasks, low, j);
      quickSortByCreatedTime(tasks, i, high);
   }

   private int indexOf(UTask task) {
      for (int i = 0; i < tableModel.getRowCount(); i++) {
         UTask t = (UTask) tableModel.getValueAt(i, 0);
         // Matches by ID, so a task object received later with the same ID still finds its row.
         if (t.getID() == task.getID())
            return i;
      }
      return -1;
   }

   /**
    * A task already shown is not added twice.
    */
   public void onTaskAdd(UTask task) {
      if (indexOf(task) == -1)
         tableModel.addRow(newRowData(task));
   }

   public void onTaskRemove(UTask task) {
      int row = indexOf(task);
      if (row != -1)
         tableModel.removeRow(row);
   }

   /**
    * Removing and inserting at the same index refreshes the row in place. A task not yet shown is
    * appended at the end, not placed in creation order.
    */
   public void onTaskStatusUpdate(UTask task) {
      int row = indexOf(task);
      if (row == -1) {
         tableModel.addRow(newRowData(task));
         return;
      }
      tableModel.removeRow(row);
      tableModel.insertRow(row, newRowData(task));
   }

   public boolean containTask(String name) {
      for (int i = 0; i < tableModel.getRowCount(); i++) {
         UTask t = (UTask) tableModel.getValueAt(i, 0);
         // Matches on display name, so two different tasks with the same shown name count as a
         // match.
         if (TaskUtil.getDisplayName(t).equals(name))
            return true;
      }
      return false;
   }

   public boolean addTask(UTask task) {
      try {
         // A count above zero means success; zero or a negative count gives false, just like a
         // remote error.
         return taskManager.addTask(task) > 0;
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean modifyTask(UTask task) {
      try {
         return taskManager.modifyTask(task) > 0;
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean removeTask(UTask task) {
      try {
         return taskManager.removeTask(task);
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean cancelTask(UTask task) {
      try {
         // Success here only means the call returned without a remote error.
         taskManager.cancelTask(task);
         return true;
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean resumeTask(UTask task) {
      try {
         taskManager.resumeTask(task);
         return true;
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean suspendTask(UTask task) {
      try {
         taskManager.suspendTask(task);
         return true;
      } catch (RemoteException e) {
         e.printStackTrace();
         return false;
      }
   }

   public long getServerTime() {
      try {
         return taskManager.getServerTime();
      } catch (RemoteException e) {
         e.printStackTrace();
         // Falls back to the client's own clock, so callers always get a time.
         return System.currentTimeMillis();
      }
   }

   public String getBackupTasksHome() {
      try {
         return taskManager.getBackupTasksHome();
      } catch (RemoteException e) {
         e.printStackTrace();
         // null tells the caller that the folder could not be fetched.
         return null;
      }
   }

   public String getBackupTaskFolder(String name) {
      try {
         return taskManager.getBackupTaskFolder(name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public String getResetTaskFolder(String name) {
      try {
         return taskManager.getResetTaskFolder(name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public String getUpgradeTaskFolder(String name) {
      try {
         return taskManager.getUpgradeTaskFolder(name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public String[] getUpgradeVersions(String neType) {
      try {
         return taskManager.getUpgradeVersions(neType);
      } catch (RemoteException e) {
         e.printStackTrace();
         return new String[0];
      }
   }

   /** The files under an image location on the server (their full paths). */
   public String[] getImageFiles(String imageLocation) {
      try {
         return taskManager.getImageFiles(imageLocation);
      } catch (RemoteException e) {
         e.printStackTrace();
         return new String[0];
      }
   }

   public String getUpgradeImageFolder(String neType, String version) {
      try {
         return taskManager.getUpgradeImageFolder(neType, version);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public String[] getRuntimes(UTask task) {
      try {
         return taskManager.getRuntimes(task);
      } catch (RemoteException e) {
         e.printStackTrace();
         return new String[0];
      }
   }

   public byte[] getReportContent(UTask task) {
      try {
         return taskManager.getTaskReport(task);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public byte[] getReportContent(UTask task, String runtime) {
      try {
         return taskManager.getTaskReport(task, runtime);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public byte[] getResetReportContent(UTask task) {
      try {
         return taskManager.getResetTaskReport(task);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public byte[] getResetReportContent(UTask task, String runtime) {
      try {
         return taskManager.getResetTaskReport(task, runtime);
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * The root element of the task's latest report; null when there is none (the task has not run
    * yet) or it can't be read.
    */
   protected Element getReport(UTask task) {
      // A last executed time of zero or less means the task has not run, so no report is
      // requested.
      if (task.getLastExecutedTime() <= 0)
         return null;
      byte[] content = getReportContent(task);
      if (content == null || content.length == 0)
         return null;
      try {
         SAXBuilder builder = new SAXBuilder();
         // These two features stop the parser from resolving external entities, so the document is
         // built only from the report's own bytes.
         builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
         builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         return builder.build(new ByteArrayInputStream(content)).getRootElement();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   protected String formatDate(long time) {
      // Uses the client JVM's default time zone. A new SimpleDateFormat per call keeps one
      // instance from being shared across threads.
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
   }

   protected String getStatus(int status) {
      return ResConstants.getStatusLabel(status);
   }

   /** A run-once task starts beginAfterTime after its creation (both in server time). */
   protected String getRunOnceTime(UTask task) {
      // Example: created at 1,000,000 ms with beginAfterTime 60,000 gives 1,060,000 ms, one minute
      // after creation.
      return formatDate(task.getCreatedTime() + task.getBeginAfterTime());
   }

   /** Adds the recurring mode and time columns of a fixed-time task. */
   protected void addFixTime(Vector row, UTask task) {
      UFixedTime fixedTime = task.getFixedTime();
      String time = pad(fixedTime.getWhichHour()) + ":" + pad(fixedTime.getWhichMinute()) + ":"
            + pad(fixedTime.getWhichSecond());
      // Any type other than BY_DAY or BY_WEEK is shown as monthly, with the day number before the
      // time, e.g. "15 08:05:00". Weekly puts the week label before the time.
      switch (fixedTime.getType()) {
      case UFixedTime.BY_DAY:
         row.add(ResConstants.RUN_DAILY);
         row.add(time);
         break;
      case UFixedTime.BY_WEEK:
         row.add(ResConstants.RUN_WEEKLY);
         row.add(ResConstants.getWeekLabel(fixedTime.getWhichDay()) + " " + time);
         break;
      default:
         row.add(ResConstants.RUN_MONTHLY);
         row.add(fixedTime.getWhichDay() + " " + time);
         break;
      }
   }

   /**
    * Gives two digits for 0 to 99: 7 becomes "07", 12 stays "12".
    */
   private static String pad(int n) {
      return n < 10 ? "0" + n : String.valueOf(n);
   }
}
