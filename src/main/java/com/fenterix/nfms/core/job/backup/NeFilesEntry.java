package com.fenterix.nfms.core.job.backup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * NE Files entry.
 * <p>
 * After parsed the file list, each entry contain information of NE (Name, Type)
 * and files to be backup.
 * 
 */
public class NeFilesEntry {

    private String moName;

    private String moType;

    /**
     * Keeps insertion order and allows duplicates.
     */
    private List fileList = new ArrayList();

    /**
     * 
     * @param mo
     *            the NE Name
     * @param type
     *            the NE Type
     */
    public NeFilesEntry(String mo, String type) {
        // Name and type are stored as given, with no null check.
        moName = mo;
        moType = type;
    }

    /**
     * 
     * @return the NE name
     */
    public String getMo() {
        return moName;
    }

    /**
     * 
     * @return the NE type
     */
    public String getType() {
        return moType;
    }

    /**
     * Add a file to the backup file set
     * 
     * @param file
     *            the filePath
     */
    public void addFile(String file) {
        fileList.add(file);
    }

    /**
     * 
     * @return the String array of backup files.
     */
    public String[] getFiles() {
        // Returns a new array on each call, so changing it does not alter the entry.
        return (String[]) fileList.toArray(new String[fileList.size()]);
    }

}
