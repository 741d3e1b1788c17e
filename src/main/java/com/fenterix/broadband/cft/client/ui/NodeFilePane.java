package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.uicomp.UTreeComboBox;
import com.fenterix.broadband.cft.client.uicomp.UTreeComboBoxRenderer;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.UMapLeafUnit;
import com.fenterix.broadband.cft.workers.IDownloadDestination;
import com.fenterix.broadband.cft.workers.ILoadWorker;
import com.fenterix.broadband.cft.workers.impl.EraseRunner;
import com.fenterix.broadband.cft.workers.impl.MountRunner;
import com.fenterix.broadband.cft.workers.impl.NullBlocker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;

/**
 * The nodes side of the transfer window: the groups and nodes of the topology in the combo box,
 * and the files of the chosen node (read from the node through the mount service when the node is
 * chosen) in the table. Files are downloaded to it and uploaded from it.
 */
public class NodeFilePane extends JPanel implements IDownloadDestination
{
    private static final String FILE = UIResource.getString("table.colname.file");
    private static final String SIZE = UIResource.getString("table.colname.size");

    protected UTreeComboBox comboBox;
    private ILoadWorker loadWorker;
    private JTable table;
    private DefaultTableModel model;
    private JButton deleteButton;

    public NodeFilePane()
    {
        comboBox = new UTreeComboBox(DeviceTreeNode.getRoot(), false);
        comboBox.setRenderer(new NodeListCellRender());
        comboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Changing the choice also fires DESELECTED for the old item; acting only on
                // SELECTED handles each choice once.
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    IUnit unit = getCurrentUnit();
                    // A node without children yet is read from the device when chosen; one already
                    // read is shown as it is until Refresh.
                    if (unit instanceof UMapLeafUnit && !unit.hasChidren())
                        refresh();
                    updateTable();
                    updateButtonState();
                }
            }
        });
        model = new DefaultTableModel(new Vector(), columns())
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                updateButtonState();
            }

            // A double click opens a folder, node or group; on a file it uploads the selection.
            public void mouseClicked(MouseEvent e)
            {
                // The table has no row sorter, so the selected view row is also the model row.
                int row = table.getSelectedRow();
                if (e.getClickCount() != 2 || row < 0)
                    return;
                // Column 0 holds the child adaptor itself (see updateTable), not its name.
                TreeNodeAdaptor node = (TreeNodeAdaptor) model.getValueAt(row, 0);
                // Anything but a leaf (node, group or folder) goes into the nodes box; a file
                // starts an upload only once a load worker is set and the user agrees.
                if (!node.isLeaf())
                    comboBox.addItem(node);
                else if (loadWorker != null && JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(NodeFilePane.this,
                        UIResource.getString("message.confirm.uploadfiles"),
                        UIResource.getString("dialog.title.confirm"), JOptionPane.YES_NO_OPTION))
                    loadWorker.execute();
            }
        });

        JButton refreshButton = new JButton(UIResource.getString("buttontext.refresh"));
        refreshButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                refresh();
            }
        });
        deleteButton = new JButton(UIResource.getString("buttontext.delete"));
        deleteButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                eraseFiles();
            }
        });
        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        south.add(refreshButton);
        south.add(deleteButton);

        setLayout(new BorderLayout());
        add(comboBox, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
        // Shows the children of the first item and disables Delete before anything is chosen.
        updateTable();
        updateButtonState();
    }

    private static Vector columns()
    {
        Vector v = new Vector();
        // Same order as the row vectors built in updateTable: the adaptor, then the size.
        v.add(FILE);
        v.add(SIZE);
        return v;
    }

    public void setLoadWorker(ILoadWorker worker)
    {
        this.loadWorker = worker;
    }

    private IUnit getCurrentUnit()
    {
        TreeNodeAdaptor node = (TreeNodeAdaptor) comboBox.getSelectedItem();
        return node == null ? null : node.getUnit();
    }

    /** The rows: the children of the chosen item. */
    public void updateTable()
    {
        Vector rows = new Vector();
        TreeNode current = (TreeNode) comboBox.getSelectedItem();
        // With nothing chosen, or a chosen item without children, the table is emptied.
        if (current != null)
        {
            for (Enumeration e = current.children(); e.hasMoreElements();)
            {
                TreeNodeAdaptor child = (TreeNodeAdaptor) e.nextElement();
                Vector row = new Vector(2);
                row.add(child);
                // Stored as a Long, so the size column holds numbers, not text.
                row.add(Long.valueOf(child.getUnit().getSize()));
                rows.add(row);
            }
        }
        model.setDataVector(rows, columns());
        table.repaint();
    }

    public void updateButtonState()
    {
        // Delete works only inside a node (the node or one of its folders chosen) and with at
        // least one row selected.
        deleteButton.setEnabled(getSrcNode() != null && table.getSelectedRowCount() > 0);
    }

    /** Reads the files of the chosen node again (on a thread of its own) and shows them. */
    public void refresh()
    {
        // Outside a node there is nothing to read from a device; only the table is redrawn.
        final IUnit node = getSrcNode();
        if (node == null)
        {
            updateTable();
            return;
        }
        // Reading the node's files can take long, so it runs off the event thread; the results are
        // applied back on the event thread through invokeLater.
        new Thread(new Runnable()
        {
            public void run()
            {
                new MountRunner(NodeFilePane.this, new NullBlocker(), (IMutableUnit) node).run();
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        // Must come before updateTable: mounting hangs new folder units under the
                        // node, and the box's items still point at the old ones until they are
                        // repointed here.
                        showMounted(node);
                        updateTable();
                        updateButtonState();
                    }
                });
            }
        }, "NodeFilePane-mount").start();
    }

    /**
     * The node's folders in the box (the one shown and those above it) stand for the folders of
     * the same path that the node holds after it was mounted again.
     */
    private void showMounted(IUnit node)
    {
        for (int i = 0; i < comboBox.getItemCount(); i++)
        {
            TreeNodeAdaptor item = (TreeNodeAdaptor) comboBox.getItemAt(i);
            List path = new ArrayList();
            IUnit unit = item.getUnit();
            // Stops at the first map leaf, so an item of another node or of a group ends with unit
            // != node and is left alone.
            while (unit != null && unit != node && !(unit instanceof UMapLeafUnit))
            {
                path.add(0, unit.getName());
                unit = unit.getParent();
            }
            // An empty path means the item is the node itself, whose unit is not replaced. For a
            // folder item at flash/cfg the path is [flash, cfg] and the new unit is
            // node.getChild("flash").getChild("cfg").
            IUnit mounted = unit == node && !path.isEmpty() ? node : null;
            for (int j = 0; mounted != null && j < path.size(); j++)
                mounted = ((IMutableUnit) mounted).getChild((String) path.get(j));
            // When a folder is gone after the new mount, the item keeps its old unit.
            if (mounted != null)
                item.setUnit(mounted);
        }
    }

    /** The selected rows, in table order. */
    public IUnit[] getSelectedUnits()
    {
        // No selection gives an empty array.
        int[] rows = table.getSelectedRows();
        List list = new ArrayList();
        for (int i = 0; i < rows.length; i++)
        {
            list.add(((TreeNodeAdaptor) model.getValueAt(rows[i], 0)).getUnit());
        }
        return (IUnit[]) list.toArray(new IUnit[list.size()]);
    }

    private void eraseFiles()
    {
        final IUnit node = getSrcNode();
        final IUnit[] units = getSelectedUnits();
        // Nothing happens outside a node, without selected rows, or unless the user confirms.
        if (node == null || units.length == 0 || JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this,
                UIResource.getString("message.confirm.delete.file"),
                UIResource.getString("dialog.title.confirm"), JOptionPane.YES_NO_OPTION))
            return;
        // Erasing runs off the event thread; the refresh that follows is started on it and reads
        // the node's files again on a thread of its own.
        new Thread(new Runnable()
        {
            public void run()
            {
                new EraseRunner(NodeFilePane.this, new NullBlocker(), node, units).run();
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        refresh();
                    }
                });
            }
        }, "NodeFilePane-erase").start();
    }

    /** The node the chosen item belongs to (the item itself or a folder above), or null. */
    public IUnit getSrcNode()
    {
        IUnit unit = getCurrentUnit();
        // Walks up to the first UMapLeafUnit; null when none lies on the way up or nothing is
        // chosen.
        while (unit != null && !(unit instanceof UMapLeafUnit))
            unit = unit.getParent();
        return unit;
    }

    public boolean checkDownloadDestination()
    {
        if (getDestUnits().length == 0)
        {
            UIUtil.showErrorDialog(this, UIResource.getString("message.noselected.node.error"));
            return false;
        }
        return true;
    }

    /** No flash size of a node is known here: the node refuses a file it has no room for. */
    public boolean hasEnoughFlashSize(long size)
    {
        return true;
    }

    /**
     * Inside a node the files go to the folder shown; elsewhere to the nodes and groups selected,
     * or to the node or group shown when none is.
     */
    public IUnit[] getDestUnits()
    {
        IUnit current = getCurrentUnit();
        if (current == null)
            return new IUnit[0];
        // A folder of a node is shown: files go into that folder, whatever rows are selected.
        if (getSrcNode() != null && !(current instanceof UMapLeafUnit))
            return new IUnit[] { current };
        IUnit[] selected = getSelectedUnits();
        return selected.length > 0 ? selected : new IUnit[] { current };
    }

    /** The folder of the node the files go to, chosen by the user (null when none is chosen). */
    public IUnit selectBaseUnit(final IUnit nodeUnit)
    {
        // A one-element array lets the Runnable hand the choice back to this method.
        final IUnit[] chosen = new IUnit[1];
        Runnable ask = new Runnable()
        {
            public void run()
            {
                FolderSelectDialog dialog = new FolderSelectDialog(UIUtil.getJFrame(NodeFilePane.this), nodeUnit);
                UIUtil.showDialog(dialog);
                if (dialog.isOK())
                    chosen[0] = dialog.getSelected();
            }
        };
        try
        {
            // The dialog must be built on the event thread; invokeAndWait holds a worker thread
            // until the user has closed it.
            if (SwingUtilities.isEventDispatchThread())
                ask.run();
            else
                SwingUtilities.invokeAndWait(ask);
        }
        catch (Exception e)
        {
            // A failure while asking gives null, the same as cancelling.
            e.printStackTrace();
        }
        return chosen[0];
    }

    /** The files shown change only when the unit belongs to the node shown. */
    public boolean confirmRefresh(IUnit unit)
    {
        IUnit shown = getSrcNode();
        // Walks up to the map leaf the unit belongs to; a unit outside any node gives false.
        while (unit != null && !(unit instanceof UMapLeafUnit))
            unit = unit.getParent();
        return shown != null && shown.equals(unit);
    }

    public void reportConcurrentError(final IUnit unit)
    {
        // May be called from a worker thread, so the dialog is shown on the event thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                UIUtil.showErrorDialog(NodeFilePane.this,
                        unit.getName() + ": " + UIResource.getString("message.concurrent.operation"));
            }
        });
    }

    /** Draws an item of the nodes box with its unit's icon, indented by its depth. */
    public static class NodeListCellRender extends UTreeComboBoxRenderer
    {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus)
        {
            // The parent call sets the indent by depth; only text and icon are replaced here, and
            // other values keep the default text.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof TreeNodeAdaptor)
            {
                IUnit unit = ((TreeNodeAdaptor) value).getUnit();
                label.setText(unit.getName());
                label.setIcon(unit.getIcon());
            }
            return label;
        }
    }
}
