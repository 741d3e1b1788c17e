package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;

/**
 * A report type of a template (a row of upm_reporttemplate_type): the kind of report (type), its
 * granularity, the file type, whether files are made automatically, and the discrete times.
 */
public class ReportType implements Serializable {
    /** toString of a report type made by hand (type 'M'). */
    public static final String TYPE_MANUAL = "M";

    public int id;
    public int reporttemp_id;
    /**
     * type, granularity, File_type and auto_gen_file are single characters that hold the char 0
     * until they are set.
     */
    public char type;
    public char granularity;
    public char File_type;
    public char auto_gen_file;
    public int status;
    public String Discrete_time1;
    public String Discrete_time2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReporttemp_id(int reporttemp_id) {
        this.reporttemp_id = reporttemp_id;
    }

    public char getType() {
        return type;
    }

    public char getGranularity() {
        return granularity;
    }

    public char getFile_type() {
        return File_type;
    }

    public char getAuto_gen_file() {
        return auto_gen_file;
    }

    public String getDiscrete_time1() {
        return Discrete_time1;
    }

    public String getDiscrete_time2() {
        return Discrete_time2;
    }

    /**
     * Returns the single character as text, so a manual type equals TYPE_MANUAL. paramsToTagList
     * turns type and granularity into text the same way.
     */
    public String toString() {
        return String.valueOf(type);
    }
}
