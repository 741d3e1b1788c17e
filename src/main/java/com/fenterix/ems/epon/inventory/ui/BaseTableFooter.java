/*
 * Totals row shown under a BaseTable, built as a second JTableHeader over the table's own column
 * model so its cells line up and resize with the table columns. A private renderer keeps one label
 * per column: the first says Totals, statistic columns show a sum, and the rest stay blank.
 * Callers run refreshUI after the data changes; it recomputes the sums into iaTotalValues, which
 * the renderer reads on the next repaint.
 */
package com.fenterix.ems.epon.inventory.ui;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class BaseTableFooter extends JPanel

{
    private BaseTable table = null;

    private int[] iaStatColumnIndexes = null;

    private JTableHeader header = null;

    private BaseTableFooterRender renderer = null;

    /**
     * Sums indexed by column number and sized to the column count; entries for non-statistic
     * columns stay 0.
     */
    private int[] iaTotalValues;

    private class BaseTableFooterRender implements TableCellRenderer
    {
        private JLabel[] labels = null;

        public Component getTableCellRendererComponent(JTable _table, Object _value,
                boolean _isSelected, boolean _isFocus, int _iRow, int _iColumn)
        {

            // Only statistic columns have their text refreshed from iaTotalValues; the others keep
            // the fixed text set in the constructor.
            if (SwingCommon.isInArray(_iColumn, iaStatColumnIndexes) == true)
            {
                labels[_iColumn].setText(new Integer(iaTotalValues[_iColumn]).toString());
            }

            return labels[_iColumn];
        }

        public void setFont(Font _font)
        {
            for (int i = 0; i < labels.length; i++)
            {
                labels[i].setFont(_font);
            }
        }

        /**
         * Reads table and iaStatColumnIndexes from the enclosing footer, so both must be assigned
         * before this renderer is created, as the footer constructor does.
         */
        public BaseTableFooterRender()
        {
            labels = new JLabel[table.getColumnCount()];

            for (int iColumn = 0; iColumn < table.getColumnCount(); iColumn++)
            {
                if (iColumn == 0)
                {
                    labels[iColumn] = new JLabel(TextResourceAPI.getString("Totals"),
                            SwingConstants.CENTER);
                }

                else if (SwingCommon.isInArray(iColumn, iaStatColumnIndexes) == true)
                {
                    labels[iColumn] = new JLabel("0", SwingConstants.RIGHT);
                }

                else
                {
                    labels[iColumn] = new JLabel("", SwingConstants.CENTER);
                }

                labels[iColumn].setBorder(BorderFactory.createEtchedBorder());
            }
        }
    }

    public BaseTableFooter(BaseTable _table, int[] _iaStatColumnIndexes)
    {
        table = _table;
        iaStatColumnIndexes = _iaStatColumnIndexes;

        header = new JTableHeader(table.getColumnModel());
        renderer = new BaseTableFooterRender();
        header.setDefaultRenderer(renderer);

        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.add(Box.createHorizontalStrut(2));
        this.add(header);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The footer header shares the column model, so dragging it would reorder the table's real
        // columns.
        header.setReorderingAllowed(false);
        iaTotalValues = new int[table.getColumnCount()];
    }

    public void refreshUI()
    {
        // With no statistic columns there is nothing to total.
        if (iaStatColumnIndexes == null)
        {
            return;
        }

        for (int i = 0; i < iaStatColumnIndexes.length; i++)
        {
            int iColumn = iaStatColumnIndexes[i];

            int iColumnValue = 0;
            iaTotalValues[iColumn] = 0;

            for (int iRow = 0; iRow < table.getRowCount(); iRow++)
            {
                Object obj = table.getModel().getValueAt(iRow, iColumn);

                // A non-Integer cell ends the sum for this column and keeps what was added so far;
                // values 3, 4, null, 5 give 7.
                if (!(obj instanceof Integer))
                {
                    System.err.println("BaseTableFooter: it is not an Integer" + obj);
                    break;
                }

                iColumnValue = ((Integer)obj).intValue();

                iaTotalValues[iColumn] += iColumnValue;
            }
        }

        // The repaint makes the renderer redraw its labels with the new totals.
        header.repaint();
        header.revalidate();
    }
}
