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

/**
 * Control row choosing how many files the CPU graph uses. Go forwards the choice to the owning
 * pane.
 */
public class CpuBasePanel extends JPanel
{
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JButton jButton1 = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    AreaChart m_AreaChart = null;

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
        jLabel1.setText(Messages.getString("Compute Graph using") + " ");
        jLabel2.setText(Messages.getString("Files"));
        jButton1.setText(Messages.getString("GO"));
        jButton1.setMnemonic('G');
        jButton1.setPreferredSize(new Dimension(80, 24));
        jComboBox2.setPreferredSize(new Dimension(80, 24));
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton1_actionPerformed(e);
            }
        });

        // Keeps the controls right-aligned above the chart.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.add(jLabel1, null);
        this.add(jComboBox2, null);
        this.add(jLabel2, null);
        this.add(jButton1, null);
        this.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
    }

    /**
     * This method is called when the Go button is clicked to construct the chart
     * for the number of files the user wants.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
        try
        {
            // The combo holds the strings "1" to "n". The value is null when the combo is empty.
            String str = (String) jComboBox2.getSelectedItem();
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
        // selectedIndex is 1-based. Below 1 the combo is left untouched. For example, 2 selects
        // "2", at model index 1.
        if (selectedIndex < 1)
        {
            return;
        }
        jComboBox2.removeAllItems();
        // With zero files the combo ends up empty. A selectedIndex above the count then makes
        // setSelectedIndex throw IllegalArgumentException after the list was rebuilt.
        int i = HTTPCpuFileReader.getNumberOfFiles();

        for (int j = 0; j < i; j++)
        {
            jComboBox2.addItem((j + 1) + "");
        }
        jComboBox2.setSelectedIndex(selectedIndex - 1);
    }
}
