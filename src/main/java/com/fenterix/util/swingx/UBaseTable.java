/*
 * Shows a list of domain objects (targets) in a JTable, where a subclass supplies the column names
 * and turns each target into a row Vector through getValueByTarget. The private model keeps those
 * row vectors in display order, plus a Hashtable from each row vector back to its target, so that
 * selection, editing and row updates can be expressed in terms of targets. The header renderer
 * draws one button per column with a sort icon, and a click either sorts through the model or is
 * passed to header-click listeners. initTable builds the model, header renderer, scroll pane and
 * listeners, and must run before the other methods; the no-argument constructor calls it, the
 * one-argument constructor does not. Selection, double-click, popup and header events go to
 * per-type listener lists, while getDisplayer, print and export present the table as a scroll
 * pane, a printout and a CSV file.
 */
package com.fenterix.util.swingx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.sql.Date;
import java.text.Collator;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A filled up table with convenient method
 */
public abstract class UBaseTable extends JTable {

    /**
     * Holds the row vectors and their targets; it is created in initTable and is null before that.
     */
    private UBaseTableModel model = null;
    private UBaseTableHeaderRender headerrender = null;
    private JScrollPane scrollpane = null;
    /**
     * One weight per view column for resizeColumns, read once in initTable from
     * getColumnWidthRatio.
     */
    private int[] iaColumnWidthRatio = null; //if null, ratio = 1

    /**
     * Sentinel that a compareColumn override returns to fall back to the model's type-based
     * comparison; a genuine result of -9999 would be treated the same way.
     */
    public static final int NOT_COMPARED = -9999; //compare result won't care
    /**
     * The change types pick the listener list in addChangeListener, removeChangeListener and
     * notifyListeners, and they are carried as the event's type.
     */
    public static final int CT_SELECTION_CHANGED = 0; //slection changed, single or multiple
    public static final int CT_DOUBLE_CLICKED = 1;
    public static final int CT_POPUPMENU_WILL_BE_VISIBLE = 2;
    public static final int CT_HEADER_CLICKED = 3;

    /**
     * One listener list per change type; addElementToVector keeps each list free of duplicates.
     */
    private Vector vSelectionChangeListeners = new Vector();
    private Vector vDoubleClickedListeners = new Vector();
    private Vector vPopupMenuWillBeVisibleListeners = new Vector();
    private Vector vHeaderClickedListeners = new Vector();
    /**
     * Reused buffer returned by getSelectedTargets; every call clears and refills it, so a caller
     * that keeps the vector sees it change on the next call.
     */
    private Vector vSelectedTargets = new Vector();

    private JPopupMenu popupmenu = null;

    /**
     * Model indices (as Integer) of the columns that got an editor from getColumnEditor in
     * initTable; isCellEditable checks against this list.
     */
    private Vector vEditableColumns = new Vector();
    /**
     * While true, setValueAt returns without storing the edited value; it is protected, so
     * subclasses can set it.
     */
    protected boolean bPromptDialogShowing = false;

    //localize class variable used in component class of this
    private UBaseTable tableThis = null;

    /**
     * Checked by the header mouse listener; when false, header clicks neither sort nor notify.
     */
    private boolean bHeaderSortingAllowed = true;

    /**
     * Optional totals row; set by createFooter, refreshed after every row change, and placed below
     * the scroll pane by getDisplayer.
     */
    private UBaseTableFooter footer = null;

    //for export all to a file
    private final static String EXPORT_EXTENSION = ".csv";
    /**
     * Every field, the last one included, is followed by this separator, both in the header line
     * and in the data lines.
     */
    private final static String FIELD_SEPARATOR = ",";
    /**
     * exportAll writes its accumulated text once per this many rows instead of once per row.
     */
    private final static int WRITE_INTERVAL = 20;

    /**
     * Read only by setRows; appendRow, addRowAsFirst, updateRow and deleteRow clear the sort icons
     * regardless of it.
     */
    private boolean isClearSortFlagWhileSetRows = true;

    /**
     * Collator for the default locale; compare sets IDENTICAL strength on it before each string
     * comparison.
     */
    private Collator collator = Collator.getInstance();

    //---------------------------------------------------------------------
    // table model inner class
    //---------------------------------------------------------------------

    private class UBaseTableModel extends AbstractTableModel {

        /**
         * Column names are read once here. When the no-argument constructor runs initTable, the
         * subclass's own fields are not initialised yet, so getAllColumnNames cannot rely on them.
         */
        public UBaseTableModel(UBaseTable table) {
            super();
            this.table = table;
            this.vAllColumnNames = table.getAllColumnNames();
        }

        /**
         * Returns the very vector last passed to setRows, not a copy, so appendRow, addRowAsFirst,
         * updateRow and deleteRow change the caller's vector as well; it is null until rows are
         * set.
         */
        public Vector getAllTargets() {
            return this.vAllTargets;
        }

        /**
         * Rebuilds both the row list and the row-to-target map from scratch. Each target goes
         * through getValueByTarget once, and a null result hides that target while it stays in
         * vAllTargets; a null vTargets gives an empty table.
         */
        public void setRows(Vector vTargets) {
            vTransformedTargets.clear();
            htTransformedToOriginal.clear();
            Vector vOneTransformed = null;
            for (int i = 0; i < getVectorLength(vTargets); i++) {
                vOneTransformed = table.getValueByTarget(vTargets.elementAt(i));
                if (vOneTransformed != null) { //targets transformed to null are ignored
                    vTransformedTargets.addElement(vOneTransformed);
                    // The key is the row vector itself, and Vector equality compares contents, so
                    // two targets that produce equal rows share one key and the map keeps the
                    // later target.
                    htTransformedToOriginal.put(vOneTransformed, vTargets.elementAt(i));
                }
            }
            // Listeners are told before vAllTargets is replaced, so a listener that reads
            // getAllTargets during this event still sees the previous list.
            fireTableDataChanged();
            this.vAllTargets = vTargets;
        }

        /**
         * Adds one target at the end; unlike setRows, the transformed row is not checked for null
         * here.
         */
        public void appendRow(Object obj) {
            Vector vNewTransformed = table.getValueByTarget(obj);
            vTransformedTargets.addElement(vNewTransformed);
            htTransformedToOriginal.put(vNewTransformed, obj);
            if (vAllTargets == null)
                vAllTargets = new Vector();
            vAllTargets.addElement(obj);
            fireTableRowsInserted(vAllTargets.size(), vAllTargets.size());
        }

        /**
         * Works like appendRow but inserts at index 0 of both the row list and vAllTargets.
         */
        public void addRowAsFirst(Object obj) {
            Vector vNewTransformed = table.getValueByTarget(obj);
            vTransformedTargets.add(0, vNewTransformed); //insert vNewTransformed to index 0
            htTransformedToOriginal.put(vNewTransformed, obj);
            if (vAllTargets == null)
                vAllTargets = new Vector();
            vAllTargets.add(0, obj); //insert obj to index 0
            fireTableRowsInserted(vAllTargets.size(), vAllTargets.size());
        }

        /**
         * Finds the row whose target is objOld by identity, not equals, puts the freshly
         * transformed row at the same index and rekeys the map. In vAllTargets the new object is
         * appended at the end, so that list's order can drift from the row order. If no row
         * matches, only a message is printed.
         */
        public void updateRow(Object objOld, Object objNew) {
            for (int i = 0; i < getVectorLength(vTransformedTargets); i++) {
                Object obj = htTransformedToOriginal.get(vTransformedTargets.elementAt(i));
                if (obj == objOld) { //find old object, then replace
                    Vector vNewTransformed = table.getValueByTarget(objNew);
                    // Removing the old key first keeps the map from holding an entry for a row
                    // vector that is no longer in the list.
                    htTransformedToOriginal.remove(vTransformedTargets.elementAt(i));
                    vTransformedTargets.setElementAt(vNewTransformed, i);
                    htTransformedToOriginal.put(vNewTransformed, objNew);
                    fireTableRowsUpdated(i, i);
                    vAllTargets.removeElement(objOld);
                    vAllTargets.addElement(objNew);
                    return;
                }
            }
            //no found old object
            System.err.println("UBaseTable: can't find old object to update - " + objOld.toString());
        }

        /**
         * Removes the first row whose target is obj by identity; vAllTargets.removeElement then
         * uses equals and drops the first equal element there.
         */
        public void deleteRow(Object obj) {
            for (int i = 0; i < getVectorLength(vTransformedTargets); i++) {
                if (htTransformedToOriginal.get(vTransformedTargets.elementAt(i)) == obj) { //this object is beed deleting
                    htTransformedToOriginal.remove(vTransformedTargets.elementAt(i));
                    vTransformedTargets.removeElementAt(i);
                    fireTableRowsDeleted(i, i);
                    vAllTargets.removeElement(obj);
                    return;
                }
            }
            //no found this object
            System.err.println("UBaseTable: can't find old object to delete - " + obj.toString());
        }

        /**
         * Reaches the target through the row vector's map entry; a row set through
         * setTransformedDataVector without a map entry yields null.
         */
        public Object getTargetByRow(int iRow) {
            return htTransformedToOriginal.get(vTransformedTargets.elementAt(iRow));
        }

        /**
         * Linear scan by target identity; returns null when the target has no row, for example
         * when its transform was null in setRows.
         */
        public Object getTransformedColumnByTarget(Object target, int column) {
            for (int i = 0; i < getVectorLength(vTransformedTargets); i++) {
                Vector vector = (Vector) vTransformedTargets.elementAt(i);
                if (htTransformedToOriginal.get(vector) == target) { //row of this target found
                    return vector.elementAt(column);
                }
            }
            return null;
        }

        /**
         * Exchange sort in place: for each position i, every later row j is compared with the
         * current row i and swapped into i when it belongs before it, so position i ends up
         * holding the smallest (or largest) remaining value. Equal keys do not keep their order.
         * Only vTransformedTargets is reordered; map keys and vAllTargets stay as they are.
         */
        public void sort(int column, boolean bAscending) {
            // A copy is required: selectRows below clears the selection, the selection listener
            // then calls getSelectedTargets, and that call clears the shared vector this would
            // otherwise be.
            Vector vSelected = new Vector(table.getSelectedTargets());
            //simple exchange sort
            int iLength = getVectorLength(vTransformedTargets);
            if (iLength <= 1) return;

            Vector vI = null;
            Vector vJ = null;
            int iCompare = 0;
            for (int i = 0; i < iLength - 1; i++) {
                for (int j = i + 1; j < iLength; j++) {
                    vI = (Vector) vTransformedTargets.elementAt(i);
                    vJ = (Vector) vTransformedTargets.elementAt(j);
                    iCompare = compare(column, vI.elementAt(column), vJ.elementAt(column));
                    if (iCompare != 0) { //not equal, need exchange
                        // Example ascending: value 3 at i and 1 at j give a positive compare, so
                        // the rows swap and 1 moves to position i.
                        if ((iCompare < 0 && !bAscending) || (iCompare > 0 && bAscending)) {
                            vTransformedTargets.setElementAt(vI, j);
                            vTransformedTargets.setElementAt(vJ, i);
                        }
                    }
                }
            }
            // A data-changed event makes JTable drop the selection and row heights, so the
            // selection is restored by target and the heights are reapplied afterwards.
            fireTableDataChanged();
            selectRows(vSelected);
            computeAllRowHeight();
        }

        /**
         * Clears the selection, then adds every row whose target is objToSelect by identity; null
         * leaves nothing selected.
         */
        public void selectRow(Object objToSelect) {
            table.clearSelection();
            if (objToSelect != null) {
                for (int i = 0; i < getVectorLength(vTransformedTargets); i++) {
                    if (objToSelect == htTransformedToOriginal.get(vTransformedTargets.elementAt(i))) {
                        table.getSelectionModel().addSelectionInterval(i, i);
                    }
                }
            }
        }

        /**
         * Unlike selectRow, membership here uses Vector.contains, which compares with equals.
         */
        public void selectRows(Vector vToSelect) {
            table.clearSelection();
            if (getVectorLength(vToSelect) == 0) return; //no need select any rows
            for (int i = 0; i < getVectorLength(vTransformedTargets); i++) {
                if (vToSelect.contains(htTransformedToOriginal.get(vTransformedTargets.elementAt(i)))) { //this row need select
                    table.getSelectionModel().addSelectionInterval(i, i);
                }
            }
        }

        //sort helper
        private int compare(int column, Object obj1, Object obj2) {
            // The subclass hook runs first, and any value other than NOT_COMPARED is used as it
            // is.
            int iRet = table.compareColumn(column, obj1, obj2);
            if (iRet != NOT_COMPARED) {
                return iRet;
            }

            if (obj1 instanceof Integer && obj2 instanceof Integer) { //Integer
                Integer first = (Integer) obj1;
                Integer second = (Integer) obj2;
                return first.compareTo(second);
            } else if (obj1 instanceof Long && obj2 instanceof Long) { //Long
                Long first = (Long) obj1;
                Long second = (Long) obj2;
                return first.compareTo(second);
            } else if (obj1 instanceof Float && obj2 instanceof Float) { //Float
                Float first = (Float) obj1;
                Float second = (Float) obj2;
                return first.compareTo(second);
            } else if (obj1 instanceof Double && obj2 instanceof Double) { //Double
                Double first = (Double) obj1;
                Double second = (Double) obj2;
                return first.compareTo(second);
            } else if (obj1 instanceof Date && obj2 instanceof Date) { //Date
                Date first = (Date) obj1;
                Date second = (Date) obj2;
                return first.compareTo(second);
            } else if (obj1 instanceof Boolean && obj2 instanceof Boolean) { //Boolean
                Boolean first = (Boolean) obj1;
                Boolean second = (Boolean) obj2;
                // True sorts before false, so in ascending order the true rows come first.
                if (first.booleanValue() == second.booleanValue()) {
                    return 0;
                } else if (first.booleanValue()) { //first is true
                    return -1;
                } else {
                    return 1;
                }
            } else if (obj1 instanceof String && obj2 instanceof String) { //String
                //language-specific comparison
                String first = (String) obj1;
                String second = (String) obj2;
                // IDENTICAL strength makes strings that differ in any way, even only in case or
                // accents, compare unequal.
                collator.setStrength(Collator.IDENTICAL);
                return collator.compare(first, second);
            } else if (obj1 == null && obj2 == null) {
                return 0;
            } else if (obj1 == null && obj2 != null) {
                return -1;
            } else if (obj1 != null && obj2 == null) {
                return 1;
            } else { //Other
                // Mixed or other types compare by their toString text lexicographically, so "10"
                // sorts before "9".
                String first = obj1.toString();
                String second = obj2.toString();
                // Example: "-1" against "5" becomes "999" against "5", which is positive, so -1
                // sorts after 5 in ascending order.
                if (!("-1".equals(first) || "-1".equals(second))) {
                    return first.compareTo(second);
                } else {
                    //-1 is compared as "999"
                    if ("-1".equals(first)) first = "999";
                    if ("-1".equals(second)) second = "999";
                    return first.compareTo(second);
                }
            }
        }

        //table model
        public String getColumnName(int column) {
            // The index is a model column into the list read in the constructor.
            return (String) vAllColumnNames.elementAt(column);
        }

        public int getRowCount() {
            return getVectorLength(vTransformedTargets);
        }

        public int getColumnCount() {
            return getVectorLength(vAllColumnNames);
        }

        /**
         * Rows are the transformed vectors, and each must hold at least getColumnCount entries.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            return ((Vector) vTransformedTargets.elementAt(rowIndex)).elementAt(columnIndex);
        }

        /**
         * Returns the live row list in current display order, not a copy.
         */
        public Vector getTransformedDataVector() {
            return this.vTransformedTargets;
        }

        /**
         * Replaces the row list directly: no table event is fired and the row-to-target map is not
         * updated, so rows that were not built by setRows, appendRow or addRowAsFirst have no
         * target.
         */
        public void setTransformedDataVector(Vector data) {
            this.vTransformedTargets = data;
        }

        //members
        private UBaseTable table = null;
        private Vector vAllColumnNames = null;
        private Vector vTransformedTargets = new Vector();
        /**
         * Maps each row vector to the target it came from; keys hash by Vector contents, so a row
         * vector must not change while it is a key.
         */
        private Hashtable htTransformedToOriginal = new Hashtable();
        private Vector vAllTargets = null;
    }


    //---------------------------------------------------------------------
    // header render inner class
    //---------------------------------------------------------------------
    private class UBaseTableHeaderRender implements TableCellRenderer {

        /**
         * Creates one button per model column, so it must be built after the model has been set on
         * the table.
         */
        public UBaseTableHeaderRender(UBaseTable _table) {
            table = _table;
            btnsHeader = new JButton[table.getModel().getColumnCount()];
            for (int i = 0; i < btnsHeader.length; i++) {
                btnsHeader[i] = new JButton(table.getModel().getColumnName(i));
                btnsHeader[i].setFont(table.getFont());
                btnsHeader[i].setHorizontalTextPosition(btnsHeader[i].LEFT);
                // The 21-pixel preferred height sets the header's height; the width is overridden
                // by the column widths.
                btnsHeader[i].setPreferredSize(new Dimension(10, 21));
                btnsHeader[i].setMargin(new Insets(1, 2, 0, 2));
            }
        }

        /**
         * The same button instance is returned each time a column is painted; the view column is
         * mapped to the model so that buttons follow columns when they are dragged.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return btnsHeader[table.convertColumnIndexToModel(column)];
        }

        /**
         * Takes a model column, and the icon acts as the state: no icon or descending goes to
         * ascending, ascending goes to descending, and every other column's icon is cleared. The
         * icons are compared by identity with the two fields. If any header-click listener is
         * registered, it receives the event, built from the column and the ascending flag, instead
         * of the table being sorted here.
         */
        public void columnClicked(int column) {
            for (int i = 0; i < btnsHeader.length; i++) {
                if (i == column) {
                    if (btnsHeader[i].getIcon() == null || btnsHeader[i].getIcon() == imgDescending) {
                        //to ascending sort
                        btnsHeader[i].setIcon(imgAscending);
                        if (vHeaderClickedListeners.size() > 0) {
                            notifyListeners(new UBaseTableChangeEvent(table, i, true));
                        } else {
                            table.sort(i, true);
                        }
                    } else if (btnsHeader[i].getIcon() == imgAscending) {
                        //to descending sort
                        btnsHeader[i].setIcon(imgDescending);
                        if (vHeaderClickedListeners.size() > 0) {
                            notifyListeners(new UBaseTableChangeEvent(table, i, false));
                        } else {
                            table.sort(i, false);
                        }
                    }
                } else {
                    if (btnsHeader[i].getIcon() != null) {
                        btnsHeader[i].setIcon(null);
                    }
                }
            }
            // The buttons are only used as painting stamps, so icon changes show only after the
            // header repaints.
            table.getTableHeader().repaint();
            table.getTableHeader().requestFocus();

        }

        /**
         * Removes all sort icons, so the next click on any column starts with ascending.
         */
        public void clearSortFlagIcon() {
            for (int i = 0; i < btnsHeader.length; i++) {
                if (btnsHeader[i].getIcon() != null)
                    btnsHeader[i].setIcon(null);
            }
            table.getTableHeader().repaint();
            table.getTableHeader().requestFocus();
        }

        public void setFont(Font font) {
            for (int i = 0; i < btnsHeader.length; i++) {
                btnsHeader[i].setFont(font);
            }
        }

        private JButton[] btnsHeader = null;
        /**
         * Loaded relative to this class's package; a missing file produces a message from
         * getResourceURL.
         */
        private ImageIcon imgAscending = new ImageIcon(getResourceURL(this, "up.png"));
        private ImageIcon imgDescending = new ImageIcon(getResourceURL(this, "down.png"));
        private UBaseTable table = null;
    }


    //concrete constructor
    public UBaseTable() {
        // initTable calls the overridable getAllColumnNames, getColumnRenderer, getColumnEditor
        // and getColumnWidthRatio while the subclass is still under construction.
        initTable();
    }

    //concrete constructor by dummy param
    public UBaseTable(Object objDummy) {

    }

    /**
     * Order matters: the model must exist before the header renderer, which reads its column
     * count, and per-column renderers and editors can be installed only after setModel has created
     * the columns. Next come the scroll pane, selection notification, and mouse handling for
     * double clicks and popups. Each call adds another set of listeners.
     */
    protected void initTable() {
        model = new UBaseTableModel(this);
        setModel(model);

        tableThis = this;

        //initialize header render
        headerrender = new UBaseTableHeaderRender(this);
        getTableHeader().setDefaultRenderer(headerrender);
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (bHeaderSortingAllowed == false) return;
                // The x position gives a view column, converted to model so the renderer's button
                // array is indexed correctly; a click to the right of the last column gives -1,
                // which matches no button and clears every icon.
                int column = tableThis.convertColumnIndexToModel(tableThis.getColumnModel().getColumnIndexAtX(e.getX()));
                headerrender.columnClicked(column);
            }
        });

        //Set render to column as needed
        TableCellRenderer renderer = null;
        for (int i = 0; i < getColumnCount(); i++) {
            renderer = getColumnRenderer(i);
            if (renderer != null) {
                // getColumn finds the column by its header name, so this relies on distinct column
                // names.
                getColumn(getColumnName(i)).setCellRenderer(renderer);
            }
        }

        //Set editor to column as needed
        TableCellEditor editor = null;
        for (int i = 0; i < getColumnCount(); i++) {
            editor = getColumnEditor(i);
            if (editor != null) {
                getColumn(getColumnName(i)).setCellEditor(editor);
                // Recorded as a model index; isCellEditable maps view columns to model before
                // checking.
                vEditableColumns.addElement(new Integer(i));
            }
        }
        //set mouse listener to let ONE mouse click to start edit, and keyListener to let typing to start edit
        if (vEditableColumns.size() > 0) {
            addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) { //it's left button
                        editCurrentCell();
                    }
                }
            });
            addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    editCurrentCell();
                }
            });
        }

        // With auto-resize off, the preferred widths set by resizeColumns are used as they are,
        // and a horizontal scrollbar appears when their sum exceeds the viewport.
        setAutoResizeMode(AUTO_RESIZE_OFF);
        iaColumnWidthRatio = getColumnWidthRatio();
        //build scroll pane
        scrollpane = new JScrollPane(this);
        // Column widths are recomputed on every resize of the scroll pane, so they always fill at
        // least the visible width.
        scrollpane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                resizeColumns();
            }
        });

        //add selection listener
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // Fires for every selection change, including intermediate ones while the mouse drags,
            // since valueIsAdjusting is not checked.
            public void valueChanged(ListSelectionEvent e) {
                notifyListeners(CT_SELECTION_CHANGED);
            }
        });

        //add mouse listener
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Only a left double click notifies; its first click is still handled as a single
                // click by the editing listener.
                if (e.getClickCount() == 2 && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) { //double click with left button
                    notifyListeners(CT_DOUBLE_CLICKED);
                } else if (e.getClickCount() == 1 && (e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) { //single click with right button
                    if (popupmenu != null) {
                        selectRowClicked(e);
                        showPopupMenu(e, popupmenu);
                    } else {
                        selectRowClicked(e);
                        JPopupMenu popup = getPopupMenu(tableThis.rowAtPoint(new Point(e.getX(), e.getY())));
                        if (popup != null) {
                            showPopupMenu(e, popup);
                        }
                    }
                }
            }

            //private helper methods
            private void selectRowClicked(MouseEvent e) {
                // A multi-row selection is left unchanged; with zero or one selected row, the
                // clicked row becomes the selection.
                if (tableThis.getSelectedRowCount() <= 1) { //no or one selected, select current clicked row
                    int row = tableThis.rowAtPoint(new Point(e.getX(), e.getY()));
                    if (row >= 0)
                        tableThis.getSelectionModel().setSelectionInterval(row, row);
                }
            }

            private void showPopupMenu(MouseEvent e, JPopupMenu pm) {
                // The menu is placed at the click in screen coordinates: the component's origin on
                // screen plus the click's offset within it.
                Point p = e.getComponent().getLocationOnScreen();
                pm.setLocation((int) (p.getX() + e.getX()), (int) (p.getY() + e.getY()));
                pm.setInvoker(tableThis);
                pm.setVisible(true);
            }
        });
    }

    public void setHeaderSortingAllowed(boolean b) {
        this.bHeaderSortingAllowed = b;
    }

    public void setColumnRenderer(int[] iaColumns, TableCellRenderer r) {
        if (iaColumns == null || r == null)
            return;
        for (int i = 0; i < iaColumns.length; i++) {
            getColumn(getColumnName(iaColumns[i])).setCellRenderer(r);
        }
    }


    /**
     * get all targets
     *
     * @return Vector of objects
     */
    public Vector getAllTargets() {
        // The list of all targets last given to setRows, including those whose transform was null;
        // null before any rows are set.
        return model.getAllTargets();
    }


    /**
     * get all selected targets
     *
     * @return Vector of targets
     */
    public Vector getSelectedTargets() {
        // Shared buffer filled in the order of getSelectedRows; it is never null and is empty when
        // nothing is selected.
        vSelectedTargets.clear();
        int[] iaSelectedRows = getSelectedRows();
        if (iaSelectedRows == null || iaSelectedRows.length == 0) return vSelectedTargets;
        for (int i = 0; i < iaSelectedRows.length; i++) {
            vSelectedTargets.addElement(model.getTargetByRow(iaSelectedRows[i]));
        }
        return vSelectedTargets;
    }


    /**
     * get the component(s) to display this table
     *
     * @return the component(s) to display this table
     */
    public JComponent getDisplayer() {
        // Without a footer, the scroll pane itself is returned. With one, each call builds a new
        // panel and moves the scroll pane into it, so a footer created after the displayer was
        // fetched appears only in a later call's panel.
        if (footer == null) {
            return scrollpane;
        } else {
            JPanel panel = new JPanel(new BorderLayout(0, 0));
            panel.add(scrollpane, BorderLayout.CENTER);
            panel.add(footer, BorderLayout.SOUTH);
            return panel;
        }
    }

    /**
     * @param iaTotalColumnIndexes the total columns in model indexes
     * @param strTotals            the total string to use as head
     */
    public void createFooter(int[] iaTotalColumnIndexes, String strTotals) {
        // Replaces any earlier footer; it takes effect through the next getDisplayer call.
        footer = new UBaseTableFooter(this, iaTotalColumnIndexes, strTotals);
    }

    private void refreshFooter() {
        if (footer != null)
            footer.refreshUI();
    }

    /**
     * set a root popupmenu to use to show context menu when right clicked at this table
     *
     * @param _popupmenu
     */
    public void setPopupMenu(JPopupMenu _popupmenu) {
        // This menu is shown on every right click instead of getPopupMenu, and each time it
        // becomes visible the CT_POPUPMENU_WILL_BE_VISIBLE listeners receive the current selected
        // targets. Each call adds one more menu listener.
        popupmenu = _popupmenu;
        if (popupmenu != null) {
            popupmenu.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    notifyListeners(CT_POPUPMENU_WILL_BE_VISIBLE);
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                }

                public void popupMenuCanceled(PopupMenuEvent e) {
                }
            });
        }
    }

    /**
     * implement this method to build popupMenu dynamically
     *
     * @param clickedRow the row clicked, -1 means not clicked an existing row
     * @return the popup menu already assigned listeners, or null
     */
    protected JPopupMenu getPopupMenu(int clickedRow) {
        // Called only when no fixed popup menu is set; returning null shows nothing.
        return null;
    }

    /**
     * @param row
     * @return the preferred row height, -1 mean not set for this row
     */
    protected int getPreferredRowHeight(int row) {
        // Values of 0 or below leave the row at the height it already has.
        return -1;
    }

    /**
     * Applies getPreferredRowHeight to each row; rows that return 0 or less keep their current
     * height.
     */
    public void computeAllRowHeight() {
        for (int i = 0; i < getRowCount(); i++) {
            int height = getPreferredRowHeight(i);
            if (height > 0)
                setRowHeight(i, height);
        }
    }

    /**
     * sets if need to clear header sort flag of UBaseTable when using setRows method,
     * in some cases, setRows should not clear sort flag of UBaseTable
     *
     * @param b whether to clear header sort flag after each call of setRows
     */
    public void setClearSortFlagWhileSetRows(boolean b) {
        this.isClearSortFlagWhileSetRows = b;
    }

    /**
     * get flag of if need to clear header sort flag of UBaseTable when using setRows method,
     *
     * @return whether to clear header sort flag after each call of setRows
     */
    public boolean isClearSortFlagWhileSetRows() {
        return this.isClearSortFlagWhileSetRows;
    }

    /**
     * set rows - all and remove all old
     *
     * @param vTargets the targets to set to table
     */
    public void setRows(Vector vTargets) {
        // The rows appear in target order, not re-sorted, even when the sort icons are kept
        // because the flag is off.
        model.setRows(vTargets);
        if (this.isClearSortFlagWhileSetRows)
            headerrender.clearSortFlagIcon();
        refreshFooter();
        computeAllRowHeight();
        notifyListeners(CT_SELECTION_CHANGED); //should be called AFTER ALL update process finished
    }

    public void appendRow(Object obj) {
        model.appendRow(obj);
        // The new row is not placed according to the current sort, so the icons are cleared to
        // match.
        headerrender.clearSortFlagIcon();
        refreshFooter();
        computeAllRowHeight();
    }

    public void addRowAsFirst(Object obj) {
        model.addRowAsFirst(obj);
        headerrender.clearSortFlagIcon();
        refreshFooter();
        computeAllRowHeight();
    }

    public void updateRow(Object objOld, Object objNew) {
        // The updated row keeps its position and is not moved to fit a sort.
        model.updateRow(objOld, objNew);
        headerrender.clearSortFlagIcon();
        refreshFooter();
        computeAllRowHeight();
    }

    public void deleteRow(Object obj) {
        model.deleteRow(obj);
        headerrender.clearSortFlagIcon();
        refreshFooter();
        computeAllRowHeight();
    }

    public void scrollToEnd() {
        scrollpane.getViewport().scrollRectToVisible(getCellRect(getRowCount() - 1, 0, true));
    }

    @Override
    public boolean print() {
        // Always returns true; printing runs on its own thread and its outcome is not reported
        // back.
        print("");
        return true;
    }

    public void print(final String strTitle) {
        // The page dialog and printing run on a new thread, and nothing waits for it to finish.
        new Thread(new Runnable() {
            public void run() {
                PrinterJob job = PrinterJob.getPrinterJob();
                PageFormat pfOld = job.defaultPage();
                PageFormat pfNew = job.pageDialog(pfOld);
                // pageDialog returns the same object it was given when the user cancels, so
                // identity here means cancel.
                if (pfNew == pfOld) return;
                job.setPrintable(new UBaseTablePrinter(UBaseTable.this, strTitle), pfNew);
                try {
                    job.print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    public void export() {
        if (model != null) {
            // Exports rows in their current display order, including any sort.
            Vector vec = model.getTransformedDataVector();
            exportAll(vec);
        }
    }

    /**
     * Export all transformed data to a file
     *
     * @param vTransforms transformed data represents in table model
     */
    public void exportAll(Vector vTransforms) {
        // After a file name is chosen, rows become CSV lines: a header line with every column name
        // followed by a comma, then one line per row vector, with each value prefixed by a space
        // and null written as a single space. Values are not quoted, so a value containing a comma
        // or line break shifts the fields of its line. Failures are only printed to standard
        // error.
        File f = null;
        FileOutputStream fout = null;
        OutputStreamWriter writer = null;
        // CUSTOM_DIALOG sends getUserChoosedFileName into its export branch.
        String strFileName = getUserChoosedFileName(this, new String[]{"Export File(.csv)", EXPORT_EXTENSION}, JFileChooser.CUSTOM_DIALOG);
        if (strFileName == null) return;
        // Example: "report" becomes "report.csv"; "report.CSV" also gains ".csv", since the check
        // is case-sensitive.
        if (!strFileName.endsWith(EXPORT_EXTENSION))
            strFileName += EXPORT_EXTENSION;
        String strLineSepator = System.getProperty("line.separator", "\r\n"); //use this for cross-platform
        try {
            f = new File(strFileName);
            if (f.exists()) {
                // Any answer other than Yes, including closing the dialog, leaves the file
                // untouched.
                int iOverwrite = JOptionPane.showConfirmDialog(this, "This file has existed, Do you want to overwrite it?");
                if (iOverwrite != JOptionPane.YES_OPTION) { //answer is no or cancel, return
                    return;
                }
            }
            fout = new FileOutputStream(f);
            // No charset is given, so text is encoded with the platform default.
            writer = new OutputStreamWriter(fout);
            String s = "";
            for (int i = 0; i < model.getColumnCount(); i++) {
                s += model.getColumnName(i) + FIELD_SEPARATOR;
            }
            s += strLineSepator;
            for (int i = 0; i < vTransforms.size(); i++) {
                Vector vOne = (Vector) vTransforms.get(i);
                for (int j = 0; j < vOne.size(); j++) {
                    Object value = vOne.get(j);
                    s += (value == null ? " " : " " + value) + FIELD_SEPARATOR;
                }
                s += strLineSepator;
                // Buffered text is written after row indexes 20, 40, 60 and so on, so the first
                // write holds the header plus 21 rows and later writes hold 20 rows each; the
                // remainder is written after the loop.
                if (i != 0 && i % WRITE_INTERVAL == 0) {
                    writer.write(s);
                    s = "";
                }
            }
            writer.write(s);
            writer.flush();
            writer.close();
            fout.close();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Shows a file chooser and returns the chosen path, or null on cancel or error. The wait
     * cursor covers only building the chooser, not the dialog itself. SAVE_DIALOG and OPEN_DIALOG
     * use the standard dialogs; any other type gives an Export-labelled dialog without the
     * accept-all filter.
     */
    private String getUserChoosedFileName(Component parent, String[] filter, int dialogType) {
        Component comp = SwingUtilities.getRoot(parent);
        comp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        UFileChooser chooser = new UFileChooser(filter);
        comp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        int returnVal;
        if (dialogType == JFileChooser.SAVE_DIALOG) {
            returnVal = chooser.showSaveDialog(parent);
        } else if (dialogType == JFileChooser.OPEN_DIALOG) {
            returnVal = chooser.showOpenDialog(parent);
        } else {//export dialog
            chooser.setAcceptAllFileFilterUsed(false);
            returnVal = chooser.showDialog(parent, "Export");
        }
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile().getPath();
        } else { //user cancels or ERROR happens
            return null;
        }
    }

    //-------------------------------------------------------------
    // methods of listener
    //-------------------------------------------------------------
    //helper method
    private void addElementToVector(List v, Object o) {
        // List.contains uses equals, so a listener equal to one already present is not added
        // again.
        if (!v.contains(o)) {
            v.add(o);
        }
    }

    private void removeElementFromVector(List v, Object o) {
        if (v.contains(o)) {
            v.remove(o);
        }
    }

    /**
     * Unknown change types are ignored. Adding a selection listener immediately sends the current
     * selection to all selection listeners, not only the new one.
     */
    public void addChangeListener(int iChangeTypeInterested, UBaseTableChangeListener listener) {
        if (iChangeTypeInterested == CT_SELECTION_CHANGED) {
            addElementToVector(vSelectionChangeListeners, listener);
            notifyListeners(CT_SELECTION_CHANGED);
        } else if (iChangeTypeInterested == CT_DOUBLE_CLICKED) {
            addElementToVector(vDoubleClickedListeners, listener);
        } else if (iChangeTypeInterested == CT_POPUPMENU_WILL_BE_VISIBLE) {
            addElementToVector(vPopupMenuWillBeVisibleListeners, listener);
        } else if (iChangeTypeInterested == CT_HEADER_CLICKED) {
            addElementToVector(vHeaderClickedListeners, listener);
        }
    }

    public void removeChangeListener(int iChangeTypeInterested, UBaseTableChangeListener listener) {
        if (iChangeTypeInterested == CT_SELECTION_CHANGED) {
            removeElementFromVector(vSelectionChangeListeners, listener);
        } else if (iChangeTypeInterested == CT_DOUBLE_CLICKED) {
            removeElementFromVector(vDoubleClickedListeners, listener);
        } else if (iChangeTypeInterested == CT_POPUPMENU_WILL_BE_VISIBLE) {
            removeElementFromVector(vPopupMenuWillBeVisibleListeners, listener);
        } else if (iChangeTypeInterested == CT_HEADER_CLICKED) {
            removeElementFromVector(vHeaderClickedListeners, listener);
        }
    }

    /**
     * Sets the font on every descendant, depth first, but not on the container itself.
     */
    private void setFontRecursive(Container container, Font font) {
        Component[] comparray = container.getComponents();
        for (int i = 0; i < comparray.length; i++) {
            Component component = comparray[i];
            component.setFont(font);
            if (component instanceof Container)
                setFontRecursive((Container) component, font);
        }
    }

    private void notifyListeners(int iChangeType) {
        // The event is built with the current result of getSelectedTargets, which is the shared
        // buffer.
        UBaseTableChangeEvent event = new UBaseTableChangeEvent(this, iChangeType, getSelectedTargets());
        notifyListeners(event);
    }

    /**
     * Picks the list for the event's type; an unknown type or an empty list sends nothing.
     * Listeners run in registration order on the calling thread.
     */
    private void notifyListeners(UBaseTableChangeEvent event) {
        Vector v = null;
        if (event.getChangeType() == CT_SELECTION_CHANGED && vSelectionChangeListeners.size() > 0) {
            v = vSelectionChangeListeners;
        } else if (event.getChangeType() == CT_DOUBLE_CLICKED && vDoubleClickedListeners.size() > 0) {
            v = vDoubleClickedListeners;
        } else if (event.getChangeType() == CT_POPUPMENU_WILL_BE_VISIBLE && vPopupMenuWillBeVisibleListeners.size() > 0) {
            v = vPopupMenuWillBeVisibleListeners;
        } else if (event.getChangeType() == CT_HEADER_CLICKED && vHeaderClickedListeners.size() > 0) {
            v = vHeaderClickedListeners;
        }
        if (v == null) return;
        for (int i = 0; i < v.size(); i++) {
            UBaseTableChangeListener listener = (UBaseTableChangeListener) v.elementAt(i);
            listener.tableChanged(event);
        }
    }

    //------------------------------------------------------------------------
    // column things
    //------------------------------------------------------------------------
    public abstract Vector getAllColumnNames();

    /**
     * Return a negative, zero or positive value to order two values of the model column yourself,
     * or NOT_COMPARED to use the model's built-in rules.
     */
    public int compareColumn(int column, Object obj1, Object obj2) {
        return NOT_COMPARED; //return NOT_COMPARED means this table can't judge and sort this, should sort by normal way
    }

    /**
     * @param column
     * @return the renderer to use for this column cells, null means use default renderer
     */
    public TableCellRenderer getColumnRenderer(int column) {
        // Read once per column in initTable.
        return null;
    }

    /**
     * @param column
     * @return the editor to use for this column cells, null means do not use editor for this column
     */
    public TableCellEditor getColumnEditor(int column) {
        // A non-null editor also makes the column editable; it is read in initTable and again by
        // editCurrentCell.
        return null;
    }

    /**
     * the array of the ratio of width of all displaying columns
     *
     * @return the int array, count should be number of all displaying columns, or null means all column ratio is 1
     */
    public int[] getColumnWidthRatio() {
        // Entries are weights per view column; for example, {1,2,2} splits the width 1:2:2. One
        // entry is read for each column except the last.
        return null; // means all column ratio is 1
    }

    /**
     * @return the preferred width of this table in pixel
     */
    public int getPreferredWidth() {
        // Used by resizeColumns as the minimum total width; 0, or anything below the viewport
        // width, means the columns fill the viewport exactly.
        return 0;
    }

    //-------------------------------------------------------------------
    // Transform methods, must be implemented
    //-------------------------------------------------------------------

    public abstract Vector getValueByTarget(Object target);

    public Object getTargetByRow(int row) {
        // Takes a model row index; an index outside the rows throws, as Vector.elementAt does.
        return model.getTargetByRow(row);
    }

    public Object getTransformedColumnByTarget(Object target, int column) {
        return model.getTransformedColumnByTarget(target, column);
    }

    //-------------------------------------------------------------------
    // helper methods
    //-------------------------------------------------------------------

    private int getVectorLength(List v) {
        if (v == null) return 0;
        return v.size();
    }

    private URL getResourceURL(Object obj, String name) {
        URL url = null;
        if (obj == null) {
            url = ClassLoader.getSystemResource(name);
        } else {
            url = obj.getClass().getResource(name);
        }
        if (url == null) {
            System.err.println("Resource \"" + name + "\" can't be loaded by the object " + (obj == null ? "SYSTEM" : obj.toString()));
        }
        return url;
    }

    //----------------------------------------------------------------------
    //api methods
    //----------------------------------------------------------------------
    public void selectRow(Object objToSelect) {
        model.selectRow(objToSelect);
    }

    public void selectRows(Vector vToSelect) {
        model.selectRows(vToSelect);
    }

    public void sort(int column, boolean bAscending) {
        // The column is a model index; sorting here leaves the header icons unchanged, since only
        // a header click sets them.
        model.sort(column, bAscending);
    }

    public void setFont(Font font) {
        //the given font is ignored, a fixed font is always used
        font = new Font("Dialog", Font.PLAIN, 12);
        super.setFont(font);
        // setFont can run before initTable, while the JTable superclass installs its look-and-feel
        // defaults, so the renderer may still be null.
        if (headerrender != null)
            headerrender.setFont(font);
        if (popupmenu != null) {
            setFontRecursive(popupmenu, font);
        }
    }

    //----------------------------------------------------------------------
    //edit methods
    //----------------------------------------------------------------------
    public boolean isCellEditable(int row, int column) {
        // The view column is mapped to model because vEditableColumns holds model indices; the row
        // is not checked.
        int columnInModel = convertColumnIndexToModel(column);
        for (int i = 0; i < vEditableColumns.size(); i++) {
            if (((Integer) vEditableColumns.elementAt(i)).intValue() == columnInModel)
                return true;
        }
        return false;
    }

    protected void setTargetValueAt(Object objTarget, Object objNewValue, int row, int column) {
        //sub classes override this method to store edited values into the target
    }

    public void setValueAt(Object aValue, int row, int column) {
        if (bPromptDialogShowing) return;
        int columnInModel = convertColumnIndexToModel(column);

        // The row is passed to the model unchanged, so it is treated as a model row.
        Object objTarget = model.getTargetByRow(row);
        setTargetValueAt(objTarget, aValue, row, columnInModel);
        // Updating the target with itself re-runs getValueByTarget, so the row shows the stored
        // value.
        model.updateRow(objTarget, objTarget);
    }

    //start cell edit, only when the table cell is editable
    private void editCurrentCell() {
        // With nothing selected, the row or column is -1; column -1 maps to -1 in the model and is
        // never editable.
        int row = getSelectedRow();
        int column = getSelectedColumn();
        if (isCellEditable(row, column)) {
            editCellAt(row, column);
            int columnInModel = convertColumnIndexToModel(column);
            // The editor is fetched again from getColumnEditor, so cellEditingStarted reaches
            // whichever instance that call returns now.
            CellEditor editor = getColumnEditor(columnInModel);
            if (editor instanceof UBaseTableCellEditor) {
                ((UBaseTableCellEditor) editor).cellEditingStarted();
            }
        }
    }


    //---------------------------------------------------------------
    //sizing methods
    //---------------------------------------------------------------
    //fill up the whole viewport
    private void resizeColumns() {
        // The total width is the larger of getPreferredWidth and the viewport width, or the
        // viewport width when the preferred width is 0.
        int iPreferredWidth = getPreferredWidth();
        // The parent is the scroll pane's viewport, since this table is its view.
        int iViewPortWidth = (int) getParent().getSize().getWidth();
        if (iPreferredWidth == 0 || iPreferredWidth < iViewPortWidth) iPreferredWidth = iViewPortWidth;

        int iTotalWeight = 0;
        if (iaColumnWidthRatio != null) {
            for (int i = 0; i < iaColumnWidthRatio.length; i++) {
                iTotalWeight += iaColumnWidthRatio[i];
            }
        } else {
            iTotalWeight = getColumnCount();
        }
        int iWidth = 0;
        int iConsumedWidth = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            if (i != getColumnCount() - 1) {
                // Integer division rounds each share down. Example: width 500 with ratios {1,2,2}
                // gives 100 and 200, and the last column gets 500 - 300 = 200; with no ratios and
                // three columns, the widths are 166, 166 and 168.
                iWidth = iPreferredWidth * (iaColumnWidthRatio == null ? 1 : iaColumnWidthRatio[i]) / iTotalWeight;
                getColumn(getColumnName(i)).setPreferredWidth(iWidth);
                iConsumedWidth += iWidth;
            } else { //last column, override computed width
                getColumn(getColumnName(i)).setPreferredWidth(iPreferredWidth - iConsumedWidth);
            }
        }
    }

    /**
     * Get the data which this components need.
     *
     * @return the transformed data vector of the table model
     */
    public Vector getDataFromTableModel() {
        // Returns the model's live row list, not a copy.
        return model.getTransformedDataVector();
    }

    /**
     * Set the data which this components need to show.
     */
    public void setDataToTableModel(Vector data) {
        // No table event is fired and the row-to-target map is left unchanged.
        model.setTransformedDataVector(data);
    }

}
