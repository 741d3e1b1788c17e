/*
 * Builds the "Table_Input" editor of an object group: a combo box of the NEs above the group
 * type's objects, the table of typed objects, and Add and Delete buttons. getPanel sets the
 * columns for a group type, fills the combo box and loads the objects selected before. Add does
 * nothing until getPanel has filled the combo box. Add makes a chain of new objects under the
 * chosen NE, one per index level. getSelectedMO commits an open edit and returns the rows.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel;

import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.customized.cmo.model.TableModelInputMO;
import com.fenterix.inms.upm.client.customized.cmo.util.ComponentFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The "Table_Input" input of an object group: one row per object, the NE chosen from the NEs of
 * the group type's objects and the name of each index level (those of the group type) typed in.
 */
public class GroupObjectTablePanel implements ActionListener
{
    private JPanel pan;

    private JTable table;

    private TableModelInputMO tablemodel;

    private JComboBox combNE;

    private JButton butAdd;

    private JButton butDel;

    /** the NEs offered in the combo box, in its order */
    private List nes = new ArrayList();

    public GroupObjectTablePanel()
    {
        pan = new JPanel(new BorderLayout());
        table = ComponentFactory.getTable();
        table.getTableHeader().setReorderingAllowed(false);
        tablemodel = new TableModelInputMO();
        table.setModel(tablemodel);
        combNE = new JComboBox();
        butAdd = ComponentFactory.getButton(TextResource.getText("CMO_Add"));
        butDel = ComponentFactory.getButton(TextResource.getText("CMO_Delete"));
        butAdd.addActionListener(this);
        butDel.addActionListener(this);

        JPanel panNE = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panNE.add(new JLabel(TextResource.getText("CMO_NE_Name")));
        panNE.add(combNE);
        JPanel panbutton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panbutton.add(butAdd);
        panbutton.add(butDel);
        pan.add(panNE, BorderLayout.NORTH);
        pan.add(new JScrollPane(table), BorderLayout.CENTER);
        pan.add(panbutton, BorderLayout.SOUTH);
    }

    /**
     * The table for the group type's levels (the NE, then its index items), holding the objects
     * selected before.
     */
    public JPanel getPanel(GroupType grouptype, MeasurementObject[] selectMO)
    {
        List indexList = new ArrayList();
        IndexItem neItem = new IndexItem();
        // Column 0 is the NE level, keyed "NE". It can never be typed in, since only columns 1 to
        // n go in the inputable list.
        neItem.setNamePair(new NamePair("NE", TextResource.getText("CMO_NE")));
        indexList.add(neItem);
        IndexItem[] items = grouptype.getIndexItems();
        List inputable = new ArrayList();
        for (int i = 0; items != null && i < items.length; i++)
        {
            indexList.add(items[i]);
            // Index item i becomes column i + 1: with two items the columns are 0 NE, 1 and 2, and
            // only 1 and 2 are typable.
            inputable.add(new Integer(i + 1));
        }
        tablemodel.setIndexlist(indexList);
        tablemodel.setInputableList(inputable);
        // The table rebuilds its columns for the new levels before the rows are loaded.
        tablemodel.fireTableStructureChanged();
        tablemodel.setMolist(selectMO == null ? null : Arrays.asList(selectMO));

        combNE.removeAllItems();
        List nes = new ArrayList();
        MeasurementObject[] all = GroupObjectClientMgr.getInstance().getAllMeasurementObjects(grouptype);
        for (int i = 0; all != null && i < all.length; i++)
        {
            MeasurementObject ne = all[i];
            // Climbs from the object to its first ancestor of node type, compared ignoring case.
            // An object with no such ancestor adds no NE.
            while (ne != null && !MeasurementObject.Node_Type.equalsIgnoreCase(ne.getMeasurementObjectType()))
            {
                ne = ne.getParentMeasurementObject();
            }
            // Duplicate NEs are dropped by equals. This keeps combo entry i matching nes.get(i),
            // which Add relies on.
            if (ne != null && !nes.contains(ne))
            {
                nes.add(ne);
                combNE.addItem(new NamePair(ne.getName(), ne.getDisplayName() == null ? ne.getName() : ne.getDisplayName()));
            }
        }
        this.nes = nes;
        return pan;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == butAdd)
        {
            int index = combNE.getSelectedIndex();
            if (index < 0)
            {
                // With nothing chosen, as when the combo box is empty, no row is added.
                return;
            }
            MeasurementObject mo = (MeasurementObject) nes.get(index);
            for (int column = 1; column < tablemodel.getColumnCount(); column++)
            {
                // Each pass makes a new object with an empty name and the column's key, under the
                // previous one. With two index columns the chain is NE, level 1, level 2; only the
                // last is stored, and the table reads the other levels from its parents.
                mo = new MeasurementObject(mo, "", tablemodel.getColumnKey(column));
            }
            tablemodel.addMO(mo);
            table.getSelectionModel().setSelectionInterval(tablemodel.getRowCount() - 1, tablemodel.getRowCount() - 1);
        }
        else if (e.getSource() == butDel)
        {
            if (table.isEditing())
            {
                // The open edit is dropped first, so its text is not written back once the rows
                // shift.
                table.getCellEditor().cancelCellEditing();
            }
            // With no row selected the index is -1, which deleteMO ignores.
            tablemodel.deleteMO(table.getSelectedRow());
        }
    }

    /**
     * The objects typed in; a row with an empty level is refused (RuntimeException naming it).
     */
    public List getSelectedMO() throws Exception
    {
        if (table.isEditing())
        {
            // Commits the cell being typed, so its text is checked and returned too.
            table.getCellEditor().stopCellEditing();
        }
        // true: any empty cell throws a RuntimeException naming its row and column.
        return tablemodel.getSelectedMO(true);
    }
}
