package com.fenterix.nfms.util;

import java.io.File;

/**
 * File helpers of the file management.
 */
public class MiscUtil
{
    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFolder(File file)
    {
        // Null for a plain file or an unreadable folder; then only the delete is tried.
        File[] children = file.listFiles();
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
                deleteFolder(children[i]);
        }
        file.delete();
    }
}
