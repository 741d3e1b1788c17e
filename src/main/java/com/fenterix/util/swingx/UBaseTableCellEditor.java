/*
 * Cell editor for UBaseTable built on either a text field or a check box. Both versions stop
 * editing when their component loses focus, so the value is committed when the user clicks
 * elsewhere. cellEditingStarted focuses the text field and selects its text, so typing replaces
 * the old value.
 */
package com.fenterix.util.swingx;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UBaseTableCellEditor extends DefaultCellEditor
{

    public UBaseTableCellEditor(UBaseTable _table, JTextField _textfield)
    {
        super(_textfield);

        table = _table;
        textfield = _textfield;

        textfield.addFocusListener(new FocusAdapter()
            {
                public void focusLost(FocusEvent e)
                {
                    stopCellEditing();
                }
            });
           
    }
    
	public UBaseTableCellEditor(UBaseTable _table, JCheckBox _checkbox) 
    {
		super(_checkbox);
		
		table = _table;
		checkbox = _checkbox;

		checkbox.addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					stopCellEditing();
				}
			});

		checkbox.setHorizontalAlignment(SwingConstants.CENTER);
		// Gives the check box the table's selection colour so the editor matches the highlighted
		// row.
		checkbox.setBackground(table.getSelectionBackground()); 
	}
	

    public void cellEditingStarted()
    {
        // The check box version leaves textfield null, so this does nothing for it.
        if (textfield != null)
        {
            textfield.requestFocus();
            textfield.selectAll();
        }
    }

    private UBaseTable table = null;
    private JTextField textfield = null;
    private JCheckBox checkbox = null;
}
