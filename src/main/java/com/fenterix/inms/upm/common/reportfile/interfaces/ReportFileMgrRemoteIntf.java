/*
 * Declares the RMI calls for stored reports: check a report name, list the files of a template in
 * a Calendar range, and delete by template, template type or file name. It also covers saving a
 * file or report object, listing templates that have reports, reading and saving one text file,
 * and counting client references per IP string.
 */
package com.fenterix.inms.upm.common.reportfile.interfaces;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.rmi.Remote;

/**
 * Interface of the service that ReportFileMgrRemoteImpl implements.
 */
public interface ReportFileMgrRemoteIntf extends Remote {
    boolean checkReportName(String reportName) throws RemoteException;

    ArrayList getReportFilesOfTemp(String tempid, Calendar starttime, Calendar endtime) throws RemoteException;

    boolean deleteReportFilesOfTempType(String tempTypeID) throws RemoteException;

    boolean deleteReportFilesOfTemp(String tempID) throws RemoteException;

    ArrayList getDyReportFiles(Calendar starttime, Calendar endtime) throws RemoteException;

    boolean deleteReportObj(String filename) throws RemoteException;

    boolean saveReportFile(String tempId, String filename, Calendar reportTime, String reportName, String extraInfo) throws RemoteException;

    /**
     * Takes fileAmount and type as Strings, although ReportFile keeps File_amount and type as
     * ints.
     */
    boolean saveReportObj(String tempId, String fileName, Calendar reportTime, String reportName, String fileAmount, String type, String status, String extraInfo) throws RemoteException;

    ArrayList getAllRegularReportTemplateHavingReport() throws RemoteException;

    ArrayList GetAllCustomizedReportTemplateHavingReport() throws RemoteException;

    ArrayList getAllReportsWithoutTemplate() throws RemoteException;

    String getMeasureItemFile() throws RemoteException;

    boolean saveMeasureItemFile(String fileContent) throws RemoteException;

    int getEditKey() throws RemoteException;

    /**
     * Add, release and get all take the same client IP string, and get returns an int for that IP.
     */
    void addReportClientRef(String clientIP) throws RemoteException;

    void releaseReportClientRef(String clientIP) throws RemoteException;

    int getReportClientRef(String clientIP) throws RemoteException;
}
