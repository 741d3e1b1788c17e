package com.fenterix.nms.lite.adminconsole.util;

import javax.swing.SwingUtilities;

/**
 * A job run on its own thread while a TaskWaitingDialog is shown: the dialog hands itself over
 * and starts the job, and the dialog is closed once runTask returns.
 */
public abstract class TaskWorker
{
    /**
     * Handed over by the dialog before start. While null, nothing is closed.
     */
    private TaskWaitingDialog waitingDialog = null;

    public abstract Object runTask();

    public TaskWaitingDialog getWaitingDialog()
    {
        return waitingDialog;
    }

    public void setWaitingDialog(TaskWaitingDialog waitingDialog)
    {
        this.waitingDialog = waitingDialog;
    }

    public void start()
    {
        Thread t = new Thread("TaskWorker")
        {
            public void run()
            {
                try
                {
                    // The result is discarded.
                    runTask();
                }
                finally
                {
                    // Runs even if runTask throws, and closes the dialog on the event thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            if (waitingDialog != null)
                            {
                                waitingDialog.close();
                            }
                        }
                    });
                }
            }
        };
        t.start();
    }
}
