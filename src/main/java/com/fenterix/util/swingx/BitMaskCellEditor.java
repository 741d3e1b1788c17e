package com.fenterix.util.swingx;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class BitMaskCellEditor extends DefaultCellEditor
{
  public BitMaskCellEditor(JTextField textField)
  {
    // Pass a BitMaskSelector here; getCellEditorValue casts the editor component to that class.
    super(textField);
    // A single click starts editing, so the same click can open the popup.
    setClickCountToStart(1);
    // Each edit starts from the cell's mask: the selector gets the value, and its boxes write the
    // text. An empty cell starts from no bits set.
    delegate = new EditorDelegate()
    {
      public void setValue(Object value)
      {
        ( (BitMaskSelector) editorComponent).setValue(value == null ? 0 : Integer.parseInt(value.toString()));
      }
    };
  }

  public Object getCellEditorValue()
  {
    // The stored value is the bit mask as an Integer, not the text shown in the field.
    return new Integer( ( (BitMaskSelector) editorComponent).getValue());
  }
}
