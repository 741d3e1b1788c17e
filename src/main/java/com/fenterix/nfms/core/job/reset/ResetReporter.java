package com.fenterix.nfms.core.job.reset;

import com.fenterix.nfms.core.job.Reporter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;

/**
 * The report of a reset run, resetreport.xml in the run's folder: one "ne" element per NE with
 * its label, the times the reset was sent and answered, and the status ("Finished", "Failed",
 * or "Stopped" for an NE not reached because the task was cancelled).
 */
public class ResetReporter extends Reporter
{
    public static final String ROOT_TAG = "reset-report";

    public static final String FINISHED = "Finished";

    public static final String FAILED = "Failed";

    public static final String STOPPED = "Stopped";

    /**
     * Kept here because the base class's folder is private and the overridden report file needs
     * it.
     */
    private final File workingFolder;

    /**
     * NEs begun and not yet ended, by label. A second begin with the same label replaces the first
     * entry.
     */
    private final Map<String, Element> neElements = new HashMap<String, Element>();

    public ResetReporter(File workingFolder)
    {
        super(workingFolder, ROOT_TAG);
        this.workingFolder = workingFolder;
    }

    protected File getReportFile()
    {
        return new File(workingFolder, "resetreport.xml");
    }

    /**
     * Synchronized on the reporter, the same lock the report output takes.
     */
    public synchronized void beginResetNe(String ne)
    {
        Element neElement = new Element("ne");
        neElement.setAttribute("ne_label", ne);
        neElement.setAttribute("invoke_time", String.valueOf(System.currentTimeMillis()));
        root.addContent(neElement);
        neElements.put(ne, neElement);
    }

    public synchronized void endResetNe(String ne, String status)
    {
        // Needs an earlier beginResetNe for this label. Otherwise the map gives null and this
        // throws NullPointerException.
        Element neElement = neElements.remove(ne);
        neElement.setAttribute("finished_time", String.valueOf(System.currentTimeMillis()));
        neElement.setAttribute("status", status);
    }
}
