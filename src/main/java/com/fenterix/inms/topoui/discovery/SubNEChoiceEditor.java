/*
 * Table cell editor that shows a DiscoverSubNEInfo cell as a centred checkbox and hands back the
 * checked state as a Boolean.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.util.swingx.UBaseTable;

import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class SubNEChoiceEditor
    extends DefaultCellEditor
{
  public SubNEChoiceEditor(UBaseTable _table)
  {
    // The superclass needs a component; the custom checkbox and delegate assigned below then
    // replace it.
    super(new JCheckBox());
    checkbox = new JCheckBox()
    {
      protected void paintComponent(Graphics g)
      {
        // Wipes the area first so that earlier pixels do not show under the checkbox.
        g.clearRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
      }
    };
    editorComponent = checkbox;
    delegate = new EditorDelegate()
    {
      public void setValue(Object value)
      {
        // Cell values must be DiscoverSubNEInfo, or this cast fails.
        DiscoverSubNEInfo info = (DiscoverSubNEInfo) value;
        checkbox.setSelected(info.isDiscoverSubNE());
      }

      public Object getCellEditorValue()
      {
        return checkbox.isSelected();
      }
    };
    // The delegate's action handler stops editing, so each click commits at once; losing focus
    // does the same below.
    checkbox.addActionListener(delegate);
    table = _table;
    checkbox.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        stopCellEditing();
      }
    });
    checkbox.setHorizontalAlignment(SwingConstants.CENTER);
    checkbox.setBackground(table.getSelectionBackground());
  }

  private UBaseTable table = null;
  private JCheckBox checkbox = null;
}
