/*
 * A Swing dialog that shows a progress bar between a minimum and maximum, a note label and a
 * Cancel button. Every constructor delegates to construct, which stores the range and note, builds
 * the layout in jbInit and then centers the dialog on its owner. Building the dialog disables the
 * parent container, and the overridden dispose re-enables it, so the Cancel button, closing the
 * window and close() all end up in dispose. Worker code advances the bar with setProgress or
 * stepIt and polls isCanceled to learn whether the user gave up.
 */
package com.fenterix.nms.tools.util;

import com.fenterix.nms.tools.monitor.client.Messages;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ProgressDlg
    extends JDialog
    implements SyncDlg
{
    JProgressBar   jProgress = new JProgressBar();
    JLabel         lblNote = new JLabel();
    JButton        btnCancel = new JButton();
    /**
     * Set to true by the Cancel button and by closing the window; close() sets it back to false.
     */
    boolean        m_isCanceled = false;
    String         m_note;
    int            m_min;
    int            m_max;
    /**
     * Amount added by each stepIt call; it starts at 1, so with no setStep call progress moves one
     * unit per step.
     */
    int            m_nStep = 1;
    int            m_nProgress;
    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    public ProgressDlg(Frame parent, String note, int min, int max)
    {
        super(parent, "", true);
        construct(note, min, max);
    }

    public ProgressDlg(Dialog parent, String note, int min, int max)
    {
        super(parent, "", true);
        construct(note, min, max);
    }

    public ProgressDlg(Frame parent, String note, int min, int max, boolean modal)
    {
        super(parent, "", modal);
        construct(note, min, max);
    }

    public ProgressDlg(Dialog parent, String note, int min, int max, boolean modal)
    {
        super(parent, "", modal);
        construct(note, min, max);
    }

    public ProgressDlg(String note, int min, int max)
    {
        super((Frame)null, "", true);
        construct(note, min, max);
    }

    public void construct(String note, int min, int max)
    {
        m_isCanceled = false;
        m_note = note;
        m_min = min;
        m_max = max;
        // Progress starts at the lower bound, so a first stepIt with min 0 and step 1 shows 1.
        m_nProgress = min;
        try
        {
            // An exception while building the layout is only printed; construction goes on and the
            // dialog is still centered.
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Centering runs after jbInit so that the size set there is used; with no owner the dialog
        // is centered on the screen.
        setLocationRelativeTo(getOwner());
    }

    private void jbInit() throws Exception
    {
        Container pane = getContentPane();
        pane.setLayout(gridBagLayout1);
        setTitle(Messages.getString("Progress"));
        setSize(new Dimension(362, 159));
        // The parent stays disabled until dispose re-enables it, which blocks input to it even for
        // a non-modal dialog.
        getParent().setEnabled(false);
        addWindowListener(
            new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window is treated the same as pressing Cancel.
                m_isCanceled = true;
                dispose();
            }
        }
        );
        jProgress.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        jProgress.setMinimumSize(new Dimension(10, 32));
        jProgress.setPreferredSize(new Dimension(0, 30));
        jProgress.setStringPainted(true);
        btnCancel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        btnCancel.setText(Messages.getString("Cancel"));
        btnCancel.addActionListener(
            new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        }
        );
        lblNote.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        lblNote.setForeground(Color.black);
        lblNote.setText(Messages.getString("Operation in progress"));
        // Rows are stacked top to bottom: note label in row 0, bar in row 1, Cancel button in row
        // 2.
        pane.add(jProgress, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 118, -6));
        pane.add(btnCancel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 7, 0));
        pane.add(lblNote, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 561, 22));
        // The default "Operation in progress" text set above is replaced here by the note given to
        // the constructor.
        setMessage(m_note);
        jProgress.setMinimum(m_min);
        jProgress.setMaximum(m_max);
    }

    void btnCancel_actionPerformed(ActionEvent e)
    {
        m_isCanceled = true;
        dispose();
    }

    public void close()
    {
        // Closing from code clears the cancel flag, so a caller that checks isCanceled afterwards
        // sees a normal finish.
        m_isCanceled = false;
        dispose();
    }

    public void dispose()
    {
        // Re-enabling the parent before the superclass dispose undoes the disabling done in
        // jbInit.
        getParent().setEnabled(true);
        super.dispose();
    }

    public boolean isCanceled()
    {
        return m_isCanceled;
    }

    public void setIsCanceled(boolean flag)
    {
        m_isCanceled = flag;
    }

    public void setMessage(String note)
    {
        // Only the label changes; m_note keeps the note given at construction, so getNote still
        // returns that one.
        lblNote.setText(note);
    }

    public String getNote()
    {
        return m_note;
    }

    public void setProgress(int progress)
    {
        // m_nProgress keeps the value exactly as given, without any check against m_min or m_max.
        m_nProgress = progress;
        jProgress.setValue(progress);
    }

    public int getMaximum()
    {
        return m_max;
    }

    public int getMinimum()
    {
        return m_min;
    }

    public int getProgress()
    {
        return m_nProgress;
    }

    public void setMaximum(int max)
    {
        m_max = max;
        jProgress.setMaximum(m_max);
    }

    public void setMinimum(int min)
    {
        m_min = min;
        jProgress.setMinimum(m_min);
        // Raising the minimum pulls progress up with it: with progress 5 and a new minimum of 10,
        // progress becomes 10. setMaximum has no matching step.
        if (getProgress() < m_min)
        {
            setProgress(m_min);
        }
    }

    public void stepIt()
    {
        // With progress 3 and step 2, one call moves the bar to 5.
        m_nProgress += m_nStep;
        setProgress(m_nProgress);
    }

    public void setStep(int step)
    {
        m_nStep = step;
    }
}
