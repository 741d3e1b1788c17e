/*
 * Combo-box table cell renderer that draws an IndexSet cell as a combo listing its names with the
 * display name selected, and a String cell as a plain label. One instance paints every cell, so
 * each IndexSet render first clears the items left from the previous cell.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.template.entities.IndexSet;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class IndexRenderer    extends JComboBox        implements TableCellRenderer{     public IndexRenderer() {  }     IndexRenderer(Vector v) {        super(v);    }     public Component getTableCellRendererComponent(JTable table, Object value,                                                   boolean isSelected, boolean hasFocus,                                                   int row, int column) {
                 // A null cell returns the combo still holding the items of the last rendered
                 // cell.
                 if(value   ==   null)                 return   this;                 if(value instanceof IndexSet)   {              IndexSet indexSet =(IndexSet)value;
              if (getItemCount() > 0)                removeAllItems();
              for (int i = 0; i <  indexSet.getNames().size(); i++)              {
                addItem(indexSet.getNames().get(i));              }
              // Strings get a new JLabel on each render. Other types fall through to the combo
              // unchanged.
              setSelectedItem(indexSet.getDisplayName());             }                 if(value   instanceof   String)   {                      JLabel   jlabel   =   new   JLabel();                      jlabel.setText((String)value);                      return   jlabel;                 }                              return   this;    } }
