package com.fenterix.common.topo.utmapapi.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of a folder and leaves out its sub-folders.
 */
public class FilenameFilterFile implements FilenameFilter {

    public FilenameFilterFile() {
    }

    public boolean accept(File dir, String name) {
        // isFile is false for folders and for names that no longer exist.
        return new File(dir, name).isFile();
    }
}
