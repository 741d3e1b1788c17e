/*
 * Base for runners that act on one node while a caller may wait on a blocker. Subclasses call
 * checkConcurrent to refuse a node already in use and breakBlocker to let the waiter continue.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.workers.ConcurrentManager;
import com.fenterix.broadband.cft.workers.IBlocker;
import com.fenterix.broadband.cft.workers.IConcurrentErrorReporter;
import com.fenterix.broadband.cft.workers.IRunner;

import javax.swing.SwingUtilities;

public abstract class IOperRunner
    implements IRunner
{
    protected final IConcurrentErrorReporter ccErrorReporter;
    protected final IBlocker blocker;

    public IOperRunner(IConcurrentErrorReporter ccErrorReporter,
                       IBlocker blocker)
    {
        this.ccErrorReporter = ccErrorReporter;
        this.blocker = blocker;
    }

    public String getName()
    {
        return null;
    }

    public String getDisplayName()
    {
        return null;
    }

    /**
     * On a conflict the blocker is passed before the error is reported, so the waiter is not left
     * held.
     */
    protected boolean checkConcurrent(IUnit nodeUnit)
    {
        if (ConcurrentManager.getInstance().isOperationUnit(nodeUnit))
        {
            breakBlocker();
            ccErrorReporter.reportConcurrentError(nodeUnit);
            return false;
        }
        return true;
    }

    /**
     * The blocker may be null; pass always runs on the Swing event thread, queued there when
     * called from elsewhere.
     */
    protected void breakBlocker()
    {
        if (blocker != null)
        {
            if (SwingUtilities.isEventDispatchThread())
            {
                blocker.pass();
            }
            else
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        blocker.pass();
                    }
                });
            }
        }
    }
}
