/*
 * Control strip for a CPU graph that lets the user choose how many stat files the graph is
 * computed from. initComboFiles fills the combo with the counts 1 up to
 * HTTPCpuFileReader.getNumberOfFiles() and selects one. The GO button sends the chosen count, as a
 * string, to the owning TabbedDisplayPane through fireGraphChangeEvent.
 */
package com.fenterix.nms.tools.monitor.client;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CpuBasePanel extends JPanel
{
    JComboBox filesComboBox = new JComboBox();
    JLabel computeLabel = new JLabel();
    JLabel filesLabel = new JLabel();
    JButton goButton = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    AreaChart m_AreaChart = null;

    /**
     * Receives the graph change request when GO is pressed. The panel does no charting itself.
     */
    TabbedDisplayPane m_owner;

    public CpuBasePanel(TabbedDisplayPane owner)
    {
        try
        {
            m_owner = owner;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*Intializes the layout of the panel*/
    private void jbInit() throws Exception
    {
        this.setLayout(flowLayout1);
        computeLabel.setText(Messages.getString("Compute Graph using") + " ");
        filesLabel.setText(Messages.getString("Files"));
        goButton.setText(Messages.getString("GO"));
        goButton.setMnemonic('G');
        goButton.setPreferredSize(new Dimension(80, 24));
        filesComboBox.setPreferredSize(new Dimension(80, 24));
        goButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                goButton_actionPerformed(e);
            }
        });

        // Right alignment places the label, combo, label and button against the right edge, in the
        // order added below.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.add(computeLabel, null);
        this.add(filesComboBox, null);
        this.add(filesLabel, null);
        this.add(goButton, null);
        this.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
    }

    /**
     * This method is called when the Go button is clicked to construct the chart
     * for the number of files the user wants.
     */
    void goButton_actionPerformed(ActionEvent e)
    {
        try
        {
            // Items are the strings "1", "2" and so on, so this is the file count as text. It is
            // null when initComboFiles has not filled the combo.
            String str = (String) filesComboBox.getSelectedItem();
            System.err.println(" Files Needed " + str);
            //refresh the chart for the selected number of files.
            m_owner.fireGraphChangeEvent(str, 3);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, Messages.getString("Error Retriving Server Information"),
                    Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }
    }


    public void initComboFiles(int selectedIndex)
    {
        // selectedIndex is 1-based. Zero or a negative value returns at once and leaves the combo
        // as it was.
        if (selectedIndex < 1)
        {
            return;
        }
        filesComboBox.removeAllItems();
        // Example: with 4 files and selectedIndex 2, the combo gets "1" to "4" and "2" is selected
        // at position 1.
        int i = HTTPCpuFileReader.getNumberOfFiles();

        for (int j = 0; j < i; j++)
        {
            filesComboBox.addItem((j + 1) + "");
        }
        filesComboBox.setSelectedIndex(selectedIndex - 1);
    }
}
