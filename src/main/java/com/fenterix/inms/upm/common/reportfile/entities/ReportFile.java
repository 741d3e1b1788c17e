/*
 * Holds one report file record. Most columns are public fields, and the two Calendar times sit
 * behind getters and setters. Of the public fields, only File_Name also has a getter.
 */
package com.fenterix.inms.upm.common.reportfile.entities;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A report made from a template (a row of upm_reportfile).
 */
public class ReportFile implements Serializable {
    public int id;
    public int Store_Id;
    public int type;
    public String Report_Name;
    public String File_Name;
    public int File_amount;
    public String Status;
    public String extraInfo;
    /**
     * The setters keep the given Calendar without copying it, so changing that Calendar later also
     * changes this record.
     */
    private Calendar Report_Time;
    private Calendar Create_Time;

    public String getFile_Name() {
        return File_Name;
    }

    public Calendar getReport_Time() {
        return Report_Time;
    }

    public void setReport_Time(Calendar report_Time) {
        this.Report_Time = report_Time;
    }

    public Calendar getCreate_Time() {
        return Create_Time;
    }

    public void setCreate_Time(Calendar create_Time) {
        this.Create_Time = create_Time;
    }
}
