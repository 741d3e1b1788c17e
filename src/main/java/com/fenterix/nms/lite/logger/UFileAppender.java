package com.fenterix.nms.lite.logger;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Layout;
import org.apache.log4j.RollingFileAppender;

/**
 * A rolling log file named fileName in the folder dirName.
 */
public class UFileAppender extends RollingFileAppender
{
    public UFileAppender(Layout layout, String fileName, String dirName, boolean append) throws IOException
    {
        // The folder and file name are joined with the platform separator: "logs" and "a.log" give
        // logs/a.log.
        super(layout, new File(dirName, fileName).getPath(), append);
    }
}
