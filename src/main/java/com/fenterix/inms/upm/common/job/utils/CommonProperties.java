package com.fenterix.inms.upm.common.job.utils;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A properties file (such as conf/inms/upm/CollectorConfig.properties) read by load().
 */
public class CommonProperties {
    private final String fileName;

    private final Properties properties = new Properties();

    public CommonProperties(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Reads the file; a name that is no file as it stands (such as /conf/inms/upm/...) is taken
     * under the installation folder (PMConfMgr.WebNMSRootDir). A file that cannot be read leaves
     * no properties (and is reported).
     */
    public void load() {
        try {
            File file = new File(fileName);
            // The name is first tried as it stands, which is relative to the working folder.
            if (!file.isFile()) {
                // new File(parent, child) puts even a child with a leading slash under the parent,
                // so /conf/inms/upm/x.properties lands under WebNMSRootDir.
                file = new File(PMConfMgr.WebNMSRootDir, fileName);
            }
            InputStream in = new FileInputStream(file);
            try {
                // Calling load again overwrites keys that are read again but removes none. A
                // failure partway keeps the keys read before it.
                properties.load(in);
            } finally {
                // The stream is closed even when reading fails.
                in.close();
            }
        } catch (IOException e) {
            System.err.println("Cannot read " + fileName + ": " + e);
        }
    }

    /** The value, trimmed, or null. */
    public String getProperty(String key) {
        String value = properties.getProperty(key);
        // Trimming here is needed because Properties keeps trailing spaces in values.
        return value == null ? null : value.trim();
    }

    public String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        return value == null ? defaultValue : value;
    }

    /** The value as a number, or defaultValue if it is missing or not a number. */
    public int getIntegerProperty(String key, int defaultValue) {
        try {
            // A missing key makes parseInt(null) throw, and the catch turns that into
            // defaultValue. A value like " 12 " is trimmed and reads as 12.
            return Integer.parseInt(getProperty(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
