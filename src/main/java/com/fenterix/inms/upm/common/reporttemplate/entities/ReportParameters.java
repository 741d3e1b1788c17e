package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;

/**
 * The settings of a report read from the tags of its template: file type
 * (TEMPLATETYPE_FILE_TYPE), granularity (TIME_GRANURITY), time zone
 * (TEMPLATETYPE_REPORT_TIMEZONE), whether a table is shown (DISPLAY_TABLE) and whether it is
 * paged (PAGING).
 */
public class ReportParameters implements Serializable {
    /**
     * All settings are final, so a changed template needs a new ReportParameters.
     */
    private final String fileType;
    private final String granularity;
    private final String timeZone;
    private final boolean displayTable;
    private final boolean paging;

    /**
     * Nothing is checked here; null strings are kept and returned as null.
     */
    public ReportParameters(String fileType, String granularity, String timeZone,
                            boolean displayTable, boolean paging) {
        this.fileType = fileType;
        this.granularity = granularity;
        this.timeZone = timeZone;
        this.displayTable = displayTable;
        this.paging = paging;
    }

    public String getFileType() {
        return fileType;
    }

    public String getGranularity() {
        return granularity;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isDisplayTable() {
        return displayTable;
    }

    public boolean isPaging() {
        return paging;
    }
}
