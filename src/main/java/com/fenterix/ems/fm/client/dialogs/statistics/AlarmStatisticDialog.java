/*
 * Shows a statistics report as tabs in a non-modal dialog that is built and made visible inside
 * its constructor. For each StatTable the constructor adds a table tab, a bar-chart tab or both,
 * depending on dispType. Any other dispType adds no tabs. tableModel copies every cell as given.
 * dataset turns each column after the first into a chart series, with the first column naming the
 * category.
 */
package com.fenterix.ems.fm.client.dialogs.statistics;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.statistic.StatTable;
import com.fenterix.ems.fm.statistic.StatisticDataObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The report of the history alarm statistics: each table of the report as a table (display type
 * 1), as a bar chart (2) or both (3). In a table the first column names the row and the others
 * hold the counts.
 */
public class AlarmStatisticDialog extends JDialog
{
    public AlarmStatisticDialog(StatisticDataObject report, JDialog owner, HistoryAlarmStatistics statistics,
        String title, String subTitle, int dispType)
    {
        // false makes the dialog non-modal, so the constructor returns right after setVisible
        // without waiting for the user.
        super(owner, title, false);
        JTabbedPane tabs = new JTabbedPane();
        Vector tables = report.getTables();
        // A null table vector leaves the tab pane empty instead of failing.
        for (int t = 0; tables != null && t < tables.size(); t++)
        {
            StatTable table = (StatTable) tables.elementAt(t);
            // A sub-table is named by its own name and any other table by the dialog title, so two
            // tables that are not sub-tables get tabs with the same name.
            String name = table.getIsSubTable() ? table.getSubTableName() : title;
            if (dispType == 1 || dispType == 3)
            {
                tabs.addTab(name, new JScrollPane(new JTable(tableModel(table))));
            }
            if (dispType == 2 || dispType == 3)
            {
                // The category axis is labelled with the first key, the header of the row-name
                // column. The trailing flags turn the legend and tooltips on and URLs off.
                JFreeChart chart = ChartFactory.createBarChart(name, (String) table.getKeys().elementAt(0),
                    FMClientUtil.getString("Count"), dataset(table), PlotOrientation.VERTICAL, true, true, false);
                tabs.addTab(name + " " + FMClientUtil.getString("Graphic"), new ChartPanel(chart));
            }
        }
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(subTitle), BorderLayout.NORTH);
        getContentPane().add(tabs, BorderLayout.CENTER);
        setSize(new Dimension(800, 600));
        setLocationRelativeTo(owner);
        // Called last so that every tab and the subtitle exist before the dialog is shown.
        setVisible(true);
    }

    private static DefaultTableModel tableModel(StatTable table)
    {
        // new Vector copies the keys, so the model does not share the table's key vector.
        DefaultTableModel model = new DefaultTableModel(new Vector(table.getKeys()), 0);
        for (int i = 0; i < table.getRowSize(); i++)
        {
            Vector row = new Vector();
            for (int j = 0; j < table.getColumnSize(); j++)
            {
                row.add(table.getValue(i, j));
            }
            model.addRow(row);
        }
        return model;
    }

    private static DefaultCategoryDataset dataset(StatTable table)
    {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i = 0; i < table.getRowSize(); i++)
        {
            // j starts at 1 because column 0 holds the row name, which becomes the category rather
            // than a value.
            for (int j = 1; j < table.getColumnSize(); j++)
            {
                double value = 0;
                try
                {
                    // A cell that is not a number plots as 0, so "" or "-" draws a zero-height bar
                    // instead of failing.
                    value = Double.parseDouble(table.getValue(i, j));
                }
                catch (NumberFormatException e)
                {
                }
                // The series is the column header and the category is the row name. For example,
                // row "A" with the column keyed "B" holding "3" adds 3.0 to series B at category
                // A.
                dataset.addValue(value, (String) table.getKeys().elementAt(j), table.getValue(i, 0));
            }
        }
        return dataset;
    }
}
