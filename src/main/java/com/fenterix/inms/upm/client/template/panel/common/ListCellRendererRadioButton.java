/*
 * Draws each list cell as a radio button labelled with the value's string form; for ListNode
 * values, selected and enabled follow the node.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.datamodel.ListNode;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;

public class ListCellRendererRadioButton implements ListCellRenderer {
    /**
     * One button per renderer, reused for every cell, so a value that isn't a ListNode keeps the
     * state set by the previous cell.
     */
    JRadioButton but = new JRadioButton();
    public ListCellRendererRadioButton() {
      but.setBackground(Color.WHITE);
    }

    public Component getListCellRendererComponent(JList list,
	Object value, int index, boolean isSelected, boolean cellHasFocus) {
      but.setText(value.toString());
      if(value instanceof ListNode) {
	ListNode node = (ListNode)value;
	but.setSelected(node.isSelect());
	but.setEnabled(node.isEnable());
      }
      return but;
    }
}
