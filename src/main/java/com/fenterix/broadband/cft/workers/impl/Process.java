package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IProcess;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * A progress bar of the transfer window. The TFTP client reports its blocks to it (as its
 * progress notification); a part progress adds each new block to the total progress it refers
 * to. Cancelling it asks the TFTP client to stop.
 */
public class Process extends JProgressBar implements IProcess, ITFTPProgressNotify
{
    private IProcess refProcess;

    /**
     * Volatile because the TFTP client's thread writes the counts while the Swing thread and
     * others read them.
     */
    private volatile int blockCount;

    private volatile int blockIndex;

    private volatile boolean cancelFlag;

    /**
     * Used only when this is a total progress: the sum of its part's steps, changed under this
     * object's lock.
     */
    private int total;

    /**
     * @param part whether this is the progress of the current file
     */
    public Process(String text, int max, boolean part)
    {
        setStringPainted(true);
        setString(text);
        setMaximum(max);
        // blockCount matches the bar's maximum from the start; the total bar keeps it, the part
        // bar gets setMax per file.
        blockCount = max;
    }

    public void setRefProcess(IProcess process)
    {
        refProcess = process;
    }

    public void setMax(int max)
    {
        // Resetting blockIndex makes the next step's delta count from zero for the new file.
        blockCount = max;
        blockIndex = 0;
        onUI(new Runnable()
        {
            public void run()
            {
                setMaximum(blockCount);
                setValue(0);
            }
        });
    }

    public void update(final int value)
    {
        onUI(new Runnable()
        {
            public void run()
            {
                setValue(value);
            }
        });
    }

    public void updateText(final String text)
    {
        onUI(new Runnable()
        {
            public void run()
            {
                setString(text);
            }
        });
    }

    private void onUI(Runnable r)
    {
        // Swing components must be changed on the event thread; calls made on it run at once,
        // others are queued.
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    /**
     * Moves the bar by the blocks done since the last report, here and in the total progress.
     */
    private synchronized void step(int index)
    {
        // Example: reports of 3 and then 7 add 3 and then 4 to the total.
        int delta = index - blockIndex;
        blockIndex = index;
        update(index);
        // Only a Process total can be added to; a delta of 0 or less, such as the same index
        // reported again, adds nothing.
        if (refProcess != null && delta > 0 && refProcess instanceof Process)
        {
            Process ref = (Process) refProcess;
            // The total's lock is taken too, so its sum is not lost to another writer; the order
            // is always this bar, then the total.
            synchronized (ref)
            {
                ref.total += delta;
                ref.update(ref.total);
            }
        }
    }

    public int getBlockCount()
    {
        return blockCount;
    }

    public void setBlockCount(int count)
    {
        // The TFTP client sets the count through this, which also resets the index and the bar.
        setMax(count);
    }

    public int getBlockIndex()
    {
        return blockIndex;
    }

    public void setBlockIndex(int index)
    {
        // Each index reported moves this bar and, by the difference, the total.
        step(index);
    }

    public boolean isCancelFlag()
    {
        return cancelFlag;
    }

    public void setCancelFlag(boolean flag)
    {
        // Read by the TFTP client and by ProgressSimulator to stop the transfer.
        cancelFlag = flag;
    }
}
