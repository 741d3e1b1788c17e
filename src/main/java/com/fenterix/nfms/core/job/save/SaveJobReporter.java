package com.fenterix.nfms.core.job.save;

import com.fenterix.nfms.core.job.Reporter;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;

/**
 * The report of a save run: one "ne" element per NE with its start and end and whether it was
 * saved (issaved "true" or "false"; an NE not reached because the task was cancelled has
 * status "save_stopped" and no issaved).
 */
public class SaveJobReporter extends Reporter implements ISaveExecuteMonitor
{
    public static final String ROOT_TAG = "save-report";

    public static final String ISSAVED = "issaved";

    /**
     * NEs begun and not yet ended or cancelled, by name.
     */
    private final Map<String, Element> neElements = new HashMap<String, Element>();

    public SaveJobReporter(File workingFolder)
    {
        super(workingFolder, ROOT_TAG);
    }

    /**
     * Synchronized on the reporter, the same lock the report output takes.
     */
    public synchronized void beginSaveNe(String ne)
    {
        Element neElement = new Element("ne");
        neElement.setAttribute("name", ne);
        neElement.setAttribute("start", String.valueOf(System.currentTimeMillis()));
        root.addContent(neElement);
        neElements.put(ne, neElement);
    }

    public synchronized void endSaveNe(String ne, boolean result)
    {
        // Needs an earlier beginSaveNe for this name, or this throws NullPointerException.
        Element neElement = neElements.remove(ne);
        neElement.setAttribute("end", String.valueOf(System.currentTimeMillis()));
        neElement.setAttribute(ISSAVED, String.valueOf(result));
    }

    /**
     * Shelf and slot progress is not recorded; only each NE's result goes into the report.
     */
    public void beginSaveShelf(String ne, int shelfId)
    {
    }

    public void endSaveShelf(String ne, int shelfId, boolean result)
    {
    }

    public void beginSaveSlot(String ne, int shelfId, int slotId)
    {
    }

    public void endSaveSlot(String ne, int shelfId, int slotId, boolean result)
    {
    }

    /**
     * Leaves issaved unset, so a stopped NE shows by its status and the missing attribute rather
     * than as failed.
     */
    public synchronized void cancelSaveNe(String ne)
    {
        Element neElement = neElements.remove(ne);
        neElement.setAttribute("end", String.valueOf(System.currentTimeMillis()));
        neElement.setAttribute("status", "save_stopped");
    }
}
