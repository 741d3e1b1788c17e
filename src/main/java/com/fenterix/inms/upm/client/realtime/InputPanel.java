package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Two-column panel for entering free-text values of one index item. The left side has a text field
 * and a ">" button that adds its text to the list on the right, and that side has a delete button.
 * After each add or delete, all values in the list are copied into a new list, which replaces the
 * dialog's mapping entry for the index item's name pair. The dialog therefore holds a snapshot
 * that matches the list. The dialog reference must be set before either button is pressed.
 */
class InputPanel extends JPanel implements ActionListener
{

    /**
     * Its name pair is the key under which this panel's values are stored in the dialog's mapping.
     */
    private IndexItem indexItem = null;
    JTextField inputField = new JTextField();
    JList selectedList = new JList(new DefaultListModel());

    /**
     * Receives the rebuilt value list after every change; a null reference here would fail on the
     * first add or delete.
     */
    PMCustomIndexDialog jobInstanceSetDialog = null;

    public void setJobInstanceDialog(PMCustomIndexDialog jobInstance)
    {
        this.jobInstanceSetDialog = jobInstance;
    }

    public InputPanel(IndexItem indexItem, PMCustomIndexDialog jobInstance)
    {
        setLayout(new GridLayout(1, 2));

        this.indexItem = indexItem;
        setJobInstanceDialog(jobInstance);

        JPanel parentPanel = new JPanel(new BorderLayout());

        JPanel parentPanel2 = new JPanel(new BorderLayout());

        JPanel childTextPanel = new JPanel(new BorderLayout());
        JPanel childListPanel = new JPanel(new BorderLayout());
        childTextPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        childListPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        //input panel
        JPanel inputTextFieldPane = new JPanel(new GridLayout(7, 1));
        // Three empty panels above and three below, in a seven-row grid, keep the field at the
        // middle row and one row high.
        inputTextFieldPane.add(new JPanel());
        inputTextFieldPane.add(new JPanel());
        inputTextFieldPane.add(new JPanel());
        inputTextFieldPane.add(inputField);
        inputTextFieldPane.add(new JPanel());
        inputTextFieldPane.add(new JPanel());
        inputTextFieldPane.add(new JPanel());

        JScrollPane selectedListScrollPane = new JScrollPane(selectedList);
        childTextPanel.add(inputTextFieldPane, BorderLayout.CENTER);

        //selected List
        childListPanel.add(selectedListScrollPane, BorderLayout.CENTER);

        // The same seven-row padding centres each button vertically beside its column.
        JPanel childButtonPanel = new JPanel(new GridLayout(7, 1));
        JPanel childButtonPanel2 = new JPanel(new GridLayout(7, 1));

        JButton moveButton = new UPMButton(">");
        JButton deleteButton = new UPMButton(ImageResource.getInstance().getIcon("delete.gif"));
        deleteButton.setToolTipText(TextResource.getText("btn_del"));

        // These command strings tell actionPerformed which button fired, so they must match the
        // literals it compares against.
        moveButton.setActionCommand("moveright");
        moveButton.addActionListener(this);
        deleteButton.setActionCommand("deleterow");
        deleteButton.addActionListener(this);

        childButtonPanel.add(new JPanel());
        childButtonPanel.add(new JPanel());
        childButtonPanel.add(new JPanel());
        childButtonPanel.add(moveButton);
        childButtonPanel.add(new JPanel());
        childButtonPanel.add(new JPanel());
        childButtonPanel.add(new JPanel());

        childButtonPanel2.add(new JPanel());
        childButtonPanel2.add(new JPanel());
        childButtonPanel2.add(new JPanel());
        childButtonPanel2.add(deleteButton);
        childButtonPanel2.add(new JPanel());
        childButtonPanel2.add(new JPanel());
        childButtonPanel2.add(new JPanel());

        parentPanel.add(childTextPanel, BorderLayout.CENTER);
        parentPanel.add(childButtonPanel, BorderLayout.EAST);

        parentPanel2.add(childListPanel, BorderLayout.CENTER);
        parentPanel2.add(childButtonPanel2, BorderLayout.EAST);

        add(parentPanel);
        add(parentPanel2);
    }

    public void actionPerformed(ActionEvent e)
    {
        String commandString = e.getActionCommand();

        NamePair itemToBeProcessed = null;
        Enumeration temp_Enum = null;
        List temp_List = new Vector();

        // The == comparison works because the button returns the same interned literal that was
        // set as its command; a command built at runtime would not match.
        if (commandString == "moveright")
        {
            //texts in inputField updated to the selectedList
            if (inputField.getText() == null || inputField.getText().trim().length() == 0)
            {
                // Blank or whitespace-only input is ignored, but accepted text is stored
                // untrimmed.
                return;
            }

            // Name and display name are both the raw text, so " a " and "a" count as different
            // values.
            itemToBeProcessed = new NamePair(inputField.getText(), inputField.getText());
            temp_Enum = ((DefaultListModel) selectedList.getModel()).elements();

            while (temp_Enum.hasMoreElements())
            {
                // A value equal to an existing entry shows a dialog and returns without adding it,
                // and the field keeps its text.
                if (itemToBeProcessed.equals(temp_Enum.nextElement()))
                {
                    DialogTool.showYesNoDialog(this, "hello", "An Identical Value has already been inputed!");
                    return;
                }
            }

            ((DefaultListModel) selectedList.getModel()).addElement(itemToBeProcessed);
            // The field is cleared only after a successful add.
            inputField.setText("");

            //update the JobInstanceSetDialog hashTable mapping
            temp_Enum = ((DefaultListModel) selectedList.getModel()).elements();

            while (temp_Enum.hasMoreElements())
            {
                temp_List.add(temp_Enum.nextElement());
            }

            // Remove-then-add replaces the entry with a fresh Vector of every current value, so
            // the mapping never shares the list model itself.
            jobInstanceSetDialog.getIndexItemValueMapping().remove(indexItem.getnamePair());
            jobInstanceSetDialog.addIndexItemToMapping(indexItem.getnamePair(), temp_List);
        }

        if (commandString == "deleterow")
        {
            //delete selected components

            //get selected Object from selectedList
            if (selectedList.getSelectedIndex() == -1)
            {
                // With no row selected there is nothing to delete.
                return;
            }

            // getSelectedIndex gives the lowest selected row, so only that one row is removed even
            // when several are selected.
            itemToBeProcessed = (NamePair) selectedList.getModel().getElementAt(selectedList.getSelectedIndex());

            if (itemToBeProcessed != null)
            {
                ((DefaultListModel) selectedList.getModel()).removeElement(itemToBeProcessed);

                //update the JobInstanceSetDialog hashTable mapping
                temp_Enum = ((DefaultListModel) selectedList.getModel()).elements();

                while (temp_Enum.hasMoreElements())
                {
                    temp_List.add(temp_Enum.nextElement());
                }

                // Deleting the last value stores an empty list through addIndexItemToMapping
                // rather than leaving the key absent.
                jobInstanceSetDialog.getIndexItemValueMapping().remove(indexItem.getnamePair());
                jobInstanceSetDialog.addIndexItemToMapping(indexItem.getnamePair(), temp_List);
            }
        }
    }
}
