/*
 * Cell editors for BaseTable built on DefaultCellEditor, with one constructor wrapping a text
 * field and one wrapping a checkbox. Both register a focus listener that calls stopCellEditing
 * when the component loses focus, so an edit is committed when the user clicks elsewhere instead
 * of being left open.
 */
package com.fenterix.ems.epon.inventory.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class BaseTableCellEditor extends DefaultCellEditor
{
    private BaseTable table = null;

    private JTextField textfield = null;

    private JCheckBox checkbox = null;

    public BaseTableCellEditor(BaseTable _table, JTextField _textfield)
    {
        super(_textfield);
        this.table = _table;
        this.textfield = _textfield;

        textfield.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                stopCellEditing();
            }
        });
    }

    /**
     * for check cell;
     * 
     * @param _table
     * @param _checkbox
     */
    public BaseTableCellEditor(BaseTable _table, JCheckBox _checkbox)
    {
        super(_checkbox);

        this.table = _table;
        this.checkbox = _checkbox;

        checkbox.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                stopCellEditing();
            }
        });
        // Centers the box in the cell and paints it with the table's selection background, so it
        // matches the row being edited.
        checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        checkbox.setBackground(_table.getSelectionBackground());
    }

    /**
     * Moves focus into the text field and selects its contents so typing replaces the old value;
     * for the checkbox editor textfield is null and nothing happens.
     */
    public void cellEditingStarted()
    {
        if (textfield != null)
        {
            textfield.requestFocus();
            textfield.selectAll();
        }
    }
}
