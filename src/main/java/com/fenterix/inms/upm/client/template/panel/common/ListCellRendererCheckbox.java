/*
 * Draws each list cell as a checkbox labelled with the value's string form; for ListNode values,
 * checked and enabled follow the node.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.datamodel.ListNode;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ListCellRendererCheckbox implements ListCellRenderer {
  /**
   * Static, so all renderer instances share one checkbox; a value that isn't a ListNode keeps the
   * state left by the previous cell.
   */
  private static JCheckBox box = new JCheckBox();
  public ListCellRendererCheckbox() {
    box.setBackground(Color.WHITE);
  }

  public Component getListCellRendererComponent(JList list,
        Object value, int index, boolean isSelected, boolean cellHasFocus) {
    box.setText(value.toString());
    if(value instanceof ListNode){
      ListNode node = (ListNode)value;
      box.setSelected(node.isSelect());
      box.setEnabled(node.isEnable());
    }
    return box;
  }
}
