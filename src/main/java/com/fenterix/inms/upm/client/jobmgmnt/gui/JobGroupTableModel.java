/*
 * Serves a list of job groups as an eight-column table for the job management GUI. Column 7
 * returns each group's begin time as a Calendar. Column 3 is turned into a version NamePair by
 * getVersionDisplayName, which checks a cached NE type mapping first, then queries over RMI and
 * caches any hit. The other columns come from the entity's getDataMemberByIndex.
 * fireTableDataChanged is overridden to reload the job group panel owned by MainFrame.
 * setJobGroupList swaps the list without calling it.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class JobGroupTableModel extends AbstractTableModel {
    // Reloads the job group panel rather than notifying table listeners
    public void fireTableDataChanged() {
        // When the main frame has no job table panel yet, the call does nothing at all.
        if (MainFrame.getInstance().getJobTablePanel() != null) {
            MainFrame.getInstance().getJobTablePanel()
                .getJobGroupCommonTablePanel()
                .doReload();
        }
    }

    /**
     * Holds the caller's list by reference, so changes the caller makes to it show up in the table
     * on the next reload.
     */
    private java.util.List jobGroupList = null;

    public JobGroupTableModel(java.util.List jobGrpList) {
        // A null argument becomes an empty list, so getRowCount returns 0 instead of throwing.
        if (jobGrpList != null) {
            jobGroupList = jobGrpList;
        } else {
            jobGroupList = new ArrayList();
        }
    }


    public int getRowCount() {
        return jobGroupList.size();
    }


    public int getColumnCount() {
        // Must match the eight cases, 0 to 7, in getColumnName and the special cases in
        // getValueAt.
        return 8;
    }


    public String getColumnName(int column) {

        switch (column) {
            case 0:
                return TextResource.getText("job_table_column1");
            case 1:
                return TextResource.getText("job_table_column2");
            case 2:
                return TextResource.getText("netype_name");
            case 3:
                return TextResource.getText("job_table_column4");
            case 4:
                return TextResource.getText("mestypeset_name");
            case 5:
                return TextResource.getText("mestype_name");
            case 6:
                return TextResource.getText("mes_granularity");
            case 7:
                return TextResource.getText("mes_begintime");
            default:
                // Any index outside 0 to 7 yields this literal header instead of an exception.
                return "Exception";
        }
    }


    public Object getValueAt(int row, int column) {
        // Column 7 skips getDataMemberByIndex. Column 3 is replaced by a NamePair built from the
        // group's OMC type, NE type and version.
        if (column == 7) {
            java.util.Calendar temp_Calendar =
                ((com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.get(
                    row))
                .getBeginTime();
            return temp_Calendar;
        } else if (column == 3) {
            return
                getVersionDisplayName(
                    ((com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.get(
                        row))
                        .getOmcTypeName().name,
                    ((com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.get(
                        row))
                        .getNeTypeName().name,
                    ((com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.get(
                        row))
                        .getVersion());
        } else {
            return
                ((com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.get(
                    row))
                .getDataMemberByIndex(column);
        }
    }

    /**
     * The NE type is looked up by name in the local mapping; RMI is used only on a miss, and only
     * a non-null RMI result is cached. The first entry in the type's version names whose name
     * equals version is returned. For example, version "V2" with no matching entry gives
     * NamePair("V2", "V2").
     */
    public static NamePair getVersionDisplayName(String omcType, String neType, String version) {
        NeType nt
            = MeasurementInfoMgr.getInstance().getNeTypeFromMapping(neType);
        if (nt == null) {
            nt = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(omcType,
                neType);
            if (nt != null) {
                MeasurementInfoMgr.getInstance().addNeTypeToMapping(neType, nt);
            }
        }
        // When neither lookup finds a type, the raw version string fills both fields of the pair.
        if (nt == null) {
            return new NamePair(version, version);
        }
        java.util.List versions = nt.getVersionNames();
        int n = versions.size();
        NamePair np = null;
        for (int i = 0; i < n; i++) {
            np = (NamePair) versions.get(i);
            if (np.name.equals(version)) {
                return np;
            }
        }
        return new NamePair(version, version);
    }

    public JobGroup getARow(int row) {
        // An out-of-range index returns null instead of throwing IndexOutOfBoundsException.
        if (row < 0 || row >= jobGroupList.size()) {
            return null;
        } else {
            return (com.fenterix.inms.upm.common.job.entities.JobGroup) jobGroupList.
                get(row);
        }
    }


    /**
     * Returns the list of job groups currently displayed in the table.
     */
    public java.util.List getJobGroupList() {
        return this.jobGroupList;
    }

    /**
     * Sets a new list of job groups to display in the table.
     */
    public void setJobGroupList(java.util.List newList) {
        // Replaces the reference only and fires nothing, so the caller must trigger a reload to
        // refresh the panel.
        this.jobGroupList = newList;
    }


}
