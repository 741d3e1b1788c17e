/*
 * Shows the real-time measurement items of a measurement type as a check-box list, with a
 * select-all box underneath. MeasListModel holds the items and a separate selection list. The cell
 * renderer ticks each row from that selection rather than from the JList's own selection. A mouse
 * click toggles the rows the JList has selected, and the select-all box selects or clears every
 * item. After clicks and setSelected, the box is kept in step through isAllSelected, and
 * setMeasType reloads the items and clears both the selection and the box.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MeasurementItemPane extends JPanel implements MouseListener,ActionListener{
    JCheckBox allBox = new JCheckBox(RTResource.getString("select_all"));

    MeasListModel measListModel = new MeasListModel();
    /**
     * Reads rows from measListModel, whose overridden size and element methods come from its item
     * list.
     */
    JList MesItemList = new JList(measListModel);

    public MeasurementItemPane(){
        super(new BorderLayout());
        this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                RTResource.getString("border_measurement_item") ),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        JPanel radioPanel=new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        allBox.setActionCommand("select_all");
        allBox.addActionListener(this);
        radioPanel.add(allBox);

        JScrollPane sp   = new JScrollPane(MesItemList);

        this.add(radioPanel, BorderLayout.SOUTH);
        this.add(sp, BorderLayout.CENTER);

        MesItemList.setBorder(BorderFactory.createEmptyBorder(0,2,0,0));
        // The renderer draws each row as a check box ticked by the model, not by the list's
        // selection highlight.
        MesItemList.setCellRenderer(new CheckBoxListCellRenderer());
        MesItemList.addMouseListener(this);
    }

    /**
     * Replaces the ticked items, then ticks the select-all box only when every item ends up
     * selected.
     */
    public void setSelected(List measList){
        measListModel.setSelected(measList);
        allBox.setSelected(measListModel.isAllSelected());
        MesItemList.repaint();
    }
    /**
     * Returns the model's own selection list, so changes made by the caller change the ticks.
     */
    public List getSelected(){
        return measListModel.getSelected();
    }
    /**
     * The model clears its selection when the type changes, so the select-all box is unticked to
     * match.
     */
    public void setMeasType(MeasurementType measType) {
        measListModel.setMeasType(measType);
        allBox.setSelected(false);
        MesItemList.repaint();
    }

    //以下是实现基于列表的面板
    //------------------------------------------
    
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();

        if (cmd == "select_all")
        {
            if (allBox.isSelected())
            {
                measListModel.selectAll();
            }
            else
            {
                measListModel.clearSelected();
            }

            MesItemList.repaint();
        }
    }    
    
    /**
     * Toggles every index the JList reports as selected. For example, with items 0 to 3 and none
     * ticked, clicking item 2 ticks it; clicking it again leaves the JList selection at {2} and
     * unticks it.
     */
    public void mouseClicked(MouseEvent e)
    {
        int[] indices = MesItemList.getSelectedIndices();

        for (int i = 0; i < indices.length; i++)
        {
            measListModel.changeState(indices[i]);
        }

        MesItemList.repaint();

        allBox.setSelected(measListModel.isAllSelected());
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    
    
    /**
     * Overrides getSize and getElementAt so the JList reads measList instead of DefaultListModel's
     * own storage.
     */
    class MeasListModel extends DefaultListModel
    {
        private List measList = new ArrayList();
        private List selectList = new ArrayList();
        public void setMeasType(MeasurementType measType)
        {
            measList.clear();

            List mesItemList = measType.getAllMesItemForRealTime();

            if (mesItemList != null)
            {
                int size = mesItemList.size();

                for (int i = 0; i < size; i++)
                {
                    measList.add(mesItemList.get(i));
                }
            }
            selectList.clear();
            // Notifies the list that the rows have changed so it redraws the new items.
            fireContentsChanged(this, 0, measList.size());
        }

        public List getSelected()
        {
            return selectList;
        }

        public void setSelected(List selectedList)
        {
            selectList.clear();
            // Copies the given items without checking them against measList.
            selectList.addAll(selectedList);
        }

        public int getSize()
        {
            return measList.size();
        }

        /**
         * Flips one item's tick and returns its new state: true when it is now selected.
         */
        public boolean changeState(int i)
        {
            Object obj = measList.get(i);

            if (selectList.contains(obj))
            {
                selectList.remove(obj);

                return false;
            }
            else
            {
                selectList.add(obj);

                return true;
            }
        }

        /**
         * Ticks the item only if it is not ticked yet, so calling it twice adds it once.
         */
        public boolean select(int i)
        {
            Object obj = measList.get(i);

            if (!selectList.contains(obj))
            {
                selectList.add(obj);
            }

            return true;
        }

        public void selectAll()
        {
            selectList.clear();
            selectList.addAll(measList);
        }

        public void clearSelected()
        {
            selectList.clear();
        }

        /**
         * Compares counts only: 3 items with 3 selected gives true, and an empty list always gives
         * false, so the box stays unticked.
         */
        public boolean isAllSelected()
        {
            if ((measList != null) && (measList.size() > 0) &&
                    (selectList.size() == measList.size()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        public boolean isSelected(int i)
        {
            Object obj = measList.get(i);

            if (selectList.contains(obj))
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        public Object getElementAt(int i)
        {
            // The list shows each item's NamePair as text.
            return ((MeasurementItem) measList.get(i)).getNamePair().toString();
        }
    }

    /**
     * One JCheckBox is reused for every cell, and it is reconfigured on each call.
     */
    class CheckBoxListCellRenderer extends DefaultListCellRenderer
    {
        private JCheckBox comp = new JCheckBox();
        private Color focusedColor = new Color(171, 201, 252);
        private Color selectedColor = new Color(237, 243, 254);

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus)
        {
            // The JList's own selected flag is replaced by the model's tick state.
            isSelected = measListModel.isSelected(index);
            comp.setSelected(isSelected);
            comp.setText(value.toString());

            // The cell with keyboard focus gets the highlight colour; all others take the list
            // background.
            if (cellHasFocus)
            {
                comp.setBackground(focusedColor);
            }
            else if (isSelected)
            {
                comp.setBackground(list.getBackground());
            }
            else
            {
                comp.setBackground(list.getBackground());
            }

            return comp;
        }
    }
    
    //-------------------------------------------
    
}
