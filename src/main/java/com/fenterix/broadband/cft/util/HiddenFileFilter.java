package com.fenterix.broadband.cft.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Leaves hidden files and folders out of the client's file browser.
 */
public class HiddenFileFilter implements FileFilter
{
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final HiddenFileFilter instance = new HiddenFileFilter();

    private HiddenFileFilter()
    {
    }

    public boolean accept(File file)
    {
        return !file.isHidden();
    }
}
