/*
 * Shows the monitor's measurement items in a DefaultListModel behind a multi-selection JList. Its
 * renderer draws a MeasurementItem by the displayName of its NamePair and any other entry as the
 * entry itself. setMeasList replaces the offered items; setSelected or selectAll then marks some
 * of them, and getSelected returns the marked items. The items therefore have to be loaded before
 * any selection is set.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The measurement items of the monitor in the display setting dialog: the ones selected are shown in the
 * real-time window's value table.
 */
public class RTMeasurementItemDisplaySettingPane extends JPanel
{
    private DefaultListModel model = new DefaultListModel();

    private JList list = new JList(model);

    public RTMeasurementItemDisplaySettingPane()
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(RTResource.getString("border_measurement_item")));
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected,
                    boolean cellHasFocus)
            {
                // Only the shown text changes; colors and focus come from the default renderer. An
                // item whose getNamePair() is null would fail here.
                return super.getListCellRendererComponent(l, value instanceof MeasurementItem ? ((MeasurementItem) value).getNamePair().displayName : value, index,
                        isSelected, cellHasFocus);
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    public void setMeasList(List items)
    {
        // Replaces all offered items; a null list leaves the pane empty.
        model.clear();
        for (int i = 0; items != null && i < items.size(); i++)
        {
            model.addElement(items.get(i));
        }
    }

    /**
     * Selects the listed entries that are offered.
     */
    public void setSelected(List items)
    {
        list.clearSelection();
        for (int i = 0; i < model.size(); i++)
        {
            // Selection is by the items' equals; items in the argument that are not offered are
            // skipped.
            if (items.contains(model.get(i)))
            {
                list.addSelectionInterval(i, i);
            }
        }
    }

    public void selectAll()
    {
        if (model.size() > 0)
        {
            // Skipped for an empty model, which would otherwise get the interval 0 to -1.
            list.setSelectionInterval(0, model.size() - 1);
        }
    }

    /**
     * The selected entries in list order.
     */
    public List getSelected()
    {
        List result = new ArrayList();
        int[] indices = list.getSelectedIndices();
        // Indices arrive in ascending order; for example, {1, 3} yields the second and fourth
        // items, in that order.
        for (int i = 0; i < indices.length; i++)
        {
            result.add(model.get(indices[i]));
        }
        return result;
    }
}
