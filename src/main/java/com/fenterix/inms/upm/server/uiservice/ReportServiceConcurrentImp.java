package com.fenterix.inms.upm.server.uiservice;

import java.util.List;

/**
 * A report service that makes one report at a time: displayReport calls wait for each other, while
 * the progress can be asked at any time.
 */
public class ReportServiceConcurrentImp implements ReportServiceIF {
    /**
     * Static, so one lock serves every instance: displayReport calls on different wrapped services
     * also wait for each other.
     */
    private static final Object LOCK = new Object();

    private final ReportService service;

    public ReportServiceConcurrentImp(ReportService service) {
        this.service = service;
    }

    public boolean displayReport() throws Exception {
        synchronized (LOCK) {
            return service.displayReport();
        }
    }

    /**
     * The progress getters take no lock, so they answer while another thread is inside
     * displayReport.
     */
    public int getCurrentPageNo() {
        return service.getCurrentPageNo();
    }

    public int getTotalPageCount() {
        return service.getTotalPageCount();
    }

    public String getReportExtraInfo() {
        return service.getReportExtraInfo();
    }

    public String getCurrentMsg() {
        return service.getCurrentMsg();
    }

    public int getProcessPercent() {
        return service.getProcessPercent();
    }

    public String getReportURL() {
        return service.getReportURL();
    }

    public List getAllRelatedImageFileURL() {
        return service.getAllRelatedImageFileURL();
    }

    public void stopSerice() {
        service.stopSerice();
    }
}
