/*
 * Supplies the localized labels and fixed choice lists used by the archive task screens, and turns
 * the numeric codes the screens receive (weekdays, task states, task results) into display text.
 * Most labels are read from ArchvResBundle once, when the class is loaded. The data type lists
 * come from ServiceFacade: every type's label is cached after the first successful fetch, while
 * the enabled list is rebuilt on each call. The inventory type is filtered out of the enabled list
 * unless the client option ShowInvLog is "1".
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.securitydb.ClientInfoMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.taskmgr.archvmgr.client.ArchvResBundle;
import com.fenterix.nms.taskmgr.archvmgr.client.ServiceFacade;

import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

/**
 * 显示所使用的语言资源类
 */
public class ArchvUIRes {

    /**
     * These static finals are resolved when ArchvUIRes is first loaded, so ArchvResBundle must
     * already be set to the right language by then; a later language change does not update them.
     */
    public static final String  ARCHV_CYCLE_MONTH       = ArchvResBundle.getString("archv.cycle.month");
    public static final String  ARCHV_CYCLE_WEEK        = ArchvResBundle.getString("archv.cycle.week");
    public static final String  ARCHV_CYCLE_DAY         = ArchvResBundle.getString("archv.cycle.day");
    /**
     * The list order is month, week, day, so a combo box index of 0, 1 or 2 matches that order.
     */
    public static final String[] ARCHV_CYCLE_LIST       = new String[] { ArchvUIRes.ARCHV_CYCLE_MONTH,
                                                                            ArchvUIRes.ARCHV_CYCLE_WEEK,
                                                                            ArchvUIRes.ARCHV_CYCLE_DAY };
    /**
     * The format labels are looked up with the bare keys "XML" and "CSV" rather than dotted keys.
     */
    public static final String  FILE_FORMAT_XML         = ArchvResBundle.getString("XML");
    public static final String  FILE_FORMAT_CSV         = ArchvResBundle.getString("CSV");
    public static final String[] FILE_FORMAT_LIST       = new String[] { ArchvUIRes.FILE_FORMAT_XML,
                                                                            ArchvUIRes.FILE_FORMAT_CSV };
    public static final String   MOMENT_WEEK_MON        = ArchvResBundle.getString("moment.week.Monday");
    public static final String   MOMENT_WEEK_TUE        = ArchvResBundle.getString("moment.week.Tuesday");
    public static final String   MOMENT_WEEK_WED        = ArchvResBundle.getString("moment.week.Wednesday");
    public static final String   MOMENT_WEEK_THU        = ArchvResBundle.getString("moment.week.Thursday");
    public static final String   MOMENT_WEEK_FRI        = ArchvResBundle.getString("moment.week.Friday");
    public static final String   MOMENT_WEEK_SAT        = ArchvResBundle.getString("moment.week.Saturday");
    public static final String   MOMENT_WEEK_SUN        = ArchvResBundle.getString("moment.week.Sunday");
    /**
     * Sunday comes first so that the list index equals the java.util.Calendar day constant minus
     * one: Calendar.SUNDAY (1) is index 0 and Calendar.MONDAY (2) is index 1.
     */
    public static final String[] MOMENT_WEEK_LIST       = new String[] { ArchvUIRes.MOMENT_WEEK_SUN,
                                                                            ArchvUIRes.MOMENT_WEEK_MON,
                                                                            ArchvUIRes.MOMENT_WEEK_TUE,
                                                                            ArchvUIRes.MOMENT_WEEK_WED,
                                                                            ArchvUIRes.MOMENT_WEEK_THU,
                                                                            ArchvUIRes.MOMENT_WEEK_FRI,
                                                                            ArchvUIRes.MOMENT_WEEK_SAT };
    /**
     * Days of the month are plain numerals from "1" to "31" and are not localized; the index plus
     * one is the day number.
     */
    public static final String[] MOMENT_MONTH_LIST      = new String[] { "1", "2", "3", "4", "5", "6",
                                                                            "7", "8", "9", "10",
                                                                            "11", "12", "13", "14",
                                                                            "15", "16", "17", "18",
                                                                            "19", "20", "21", "22",
                                                                            "23", "24", "25", "26",
                                                                            "27", "28", "29", "30",
                                                                            "31" };
    /**
     * There are 24 whole-hour entries, so the list index equals the hour of day.
     */
    public static final String[] HOUR_LIST              = new String[] { "00:00", "01:00", "02:00",
                                                                            "03:00", "04:00", "05:00",
                                                                            "06:00", "07:00",
                                                                            "08:00", "09:00",
                                                                            "10:00", "11:00",
                                                                            "12:00", "13:00",
                                                                            "14:00", "15:00",
                                                                            "16:00", "17:00",
                                                                            "18:00", "19:00",
                                                                            "20:00", "21:00",
                                                                            "22:00", "23:00" };

    /**
     * Five percentage choices, from 100% down to 20% in steps of 20; ARCHIVE_RATE_LIST below holds
     * the same values.
     */
    public static final String[] TOTAL_RATE_LIST        = new String[] { "100%", "80%", "60%",
                                                                            "40%", "20%" };
    public static final String[] ARCHIVE_RATE_LIST      = new String[] { "100%", "80%", "60%",
                                                                            "40%", "20%" };

    // task status labels
    public static final String   TASK_STATUS_INIT       = ArchvResBundle.getString("task.status.init");
    public static final String   TASK_STATUS_RUNNING    = ArchvResBundle.getString("task.status.running");
    public static final String   TASK_STATUS_PENDING    = ArchvResBundle.getString("task.status.pending");
    public static final String   TASK_STATUS_FAILED     = ArchvResBundle.getString("task.status.failed");
    public static final String   TASK_STATUS_FINISHED   = ArchvResBundle.getString("task.status.finished");
    public static final String   TASK_STATUS_CANCEL     = ArchvResBundle.getString("task.status.cancel");
    public static final String   TASK_STATUS_OUTOFSPAN  = ArchvResBundle.getString("task.status.outofspan");
    public static final String   TASK_STATUS_UNKNOWN    = ArchvResBundle.getString("task.status.unknown");

    // task result labels
    public static final String   TASK_RESULT_SUCCESS    = ArchvResBundle.getString("task.result.success");
    public static final String   TASK_RESULT_FAILED     = ArchvResBundle.getString("task.result.failed");
    public static final String   TASK_RESULT_UNKNOWN    = ArchvResBundle.getString("task.result.unknown");

    // cached labels of all data types
    public static Vector dataTypeLabelList = null;
    /**
     * After the first successful call, each later call returns the same Vector from
     * dataTypeLabelList without asking ServiceFacade again. Each raw entry's toString() is used as
     * a bundle key, so the labels keep the order ServiceFacade returned.
     */
    public static Vector getAllDataTypeList() {
        if (null != dataTypeLabelList) {
            return dataTypeLabelList;
        }

        Vector vet = null;
        vet = ServiceFacade.getUniqueInstance().getAllDataTypeList();
        // A null result is not cached, so the next call asks ServiceFacade again.
        if (null == vet) {
            return null;
        }
        dataTypeLabelList = new Vector();
        for (int i=0; i<vet.size(); i++) {
            dataTypeLabelList.add(i, ArchvResBundle.getString(vet.get(i).toString()));
        }
        return dataTypeLabelList;
    }

    /**
     * Unlike getAllDataTypeList, this asks ServiceFacade on every call and returns a new Vector
     * each time, so changes to which types are enabled show up at once.
     */
    public static Vector getEnabledDataTypeList() {
        Vector vet = null;
        vet = ServiceFacade.getUniqueInstance().getEnableDataTypeList();
        if (null == vet) {
            return null;
        }
        Vector enabledDataTypeLabelList = new Vector();
        // the inventory type is skipped unless inventory logs are enabled
        for (int i=0, j=0; i< vet.size(); i++,j++) {
        	// j is the next insert position and falls behind i only when the inventory key is
        	// skipped. Example with inventory logs off and keys [a, data.type.inventory, b]: a
        	// goes to slot 0, the skip brings j back to 0 before it steps to 1, and b goes to slot
        	// 1, giving two labels.
        	if(!isInventoryLogAvailable() && "data.type.inventory".equals(vet.get(i).toString()))
        		j--;
        	else 
        		enabledDataTypeLabelList.add(j, ArchvResBundle.getString(vet.get(i).toString()));
        }
        return enabledDataTypeLabelList;
    }

    /**
     * Takes a java.util.Calendar DAY_OF_WEEK value from 1 to 7; any other value returns null.
     */
    public static String getLabel4Day(int day){
        String label = null;
        switch(day){
        case Calendar.SUNDAY:
            label = MOMENT_WEEK_SUN;
            break;
        case Calendar.MONDAY:
            label = MOMENT_WEEK_MON;
            break;
        case Calendar.TUESDAY:
            label = MOMENT_WEEK_TUE;
            break;
        case Calendar.WEDNESDAY:
            label = MOMENT_WEEK_WED;
            break;
        case Calendar.THURSDAY:
            label = MOMENT_WEEK_THU;
            break;
        case Calendar.FRIDAY:
            label = MOMENT_WEEK_FRI;
            break;
        case Calendar.SATURDAY:
            label = MOMENT_WEEK_SAT;
            break;
        }
        return label;
    }

    /**
     * Maps the task status codes 0, 2, 3, 4, 9, 11 and -1 to their labels. Any other code, for
     * example 1, falls to the unknown status label.
     */
    public static String getStatusText(int status) {
        String statustext = null;
        switch (status) {
        case 0:
            statustext = TASK_STATUS_INIT;
            break;
        case 2:
            statustext = TASK_STATUS_RUNNING;
            break;
        case 4:
            statustext = TASK_STATUS_FINISHED;
            break;
        case 3:
            statustext = TASK_STATUS_PENDING;
            break;
        case 11:
            statustext = TASK_STATUS_OUTOFSPAN;
            break;
        case -1:
            statustext = TASK_STATUS_FAILED;
            break;
        case 9:
            statustext = TASK_STATUS_CANCEL;
            break;
        default:
            statustext = TASK_STATUS_UNKNOWN;
            break;
        }
        return statustext;
    }

    /**
     * Code 1 means success and 2 means failure; 0 and every other code give the unknown result
     * label.
     */
    public static String getResultText(int status) {
        String result = null;
        switch (status) {
        case 0:
            result = TASK_RESULT_UNKNOWN;
            break;
        case 1:
            result = TASK_RESULT_SUCCESS;
            break;
        case 2:
            result = TASK_RESULT_FAILED;
            break;
        default:
            result = TASK_RESULT_UNKNOWN;
            break;
        }
        return result;
    }
    
    /**
     * Looks up the SMMgr object in the local LiteContext registry each time it is called and reads
     * its client option properties.
     */
    private static boolean isInventoryLogAvailable(){
    	Properties prop = null;
    	ClientInfoMgr clientMgr = null;
    	SMMgr smMgr = null;
		try {
			smMgr = (SMMgr) LiteContext.getLocalRepository().lookupObjectInRegistry(
			"SMMgr");
			clientMgr = smMgr.getClientInfoMgr();
			prop = clientMgr.getPropertyOfOption();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception in the lookup chain is printed and leaves prop null, so a failed lookup
		// counts as inventory logs being off.
		if(prop == null)
			return false;
	    // Only the exact string "1" turns inventory logs on; a missing key defaults to "0".
	    String i = prop.getProperty("ShowInvLog", "0");
	    return (i.equals("1") == true);
    }
    
}
