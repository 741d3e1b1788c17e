/*
 * Both changes to the panel are posted to the Swing event thread, so callers on worker threads may
 * add and remove pairs. A pair's total bar is added before its part bar, so it shows above it in
 * the vertical box.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IProcessBundle;
import com.fenterix.broadband.cft.workers.IProcessPair;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The progress bars of the transfers in progress, two per node (all its files, the current
 * file), one under the other.
 */
public class ProcessBundle extends JPanel implements IProcessBundle
{
    public ProcessBundle()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void addProcess(final IProcessPair pair)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // The casts need both progresses to be Swing components, as Process is, and
                // revalidate and repaint lay the panel out again after each change.
                add((Component) pair.getTotalProcess());
                add((Component) pair.getPartProcess());
                revalidate();
                repaint();
            }
        });
    }

    public void removeProcess(final IProcessPair pair)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                remove((Component) pair.getTotalProcess());
                remove((Component) pair.getPartProcess());
                revalidate();
                repaint();
            }
        });
    }
}
