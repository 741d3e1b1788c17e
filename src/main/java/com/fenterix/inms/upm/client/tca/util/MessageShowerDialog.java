/*
 * Builds a modal result dialog from a map of ResultBean values. Each value becomes a read-only
 * table row, and a Close button disposes the dialog. The constructor only lays out and positions
 * the dialog, so the caller must show it. Because the dialog is modal, that call blocks until
 * Close is pressed or the window is closed.
 */
package com.fenterix.inms.upm.client.tca.util;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.tca.TCAClientResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog listing the results of a TCA operation, one row per entry of the map (in the map's
 * order): the object, whether it succeeded, and the message.
 */
public class MessageShowerDialog extends JDialog
{
    public MessageShowerDialog(JDialog owner, Map resultMap)
    {
        super(owner, TCAClientResource.RESULT, true);

        Vector columns = new Vector();
        columns.add(TCAClientResource.OBJECT);
        columns.add(TCAClientResource.RESULT);
        columns.add(TCAClientResource.INFO);
        Vector rows = new Vector();
        // Only the map's values are read, so the keys play no part and the rows follow the map's
        // iteration order. Every value must be a ResultBean or the cast fails.
        for (Iterator it = resultMap.values().iterator(); it.hasNext();)
        {
            ResultBean bean = (ResultBean) it.next();
            Vector row = new Vector();
            row.add(bean.getId());
            // A code of 0 shows CORRECT; any other code, such as -1 or 3, shows WRONG.
            row.add(bean.getResultCode() == 0 ? TCAClientResource.CORRECT : TCAClientResource.WRONG);
            row.add(bean.getDescription());
            rows.add(row);
        }
        JTable table = new JTable(new DefaultTableModel(rows, columns)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton close = new UPMButton();
        close.setText(TCAClientResource.CLOSE);
        close.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        buttons.add(close);
        panel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(panel);
        setSize(500, 300);
        // Placed after setSize so that the 500 by 300 size is what gets centered over the owner.
        setLocationRelativeTo(owner);
    }
}
