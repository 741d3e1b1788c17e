package com.fenterix.inms.upm.client.swingx.swingworker;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A task run by UTSwingWorker / UPMSwingWorker: doConstruct() runs off the event thread,
 * finished() gets its result on the event thread. Unless isBackGround(), a waiting dialog with
 * getTitle() and getDisplayLabelText() is shown over getParentFrame() meanwhile.
 */
public interface UPMSwingRunnableInterf
{
    boolean isBackGround();

    Icon getRunningIcon();

    String getTitle();

    String getDisplayLabelText();

    boolean isInterruptabled();

    JFrame getParentFrame();

    /**
     * Runs on the worker thread. Anything it throws is handed to finished() as the result.
     */
    Object doConstruct();

    /**
     * Skipped when the worker was stopped.
     */
    void finished(Object obj);
}
