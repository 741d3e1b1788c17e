/*
 * Shows one group as a two-column table of the symbols its controller reports. The rows are a copy
 * of DefaultTListCtrler's origins, taken at construction and again in originsChanged, and the
 * model, the selection builder and the mouse handlers all index into that copy. Selection changes
 * are turned into a TSelection and passed to the controller. Double clicking a group row opens it
 * through TDesktopManager, and a right click builds the popup from TMenuConstructor. closed()
 * clears the controller.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * A group shown as a list (the list view of the desktop): one row per group or NE directly in the
 * group, with its label and type. Double clicking a group opens it; the right button gives the
 * popup menu of the selected symbols.
 */
public class TListDesktopItem implements TDesktopItem {

    private USubMap targetGroup = null;
    private DefaultTListCtrler ctrler = null;
    /**
     * Replaced as a whole rather than edited, so the model always reads one consistent row list.
     */
    private Vector vRows = new Vector();
    private JTable table = null;
    private JScrollPane displayer = null;

    /**
     * A table row index is an index into vRows, so each replacement of vRows must be followed by
     * fireTableDataChanged or the table keeps the old row count.
     */
    private AbstractTableModel model = new AbstractTableModel() {
        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return vRows.size();
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int column) {
            return column == 0 ? TextResourceAPI.getString("Label") : TextResourceAPI.getString("Type");
        }

        public Object getValueAt(int row, int column) {
            UMapSymbol symbol = (UMapSymbol) vRows.elementAt(row);
            return column == 0 ? symbol.getLabel() : UTopoUIContext.getInstance().getMOTypeLabel(symbol.getObjType());
        }
    };

    public TListDesktopItem(USubMap group) {
        targetGroup = group;
        ctrler = new DefaultTListCtrler(this);
        // The controller has to exist first because its origins give the first rows. The copy
        // means later controller changes show only after originsChanged.
        vRows = new Vector(ctrler.getOrigins());
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Only settled selections are forwarded, so dragging across five rows reports once
                // and not at each step.
                if (!e.getValueIsAdjusting()) {
                    ctrler.selectionChanged(getSelection());
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                // rowAtPoint gives -1 below the last row, so clicks on empty space are ignored.
                // Double clicking an NE row does nothing.
                if (row >= 0 && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
                    UMapSymbol symbol = (UMapSymbol) vRows.elementAt(row);
                    if (TopoUICommon.isSymbolOfGroup(symbol)) {
                        TDesktopManager.getInstance().openDesktopItem(symbol);
                    }
                }
            }

            public void mouseReleased(MouseEvent e) {
                // Swing reports the popup trigger on press on some platforms, so the right-button
                // test also catches it here on release.
                if (!e.isPopupTrigger() && !SwingUtilities.isRightMouseButton(e)) {
                    return;
                }
                int row = table.rowAtPoint(e.getPoint());
                // A right click on an unselected row selects only that row, so the menu acts on
                // it. Right clicking inside an existing multi-row selection keeps that selection.
                if (row >= 0 && !table.isRowSelected(row)) {
                    table.setRowSelectionInterval(row, row);
                }
                TSelection selection = getSelection();
                selection.setClickPoint(e.getPoint());
                JPopupMenu popup = TMenuConstructor.getInstance().getMenu(selection);
                if (popup != null) {
                    popup.show(table, e.getX(), e.getY());
                }
            }
        });
        displayer = new JScrollPane(table);
    }

    public USubMap getTargetGroup() {
        return targetGroup;
    }

    public TSelection getSelection() {
        int[] rows = table.getSelectedRows();
        // With nothing selected the selection is built around null. For rows 1, 3 and 4 selected,
        // row 1 leads and rows 3 and 4 are added after it.
        UMapSymbol first = rows.length > 0 ? (UMapSymbol) vRows.elementAt(rows[0]) : null;
        TSelection selection = new TSelection(first);
        for (int i = 1; i < rows.length; i++) {
            selection.addSelectedSymbol((UMapSymbol) vRows.elementAt(rows[i]));
        }
        selection.setSelectedOn(TSelection.SELECTED_ON_MAP);
        selection.setClickedSymbolBelongedView(TViewsManager.getInstance().getBelongedView(targetGroup));
        return selection;
    }

    public JComponent getDisplayer() {
        return displayer;
    }

    public TDesktopItemCtrler getDesktopItemCtrler() {
        return ctrler;
    }

    /** The rows are read again from the controller. */
    public void originsChanged(Vector lastOrigins, Vector newOrigins) {
        // Runs on the event dispatch thread as Swing requires: directly when already there,
        // otherwise queued.
        Runnable job = new Runnable() {
            public void run() {
                vRows = new Vector(ctrler.getOrigins());
                model.fireTableDataChanged();
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            job.run();
        } else {
            SwingUtilities.invokeLater(job);
        }
    }

    public void setSelected(Vector selectedSymbols) {
        table.clearSelection();
        // A null vector only clears the selection. Symbols not among the rows (indexOf gives -1)
        // are skipped.
        for (int i = 0; selectedSymbols != null && i < selectedSymbols.size(); i++) {
            int row = vRows.indexOf(selectedSymbols.elementAt(i));
            if (row >= 0) {
                table.addRowSelectionInterval(row, row);
            }
        }
    }

    /** A list has no key actions of its own. */
    public int judge(String key) {
        return MenuItemAction.MS_DEFAULT;
    }

    /** A list has no map queries (edit lock, positions, printing, ...) to carry out. */
    public void perform(String key, Object param) {
    }

    public void opened() {
    }

    public void activated() {
        // Sends the current selection again, so the controller follows the item that has just
        // become active.
        ctrler.selectionChanged(getSelection());
    }

    public void deactivated() {
    }

    public void closing() {
    }

    public void closed() {
        ctrler.clear();
    }

    public void setNeedSavePosition(boolean needSavePosition) {
    }
}
