/*
 * Bordered, titled panel with a scrolling list of the current PMMonitor's measurement items, each
 * shown as its name pair's string form. The inner model reads monitor.getMeasList() on every call,
 * so swapping the monitor and calling updateUI is enough to refresh the display. With no monitor
 * the list is empty.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CommonMeasurementPane extends JPanel
{
    private PMMonitor monitor = null;
    private MeasurementListModel listModel = new MeasurementListModel();
    private JList measurementList = new JList(listModel);

    public CommonMeasurementPane()
    {
        super(new BorderLayout());

        this.setBorder(
                BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(RTResource.getString("border_measurement_item")),
                BorderFactory.createEmptyBorder(0, 5, 5, 5))));

        add(new JScrollPane(measurementList), BorderLayout.CENTER);
    }

    public void setMonitor(PMMonitor monitor)
    {
        this.monitor = monitor;
        // The model fires no change events, so updateUI is what forces the JList to re-read the
        // new monitor's list.
        measurementList.updateUI();
    }

    class MeasurementListModel extends AbstractListModel
    {
        public int getSize()
        {
            if (monitor == null) return 0;

            return monitor.getMeasList().size();
        }

        public Object getElementAt(int row)
        {
            if (monitor == null) return null;

            List tmpList = monitor.getMeasList();
            // A null list or a null entry yields a null element, which the default cell renderer
            // draws as an empty row.
            if (null == tmpList || null == tmpList.get(row))
            {
                return null;
            }
            else
            {
                return ((MeasurementItem) tmpList.get(row)).getNamePair().toString();
            }
        }
    }
}
