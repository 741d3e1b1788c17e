/*
 * Builds the eleven-column task table for the "UpgradeTaskGroup" group, with the same row layout
 * and NE counting as the other upgrade models. Unlike them it also replaces newTableData: it
 * fetches the group's tasks from the task manager, sorts them by creation time, and builds a row
 * only for tasks whose "ne_type" parameter is not "GOT6000". Each row shows run-once time, NE type
 * label, upgrade version and an image location shortened to a "[Upgrade Root]" prefix, followed by
 * owner, creation time, status and the three NE counts.
 */
package com.fenterix.nfms.client.model.upgrade;

import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

public class UpgradeTaskManageModel extends TaskManageModel {

    /**
     * Header labels in display order; newRowData adds cells in exactly this order.
     */
    public static final String[] COLUMNS = { ResConstants.TASK_NAME,

       ResConstants.TASK_RECURRING_TIME,

       UIRes.getString("ne.type"),

       UIRes.getString("upgrade.version"),
       
       UIRes.getString("image.location"),
       
       ResConstants.TASK_OWNER,

       ResConstants.TASK_CREATE_TIME,

       ResConstants.TASK_STATUS,

       UIRes.getString("report.totalnes"),

       UIRes.getString("report.successnes"), UIRes.getString("report.failednes") };

   private static final Vector COLUMN_VECTOR = new Vector(Arrays.asList(COLUMNS));

   /**
    * Its length, 11, fixes where the displayed suffix of the image location begins.
    */
   public static final String UPGRADEROOT = "upgraderoot";
   public static final String UPGRADEROOTPATH = "[Upgrade Root]";

   public UpgradeTaskManageModel(ITaskManager taskManager) {
      super(taskManager);
   }

   protected Vector getColumns() {
      return COLUMN_VECTOR;
   }

   protected String getTaskGroup() {

      return "UpgradeTaskGroup";
   }

   /**
    * Column 1 always comes from getRunOnceTime, whatever the task type.
    */
   @SuppressWarnings("unchecked")
   protected Vector newRowData(UTask task) {
      Vector row = new Vector(COLUMNS.length);
      // column 0 <!-- task icon and name -->
      row.add(task);

      //only run once
      
      //column 1 <!--task run once time
      row.add(getRunOnceTime(task));
         
      Properties props = task.getTaskParameters();

      // column 2 <!--task configuration ne type-->
      row.add(OEMClientUtils.getLabelByNEType(props.getProperty("ne_type")));

      // column 3 <!--task configuration upgrade version-->
     row.add(props.getProperty("upgrade_version"));

      // column 4 <!--task configuration image location-->
      String tempRoot = props.getProperty("image_location");
      
      // With '/' as separator, "/opt/x/upgraderoot/images/a.bin" matches at 7, substring from 18
      // gives "/images/a.bin", shown as "[Upgrade Root]/images/a.bin". Only the first match is
      // used; null or other paths are added unchanged.
      if(tempRoot != null) {
        int tempRootNum = tempRoot.indexOf(UPGRADEROOT + File.separator + "images");
        
        if(tempRootNum != -1) {
          tempRoot = tempRoot.substring(tempRootNum + UPGRADEROOT.length() );
          tempRoot = UPGRADEROOTPATH + tempRoot;
        }
      }
      row.add(tempRoot);
      
      // column 5 <!--task configuration owner-->
      row.add(props.getProperty("owner"));

      // column 6 <!--task configuration create time-->
      row.add(formatDate(task.getCreatedTime()));

      // column 7 <!-- task configuration status-->
      if (task.getStatus() == 2) {
         // Status 2 with "stopping" set to exactly "true" is shown through getStatus(85) instead.
         String stoppingFlag = props.getProperty("stopping");
         if (stoppingFlag != null && stoppingFlag.equals("true"))
            row.add(getStatus(85));
         else
            row.add(getStatus(task.getStatus()));
      } else
         row.add(getStatus(task.getStatus()));

      //get the report first
      Element root = getReport(task);

      // column 8 total NEs
      row.add(Integer.valueOf(getTotalNEs(task)));

      // column 9 success NEs
      row.add(Integer.valueOf(getSuccessNEs(root)));

      // column 10 Failed NEs
      row.add(Integer.valueOf(getFailedNEs(root)));
      return row;
   }

   /**
    * Counts "result" equal to exactly "true"; a null report gives 0.
    */
   protected int getSuccessNEs(Element root) {
      if (root == null)
         return 0;
      List NEs = root.getChildren("ne");
      int successCounter = 0;
      for (Iterator iter = NEs.iterator(); iter.hasNext();) {
         Element ne = (Element) iter.next();
         String value = ne.getAttributeValue("result");

         if (value == null) {
            continue;
         }

         if (value.equals("true")) {
            successCounter++;
         }
      }
      return successCounter;
   }

   /**
    * Counts "result" equal to exactly "false"; for true, false, false and a missing value the
    * result is 2.
    */
   protected int getFailedNEs(Element root) {
      if (root == null)
         return 0;
      List NEs = root.getChildren("ne");
      int failedCounter = 0;
      for (Iterator iter = NEs.iterator(); iter.hasNext();) {
         Element ne = (Element) iter.next();
         String value = ne.getAttributeValue("result");
         if (value == null) {
            continue;
         }
         if (value.equals("false")) {
            failedCounter++;
         }
      }

      return failedCounter;
   }

   /**
    * A missing "ne_list" makes split throw; the exception is printed and 0 returned. For "a;b;c"
    * the count is 3.
    */
   protected int getTotalNEs(UTask task) {
      try {
         Properties props = task.getTaskParameters();
         String neString = props.getProperty("ne_list");
         String[] NEs = neString.split(";");
        
         return NEs.length;
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }

   }
   
   /*
    * This will exclude the GOT 6000 task from the standard upgrade task list
    */
   protected Vector newTableData() {
      // Rows are collected here, so when a RemoteException is caught the method still returns this
      // vector, empty if the lookup failed.
      Vector rows = new Vector(0);

      try {

         // Reads every task of this group through the taskManager field inherited from the base
         // class; a RemoteException here skips both the sort and the loop.
         UTask[] tasks = taskManager.getTaskInGroup(getTaskGroup());
         // Sorts the whole array in place by creation time before any row is built, so the table
         // follows that order.
         quickSortByCreatedTime(tasks, 0, tasks.length - 1);

         for (int i = 0; i < tasks.length; i++) {
           
           String neType = tasks[i].getTaskParameters().getProperty("ne_type");
           
           // Compared exactly with "GOT6000"; a task without "ne_type" yields null here and is
           // still listed.
           if (!"GOT6000".equals(neType)) {
              rows.add(newRowData(tasks[i]));
          }
         }
         
      } catch (RemoteException e) {
         e.printStackTrace();
      }
     
      return rows;
   }

}
