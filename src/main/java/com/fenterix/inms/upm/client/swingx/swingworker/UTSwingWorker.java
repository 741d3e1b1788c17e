/*
 * Runs a task's doConstruct on a new thread and gives its outcome to finished on the event thread,
 * with an indeterminate progress dialog meanwhile unless the task runs in the background. start
 * calls beforeBackGround, opens the dialog and starts the thread; the thread then posts one
 * runnable that closes the dialog, calls afterBackGround and calls finished unless stop has set
 * the stopped flag.
 */
package com.fenterix.inms.upm.client.swingx.swingworker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Runs a UPMSwingRunnableInterf: doConstruct() on its own thread, then finished() with the result
 * on the event thread. Unless the task runs in the background, a waiting dialog (modal when asked)
 * shows the task's title and message until the work is done; an interruptable task gets a stop
 * button there.
 */
public class UTSwingWorker
{
    private final UPMSwingRunnableInterf task;

    private final boolean modal;

    private Thread thread = null;

    private JDialog dialog = null;

    private JLabel label = null;

    /**
     * Volatile because stop and the finishing runnable may run on different threads; once set it
     * is never cleared.
     */
    private volatile boolean stopped = false;

    public UTSwingWorker(UPMSwingRunnableInterf task)
    {
        this(task, true);
    }

    public UTSwingWorker(UPMSwingRunnableInterf task, boolean modal)
    {
        this.task = task;
        this.modal = modal;
    }

    /**
     * Builds Swing components and calls beforeBackGround directly, so it belongs on the event
     * thread.
     */
    public void start()
    {
        if (task instanceof UPMSwingRunnable2Interf)
        {
            ((UPMSwingRunnable2Interf) task).beforeBackGround();
        }
        if (!task.isBackGround())
        {
            showDialog();
        }
        thread = new Thread(new Runnable() {
            public void run()
            {
                Object result = null;
                try
                {
                    result = task.doConstruct();
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                    // A failure is not rethrown: the Throwable becomes the result, so finished
                    // receives the exception object in place of a value and has to check its type.
                    result = t;
                }
                final Object value = result;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        // Closed first, so afterBackGround and finished run with the dialog
                        // already gone.
                        closeDialog();
                        if (task instanceof UPMSwingRunnable2Interf)
                        {
                            ((UPMSwingRunnable2Interf) task).afterBackGround();
                        }
                        // After stop, afterBackGround still runs but finished is skipped and the
                        // result dropped.
                        if (!stopped)
                        {
                            task.finished(value);
                        }
                    }
                });
            }
        }, "UTSwingWorker");
        thread.start();
    }

    /**
     * Interrupts the work; finished() is not called afterwards.
     */
    public void stop()
    {
        stopped = true;
        if (thread != null)
        {
            // Interrupting ends the work only if doConstruct checks the interrupt flag or waits in
            // an interruptible call; otherwise the thread runs on and its result is discarded by
            // the stopped check.
            thread.interrupt();
        }
        // Posted to the event thread because stop may be called from any thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                closeDialog();
            }
        });
    }

    public void displayMessageChange(final String message)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                if (label != null)
                {
                    label.setText(message);
                }
            }
        });
    }

    private void showDialog()
    {
        dialog = new JDialog(task.getParentFrame(), task.getTitle(), false);
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        label = new JLabel(task.getDisplayLabelText(), task.getRunningIcon(), JLabel.LEFT);
        panel.add(label, BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        panel.add(bar, BorderLayout.CENTER);
        if (task.isInterruptabled())
        {
            JButton stop = new JButton("Stop");
            stop.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    stop();
                }
            });
            panel.add(stop, BorderLayout.SOUTH);
        }
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(task.getParentFrame());
        // The close box does nothing, so the dialog goes away only through closeDialog.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setModalityType(modal ? JDialog.ModalityType.DOCUMENT_MODAL
                : JDialog.ModalityType.MODELESS);
        if (modal)
        {
            // A modal dialog blocks; it is shown later so start() returns at once.
            final JDialog d = dialog;
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    // If the work finished before this ran, closeDialog has already nulled dialog,
                    // so a quick task never leaves a blocking dialog open.
                    if (dialog == d)
                    {
                        d.setVisible(true);
                    }
                }
            });
        }
        else
        {
            dialog.setVisible(true);
        }
    }

    private void closeDialog()
    {
        if (dialog != null)
        {
            dialog.setVisible(false);
            dialog.dispose();
            dialog = null;
        }
    }
}
