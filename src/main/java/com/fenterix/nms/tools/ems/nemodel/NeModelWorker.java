/*
 * Runs a subclass's doTask() on a SwingWorker thread while a wait or progress dialog is shown, and
 * lets that task report progress and ask the user questions through the same dialog. A constructor
 * picks the dialog, start() launches the worker and makes the dialog visible, and finished()
 * disposes it. startWorker() wraps this sequence in one call that turns a cancel into
 * NeModelWorkerCancelException and rethrows an Exception returned by doTask(). Cancellation can
 * come from cancelWorker() or from the dialog itself, and get(), isException() and startWorker()
 * all check it before using the result.
 */
package com.fenterix.nms.tools.ems.nemodel;

import com.fenterix.nms.tools.util.ProgressDlg;
import com.fenterix.nms.tools.util.SyncDlg;
import com.fenterix.nms.tools.util.WaitDialog;
import com.fenterix.util.SwingWorker;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * <p>Description: A class that control the progress dialog and new thread.</p>
 */
public abstract class NeModelWorker extends SwingWorker
{
    /**
     * Set only by cancelWorker() and cleared by each start(), so a reused worker begins
     * uncancelled.
     */
    boolean m_bCancel = false;

    /**
     * Passes the owner straight to WaitDialog without looking for an enclosing window, and is the
     * only constructor that keeps a node value for getNode().
     */
    public NeModelWorker(Component owner, String node)
    {
        m_dlg = new WaitDialog(owner);
        m_node = node;
    }

    /**
     * Same as the two-argument form with false, so the caller gets a WaitDialog rather than a
     * progress bar.
     */
    public NeModelWorker(Component owner)
    {
        this(owner, false);
    }

    /**
     * Climbs getParent() until it reaches a Dialog or Frame; for example a button inside a panel
     * inside a JDialog yields that JDialog. If no window is found, parent ends as null and is
     * passed on as a null Frame. A progress dialog starts with a range of 0 to 100.
     */
    public NeModelWorker(Component owner, boolean progressDlg)
    {
        Component parent = owner;
        while ( parent != null && !(parent instanceof Dialog) && !(parent instanceof Frame))
        {
            parent = parent.getParent();
        }
        if(!progressDlg)
        {
            m_dlg = new WaitDialog(owner);
        }
        else
        {
            if(parent instanceof Dialog)
            {
                m_dlg = new ProgressDlg((Dialog)parent, "", 0, 100, true);
            }
            else
            {
                m_dlg = new ProgressDlg((Frame)parent, "", 0, 100, true);
            }
        }
        m_node = null;
    }

    /**
     * Like the two-argument form, but passes modal to whichever dialog it builds and parents the
     * WaitDialog on the enclosing window instead of the raw owner.
     */
    public NeModelWorker(Component owner, boolean progressDlg, boolean modal)
    {
        Component parent = owner;
        while ( parent != null && !(parent instanceof Dialog) && !(parent instanceof Frame))
        {
            parent = parent.getParent();
        }

        if(!progressDlg)
        {
            if (parent instanceof Dialog)
            {
                m_dlg = new WaitDialog((Dialog)parent, "", modal);
            }
            else
            {
                m_dlg = new WaitDialog((Frame)parent, "", modal);
            }
        }
        else
        {
            if(parent instanceof Dialog)
            {
                m_dlg = new ProgressDlg((Dialog)parent, "", 0, 100, modal);
            }
            else
            {
                m_dlg = new ProgressDlg((Frame)parent, "", 0, 100, modal);
            }
        }
        m_node = null;
    }

    /**
     * Returns null when a WaitDialog was chosen, so callers must check before using progress
     * methods on the result.
     */
    public ProgressDlg getProgressDlg()
    {
        if(m_dlg instanceof ProgressDlg)
        {
            return (ProgressDlg)m_dlg;
        }
        else
        {
            return null;
        }
    }

    public String getNode()
    {
        return m_node;
    }

    /**
     * A task signals failure by returning an Exception from doTask() instead of throwing it, and
     * that object is rethrown here. Any other result, including null, is returned as is.
     */
    public Object startWorker() throws NeModelWorkerCancelException, Exception
    {
        start();

        if(isCanceled())
        {
            throw new NeModelWorkerCancelException();
        }

        Object o = get();
        if(o instanceof Exception)
        {
            throw (Exception)o;
        }

        return o;
    }

    /**
     * SwingWorker hook, so subclasses only need to implement doTask().
     */
    public Object construct()
    {
        return doTask();
    }

    public void start()
    {
        m_bCancel = false;
        // The worker is started before the dialog is shown because, with a modal dialog,
        // setVisible(true) does not return until the dialog is hidden or disposed, for example by
        // finished().
        super.start();

        ((Component)m_dlg).setVisible(true);
    }

    /**
     * True if cancelWorker() was called or the dialog reports its own cancel.
     */
    public boolean isCanceled()
    {
        if(m_bCancel) return m_bCancel;
        return m_dlg.isCanceled();
    }

    /**
     * The flag is set before finished() so that anything checking isCanceled() after the dialog
     * closes sees the cancel.
     */
    public void cancelWorker()
    {
        m_bCancel = true;
        finished();
    }

    /**
     * After a cancel this returns null instead of the task's result.
     */
    public Object get()
    {
        if(isCanceled()) return null;
        return super.get();
    }

    /**
     * The cast succeeds only when get() returned an Exception or null, so check isException()
     * first.
     */
    public Exception getException()
    {
        return (Exception) get();
    }

    public boolean isException()
    {
        // A cancelled run never counts as a failed one.
        if(isCanceled()) return false;
        return get() instanceof Exception;
    }

    public abstract Object doTask();

    public void setDialogTitle(String title)
    {
        if(m_dlg != null) m_dlg.setTitle(title);
    }

    public void setDialogMessage(String msg)
    {
        if(m_dlg != null) m_dlg.setMessage(msg);
    }

    /**
     * This setter and setMin, setProgress and stepIt do nothing when the dialog is a WaitDialog.
     */
    public void setMax(int max)
    {
        if(m_dlg instanceof ProgressDlg)
        {
            ((ProgressDlg)m_dlg).setMaximum(max);
        }
    }

    public void setMin(int min)
    {
        if(m_dlg instanceof ProgressDlg)
        {
            ((ProgressDlg)m_dlg).setMinimum(min);
        }
    }

    public void setProgress(int progress)
    {
        if(m_dlg instanceof ProgressDlg)
        {
            ((ProgressDlg)m_dlg).setProgress(progress);
        }
    }

    public void stepIt()
    {
        if(m_dlg instanceof ProgressDlg)
        {
            ((ProgressDlg)m_dlg).stepIt();
        }
    }

    /**
     * The cast requires m_dlg to be a Dialog; cancelWorker() also disposes the dialog through
     * here.
     */
    public void finished()
    {
        super.finished();
        ((Dialog)m_dlg).dispose();
    }

    /**
     * Runs JOptionPane on the event dispatch thread with invokeAndWait, so the calling worker
     * thread waits until the user closes the message. invokeAndWait throws an Error when called on
     * the event dispatch thread itself, so these helpers belong in doTask(). Interruption and
     * failures inside the dialog are printed and swallowed.
     */
    public void showMessageDialog(final Object message, final String title, final int messageType)
    {
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                JOptionPane.showMessageDialog((Component)m_dlg, message, title, messageType);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same handoff to the event dispatch thread as the three-argument form, with a caller-supplied
     * icon.
     */
    public void showMessageDialog(final Object message, final String title, final int messageType, final Icon icon)
    {
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                JOptionPane.showMessageDialog((Component)m_dlg, message, title, messageType, icon);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same handoff, using JOptionPane's default title and message type.
     */
    public void showMessageDialog(final Object message)
    {
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                JOptionPane.showMessageDialog((Component)m_dlg, message);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Carries the answer from the event dispatch thread back to the worker thread and is shared by
     * all four confirm overloads.
     */
    int m_confirmRet;

    /**
     * Stays -1 if invokeAndWait fails. JOptionPane.CLOSED_OPTION is also -1, so a caller cannot
     * tell a closed dialog from a failed call.
     */
    public int showConfirmDialog(final Object message)
    {
        m_confirmRet = -1;
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                m_confirmRet = JOptionPane.showConfirmDialog((Component)m_dlg, message);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m_confirmRet;
    }

    /**
     * Same handoff with a title and an option type such as YES_NO_OPTION.
     */
    public int showConfirmDialog(final Object message, final String title, final int optionType)
    {
        m_confirmRet = -1;
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                m_confirmRet = JOptionPane.showConfirmDialog((Component)m_dlg, message, title, optionType);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m_confirmRet;
    }

    public int showConfirmDialog(final Object message, final String title, final int optionType, final int messageType)
    {
        m_confirmRet = -1;
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                m_confirmRet = JOptionPane.showConfirmDialog((Component)m_dlg, message, title, optionType, messageType);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m_confirmRet;
    }

    /**
     * Fullest overload; the others differ only in which JOptionPane arguments they pass.
     */
    public int showConfirmDialog(final Object message, final String title, final int optionType, final int messageType, final Icon icon)
    {
        m_confirmRet = -1;
        Runnable updateGUI = new Runnable()
        {
            public void run()
            {
                m_confirmRet = JOptionPane.showConfirmDialog((Component)m_dlg, message, title, optionType, messageType, icon);
            }
        };
        try
        {
            SwingUtilities.invokeAndWait(updateGUI);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m_confirmRet;
    }

    /**
     * Either a WaitDialog or a ProgressDlg, chosen in the constructor; the casts in start() and
     * finished() also require it to be a Dialog.
     */
    protected SyncDlg m_dlg;
    /**
     * Set only by the (Component, String) constructor and null otherwise.
     */
    String m_node;
}
