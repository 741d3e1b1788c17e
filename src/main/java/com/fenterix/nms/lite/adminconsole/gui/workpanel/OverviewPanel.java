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

/**
 * Panel showing the product name, server version and language, component versions, and a read-only
 * table of DVMs for every EMS. All values are read once, when the panel is built.
 */
public class OverviewPanel extends JPanel
{
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable_EMSInfo = new JTable();
    JLabel jLabel_serverVersion = new JLabel();
    JLabel jLabel_ServerLanguage = new JLabel();
    JLabel jLabel_ServerCountry = new JLabel();
    JLabel jLabel_TMVersion = new JLabel();
    JLabel jLabel_LMVersion = new JLabel();
    JLabel jLabel_SMVersion = new JLabel();
    JLabel jLabel_FMVersion = new JLabel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    private String productName = "NMS";

    /**
     * The product name is read before jbInit because jbInit puts it in the heading label. An
     * exception during layout is only printed, so the panel may show partly built.
     */
    public OverviewPanel()
    {
        productName = LiteReleaseInfoReader.getProductName();

        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 13));
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText(productName);
        jLabel1.setBounds(new Rectangle(5, 8, 700, 16));
        // With a null layout, each child appears only where its explicit bounds put it. jPanel1
        // and jPanel2 work the same way.
        this.setLayout(null);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText(getString("Version") + ":");
        jLabel2.setBounds(new Rectangle(31, 29, 73, 16));
        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText(getString("Language") + ":");
        jLabel3.setBounds(new Rectangle(31, 49, 73, 16));
        jLabel5.setBounds(new Rectangle(27, 161, 156, 20));
        jLabel5.setText(getString("Security Management") + ":");
        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setBounds(new Rectangle(27, 121, 156, 16));
        jLabel6.setText(getString("TOPOLOGY Management") + ":");
        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel7.setBounds(new Rectangle(5, 96, 127, 16));
        jLabel7.setText(getString("Components") + ":");
        jLabel7.setFont(new java.awt.Font("Dialog", 1, 13));
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel8.setBounds(new Rectangle(27, 141, 156, 16));
        jLabel8.setText(getString("Log Management") + ":");
        jLabel8.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText(getString("Fault Management") + ":");
        jLabel9.setBounds(new Rectangle(27, 184, 156, 20));
        jLabel10.setFont(new java.awt.Font("Dialog", 1, 13));
        jLabel10.setText("EMS");
        jLabel10.setBounds(new Rectangle(8, 10, 54, 17));
        jScrollPane1.setBounds(new Rectangle(9, 28, 484, 159));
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

        jPanel1.setBounds(new Rectangle(24, 29, 502, 224));
        jPanel1.setLayout(null);
        jPanel2.setBounds(new Rectangle(22, 267, 506, 202));
        jPanel2.setLayout(null);

        this.add(jPanel1, null);
        jPanel1.add(jLabel9, null);
        jPanel1.add(jLabel8, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jLabel7, null);
        jPanel1.add(jLabel4, null);
        jPanel1.add(jLabel_ServerCountry, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jLabel_serverVersion, null);
        jPanel1.add(jLabel_ServerLanguage, null);

        jPanel1.add(jLabel_FMVersion, null);

        jPanel1.add(jLabel5, null);
        jPanel1.add(jLabel6, null);

        jPanel1.add(jLabel_TMVersion, null);

        jPanel1.add(jLabel_LMVersion, null);

        jPanel1.add(jLabel_SMVersion, null);

        this.add(jPanel2, null);

        jPanel2.add(jLabel10, null);
        jPanel2.add(jScrollPane1, null);
        // The table goes into the scroll pane's viewport so that the scroll pane shows its header
        // and scrolls the rows.
        jScrollPane1.getViewport().add(jTable_EMSInfo, null);

        jLabel_serverVersion.setText(
            LiteReleaseInfoReader.getProductVersion());
        // The resource key is "language_" plus the lower-cased server language, so "CN" becomes
        // "language_cn". If the lookup fails, the key itself is shown.
        jLabel_ServerLanguage.setText(getString(
            "language_" + LiteReleaseInfoReader.getServerLanguage().toLowerCase()));

        jLabel_TMVersion.setText(
            LiteReleaseInfoReader.getTMVersion());

        // In the LCT model, the SM and LM versions are not read and both show "N/A".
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

        ArrayList tableColumns = new ArrayList();
        tableColumns.add(getString("DVM Name"));
        tableColumns.add(getString("Version"));
        tableColumns.add(getString("Installation"));

        ArrayList tableData = new ArrayList();
        // Each DVM of each EMS gets one row. An EMS whose DVM list is null adds no rows.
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

                // The English label is used by default and the Chinese label when the server
                // language is "cn" in any case. A null or empty label falls back to the DVM's
                // name.
                String strDVMName = oneDVMInfo.getEnDisplayLabel();
                if ("cn".equalsIgnoreCase(LiteReleaseInfoReader.getServerLanguage()))
                {
                    strDVMName = oneDVMInfo.getCnDisplayLabel();
                }
                if (strDVMName == null || strDVMName.equals(""))
                    strDVMName = oneDVMInfo.getName();

                oneTableLineData.add(strDVMName);
                oneTableLineData.add(oneDVMInfo.getVersion());

                // Only "true", in any case, shows "yes". Any other value shows "no".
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
     * Copies each row list into a grid of rows by column count and installs it as a new model,
     * replacing any earlier one. Cells past the end of a short row stay null. An empty data list
     * gives a table with headers only.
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

        // Every cell refuses editing, so the table is view-only.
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
        // Column reordering is off so the columns stay in the order given: name, version,
        // installation.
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

        // Registered for Object.class, which covers every column here because DefaultTableModel
        // reports Object as each column's class.
        myTable.setDefaultRenderer(Object.class, myRenderer);

    }

    /**
     * Returns the localized text for the key. If the lookup throws, the key itself is returned, so
     * the label still shows readable text.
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
