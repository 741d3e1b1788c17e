package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Confirmation of the deletion of a job group, with the option that goes with the delete
 * command: whether the job group's collected data is deleted with it.
 */
public class DeleteJobGroupOption
{
    private final Frame owner;

    private final JCheckBox deleteData;

    public DeleteJobGroupOption(Frame owner, String jobGroupName)
    {
        this.owner = owner;
        // The box starts checked, so the group's data is deleted with it unless the user clears
        // the box; the label names the group.
        this.deleteData = new JCheckBox(TextResource.getText("job_delete_option_data") + " (" + jobGroupName + ")", true);
    }

    /**
     * Asks; the answer as {Boolean yes, Boolean option}, null when the dialog was closed.
     */
    public List showYesNoDialog(String title, String message)
    {
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(new JLabel(message), BorderLayout.CENTER);
        panel.add(deleteData, BorderLayout.SOUTH);
        int answer = JOptionPane.showConfirmDialog(owner, panel, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Closing the window is not a No: the caller gets null, not an answer of false.
        if (answer == JOptionPane.CLOSED_OPTION)
        {
            return null;
        }
        List result = new ArrayList();
        // A No still reports the option, so the list always has two elements.
        result.add(Boolean.valueOf(answer == JOptionPane.YES_OPTION));
        result.add(Boolean.valueOf(deleteData.isSelected()));
        return result;
    }
}
