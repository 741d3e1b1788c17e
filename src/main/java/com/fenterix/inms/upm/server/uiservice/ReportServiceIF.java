package com.fenterix.inms.upm.server.uiservice;

import java.util.List;

/**
 * A report being made: displayReport makes it; the rest tells its progress and result.
 */
public interface ReportServiceIF {
    /**
     * Makes the report. ReportServiceConcurrentImp calls the other methods while this one runs.
     */
    boolean displayReport() throws Exception;

    int getCurrentPageNo();

    int getTotalPageCount();

    String getReportExtraInfo();

    String getCurrentMsg();

    int getProcessPercent();

    String getReportURL();

    List getAllRelatedImageFileURL();

    void stopSerice();
}
