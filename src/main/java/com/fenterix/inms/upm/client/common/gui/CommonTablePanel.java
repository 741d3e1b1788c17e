/*
 * Shows domain objects as rows of a JTable, with an optional button bar, an optional leading
 * Boolean check column and headers that sort when clicked. Every conversion between an object and
 * a row goes through the CommonTablePanelIntf callbacks: objectToVector builds a row vector and
 * vectorToObject rebuilds an object, while reload, getAddObject, removeObject and viewObject drive
 * the button actions. The inner model keeps the rows in insertion order in its data vector, plus
 * an index array that maps each displayed row to a stored row; a header click sorts only that
 * array. Any model change event rebuilds the array as the identity, so inserts, removals and
 * select-all drop the current sort. Each constructor runs init, which builds the table, adds the
 * control pane when asked, and loads the first rows through reload.
 */
package com.fenterix.inms.upm.client.common.gui;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonTablePanelIntf;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Row numbers taken from the JTable selection are displayed rows, while searchRow and the data
 * vector use stored order. So getDisplayRow and getOriginalRow appear wherever the two meet.
 */
public class CommonTablePanel extends JPanel
{
    /**
     * These names serve both as the labels of the buttons and menu items and as the keys looked up
     * in buttonFilter. A filter entry must equal one of these strings exactly for its button to
     * appear.
     */
    public static String BUTTON_ADDROW = "AddRow";
    public static String BUTTON_UPDATEROW = "UpdateRow";
    public static String BUTTON_REMOVEROW = "RemoveRow";
    public static String BUTTON_ADDCOLUMN = "AddColumn";
    public static String BUTTON_UPDATECOLUMN = "UpdateColumn";
    public static String BUTTON_REMOVECOLUMN = "RemoveColumn";
    public static String BUTTON_LOCKCOLUMN = "LockColumn";
    public static String BUTTON_UNLOCKCOLUMN = "UnlockColumn";
    public static String BUTTON_RELOAD = "Reload";
    public static String BUTTON_VIEW = "View";
    public static String BUTTON_CLOSE = "Close";
    public static String BUTTON_TEST = "Test";
    public static String BUTTON_STOP = "Stop";

    public JScrollPane scrollpan = new JScrollPane();
    public JButton addRowBtn = new UPMButton(BUTTON_ADDROW);
    public JButton updateRowBtn = new UPMButton(BUTTON_UPDATEROW);
    public JButton removeRowBtn = new UPMButton(BUTTON_REMOVEROW);
    public JButton addColumnBtn = new UPMButton(BUTTON_ADDCOLUMN);
    public JButton updateColumnBtn = new UPMButton(BUTTON_UPDATECOLUMN);
    public JButton removeColumnBtn = new UPMButton(BUTTON_REMOVECOLUMN);
    public JButton lockColumnBtn = new UPMButton(BUTTON_LOCKCOLUMN);
    public JButton unlockColumnBtn = new UPMButton(BUTTON_UNLOCKCOLUMN);
    public JButton reloadBtn = new UPMButton(BUTTON_RELOAD);
    public JButton viewBtn = new UPMButton(BUTTON_VIEW);
    public JButton testBtn = new UPMButton(BUTTON_TEST);
    public JButton stopBtn = new UPMButton(BUTTON_STOP);
    public JMenuItem addRowMI = new JMenuItem(BUTTON_ADDROW);
    public JMenuItem updateRowMI = new JMenuItem(BUTTON_UPDATEROW);
    public JMenuItem removeRowMI = new JMenuItem(BUTTON_REMOVEROW);
    public JMenuItem addColumnMI = new JMenuItem(BUTTON_ADDCOLUMN);
    public JMenuItem updateColumnMI = new JMenuItem(BUTTON_UPDATECOLUMN);
    public JMenuItem removeColumnMI = new JMenuItem(BUTTON_REMOVECOLUMN);
    public JMenuItem lockColumnMI = new JMenuItem(BUTTON_LOCKCOLUMN);
    public JMenuItem unlockColumnMI = new JMenuItem(BUTTON_UNLOCKCOLUMN);
    public JMenuItem reloadMI = new JMenuItem(BUTTON_RELOAD);
    public JMenuItem viewMI = new JMenuItem(BUTTON_VIEW);
    public JMenuItem testMI = new JMenuItem(BUTTON_TEST);

    String[] menuFilter = new String[]{};
    /**
     * Names of the buttons to show. With the default empty array, the control pane, when it is
     * shown, holds no buttons. Only the third constructor sets it, and buildControlPane sorts it
     * in place, which reorders the caller's array.
     */
    String[] buttonFilter = new String[]{};

    /**
     * Read only by init, so each constructor assigns it before calling init.
     */
    private boolean showsControlPane = true;
    /**
     * Read on every header click, so calling setSortEnable after construction takes effect on the
     * next click.
     */
    private boolean sortEnable = true;
    /**
     * When true, each row vector carries an extra Boolean at index 0 that intf never sees: it is
     * prepended on insert and stripped before vectorToObject. Only the second constructor sets it,
     * before init, and there is no setter, so it stays fixed for the panel's life.
     */
    private boolean checkEnable = false;
    /**
     * Read by the model's isCellEditable on every cell query. It therefore applies to all columns
     * at once, the check column included, and can change at any time.
     */
    private boolean isEditable = false;

    private JTable table = new JTable();

    /**
     * Supplies every conversion between objects and row vectors and decides the outcome of the
     * add, remove, view and reload actions. The constructors assign it before init because init
     * calls doReload.
     */
    private CommonTablePanelIntf intf;

    public void setSortEnable(boolean sortEnable )
    {
        this.sortEnable = sortEnable;
    }

    public void setEditable(boolean isEditable)
    {
        this.isEditable = isEditable;

    }

    /**
     * Resets the table font to the default AWT Label font on every call before returning the
     * table. The header renderer's constructor and removeAllRows reach the table through here.
     */
    public JTable getTable()
    {
        table.setFont(new Label().getFont());
        return table;
    }

    /**
     * Appends one row for the object that intf.getAddObject returns; a null result adds nothing.
     */
    public void doAddRow()
    {
        Object o = intf.getAddObject();
        if( o == null)
        {
            return;
        }
        insertRow(o);
    }

    public void doUpdateRow()
    {
    }

    /**
     * Replaces the stored row whose rebuilt object equals the argument with a fresh vector from
     * objectToVector, at the same stored position. An object that matches no row is ignored.
     */
    public void updateRow(Object object)
    {
        int row = searchRow(object);
        if( row == - 1 )
        {
            return;
        }
        CommonTableTableModel model = (CommonTableTableModel)table.getModel();
        Vector v = intf.objectToVector(object);
        if( checkEnable )
        {
            // Copies the old row's check value into the new vector, so updating a row keeps its
            // checked state.
            v.add(0, model.getDataVector().get(row).elementAt(0));
        }
        // searchRow gives a stored index, but the model's removeRow expects a displayed row, so
        // the index is converted here and the model maps it back. For example, stored row 4 shown
        // at display row 1 gives getDisplayRow(4) = 1, and removeRow(1) removes stored row 4.
        model.removeRow(model.getDisplayRow(row));
        // This is DefaultTableModel's own insertRow, which takes a stored index. After the
        // removal's event the index array is the identity, so the new row lands where the old one
        // was in stored order.
        model.insertRow(row, v);
    }

    public void doRemoveRow()
    {
        // Removes each selected row that intf.removeObject accepts. The selection is first
        // converted from display rows to stored rows, so that reordering during removal cannot mix
        // them up.
        int[] rows = table.getSelectedRows();
        if( rows.length == 0 )
        {
            return;
        }
        CommonTableTableModel model = (CommonTableTableModel)table.getModel();
        for( int i = 0; i < rows.length; i++ )
        {
            rows[i] = model.getOriginalRow(rows[i]);
        }
        Arrays.sort(rows);
        // Removes from the highest stored index down, so each removal does not shift the rows
        // still to be removed. A row leaves the table only when intf.removeObject agrees.
        for( int i = rows.length - 1; i >= 0; i-- )
        {
            // getObject takes a displayed row, so the stored index is mapped back. After the first
            // successful removal, the model event resets the index array to the identity, so later
            // mappings return the stored index itself.
            Object o = model.getObject(model.getDisplayRow(rows[i]));
            if( intf.removeObject(o) )
            {
                removeRow(model.getDisplayRow(rows[i]));
            }
        }
    }

    public void doView()
    {
        int[] rows = table.getSelectedRows();
        // Only exactly one selected row reaches intf.viewObject; no selection or several rows do
        // nothing. A double click on the table also lands here.
        if( rows.length != 1 )
        {
            return;
        }
        // getObject maps the displayed row through the index array and strips the check value.
        Object o = ((CommonTableTableModel)table.getModel()).getObject(rows[0]);
        intf.viewObject(o);
    }

    /** ask for a column name and remove that column */
    public void doRemoveColumn()
    {
        // JTable.getColumn matches the name against column identifiers and throws
        // IllegalArgumentException when none matches. Removal only takes the column out of the
        // view's column model; its data stays in the model.
        String colName = CommonUtil.getStringFromGUI(this);
        removeColumn(colName);
    }

    public void doAddColumn()
    {
        String colName = CommonUtil.getStringFromGUI(this);
        addColumn(colName);
    }

    public void doLockColumn()
    {
        lockColumn();
    }

    public void doUnlockColumn()
    {
        unlockColumn();
    }

    public void doReload()
    {
        // A null list from intf.reload keeps the current rows. Otherwise all rows are removed and
        // the list is appended in its own order, each insert firing its own model event.
        List objects = intf.reload();
        if (objects == null)
            return;

        removeAllRows();

        int n = objects.size();
        for( int i = 0; i < n; i++ )
        {
            insertRow(objects.get(i));
        }
    }

    public void doLocateRow()
    {
        // Uses intf.getAddObject to obtain the object to search for, then selects its row.
        locateRow(intf.getAddObject());
    }

    /**
     * Returns the stored index, not the displayed one, of the first row whose rebuilt object
     * equals o, or -1 if none does. Each row is copied, stripped of its check value when present
     * and rebuilt through intf.vectorToObject. That costs one conversion per row, and the match
     * depends on the equals of the intf objects.
     */
    public int searchRow(Object o)
    {
        Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
        for( int i = 0; i < v.size(); i++ )
        {
            // Vector.clone makes a shallow copy, so removing the check value does not alter the
            // row the table holds.
            Vector v1 = (Vector)((Vector)v.elementAt(i)).clone();
            if( checkEnable )
            {
                v1.remove(0);
            }
            if( o.equals(intf.vectorToObject(v1)) )
            {
                return i;
            }
        }
        return - 1;
    }

    /** locate a row */
    public void locateRow(Object o)
    {
        // Selection works in displayed rows, so the stored index from searchRow is converted. The
        // selection changes only when that row is not already the first selected row.
        int row = ((CommonTableTableModel)table.getModel()).getDisplayRow(searchRow(o));
        if( table.getSelectedRow() != row )
        {
            table.setRowSelectionInterval(row, row);
        }
    }

    /**
     * get the selected object
     *
     * @return the selected object. return null if no selected object
     */
    public Object getSelectedObject()
    {
        // getSelectedRow gives the first selected displayed row. It is mapped to the stored row
        // because the data vector stays in stored order.
        int row = table.getSelectedRow();
        if( row == - 1 )
        {
            return null;
        }
        int originalRow = ((CommonTableTableModel)table.getModel()).getOriginalRow(row);
        Vector v = (Vector) (( ((CommonTableTableModel)table.getModel()).getDataVector().get(originalRow))).clone();
        if( checkEnable )
        {
            v.remove(0);
        }
        return intf.vectorToObject(v);
    }

    /**
     * get the selected objects
     *
     * @return array list contains selected objects
     */
    public List getSelectedObjects()
    {
        // Builds one object per selected row, in displayed selection order, with the same mapping
        // and check stripping as getSelectedObject. An empty selection gives an empty list.
        int[] rows = table.getSelectedRows();
        List objects = new ArrayList();
        int n = rows.length;
        for( int i = 0; i < n; i++ )
        {
            int originalRow = ((CommonTableTableModel)table.getModel()).getOriginalRow(rows[i]);
            Vector v = (Vector) (( ((CommonTableTableModel)table.getModel()).getDataVector().get(originalRow))).clone();
            if( checkEnable )
            {
                v.remove(0);
            }
            objects.add(intf.vectorToObject(v));
        }
        return objects;
    }

    /**
     * Without a buttonFilter, the control pane, if shown, has no buttons, and the check column
     * stays off.
     */
    public CommonTablePanel(String[] titles, CommonTablePanelIntf intf, boolean showsControlPane )
    {
        this.intf = intf;
        this.showsControlPane = showsControlPane;
        init(titles);
    }

    /**
     * The only constructor that can turn on the check column. titles must then include a title for
     * it, because DefaultTableModel pads or trims each added row to the number of titles.
     */
    public CommonTablePanel(String[] titles, CommonTablePanelIntf intf, boolean checkEnable, boolean showsControlPane )
    {
        this.intf = intf;
        this.showsControlPane = showsControlPane;
        this.checkEnable = checkEnable;
        init(titles);
    }

    /**
     * Shows only the buttons named in buttonFilter; the check column stays off.
     */
    public CommonTablePanel(String[] titles, CommonTablePanelIntf intf, String[] buttonFilter, boolean showsControlPane )
    {
        this.intf = intf;
        this.buttonFilter = buttonFilter;
        this.showsControlPane = showsControlPane;
        init(titles);
    }

    /** init the panel. build table and its controlpane */
    public void init(String[] titles)
    {
        // Lays out the table in a scroll pane with a 5-pixel empty margin and adds the control
        // pane below it when showsControlPane is set, then loads rows. Because doReload runs here,
        // intf must already return data while the constructor is still running.
        setLayout(new BorderLayout());
        JPanel emptyPane = new JPanel(new BorderLayout());
        emptyPane.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        // Placing the table in the scroll pane's viewport is what gives scrollToVisible a
        // JViewport parent.
        scrollpan.getViewport().add(buildTable(titles));
        emptyPane.add(scrollpan, BorderLayout.CENTER);
        if( showsControlPane )
        {
            emptyPane.add(buildControlPane(), BorderLayout.SOUTH);
        }
        add(emptyPane, BorderLayout.CENTER);
        doReload();
    }

    /**
     * Returns the panel that holds the filtered buttons. It is filled only when buildControlPane
     * runs, which happens only when showsControlPane was true.
     */
    public JPanel getControlPane(){
    	return controlPane;
    }

    /**
     * Uses JPanel's default flow layout, so the buttons line up in the order they are added.
     */
    JPanel controlPane = new JPanel();
    /** return control pane */
    public JPanel buildControlPane()
    {
        // Attaches a listener to every button, then adds only those whose names appear in
        // buttonFilter. innerPanel puts the button row at its east side, so the buttons sit at the
        // right. Each call adds another listener to each button.
        JPanel innerPanel = new JPanel(new BorderLayout());
        addRowBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doAddRow();
            }
        });
        updateRowBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doUpdateRow();
            }
        });
        removeRowBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doRemoveRow();
            }
        });
        // Appends a model column titled "Column", holding null in every existing row, rather than
        // asking for a name as doAddColumn does.
        addColumnBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ((DefaultTableModel)table.getModel()).addColumn("Column");
            }
        });
        // Does the same as the add-column button: appends another model column titled "Column".
        updateColumnBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ((DefaultTableModel)table.getModel()).addColumn("Column");
            }
        });
        removeColumnBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doRemoveColumn();
            }
        });
        lockColumnBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doLockColumn();
            }
        });
        unlockColumnBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doUnlockColumn();
            }
        });
        reloadBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doReload();
            }
        });
        viewBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doView();
            }
        });
        testBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {}
        });

        // binarySearch needs a sorted array, hence the in-place sort. The buttons are added in the
        // fixed order below, not in filter order: a filter of View then Reload sorts to Reload,
        // View and shows Reload first.
        Arrays.sort(buttonFilter);
        if( Arrays.binarySearch(buttonFilter, BUTTON_RELOAD) >= 0 )
        {
            controlPane.add(reloadBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_ADDROW) >= 0 )
        {
            controlPane.add(addRowBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_UPDATEROW) >= 0 )
        {
            controlPane.add(updateRowBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_REMOVEROW) >= 0 )
        {
            controlPane.add(removeRowBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_ADDCOLUMN) >= 0 )
        {
            controlPane.add(addColumnBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_UPDATECOLUMN) >= 0 )
        {
            controlPane.add(updateColumnBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_REMOVECOLUMN) >= 0 )
        {
            controlPane.add(removeColumnBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_LOCKCOLUMN) >= 0 )
        {
            controlPane.add(lockColumnBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_UNLOCKCOLUMN) >= 0 )
        {
            controlPane.add(unlockColumnBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_VIEW) >= 0 )
        {
            controlPane.add(viewBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_TEST) >= 0 )
        {
            controlPane.add(testBtn);
        }
        if( Arrays.binarySearch(buttonFilter, BUTTON_STOP) >= 0 )
        {
            controlPane.add(stopBtn);
        }
        innerPanel.add(controlPane, BorderLayout.EAST);
        return innerPanel;
    }

    /**
    * build table
    */
    public JTable buildTable(String[] titles)
    {
        // The model's column count comes from titles. The header renderer is created right after,
        // so it gets one button per title.
        table.setModel(new CommonTableTableModel(titles));
        CommonTableHeaderRender headerrender = new CommonTableHeaderRender(this);
        table.getTableHeader().setDefaultRenderer(headerrender);
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if( sortEnable == false )
                {
                    return;
                }
                // getColumnIndexAtX gives a view column, which is converted to a model column so
                // sorting and the header buttons follow model order even after columns are
                // dragged. A click past the last column gives -1, which matches no button: all
                // sort icons clear and nothing is sorted.
                int column = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
                (( CommonTableHeaderRender)table.getTableHeader().getDefaultRenderer()).columnClicked(column);
            }
        });

        // set the renderer for every column except the check column
        int firstColumnIndex = 0;
        // Leaving the check column without an explicit renderer lets JTable pick one from
        // getColumnClass, which for a Boolean column is a check box.
        if( checkEnable )
        {
            firstColumnIndex = 1;
        }
        int n = table.getColumnCount();
        for( int i = firstColumnIndex; i < n; i++ )
        {
            // Each remaining column shows text from intf.getStringValue instead of toString.
            table.getColumnModel().getColumn(i).setCellRenderer(new CommonTableCellRenderer());
        }

        // Forwards each mouse event to a public doMouse method, which subclasses may override
        // without replacing this listener.
        table.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                doMouseClicked(e);
            }

            public void mouseEntered(MouseEvent e)
            {
                doMouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                doMouseExited(e);
            }

            public void mousePressed(MouseEvent e)
            {
                doMousePressed(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                doMouseReleased(e);
            }
        });

        return table;
    }

    /** mouse event handler */
    public void doMouseClicked(MouseEvent e)
    {
        // Two clicks open the selected row through doView, which ignores the click unless exactly
        // one row is selected.
        if( e.getClickCount() == 2 )
        {
            doView();
        }
    }

    /** mouse event handler */
    public void doMouseEntered(MouseEvent e)
    {}

    /** mouse event handler */
    public void doMouseExited(MouseEvent e)
    {}

    /** mouse event handler */
    public void doMousePressed(MouseEvent e)
    {}

    /** mouse event handler */
    public void doMouseReleased(MouseEvent e)
    {
        if( e.isPopupTrigger() )
        {}
    }

    /**
     * insert a record to table.
     */
    public void insertRow(Object o)
    {
        // Each new row's check value starts false. addRow appends at the end of stored order and,
        // as DefaultTableModel does, pads or trims the vector to the column count.
        Vector v = intf.objectToVector(o);
        if( checkEnable )
        {
            v.add(0, Boolean.valueOf(false));
        }
        ( (DefaultTableModel)table.getModel()).addRow(v);
    }

    /**
     * insert some rows
     */
    public void insertRows(List l)
    {
        int n = l.size();
        for( int i = 0; i < n; i++ )
        {
            // Same conversion as insertRow, with one model event per added row, so n objects
            // rebuild the index array n times.
            Vector v = intf.objectToVector(l.get(i));
            if( checkEnable )
            {
                v.add(0, Boolean.valueOf(false));
            }
            ( (DefaultTableModel)table.getModel()).addRow(v);
        }
    }

    /**
     * Takes a displayed row; the model converts it to the stored row before removing.
     */
    public void removeRow(int row)
    {
        ((CommonTableTableModel)table.getModel()).removeRow(row);
    }

    /**
     * remove all rows
     */
    public void removeAllRows()
    {
        // Removing from the last displayed row down keeps each index valid. After the first
        // removal the index array is the identity again, so each later i is also the stored row.
        for( int i = getTable().getRowCount() - 1; i >= 0; i-- )
        {
            ((CommonTableTableModel)table.getModel()).removeRow(i);
        }
    }

    /**
     * remove column
     */
    public void removeColumn(String colName)
    {
        // Removes the view column whose identifier equals colName. Without setIdentifier, a
        // column's identifier falls back to its header value, which here is its title.
        table.getColumnModel().removeColumn(table.getColumn(colName));
    }

    /**
     * add a column to the table.
     *
     * this method is not completed yet
     */
    public void addColumn(String colName)
    {
        // JTable.getColumn searches the columns currently in the column model and throws
        // IllegalArgumentException when none has that identifier.
        table.getColumnModel().addColumn(table.getColumn(colName));
    }

    /**
     * lock current column. when column is locked, the column can not be moved,
     * removed, updated
     *
     * this method is not completed yet
     */
    public void lockColumn()
    {}

    /**
     * unlock current column. This is reverse to lockColumn
     *
     * this method is not completed yet.
     */
    public void unlockColumn()
    {}

    /**
     * reset table
     */
    public void resetTable()
    {
        // Does the same as removeAllRows but skips the font reset that getTable applies.
        int rowCount = table.getRowCount();
        for( int i = rowCount - 1; i >= 0; i-- )
        {
            ((CommonTableTableModel)table.getModel()).removeRow(i);
        }
    }

    /**
     * return all objects in the table
     *
     * @return all objects
     */
    public List getAllObjects()
    {
        // Walks the rows in stored order, not display order. It passes each stored row vector
        // itself, not a copy, to intf.vectorToObject, and unlike getSelectedObjects it removes no
        // check value.
        List l = new ArrayList();
        int n = table.getRowCount();
        for( int i = 0; i < n; i++ )
        {
            Vector v = (Vector)(( (Vector)( (CommonTableTableModel)table.getModel()).getDataVector()).get(i));
            l.add(intf.vectorToObject(v));
        }
        return l;
    }

    public TableColumn getColumn(String columnName)
    {
        return table.getColumn(columnName);
    }

    public TableColumn getColumn(int index)
    {
        // index is a view column index, so the column it selects shifts when columns are moved or
        // removed from the view.
        return table.getColumnModel().getColumn(index);
    }

    /**
     * set combobox column to the specified column.
     *
     * @param index  the column index, begins from 0
     * @param comboBox  combobox common holder
     */
    public void setComboBoxColumn(int index, JComboBox comboBox)
    {
        // Sets the height of all rows, not just this column's, to the combo box's preferred height
        // so that the rendered combo fits.
        table.setRowHeight((int)comboBox.getPreferredSize().getHeight());
        TableColumn column = getColumn(index);
        // The renderer builds a new one-item combo box showing the value for every painted cell.
        // The editor uses the caller's combo box, so its items define the choices and its
        // selection becomes the new value.
        column.setCellRenderer(new DefaultTableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
            {
                JComboBox comboBox = new JComboBox();
                comboBox.addItem(value);
                return comboBox;
            }
        });
        column.setCellEditor(new DefaultCellEditor(comboBox)
        {
            public boolean stopCellEditing()
            {
                return super.stopCellEditing();
            }

            public Object getCellEditorValue()
            {
                return super.getCellEditorValue();
            }
        });
    }

    /**
     * set a column to a textField, which can be edited.
     *
     * @param index  the column index, begins from 0
     * @param textField  text field to be added
     */
    public void setTextFieldColumn(int index, JTextField textField)
    {
        TableColumn column = getColumn(index);
        // Shows intf.getStringValue text in place of the default toString text.
        column.setCellRenderer(new DefaultTableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
            {
                Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                ((JLabel)component).setText(getStringValue(value));
                return component;
            }
        });
        // Keeps the cell's value when editing starts, so getCellEditorValue can pass both the old
        // value and the typed text to intf.modifyObject. JTable stores whatever modifyObject
        // returns in the cell.
        column.setCellEditor(new DefaultCellEditor(textField)
        {
            Object object;
            public boolean stopCellEditing()
            {
                return super.stopCellEditing();
            }

            public Object getCellEditorValue()
            {
                // A text-field editor's value is its text as a String, hence the cast.
                return intf.modifyObject(object, (String)super.getCellEditorValue());
            }

            public Component getTableCellEditorComponent(JTable table,
                    Object value,
                    boolean isSelected,
                    int row,
                    int column)
            {
                object = value;
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        });
    }

    /**
     * return all checked objects.
     *
     * @return all checked objects.
     */
    public List getCheckedObject()
    {
        // Reads index 0 of each row as the check value, so it fits panels built with checkEnable.
        // Rows whose first value is Boolean true are returned in stored order with that value
        // removed.
        List objects = new ArrayList();
        Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
        for( int i = 0; i < v.size(); i++ )
        {
            Vector v1 = (Vector)( (Vector)v.elementAt(i)).clone();
            if( v1.elementAt(0).equals(Boolean.valueOf(true)) )
            {
                v1.remove(0);
                objects.add(intf.vectorToObject(v1));
            }
        }
        return objects;
    }

    /**
     * set all objects selected. This is only available when the check is
     * enabled
     */
    public void setSelectAll()
    {
        // Writes the check value directly into each stored row, then fires one data-changed event
        // so the table repaints.
        Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
        int n = v.size();
        for( int i = 0; i < n; i++ )
        {
            ( (Vector)v.elementAt(i)).setElementAt(true, 0);
        }
        ( (CommonTableTableModel)table.getModel()).fireTableDataChanged();

    }

    public void setUnSelectAll()
    {
        // Same as setSelectAll, but clears every check value to false.
        Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
        int n = v.size();
        for( int i = 0; i < n; i++ )
        {
            ( (Vector)v.elementAt(i)).setElementAt(false, 0);
        }
        ( (CommonTableTableModel)table.getModel()).fireTableDataChanged();
    }

    /**
     * Keeps rows in insertion order in DefaultTableModel's data vector; indexes[d] is the stored
     * row shown at display row d. getValueAt and setValueAt translate through it, so JTable sees
     * sorted rows while the data vector never moves.
     */
    class CommonTableTableModel extends DefaultTableModel implements TableModelListener
    {
        /**
         * get the displayed row of a model row, or -1 if it is not shown.
         */
        public int getDisplayRow(int row)
        {
            // A linear reverse lookup in indexes: with indexes {2,0,1}, getDisplayRow(0) = 1.
            // indexes never holds -1, so an argument of -1 returns -1.
            int n = indexes.length;
            for( int i = 0; i < n; i++ )
            {
                if( indexes[i] == row )
                {
                    return i;
                }
            }
            return - 1;
        }

        /**
         * get the model row of a displayed row, or -1 if out of range
         */
        public int getOriginalRow(int row)
        {
            // Only the upper bound is checked, so a negative row throws
            // ArrayIndexOutOfBoundsException. With indexes {2,0,1}, getOriginalRow(0) = 2 and
            // getOriginalRow(3) = -1.
            if( row >= indexes.length )
            {
                return - 1;
            }
            return indexes[row];
        }

        public Class getColumnClass(int columnIndex)
        {
            // JTable uses this to choose default renderers and editors. It reads the first stored
            // row, so it needs at least one row and a non-null value in that column.
            Vector v = dataVector.elementAt(0);
            return v.elementAt(columnIndex).getClass();
        }

        public void removeRow(int row)
        {
            // The superclass removal fires a rows-deleted event, which runs tableChanged and
            // rebuilds indexes.
            super.removeRow(getOriginalRow(row));
        }

        public boolean isCellEditable(int row, int col)
        {
            return isEditable ;
        }

        public CommonTableTableModel(String[] titles)
        {
            super(titles, 0);
            // The model listens to its own events so that every change rebuilds indexes. allocate
            // is also called directly because the super constructor ran before this listener was
            // registered.
            addTableModelListener(this);
            allocate();
        }

        public Object getValueAt(int row, int column)
        {
            // row is a displayed row; the superclass reads the stored row it maps to.
            return super.getValueAt(indexes[row], column);
        }

        public void setValueAt(Object aValue, int row, int column)
        {
            super.setValueAt(aValue, indexes[row], column);
        }

        public Object getObject(int row)
        {
            // The clone lets the check value be removed without touching the stored row.
            Vector v = (Vector)(dataVector.get(indexes[row])).clone();
            if( checkEnable )
            {
                v.remove(0);
            }
            return intf.vectorToObject(v);
        }

        /**
        * sort the displayed rows by the given column, using an exchange sort.
        */
        public void sort(int column, boolean isAscend)
        {
            // Reorders only indexes and fires no model event, since an event would rebuild indexes
            // as the identity. The work grows with the square of the row count.
            int rowCount = getRowCount();
            for( int i = 0; i < rowCount; i++ )
            {
                for( int j = i + 1; j < rowCount; j++ )
                {
                    // With isAscend true, compare returns the negated result, so a pair swaps when
                    // the earlier value is larger. For values 3, 1, 2 ascending: 3 > 1 swaps to 1,
                    // 3, 2; 1 < 2 stays; 3 > 2 swaps to 1, 2, 3. Descending swaps when the earlier
                    // value is smaller.
                    if( compare(indexes[i], indexes[j], column, isAscend) < 0 )
                    {
                        swap(i, j);
                    }
                }
            }
        }

        /** swap two rows */
        public void swap(int i, int j)
        {
            int tmp = indexes[i];
            indexes[i] = indexes[j];
            indexes[j] = tmp;
        }

        public int compare(int row1, int row2, int column, boolean isAscend)
        {
            int result = compare(row1, row2, column);
            // Negated because the sort loop swaps only on a negative result.
            return isAscend ? - result : result;
        }

        public int compare(int row1, int row2, int column)
        {
            // Compares two stored rows by this column: nulls sort first, and otherwise the type of
            // the first value picks the branch. The second value is cast to that same type, so
            // mixed types in one column throw ClassCastException, except in the final toString
            // case.
            Object o1 = super.getValueAt(row1, column);
            Object o2 = super.getValueAt(row2, column);

            if( o1 == null && o2 == null )
            {
                return 0;
            }
            else if( o1 == null )
            {
                return - 1;
            }
            else if( o2 == null )
            {
                return 1;
            }

            if( o1 instanceof Number )
            {
                // Numbers of any mix of types compare by double value, so Integer 2 and Long 10
                // compare as 2.0 < 10.0. NaN compares equal to everything.
                Number n1 = (Number)super.getValueAt(row1, column);
                double d1 = n1.doubleValue();
                Number n2 = (Number)super.getValueAt(row2, column);
                double d2 = n2.doubleValue();

                if( d1 < d2 )
                {
                    return - 1;
                }
                else if( d1 > d2 )
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else if( o1 instanceof java.sql.Date )
            {
                // Only java.sql.Date takes this branch, comparing milliseconds; other date types
                // fall through to the toString comparison.
                java.sql.Date d1 = (java.sql.Date)super.getValueAt(row1, column);
                long n1 = d1.getTime();
                java.sql.Date d2 = (java.sql.Date)super.getValueAt(row2, column);
                long n2 = d2.getTime();

                if( n1 < n2 )
                {
                    return - 1;
                }
                else if( n1 > n2 )
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else if( o1 instanceof String )
            {
                String s1 = (String)super.getValueAt(row1, column);
                String s2 = (String)super.getValueAt(row2, column);
                // String.compareTo orders by UTF-16 code unit, so "Zeta" sorts before "alpha". The
                // result is clamped to -1, 0 or 1.
                int result = s1.compareTo(s2);

                if( result < 0 )
                {
                    return - 1;
                }
                else if( result > 0 )
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else if( o1 instanceof Boolean )
            {
                Boolean bool1 = (Boolean)super.getValueAt(row1, column);
                boolean b1= ( bool1).booleanValue();
                Boolean bool2 = (Boolean)super.getValueAt(row2, column);
                boolean b2=( bool2).booleanValue();
                // false sorts before true.
                if( b1 == b2 )
                {
                    return 0;
                }
                else if( b1 )
                {
                    return 1;
                }
                else
                {
                    return - 1;
                }
            }
            else
            {
                // Any other type is ordered by its toString text.
                Object v1 = super.getValueAt(row1, column);
                String s1 = v1.toString();
                Object v2 = super.getValueAt(row2, column);
                String s2 = v2.toString();
                int result = s1.compareTo(s2);

                if( result < 0 )
                {
                    return - 1;
                }
                else if( result > 0 )
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
        }

        private void allocate()
        {
            // Builds the identity mapping for the current row count; for example, 3 rows give
            // {0,1,2}.
            indexes = new int[getRowCount()];
            for( int i = 0; i < indexes.length; i++ )
            {
                indexes[i] = i;
            }
        }

        public void tableChanged(TableModelEvent e)
        {
            // Runs on every model event, whether insert, delete, update, data change or structure
            // change, so an edit through setValueAt also discards the sort.
            allocate();
        }
        private int[] indexes;
    }

    /**
     * Renders each header cell as a button with the column title and an up or down icon on the
     * sorted column. columnClicked leaves at most one icon set and triggers the sort.
     */
    private class CommonTableHeaderRender implements TableCellRenderer
    {
        public CommonTableHeaderRender(CommonTablePanel tablePanel)
        {
            // Reaches the table through getTable, which also resets its font.
            table = tablePanel.getTable();
            // One header button per model column, created here for the current columns; columns
            // added later get theirs when first rendered.
            btnsHeader = new UPMButton[ (table.getModel()).getColumnCount()];
            for( int i = 0; i < btnsHeader.length; i++ )
            {
                btnsHeader[i] = new UPMButton( (table.getModel()).getColumnName(i));
                btnsHeader[i].setFont(new Label().getFont());
                btnsHeader[i].setHorizontalTextPosition(SwingConstants.LEFT);
                // The preferred height of 22 pixels sets the header height; header cell widths
                // come from the column widths.
                btnsHeader[i].setPreferredSize(new Dimension(10, 22));
            }
        }

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // column is a view index; converting it to the model index keeps each title and icon
            // with its own column after columns are dragged.
            int mc = table.convertColumnIndexToModel(column);
            if( mc >= btnsHeader.length )
            {
                // copyOf keeps the existing buttons, icons included, and leaves the new slots null
                // until the loop fills them.
                JButton[] grown = Arrays.copyOf(btnsHeader, table.getModel().getColumnCount());
                for( int i = btnsHeader.length; i < grown.length; i++ )
                {
                    grown[i] = new UPMButton( (table.getModel()).getColumnName(i));
                    grown[i].setFont(new Label().getFont());
                    grown[i].setHorizontalTextPosition(SwingConstants.LEFT);
                    grown[i].setPreferredSize(new Dimension(10, 22));
                }
                btnsHeader = grown;
            }
            return btnsHeader[mc];
        }

        public void columnClicked(int column)
        {
            for( int i = 0; i < btnsHeader.length; i++ )
            {
                if( i == column )
                {
                    // The clicked column toggles: no icon or the down icon becomes up, and up
                    // becomes down. The sort is ascending exactly when the icon is now up, so the
                    // first click on a column sorts ascending.
                    if( btnsHeader[i].getIcon() == null ||
                        btnsHeader[i].getIcon() == imgDescending )
                    {
                        btnsHeader[i].setIcon(imgAscending);
                    }
                    else
                    {
                        btnsHeader[i].setIcon(imgDescending);
                    }
                    table.getColumnModel();
                    int mc = column;
                    ( (CommonTableTableModel)table.getModel()).sort(mc,
                        btnsHeader[i].getIcon() == imgAscending);

                }
                else
                {
                    // Every other column loses its icon, so only one column shows a sort mark.
                    if( btnsHeader[i].getIcon() != null )
                    {
                        btnsHeader[i].setIcon(null);
                    }
                }
            }
            // Repaints the header so the changed icons appear.
            table.getTableHeader().repaint();
            table.getTableHeader().requestFocus();
        }

        public void clearSortFlagIcon()
        {
            // Removes the icons only; the rows keep their current sorted order.
            for( int i = 0; i < btnsHeader.length; i++ )
            {
                if( btnsHeader[ i].getIcon() != null )
                {
                    btnsHeader[i].setIcon(null);
                }
            }

            table.getTableHeader().repaint();
            table.getTableHeader().requestFocus();
        }

        public void setFont(Font font)
        {
            // Applies the font to every header button.
            for( int i = 0; i < btnsHeader.length; i++ )
            {
                btnsHeader[i].setFont(font);
            }
        }

        private JButton[] btnsHeader = null;
        /**
         * columnClicked compares icons by reference against these two fields to tell the sort
         * direction.
         */
        private ImageIcon imgAscending = new ImageIcon(SwingCommon.getResourceURL(
            this, "up.png"));
        private ImageIcon imgDescending = new ImageIcon(SwingCommon.getResourceURL(
            this, "down.png"));
        private JTable table = null;
    }

    /**
     * Renders an Integer cell as a label above a horizontal slider. The single panel is shared and
     * refilled for every painted cell, and the value is cast straight to Integer.
     */
    public class CommonTableCellRenderer1 extends DefaultTableCellRenderer
    {
        public CommonTableCellRenderer1()
        {
            slider.setOrientation(JSlider.HORIZONTAL);
            slider.setPreferredSize(new Dimension(200, 30));
            slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setHorizontalTextPosition(SwingConstants.CENTER);

            panel.setLayout(new BorderLayout());
            panel.add(label, BorderLayout.NORTH);
            panel.add(slider, BorderLayout.CENTER);

            // Keeps the label text in step with the slider whenever the slider value changes.
            slider.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    label.setText(Integer.toString(slider.getValue()));
                }
            });
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
        {
            Integer v = (Integer)value;
            slider.setValue(v.intValue());
            label.setText(v.toString());
            // The slider and label look enabled only on selected rows.
            slider.setEnabled(isSelected);
            label.setEnabled(isSelected);
            return panel;
        }

        public Dimension getPreferredSize()
        {
            return panel.getPreferredSize();
        }

        protected JPanel panel = new JPanel();
        private JSlider slider = new JSlider();
        private JLabel label = new JLabel("value");
    }

    /**
     * Display text for a cell value comes from intf; both text renderers use this method.
     */
    public String getStringValue(Object o)
    {
        return intf.getStringValue(o);
    }

    /** scroll a cell to visible */
    public void scrollToVisible(int rowIndex, int vColIndex)
    {
        // Returns without scrolling when the table is not inside a viewport.
        if( ! (table.getParent() instanceof JViewport) )
        {
            return;
        }
        JViewport viewport = (JViewport)table.getParent();
        // This rectangle is relative to the table where the
        // northwest corner of cell (0,0) is always (0,0).
        Rectangle rect = table.getCellRect(rowIndex, vColIndex, true);
        // The location of the viewport relative to the table
        Point pt = viewport.getViewPosition();
        // Translate the cell location so that it is relative
        // to the view, assuming the northwest corner of the
        // view is (0,0)
        rect.setLocation(rect.x - pt.x, rect.y - pt.y);
        // Scroll the area into view
        viewport.scrollRectToVisible(rect);
    }

    /**
     * Keeps the default label renderer's colours and its selection and focus look, replacing only
     * its text with intf.getStringValue(value).
     */
    public class CommonTableCellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
        {
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            ((JLabel)component).setText(getStringValue(value));
            return component;
        }
    }
}
