/*
 * Combo-box table cell editor for cells holding an IndexSet or a String. JTable calls
 * getTableCellEditorComponent to load a cell: an IndexSet fills the combo with its names and
 * selects its display name, while a String yields a plain label. getCellEditorValue packs the
 * combo's current items and selection into a new IndexSet. Listeners hear editing stop from
 * stopCellEditing or a focus loss, and cancel from cancelCellEditing.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.template.entities.IndexSet;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class IndexEditor extends JComboBox
    implements TableCellEditor, FocusListener
{
    /**
     * Notified newest-first. Transient, so they are not serialized with the component.
     */
    protected transient Vector listeners = new Vector();
    protected transient Object originalValue;
    protected transient IndexSet originalIndexSet;
    protected IndexSet newIndexSet;
    protected Object returnValue;


    /**
     * Listens to its own focus so that leaving the combo ends the edit.
     */
    public IndexEditor(){
     super();
     addFocusListener(this);
    }
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A null value returns an emptied combo with no value from an earlier edit.
        if(value == null) {
          removeAllItems();
          returnValue = null;
          return this;
        }
 
        if(value instanceof IndexSet) {
          IndexSet indexSet = (IndexSet)value;
          // Kept for getCellEditorValue to return if the combo ends up empty, as with an IndexSet
          // that has no names.
          returnValue = indexSet;

          if (getItemCount() > 0)
            removeAllItems();
          for (int i = 0; i < indexSet.getNames().size(); i++)
          {
            addItem(indexSet.getNames().get(i));
          }

          // Selects only if the toString matches one of the names; otherwise the first name added
          // stays selected.
          setSelectedItem(indexSet.getDisplayName().toString());

          table.setRowSelectionInterval(row, row);
          table.setColumnSelectionInterval(column, column);

          // The snapshot is taken only when something is selected, which means the IndexSet had at
          // least one name.
          if (super.getSelectedIndex() >= 0)
          {
            Vector vIndexIn = new Vector();
            for (int i = 0; i < super.getItemCount(); i++) {
              vIndexIn.add(i, super.getItemAt(i));
            }
            originalValue = super.getSelectedItem();

            originalIndexSet = new IndexSet(originalValue, vIndexIn);
            
          }
        }
        else if(value instanceof String) {
          // For a String cell the combo is never shown. Its old items are cleared.
          removeAllItems();
          originalValue = (String)value;
          returnValue = (String)value;
          JLabel jlabel = new JLabel();
          jlabel.setText((String)value);
          return jlabel;
        }
 
        // Any other value type reaches here with the combo's previous items left in place.
        return this;
      }
    
    public Object getCellEditorValue() {    
      
      Vector vIndexIn = new Vector();
      for (int i = 0; i < super.getItemCount(); i++) {
        vIndexIn.add(i, super.getItemAt(i));
      }
      
      Object  displayName = super.getSelectedItem();
      
      
      newIndexSet = new IndexSet( displayName, vIndexIn );
      // returnValue is used only when the combo is empty. Items of the current IndexSet edit
      // take precedence over it.
      if (getItemCount() > 0) {
        return newIndexSet;
      }
      return returnValue;
    }


    public boolean isCellEditable(EventObject event) {
      
      return true;
    }
    
    public boolean shouldSelectCell(EventObject event) {
        return true;
    }

    /**
     * Always accepts the edit; listeners are told without any check of the value.
     */
    public boolean stopCellEditing() {
       
        fireEditingStopped();
        return true;
    }

    protected void fireEditingStopped() {
        ChangeEvent ce = new ChangeEvent(this);
        for (int i = listeners.size()-1; i>=0; i--) {
            ((CellEditorListener)listeners.elementAt(i)).editingStopped(ce);
        }
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }
    protected void fireEditingCanceled() {

        ChangeEvent ce = new ChangeEvent(this);
        for (int i=listeners.size()-1;i>=0;i--) {
            ((CellEditorListener)listeners.elementAt(i)).editingCanceled(ce);
        }
    }

    public void addCellEditorListener(CellEditorListener cel) {
        listeners.addElement(cel);
    }

    public void removeCellEditorListener(CellEditorListener cel) {
        listeners.removeElement(cel);
    }


    public void focusGained(FocusEvent focusEvent) {
        System.out.println("gain");
    }

    /**
     * Losing focus ends the edit just as stopCellEditing does.
     */
    public void focusLost(FocusEvent focusEvent) {
        System.out.println("stop");
        fireEditingStopped();
    }
}
