/*
 * Builds the nine-column task table for the "SaveTaskGroup" group, with the same row layout as the
 * reset model. Here NE outcomes come from the report's "issaved" attribute: "true" counts as
 * success, "false" as failure, and anything else falls into neither count. The total comes from
 * parsing the "ne_list" parameter with SavedNeListParser rather than from a plain split.
 */
package com.fenterix.nfms.client.model.save;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.core.job.save.SavedNeListParser;
import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

public class SaveTaskManageModel extends TaskManageModel {

   /**
    * Header labels in display order; newRowData must add its cells in exactly this order.
    */
   public static final String[] COLUMNS = { ResConstants.TASK_NAME,

   ResConstants.TASK_RECURRING_MODE,

   ResConstants.TASK_RECURRING_TIME,

   ResConstants.TASK_OWNER,

   ResConstants.TASK_CREATE_TIME,

   ResConstants.TASK_STATUS,

   UIRes.getString("report.totalnes"),

   UIRes.getString("report.successnes"), UIRes.getString("report.failednes") };

   /**
    * Built once from COLUMNS and returned by getColumns for every instance.
    */
   private static final Vector COLUMN_VECTOR =
         new Vector(Arrays.asList(COLUMNS));

   public SaveTaskManageModel(ITaskManager taskManager) {
      super(taskManager);
   }

   protected Vector getColumns() {
      return COLUMN_VECTOR;
   }

   protected String getTaskGroup() {
      return "SaveTaskGroup";
   }

   /**
    * Declared final, so subclasses cannot change the row layout.
    */
   @SuppressWarnings("unchecked")
   final protected Vector newRowData(UTask task) {
      Vector row = new Vector(COLUMNS.length);
      // column 0 <!-- task icon and name -->
      row.add(task);

      // column 1 <!--task configuration recurring mode-->
      int type = task.getType();
      // Columns 1 and 2 are added here for type 3. For type 2 they are left to addFixTime,
      // and other types get empty values so the owner column stays in place.
      if (type == 3) {
         // column 1 <!-- task configuration recurring mode-->
         row.add(ResConstants.RUN_ONCE);

         // column 2 <!--execute run once time-->
         row.add(getRunOnceTime(task));
      } else if (type == 2) {
         // For type 2 both schedule cells come from addFixTime, so columns 3 onward depend on it
         // adding exactly two.
         addFixTime(row, task);
      } else {
         row.add("");
         row.add("");
      }

      Properties props = task.getTaskParameters();

      // column 3 <!--task configuration owner-->
      row.add(props.getProperty("owner"));

      // column 4 <!--task configuration create time-->
      row.add(formatDate(task.getCreatedTime()));

      // column 5 <!-- task configuration status-->
      if (task.getStatus() == 2) {
         // Status 2 with "stopping" set to exactly "true" is displayed through getStatus(85)
         // instead.
         String stoppingFlag = props.getProperty("stopping");
         if (stoppingFlag != null && stoppingFlag.equals("true"))
            row.add(getStatus(85));
         else
            row.add(getStatus(task.getStatus()));
      } else
         row.add(getStatus(task.getStatus()));

      //get the report first
      Element root = getReport(task);

      // column 6 total NEs
      row.add(new Integer(getTotalNEs(task)));

      // column 7 success NEs
      row.add(new Integer(getSuccessNEs(root)));

      // column 8 Failed NEs
      row.add(new Integer(getFailedNEs(root)));
      return row;
   }

   /**
    * Only the exact lowercase "true" counts; "TRUE" or a missing attribute is ignored.
    */
   protected int getSuccessNEs(Element root) {
      if (root == null)
         return 0;
      List NEs = root.getChildren("ne");
      int successCounter = 0;
      for (Iterator iter = NEs.iterator(); iter.hasNext();) {
         Element ne = (Element) iter.next();
         String value = ne.getAttributeValue("issaved");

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
    * Counts "issaved" equal to exactly "false"; for true, false, false and a missing value the
    * result is 2.
    */
   protected int getFailedNEs(Element root) {
      if (root == null)
         return 0;
      List NEs = root.getChildren("ne");
      int failedCounter = 0;
      for (Iterator iter = NEs.iterator(); iter.hasNext();) {
         Element ne = (Element) iter.next();
         String value = ne.getAttributeValue("issaved");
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
    * Any exception from reading the parameters or from the parser is printed and turned into 0.
    */
   protected int getTotalNEs(UTask task) {
      try {
         Properties props = task.getTaskParameters();
         String neString = props.getProperty("ne_list");
         SavedNe[] nes = parseMos(neString);
         return nes.length;
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }

   }

    
   /**
    * Null or blank input returns an empty array without calling the parser, so a task with no list
    * shows 0 rather than failing.
    */
   private SavedNe[] parseMos(String s) {
      if(s==null || s.trim().equals("")){
         return new SavedNe[0];
      }
      
      SavedNeListParser parser = new SavedNeListParser(s);
      return parser.parse();
   }

}
