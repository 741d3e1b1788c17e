package com.fenterix.inms.upm.server.uiservice;

import java.util.Vector;

/**
 * Writes the data of a report to a file: rows (Hashtable, column name to value) and columns
 * (NamePair, name and display name).
 */
public interface ReportExportIntf {
    /**
     * The columns fix both the order of the written values and which row entries are written.
     */
    void exportData(String fileName, Vector rows, Vector columns) throws Exception;
}
