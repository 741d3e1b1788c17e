/*
 * Bordered, titled panel with a scrolling list of the display names of the current PMMonitor's
 * instances. The inner model reads the monitor's instance list on every call instead of copying
 * it. setMonitor therefore only swaps the reference and forces the list to re-query. With no
 * monitor the list is empty.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CommonInstancePane extends JPanel
{
    private PMMonitor monitor = null;
    private InstanceListModel listModel = new InstanceListModel();
    private JList instanceList = new JList(listModel);

    public CommonInstancePane()
    {
        super(new BorderLayout());

        this.setBorder(
                BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(RTResource.getString("border_instance_item")),
                BorderFactory.createEmptyBorder(0, 5, 5, 5))));

        add(new JScrollPane(instanceList), BorderLayout.CENTER);
    }

    public void setMonitor(PMMonitor monitor)
    {
        this.monitor = monitor;
        // The model fires no change events, so updateUI is what makes the JList reinstall its UI
        // and re-read the size and elements.
        instanceList.updateUI();
    }

    class InstanceListModel extends AbstractListModel
    {
        public int getSize()
        {
            if (monitor == null) return 0;

            // A null instance list and an empty one both give zero rows.
            if (monitor.getInstanceList() == null || monitor.getInstanceList().size() == 0)
                {
                    return 0;
                } else
                {
                    return monitor.getInstanceList().size();
                }
        }

        public Object getElementAt(int row)
        {
            if (monitor == null) return null;

            List instList = monitor.getInstanceList();
            // Each entry is cast to NamePair and shown by its displayName.
            return ((NamePair) instList.get(row)).displayName;
        }
    }
}
