package com.fenterix.nfms.core.job;

import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The report of a task run: an XML document (root element named by the kind of job, with the
 * run's start and end times) that the subclasses fill as the NEs are done, written to
 * report.xml in the run's working folder when the job has finished, and on request while it
 * runs. Cancelling the job goes through here, so that the NEs still to do report "stopped".
 */
public abstract class Reporter implements IExecuteMonitor, IJobListener
{
    protected Element root;

    private final File workingFolder;

    /**
     * Volatile, so that a cancel set from one thread is seen at once by the threads that check it.
     */
    private volatile boolean canceled;

    public Reporter(File workingFolder, String rootTag)
    {
        this.workingFolder = workingFolder;
        root = new Element(rootTag);
    }

    public boolean isCancled()
    {
        return canceled;
    }

    public void cancel()
    {
        canceled = true;
    }

    public void jobToBeExecuted()
    {
        // Start and end are milliseconds since the epoch, written as decimal strings.
        root.setAttribute("start", String.valueOf(System.currentTimeMillis()));
    }

    public void jobWasExecuted()
    {
        root.setAttribute("end", String.valueOf(System.currentTimeMillis()));
        output();
    }

    /**
     * Writes the report as it stands, for a look at a task that is still running.
     */
    public void outputTemporayReport()
    {
        output();
    }

    /**
     * The file the report goes to.
     */
    protected File getReportFile()
    {
        return new File(workingFolder, "report.xml");
    }

    /**
     * Synchronized on the reporter, like the subclasses' update methods, so a report is never
     * copied while an NE element is being changed. It also keeps the final write and a temporary
     * one from writing the file at once.
     */
    private synchronized void output()
    {
        File file = getReportFile();
        // Creates the working folder if it is missing. The stream then overwrites any earlier
        // report.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            // The root is cloned because a JDOM element can belong to one document only. Handing
            // over root itself would make the next output fail.
            new XMLOutputter(Format.getPrettyFormat()).output(new Document((Element) root.clone()), out);
        }
        catch (IOException e)
        {
            // A failed write is only logged. The job goes on, and a later output tries again.
            Logger.writeDebugLog(e);
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    Logger.writeDebugLog(e);
                }
            }
        }
    }
}
