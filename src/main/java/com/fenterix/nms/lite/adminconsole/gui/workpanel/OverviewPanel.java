/*
 * Builds a read-only overview of the installed product: a top panel with the product name, server
 * version and language, and per-component versions, and a lower panel with a table of DVM entries
 * for every EMS. All values are read once, in the constructor through jbInit, from the static
 * LiteReleaseInfoReader, and nothing in this class refreshes them afterwards. Labels are placed by
 * absolute bounds on null-layout panels, and each caption goes through getString, which falls back
 * to the raw key when the resource lookup fails. fillTable turns the row lists assembled in jbInit
 * into a non-editable table model.
 */
package com.fenterix.nms.lite.adminconsole.gui.workpanel;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.configfilereader.DVMInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class OverviewPanel extends JPanel
{
    JLabel productNameLabel = new JLabel();
    JLabel versionLabel = new JLabel();
    JLabel languageLabel = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel smLabel = new JLabel();
    JLabel tmLabel = new JLabel();
    JLabel componentsLabel = new JLabel();
    JLabel lmLabel = new JLabel();
    JLabel fmLabel = new JLabel();
    JLabel emsLabel = new JLabel();
    JScrollPane emsScrollPane = new JScrollPane();
    JTable jTable_EMSInfo = new JTable();
    JLabel jLabel_serverVersion = new JLabel();
    JLabel jLabel_ServerLanguage = new JLabel();
    JLabel jLabel_ServerCountry = new JLabel();
    JLabel jLabel_TMVersion = new JLabel();
    JLabel jLabel_LMVersion = new JLabel();
    JLabel jLabel_SMVersion = new JLabel();
    JLabel jLabel_FMVersion = new JLabel();
    JPanel productPanel = new JPanel();
    JPanel emsPanel = new JPanel();
    /**
     * Default caption, replaced in the constructor by the product name from LiteReleaseInfoReader
     * before jbInit puts it on productNameLabel.
     */
    private String productName = "NMS";

    public OverviewPanel()
    {
        // Must run before jbInit, which copies productName into the heading label; in the other
        // order the heading would show the default.
        productName = LiteReleaseInfoReader.getProductName();

        // Any exception while building the panel is printed and swallowed, so the panel may come
        // up holding only the components added before the failure.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Lays out both sub-panels, then fills the labels and the EMS table from
     * LiteReleaseInfoReader. Label coordinates are relative to their containing panel:
     * productPanel sits at (24, 29) in this panel, and its labels are offset from there.
     */
    void jbInit() throws Exception
    {

        productNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        productNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        productNameLabel.setText(productName);
        productNameLabel.setBounds(new Rectangle(5, 8, 700, 16));
        // With a null layout, each child appears only where its explicit bounds put it.
        // productPanel and emsPanel work the same way.
        this.setLayout(null);

        versionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        versionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        versionLabel.setText(getString("Version") + ":");
        versionLabel.setBounds(new Rectangle(31, 29, 73, 16));
        languageLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        languageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        languageLabel.setText(getString("Language") + ":");
        languageLabel.setBounds(new Rectangle(31, 49, 73, 16));
        smLabel.setBounds(new Rectangle(27, 161, 156, 20));
        smLabel.setText(getString("Security Management") + ":");
        smLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        smLabel.setHorizontalAlignment(SwingConstants.LEFT);
        tmLabel.setBounds(new Rectangle(27, 121, 156, 16));
        tmLabel.setText(getString("TOPOLOGY Management") + ":");
        tmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        tmLabel.setHorizontalAlignment(SwingConstants.LEFT);
        componentsLabel.setBounds(new Rectangle(5, 96, 127, 16));
        componentsLabel.setText(getString("Components") + ":");
        componentsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        componentsLabel.setHorizontalAlignment(SwingConstants.LEFT);
        lmLabel.setBounds(new Rectangle(27, 141, 156, 16));
        lmLabel.setText(getString("Log Management") + ":");
        lmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        lmLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        fmLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fmLabel.setText(getString("Fault Management") + ":");
        fmLabel.setBounds(new Rectangle(27, 184, 156, 20));
        emsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        emsLabel.setText("EMS");
        emsLabel.setBounds(new Rectangle(8, 10, 54, 17));
        emsScrollPane.setBounds(new Rectangle(9, 28, 484, 159));
        jLabel_serverVersion.setText("");
        jLabel_serverVersion.setBounds(new Rectangle(115, 29, 150, 16));
        jLabel_ServerLanguage.setText("");
        jLabel_ServerLanguage.setBounds(new Rectangle(115, 50, 150, 16));

        jLabel_TMVersion.setText("");
        jLabel_TMVersion.setBounds(new Rectangle(193, 119, 150,
                                                 16));

        jLabel_LMVersion.setText("");
        jLabel_LMVersion.setBounds(new Rectangle(193, 142, 150,
                                                 16));

        jLabel_SMVersion.setText("");
        jLabel_SMVersion.setBounds(new Rectangle(193, 165, 150,
                                                 16));

        jLabel_FMVersion.setText("");
        jLabel_FMVersion.setBounds(new Rectangle(193, 185, 150,
                                                 16));

        // productPanel ends at y = 29 + 224 = 253 and emsPanel starts at 267, so the two blocks
        // stack with a 14-pixel gap.
        productPanel.setBounds(new Rectangle(24, 29, 502, 224));
        productPanel.setLayout(null);
        emsPanel.setBounds(new Rectangle(22, 267, 506, 202));
        emsPanel.setLayout(null);

        this.add(productPanel, null);
        productPanel.add(fmLabel, null);
        productPanel.add(lmLabel, null);
        productPanel.add(productNameLabel, null);
        productPanel.add(componentsLabel, null);
        productPanel.add(jLabel4, null);
        productPanel.add(jLabel_ServerCountry, null);
        productPanel.add(versionLabel, null);
        productPanel.add(languageLabel, null);
        productPanel.add(jLabel_serverVersion, null);
        productPanel.add(jLabel_ServerLanguage, null);

        productPanel.add(jLabel_FMVersion, null);

        productPanel.add(smLabel, null);
        productPanel.add(tmLabel, null);

        productPanel.add(jLabel_TMVersion, null);

        productPanel.add(jLabel_LMVersion, null);

        productPanel.add(jLabel_SMVersion, null);

        this.add(emsPanel, null);

        emsPanel.add(emsLabel, null);
        emsPanel.add(emsScrollPane, null);
        // The table goes into the scroll pane's viewport so that the scroll pane supplies its
        // header and scrollbars.
        emsScrollPane.getViewport().add(jTable_EMSInfo, null);

        jLabel_serverVersion.setText(
            LiteReleaseInfoReader.getProductVersion());
        // The resource key is built from the server language, e.g. "CN" becomes "language_cn"; if
        // that key has no message, getString shows the key text itself.
        jLabel_ServerLanguage.setText(getString(
            "language_" + LiteReleaseInfoReader.getServerLanguage().toLowerCase()));

        jLabel_TMVersion.setText(
            LiteReleaseInfoReader.getTMVersion());

        // In the LCT model the security and log management versions are not read and show "N/A"
        // instead.
        if (LiteReleaseInfoReader.isLCTModel())
        {
        	jLabel_SMVersion.setText("N/A");
        	jLabel_LMVersion.setText("N/A");
        }
        else
        {
        	jLabel_SMVersion.setText(
            LiteReleaseInfoReader.getSMVersion());

        	jLabel_LMVersion.setText(
            LiteReleaseInfoReader.getLMVersion());
        }
        jLabel_FMVersion.setText(
            LiteReleaseInfoReader.getFMVersion());

        // Three column headers; every row built below also holds exactly three values in this
        // order, which fillTable relies on to fit each row into its cell array.
        ArrayList tableColumns = new ArrayList();
        tableColumns.add(getString("DVM Name"));
        tableColumns.add(getString("Version"));
        tableColumns.add(getString("Installation"));

        ArrayList tableData = new ArrayList();
        // One table row per DVM entry across every EMS; an EMS whose DVM list is null adds no
        // rows.
        Iterator keys = LiteReleaseInfoReader.getAllEMSNames().iterator();
        while (keys.hasNext())
        {
            String emsName = (String) keys.next();
            ArrayList dvmInfo = (ArrayList)
                LiteReleaseInfoReader.getInstalledDVMInfoList(emsName);
            if (dvmInfo == null)
            {
                continue;
            }

            for (int i = 0; i < dvmInfo.size(); i++)
            {
                ArrayList oneTableLineData = new ArrayList();
                DVMInfo oneDVMInfo = (DVMInfo) dvmInfo.get(i);

                // The display name is the Chinese label when the server language is "cn" in any
                // case, otherwise the English label, and the internal name when the chosen label
                // is null or empty.
                String strDVMName = oneDVMInfo.getEnDisplayLabel();
                if ("cn".equalsIgnoreCase(LiteReleaseInfoReader.getServerLanguage()))
                {
                    strDVMName = oneDVMInfo.getCnDisplayLabel();
                }
                if (strDVMName == null || strDVMName.equals(""))
                    strDVMName = oneDVMInfo.getName();

                oneTableLineData.add(strDVMName);
                oneTableLineData.add(oneDVMInfo.getVersion());

                // Any installed value other than "true", ignoring case, shows as "no".
                if (oneDVMInfo.getInstalled().equalsIgnoreCase("true"))
                {
                    oneTableLineData.add("yes");
                }
                else
                {
                    oneTableLineData.add("no");
                }

                tableData.add(oneTableLineData);

            }
        }
        fillTable(this.jTable_EMSInfo, tableColumns, tableData);
    }

    /**
     * Copies the list of row lists into a rows-by-columns array and sets it, with the column
     * names, as the table's model. For example, two rows of three values give a 2x3 array; with no
     * rows the table shows only its headers. A row shorter than the column count leaves null
     * cells.
     */
    private void fillTable(JTable myTable, ArrayList allColumn, ArrayList allData)
    {
        Object[] rows = allData.toArray();
        Object[][] cells = new Object[rows.length][allColumn.size()];
        for (int i = 0; i < rows.length; i++)
        {
            Object[] rowValues = ( (ArrayList) rows[i]).toArray();
            for (int k = 0; k < rowValues.length; k++)
            {
                cells[i][k] = rowValues[k];
            }
        }

        // Overriding isCellEditable makes every cell read-only, so double-clicking a cell does not
        // start an editor.
        DefaultTableModel tablemodel = new DefaultTableModel(cells, allColumn.toArray())
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        myTable.setModel(tablemodel);
        myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        myTable.setAutoscrolls(true);
        // Column reordering is disabled so the on-screen column positions always match the header
        // list.
        myTable.getTableHeader().setReorderingAllowed(false);

        // Renderer that never draws the focus border on a cell
        DefaultTableCellRenderer myRenderer = new DefaultTableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
            {

                return super.getTableCellRendererComponent(table, value,
                    isSelected, false, row, column);

            }
        };

        // Registered for Object.class, the renderer covers every column, because DefaultTableModel
        // reports Object as the class of each column.
        myTable.setDefaultRenderer(Object.class, myRenderer);

    }

    /**
     * Looks up a localized message; on any exception it prints the trace and returns the key
     * unchanged, so e.g. "Version" is displayed as-is.
     */
    private String getString(String key)
    {
        try
        {
            return AdminConsoleContext.ResourceMessage.getString(key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return key;
        }
    }
}
