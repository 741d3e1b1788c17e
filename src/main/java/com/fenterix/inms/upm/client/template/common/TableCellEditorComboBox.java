package com.fenterix.inms.upm.client.template.common;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Table cell editor of the template wizard's filter and sort tables: the cell is chosen from the
 * given items in a combo box.
 */
public class TableCellEditorComboBox extends DefaultCellEditor
{
    public TableCellEditorComboBox(Object[] items)
    {
        // The items array becomes the combo's list; the value of the edited cell is the item
        // chosen.
        super(new JComboBox(items));
    }
}
