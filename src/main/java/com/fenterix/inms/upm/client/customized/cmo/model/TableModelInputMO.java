package com.fenterix.inms.upm.client.customized.cmo.model;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Measurement objects typed in as table rows: one column per level (the NE, then each index of
 * the measurement type), one row per object, the cell of a level holding the name of the object's
 * ancestor of that level. Only the columns listed as inputable can be typed in; typing renames the
 * object of that level.
 */
public class TableModelInputMO extends AbstractTableModel
{
    private List indexList = new ArrayList();

    private List inputableList = new ArrayList();

    private List molist = new ArrayList();

    /**
     * The levels: column 0 the NE, then the index items.
     */
    public void setIndexlist(List indexList)
    {
        // A null list means the table has no columns.
        this.indexList = indexList == null ? new ArrayList() : indexList;
    }

    /**
     * The columns (Integer) that can be typed in.
     */
    public void setInputableList(List inputableList)
    {
        // The entries must be Integer column indexes, because isCellEditable looks up new
        // Integer(column).
        this.inputableList = inputableList == null ? new ArrayList() : inputableList;
    }

    public void clearMoList()
    {
        molist.clear();
        fireTableDataChanged();
    }

    /**
     * The caller's objects are copied into this model's own list, so later changes to the caller's
     * list add or remove no rows. The objects themselves are shared, and edits rename them.
     */
    public void setMolist(List moes)
    {
        molist.clear();
        if (moes != null)
        {
            molist.addAll(moes);
        }
        fireTableDataChanged();
    }

    /**
     * This is the model's own list; changes made through it fire no table events.
     */
    public List getMolist()
    {
        return molist;
    }

    public void addMO(MeasurementObject mo)
    {
        molist.add(mo);
        fireTableRowsInserted(molist.size() - 1, molist.size() - 1);
    }

    public void deleteMO(int row)
    {
        // A row outside the list is ignored.
        if (row >= 0 && row < molist.size())
        {
            molist.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    /**
     * The object type of a column: the name of its index item.
     */
    public String getColumnKey(int column)
    {
        // This uses the index item's name, while the column header shows its display name.
        return ((IndexItem) indexList.get(column)).getnamePair().name;
    }

    /**
     * The typed objects. When empty names matter, a row with an empty name at any level is
     * refused with a RuntimeException naming the row.
     */
    public List getSelectedMO(boolean isNullCare) throws RuntimeException
    {
        if (isNullCare)
        {
            // Every cell is checked, editable or not, and the first empty one throws. For example,
            // an empty second column in the third row gives "row 3: <column name> is empty".
            for (int row = 0; row < molist.size(); row++)
            {
                for (int column = 0; column < getColumnCount(); column++)
                {
                    Object value = getValueAt(row, column);
                    if (value == null || value.toString().trim().length() == 0)
                    {
                        throw new RuntimeException("row " + (row + 1) + ": " + getColumnName(column) + " is empty");
                    }
                }
            }
        }
        // A copy is returned, so changing the returned list leaves the table unchanged.
        return new ArrayList(molist);
    }

    public int getRowCount()
    {
        return molist.size();
    }

    public int getColumnCount()
    {
        return indexList.size();
    }

    public String getColumnName(int column)
    {
        return ((IndexItem) indexList.get(column)).getnamePair().displayName;
    }

    public boolean isCellEditable(int row, int column)
    {
        return inputableList.contains(new Integer(column));
    }

    /**
     * The ancestor of the row's object at the column's level (column 0 the NE).
     */
    private MeasurementObject getLevel(int row, int column)
    {
        MeasurementObject mo = (MeasurementObject) molist.get(row);
        // One parent is climbed for each level below the column. With three columns (NE, index A,
        // index B), column 0 climbs two parents from the row's object and column 2 climbs none. An
        // object with too few ancestors gives null, which shows as empty.
        for (int level = getColumnCount() - 1; level > column && mo != null; level--)
        {
            mo = mo.getParentMeasurementObject();
        }
        return mo;
    }

    public Object getValueAt(int row, int column)
    {
        MeasurementObject mo = getLevel(row, column);
        if (mo == null)
        {
            return "";
        }
        // Only the NE column prefers the display name; the other levels always show the name.
        return column == 0 && mo.getDisplayName() != null ? mo.getDisplayName() : mo.getName();
    }

    public void setValueAt(Object value, int row, int column)
    {
        MeasurementObject mo = getLevel(row, column);
        // The NE column is never renamed, even when it is listed as inputable. The value is
        // trimmed, null becomes empty, and the display name is set to the same text.
        if (mo != null && column != 0)
        {
            mo.setName(value == null ? "" : value.toString().trim());
            mo.setDisplayName(mo.getName());
            fireTableCellUpdated(row, column);
        }
    }
}
