package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IRunner;
import com.fenterix.broadband.cft.workers.IRunnerMonitor;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows the runners waiting in a runner manager's queue, under a title.
 */
public class WaitingRunnerMonitor implements IRunnerMonitor
{
    /**
     * Holds display names, changed only on the Swing thread through invokeLater.
     */
    private final DefaultListModel model = new DefaultListModel();

    private final JPanel gui = new JPanel(new BorderLayout());

    public WaitingRunnerMonitor(String title)
    {
        gui.setBorder(BorderFactory.createTitledBorder(title));
        // Two rows, not the list's default eight: the transfer window's split pane gives its file
        // panes only their minimum (one row) when they and these tabs together ask for more than it has.
        JList list = new JList(model);
        list.setVisibleRowCount(2);
        gui.add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public void runnerAdded(final IRunner runner)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // RunnerManager calls runnerAdded before runnerStarted, and both are queued in
                // order, so a name is always added before it is removed.
                model.addElement(runner.getDisplayName());
            }
        });
    }

    public void runnerStarted(final IRunner runner)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // removeElement drops the first equal entry; with two runners of one display name,
                // one entry stays, with the same text either way.
                model.removeElement(runner.getDisplayName());
            }
        });
    }

    public Component getGUI()
    {
        return gui;
    }
}
