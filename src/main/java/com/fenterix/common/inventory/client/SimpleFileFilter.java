package com.fenterix.common.inventory.client;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A simple File filter that accepts files by a comma separated list of
 * suffixes.
 */
class SimpleFileFilter extends FileFilter {
    /** The description for this filter. */
    private String sDescription;

    /** The name of the suffix. */
    private String sSuffixName;

    /** The comma separated list of accepted suffixes. */
    private String sSuffixString;
    
    /** Constructor of this class. */
    public SimpleFileFilter() {
    }

    /**
     * Constructor of this class.
     * @param sDescription The description text of this filter.
     * @param sSuffixString The comma separated list of accepted suffixes.
     */
    public SimpleFileFilter(String sDescription, String sSuffixString) {
        setDescription(sDescription);
        // The suffix name is set to the whole comma-separated list, the same text as the suffix
        // string.
        setSuffixName(sSuffixString);
        setSuffixString(sSuffixString);
    }

    /** Whether the given file is accepted by this filter. */
    @Override
    public boolean accept(File f) {
        String sSuffixString = getSuffixString();
        // A null or empty list accepts every file. This check runs before the null-file check, so
        // it accepts null as well.
        if(null == sSuffixString || "".equals(sSuffixString)) {
            return true;
        }
        // Entries are not trimmed. With "xml, txt" the second entry is " txt", which only matches
        // names ending in ". txt".
        String[] arrSuffix = sSuffixString.split(",");

        if(null == f) {
            return false;
        }
        if(f.isDirectory()) {
            return true;
        }
        String sFileName = f.getName();
        for(int i = 0; i < arrSuffix.length; i++) {
            // Only the file name is lowercased, so "xml" matches A.XML, but an entry "XML" never
            // matches anything.
            if(sFileName.toLowerCase().endsWith("." + arrSuffix[i])) {
                return true;
            }
        }
        return false;
    }
    
    /** Gets the description of this filter. */
    @Override
    public String getDescription(){
        return sDescription;
    }
    
    /** Sets the description of this filter with the given text. */
    public void setDescription(String sDescription) {
        this.sDescription = sDescription;
    }
    
    /** Sets the suffix name with the given text. */
    public void setSuffixName(String sSuffixName) {
        this.sSuffixName = sSuffixName;
    }
    
    /** Gets the suffix name. */
    public String getSuffixName() {
        return sSuffixName;
    }
    
    /** Sets the suffix with the given text. */
    public void setSuffixString(String sSuffixString) {
        this.sSuffixString = sSuffixString;
    }

    /** Gets the comma separated list of accepted suffixes. */
    public String getSuffixString() {
        return sSuffixString;
    }
} // end of class
