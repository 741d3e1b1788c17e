/*
 * Builds the nine-column task table for the "ResetTaskGroup" group on top of TaskManageModel.
 * newRowData turns one UTask into a row from the task itself, its parameters and the report
 * element that getReport returns. The total NE count comes from the "ne_list" parameter, while the
 * success and failure counts come from the report's "ne" children, so the three numbers need not
 * add up.
 */
package com.fenterix.nfms.client.model.reset;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

public class ResetTaskManagerModel extends TaskManageModel{

    /**
     * Header labels in display order; newRowData adds exactly one cell per entry in this same
     * order, so moving or adding a column means changing both.
     */
    public static final String[] COLUMNS = {ResConstants.TASK_NAME,

        ResConstants.TASK_RECURRING_MODE,

        ResConstants.TASK_RECURRING_TIME,

        ResConstants.TASK_OWNER,

        ResConstants.TASK_CREATE_TIME,

        ResConstants.TASK_STATUS,

        UIRes.getString("report.totalnes"),

        UIRes.getString("report.successnes"), UIRes.getString("report.failednes")};


    private static final Vector COLUMN_VECTOR = new Vector(Arrays
             .asList(COLUMNS));

    public ResetTaskManagerModel(ITaskManager taskManager) {
        super(taskManager);
    }

    protected Vector getColumns(){
        return COLUMN_VECTOR;
    }
    /**
     * Counts "ne" children whose status is present, not empty and not "Finished" in any letter
     * case. For statuses Finished, FAILED, "" and a missing one, the result is 1, because only
     * FAILED counts.
     */
    protected int getFailedNEs(Element root){
        if (root == null)
            return 0;
        List NEs = root.getChildren("ne");
        int failedCounter = 0;
        for (Iterator iter = NEs.iterator(); iter.hasNext();) {
            Element ne = (Element) iter.next();
            String value = ne.getAttributeValue("status");
            if (value == null){
                continue;
            }
           // An empty status is counted neither here nor in getSuccessNEs.
           if("Finished".equalsIgnoreCase(value) || "".equals(value)){
              continue;
           }
            else{
               failedCounter ++;
           }
        }

        return failedCounter;
    }
    /**
     * Success is "Finished" compared ignoring case, the same test getFailedNEs uses to exclude a
     * node; a null report gives 0.
     */
    protected int getSuccessNEs(Element root){
        if (root == null)
            return 0;
        List NEs = root.getChildren("ne");
        int successCounter = 0;
        for (Iterator iter = NEs.iterator(); iter.hasNext();) {
            Element ne = (Element) iter.next();
            String value = ne.getAttributeValue("status");
            if(value == null){
              continue;
            }

           if("Finished".equalsIgnoreCase(value) ){
               successCounter++;
           }
        }
        return successCounter;
    }
    
    protected String getTaskGroup() {
        return "ResetTaskGroup";
    }
    
    /**
     * Total NEs
     */
    protected int getTotalNEs(UTask task) {
        // A missing "ne_list" makes getMos throw on null; the exception is printed and 0 is shown
        // instead. For "a;b;c" the count is 3.
        try {
            Properties props = task.getTaskParameters();
            String neString = props.getProperty("ne_list");
            String[] nes = getMos(neString);
            return nes.length;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }
     /**
      * String.split drops trailing empty entries, so "a;b;" also gives 2.
      */
     private String[] getMos(String s) {
        return s.split(";");
     }
    
    /**
     * Cells are added in COLUMNS order, with column 0 holding the task object itself rather than
     * its name.
     */
    @SuppressWarnings("unchecked")
    protected Vector newRowData(UTask task) {
        Vector row = new Vector(COLUMNS.length);
        // column 0 <!-- task icon and name -->
        row.add(task);
       
        // column 1 <!--task configuration recurring mode-->
        int type = task.getType();
        // Columns 1 and 2 are added here for type 3. For type 2 they are left to addFixTime,
        // and other types get empty values so the owner column stays in place.
        if (type == 3) {
            row.add(ResConstants.RUN_ONCE);
            // column 2 <!--execute run once time-->
            row.add(getRunOnceTime(task));
        } else if (type == 2) {
            addFixTime(row, task);
        } else {
            row.add("");
            row.add("");
        }
      
        // A missing "owner" parameter puts null into column 3.
        Properties props = task.getTaskParameters();
        // column 3 <!--task configuration owner-->
        row.add(props.getProperty("owner"));

        // column 4 <!--task configuration create time-->
        row.add(formatDate(task.getCreatedTime()));

        // column 5 <!-- task configuration status-->
        if (task.getStatus() == 2) {
            // Only status 2 with a "stopping" parameter of exactly "true" is shown through
            // getStatus(85); "TRUE" or any other value keeps the normal status text.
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
    
}
