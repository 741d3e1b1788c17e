/*
 * Keeps a shared array of measurement items that a table model reads and writes in place. getPanel
 * installs the array and builds a JTable over the single model. loadData checks items from a
 * template's tags, and getSelectedItems reads back the checked ones. Both act on whatever array
 * the last getPanel call installed, so calling them before getPanel sees an empty array. Edits in
 * the table go straight into the TemplateDataMI objects passed to getPanel, so the caller's array
 * shows every change.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.datamodel.FunctionItem;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataMI;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The measurement items of a template's report, as a table: whether the item is shown, its name
 * and the function that sums it up over a period (average, sum, maximum, minimum). A template's
 * tags DISPLAY_TABLE_INDEXn / DISPLAY_TABLE_INDEX_FUNCTIONn check an item and choose its function,
 * named by the code the report service reads as the item's total function (2 avg, 1 sum, 5 max,
 * 6 min).
 */
public class SelectMeasurementItem
{
    /**
     * The order matters: functionItem and loadData pair a code with its FunctionItem by the same
     * index k, so the two arrays must stay aligned entry for entry.
     */
    public static final NamePair[] function = {
            new NamePair("2", TextResource.getText("function_avg")),
            new NamePair("1", TextResource.getText("function_sum")),
            new NamePair("5", TextResource.getText("function_max")),
            new NamePair("6", TextResource.getText("function_min"))};

    /**
     * These shared instances are both the combo-box choices and the values loadData assigns, so a
     * loaded function is one of the editor's own entries.
     */
    public static final FunctionItem[] functionItem = {new FunctionItem(function[0]),
            new FunctionItem(function[1]), new FunctionItem(function[2]), new FunctionItem(function[3])};

    /**
     * Never null: getPanel turns null data into an empty array, so the model and loops can index
     * it freely.
     */
    private TemplateDataMI[] items = new TemplateDataMI[0];

    /**
     * One model reused by every table getPanel builds, so an earlier table sees a later getPanel's
     * rows.
     */
    private final ItemModel model = new ItemModel();

    /**
     * Column 0 is the check box, column 1 the read-only item name and column 2 the function.
     */
    private class ItemModel extends AbstractTableModel
    {
        public int getRowCount()
        {
            return items.length;
        }

        public int getColumnCount()
        {
            return 3;
        }

        public String getColumnName(int column)
        {
            // The check column has a blank header; the other two headers are looked up as text
            // resources.
            return column == 0 ? "" : TextResource.getText(column == 1 ? "template_mi_name" : "template_mi_function");
        }

        public Class getColumnClass(int column)
        {
            // Boolean.class makes JTable draw and edit column 0 as a check box; the others use the
            // default renderer.
            return column == 0 ? Boolean.class : Object.class;
        }

        public boolean isCellEditable(int row, int column)
        {
            // Only the name column is read-only.
            return column != 1;
        }

        public Object getValueAt(int row, int column)
        {
            TemplateDataMI item = items[row];
            switch (column)
            {
                case 0:
                    return Boolean.valueOf(item.isSelected());
                case 1:
                    return item.getItem().getNamePair().displayName;
                default:
                    // Column 2 gives the item's FunctionItem, which the combo-box editor shows and
                    // selects.
                    return item.getFunction();
            }
        }

        public void setValueAt(Object value, int row, int column)
        {
            if (column == 0)
            {
                // The cast holds because column 0 is declared Boolean, so its editor hands back a
                // Boolean.
                items[row].setSelected(((Boolean) value).booleanValue());
            }
            else if (column == 2 && value instanceof FunctionItem)
            {
                // A column-2 value of any other type is ignored, leaving the item's function
                // unchanged.
                items[row].setFunction((FunctionItem) value);
            }
            // Refreshes the edited row so the table repaints it.
            fireTableRowsUpdated(row, row);
        }
    }

    /**
     * The table of the items of the data source.
     */
    public JPanel getPanel(TemplateDataMI[] data, DataSource dataSource)
    {
        items = data == null ? new TemplateDataMI[0] : data;
        // Tells any table already built on the shared model that the rows were replaced.
        model.fireTableDataChanged();
        JTable table = new JTable(model);
        table.getColumnModel().getColumn(0).setMaxWidth(30);
        // Function cells are edited with a combo box over the four shared FunctionItems.
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox(functionItem)));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        return panel;
    }

    /**
     * The checked items (TemplateDataMI), in table order.
     */
    public List getSelectedItems()
    {
        // Checked items are collected in row order, as shown in the table.
        List selected = new ArrayList();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].isSelected())
            {
                selected.add(items[i]);
            }
        }
        return selected;
    }

    /**
     * Checks the items a template names (its tags) and sets their functions; the others are
     * unchecked.
     */
    public void loadData(ArrayList tags)
    {
        // Null tags leave the checks untouched, unlike an empty list, which unchecks every item.
        if (tags == null)
        {
            return;
        }
        TagMgr tagMgr = new TagMgr(tags);
        for (int i = 0; i < items.length; i++)
        {
            // Everything is unchecked first, so items the tags do not name end up unchecked.
            items[i].setSelected(false);
        }
        // Indexes are read from 0 up to the first missing one. For example, with
        // DISPLAY_TABLE_INDEX0 and DISPLAY_TABLE_INDEX2 but no DISPLAY_TABLE_INDEX1, only index 0
        // is applied.
        for (int n = 0; tagMgr.getFirstTagValue("DISPLAY_TABLE_INDEX" + n) != null; n++)
        {
            String name = tagMgr.getFirstTagValue("DISPLAY_TABLE_INDEX" + n);
            // The function tag is optional; when it is absent or matches no code, the item keeps
            // its current function.
            String fun = tagMgr.getFirstTagValue("DISPLAY_TABLE_INDEX_FUNCTION" + n);
            for (int i = 0; i < items.length; i++)
            {
                // Matches the NamePair name, not the display name, ignoring case; every item with
                // that name is checked.
                if (name.equalsIgnoreCase(items[i].getItem().getNamePair().name))
                {
                    items[i].setSelected(true);
                    for (int k = 0; fun != null && k < function.length; k++)
                    {
                        // A matching code selects the FunctionItem at the same index, e.g. "5"
                        // matches function[2] and sets functionItem[2].
                        if (fun.equalsIgnoreCase(function[k].name))
                        {
                            items[i].setFunction(functionItem[k]);
                        }
                    }
                }
            }
        }
        // A single refresh after all checks and functions are set.
        model.fireTableDataChanged();
    }
}
