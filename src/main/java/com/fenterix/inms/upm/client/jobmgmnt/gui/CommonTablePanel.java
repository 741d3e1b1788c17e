/*
 * Shows a list of objects in a Swing table, converting each object to a row vector and back
 * through the CommonTablePanelIntf callback. The same callback also supplies new objects, reloaded
 * lists, removal decisions, viewing and display text. Rows live in an inner DefaultTableModel
 * whose indexes array maps displayed rows to stored rows. Header clicks permute that array to
 * sort, and every model change event resets it to identity, so a sort lasts only until the next
 * insert, removal or data change. When checkEnable is set, a Boolean check flag is put in front of
 * every row vector and stripped again before vectorToObject. Construction builds the table,
 * optionally a pane of filtered buttons, and then loads rows through doReload.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.common.job.utils.CommonUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * 
 * <p>Title: Common Table Panel 
 * </p>
 *
 * <p>Description: the table panel
 * </p>
 */
public class CommonTablePanel extends JPanel {
  //table control button text 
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
	
	//table control button
	public JButton addRowBtn = new JButton(BUTTON_ADDROW);
	public JButton updateRowBtn = new JButton(BUTTON_UPDATEROW);
	public JButton removeRowBtn = new JButton(BUTTON_REMOVEROW);
	public JButton addColumnBtn = new JButton(BUTTON_ADDCOLUMN);
	public JButton updateColumnBtn = new JButton(BUTTON_UPDATECOLUMN);
	public JButton removeColumnBtn = new JButton(BUTTON_REMOVECOLUMN);
	public JButton lockColumnBtn = new JButton(BUTTON_LOCKCOLUMN);
	public JButton unlockColumnBtn = new JButton(BUTTON_UNLOCKCOLUMN);
	public JButton reloadBtn = new JButton(BUTTON_RELOAD);
	public JButton viewBtn = new JButton(BUTTON_VIEW);
	public JButton testBtn = new JButton(BUTTON_TEST);
	
  //table control menu item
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

	/**
	 * The one JTable this panel owns; buildTable installs the sorting model on it, and every
	 * helper casts its model back to CommonTableTableModel or DefaultTableModel.
	 */
	private JTable table = new JTable();

  String[] menuFilter = new String[0];
  /**
   * With the default empty filter, buildControlPane adds no buttons at all; only names listed here
   * are shown.
   */
  String[] buttonFilter = new String[0];
  private boolean showsControlPane = true;
  private boolean sortEnable = true;
  /**
   * When true, column 0 of each stored row is a Boolean check flag. It is set only through the
   * four-argument constructor and must be fixed before init, since buildTable and every row
   * conversion read it.
   */
  private boolean checkEnable = false;

  public void setSortEnable(boolean sortEnable) {
    this.sortEnable = sortEnable;
  }

  /**
   * Read by the model's isCellEditable for every cell, so it switches editing on or off for the
   * whole table at once, including the editors installed by setTextFieldColumn and
   * setComboBoxColumn.
   */
  private boolean isEditable = false;
  public void setEditable(boolean isEditable) {
    this.isEditable = isEditable;
  }

  public JTable getTable() {
    return table;
  }

	/**
	 * Converts between objects and row vectors and handles add, reload, remove, view and display
	 * text; init calls its reload, so it must be usable when handed to a constructor.
	 */
	private CommonTablePanelIntf intf;
	
	/**
	 * add row
	 */
	public void doAddRow(){
    // A null from getAddObject is treated as cancel and leaves the table unchanged.
    Object o = intf.getAddObject();
    if (o == null) {
      return;
    }

		insertRow(o);
	}

	/**
	 * update row
	 */
	public void doUpdateRow(){
	}

  /**
   * searchRow gives a stored index. It is turned into a display index because the model's
   * removeRow maps display to stored. The new vector is then inserted back at the same stored
   * index, so the row keeps its stored position. The removal event resets any sort order.
   */
  public void updateRow(Object object) {
    int row = searchRow(object);
    if (row < 0) {
      return;
    }
    ((CommonTableTableModel) table.getModel()).removeRow(((CommonTableTableModel) table.getModel()).getDisplayRow(row));
    Vector v = intf.objectToVector(object);
    if (checkEnable) {
      // The replacement row gets a fresh false flag, so updating a row clears its check.
      v.add(0, false);
    }
    ((CommonTableTableModel) table.getModel()).insertRow(row, v);
  }

  /**
   * remove row
   */
  public void doRemoveRow(){
    int[] rows = table.getSelectedRows();
    if (rows.length==0){
      return;
    }
    CommonTableTableModel model = (CommonTableTableModel)table.getModel();
    // Selected indexes are display rows. They are mapped to stored rows and sorted so removal can
    // run from the highest stored row down, keeping lower stored indexes valid. Example: display
    // rows {0,2} mapping to stored {4,1} become {1,4}; row 4 is handled first, then row 1.
    for (int i = 0; i < rows.length; i++){
      rows[i] = model.getOriginalRow(rows[i]);
    }
    Arrays.sort(rows);
    for (int i = rows.length-1;i>=0;i--){
      // Each removal fires an event that resets indexes to identity, so afterwards getDisplayRow
      // returns the stored index itself; before the first removal it undoes the sort mapping. A
      // row stays when intf.removeObject returns false.
      Object o = model.getObject(model.getDisplayRow(rows[i]));
      if (intf.removeObject(o)){
        removeRow(model.getDisplayRow(rows[i]));
      }
    }
  }

  /**
   * view object
   */
  public void doView(){
	  int[] rows = table.getSelectedRows();
    // Acts only with exactly one row selected; getObject maps that display row to its stored row
    // and drops the check flag.
    if (rows.length != 1){
      return;
    }
    Object o = ((CommonTableTableModel)table.getModel()).getObject(rows[0]);
    intf.viewObject(o);
  }

	
	/**
	 * remove column 
	 */
	public void doRemoveColumn() {
  	String colName = CommonUtil.getStringFromGUI(this);
		removeColumn(colName);
	}

	/**
	 * add column 
	 */
	public void doAddColumn() {
		String colName = CommonUtil.getStringFromGUI(this);
		addColumn(colName);
	}
	
	/**
	 * lock column
	 */
	public void doLockColumn(){
	  lockColumn();
	}
	
	/**
	 * unlock column
	 */
	public void doUnlockColumn(){
	  unlockColumn();
	}
	
	/**
	 * reload table items
	 */
	public void doReload(){
	  // A null list leaves the current rows in place. Otherwise all rows are cleared and refilled
	  // in list order, which also drops any sort order.
	  List objects = intf.reload();
	  
	  if (objects==null){
	    return;
	  }
	  
	  removeAllRows();
	  
	  for (int i=0,n=objects.size();i<n;i++){
	    Object object = objects.get(i);
	    insertRow(object);
	  }
	}
	
	/**
	 * select the row holding the object given by getAddObject
	 */
	public void doLocateRow(){
    // Selects the row whose object equals a fresh getAddObject result.
    locateRow(intf.getAddObject());
	}
	
	/**
	 * find the model row index of the given object, -1 if not found
	 */
	public int searchRow(Object o){
    // Scans stored rows in order and returns the first match, so with duplicates the lowest stored
    // index wins; the result is a stored index, not a display index.
    Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
    for (int i=0;i<v.size();i++){
      // The row is cloned before the check flag is removed, so the model's data keeps its Boolean
      // column.
      Vector v1 = (Vector)((Vector)v.elementAt(i)).clone();
      if (checkEnable) {
        v1.remove(0);
      }
      if (o.equals(intf.vectorToObject(v1))){
        return i;
      }
    }
    
    return -1;
	}
	
	public void locateRow(Object o){
    // searchRow gives a stored index, which getDisplayRow turns into the row the user sees; an
    // already selected row is left as it is.
    int row = ((CommonTableTableModel)table.getModel()).getDisplayRow(searchRow(o));
    if (table.getSelectedRow() != row){
      table.setRowSelectionInterval(row,row);
    }
    
	}


  /**
   * Returns objects for the selected rows in selection order, mapping each display row to its
   * stored row and cloning it before the check flag is stripped.
   */
  public List getSelectedObjects(){
    int[] rows = table.getSelectedRows();

    List objects = new ArrayList();

    for (int i=0,n=rows.length;i<n;i++){
      int originalRow = ((CommonTableTableModel)table.getModel()).getOriginalRow(rows[i]);
      Vector v = (Vector)(((CommonTableTableModel)table.getModel()).getDataVector().get(originalRow)).clone();
      if (checkEnable) {
        v.remove(0);
      }
      Object obj = intf.vectorToObject(v);
      objects.add(obj);
    }

    return objects;
  }

  //******************************************************************
  // constructor function
  //******************************************************************

	public CommonTablePanel(String[]columnNames , CommonTablePanelIntf intf , boolean showsControlPane) {
		// Leaves checkEnable false and buttonFilter empty, so no buttons appear even when the
		// control pane is shown.
		this.intf = intf;
    this.showsControlPane = showsControlPane;
		init(columnNames);
	}

  public CommonTablePanel(String[]columnNames , CommonTablePanelIntf intf , boolean checkEnable , boolean showsControlPane) {
    this.intf = intf;
    this.showsControlPane = showsControlPane;
    // checkEnable has to be set before init, since buildTable uses it to decide which columns get
    // the custom renderer.
    this.checkEnable = checkEnable;
    init(columnNames);
  }

  //******************************************************************

  public CommonTablePanel(String[]columnNames , CommonTablePanelIntf intf , String[] buttonFilter , boolean showsControlPane){
    this.intf = intf;
    this.buttonFilter = buttonFilter;
    this.showsControlPane = showsControlPane;
    init(columnNames);
  }

  public void init(String[]columnNames){
    setLayout(new BorderLayout());

    // The table and its model must exist before doReload fills them through insertRow.
    add(new JScrollPane(this.buildTable(columnNames)),BorderLayout.CENTER);

    if (showsControlPane) {
      add(this.buildControlPane(), BorderLayout.SOUTH);
    }

    doReload();
  }
  
  public JPanel getControlPane(){
    return controlPane;
  }
  
  /**
   * Initialized as a field, so it already exists when init runs from the constructor, even though
   * it is declared below init.
   */
  JPanel controlPane = new JPanel();
  public JPanel buildControlPane(){

    // Each button forwards to its do method; listeners are wired even for buttons the filter
    // leaves out.
    addRowBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doAddRow();
      }});
    updateRowBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doUpdateRow();
      }});
    removeRowBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doRemoveRow();
      }});

    // Both the add and update column buttons append a model column named Column; the resulting
    // structure event also resets the sort indexes.
    addColumnBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
    	  ((DefaultTableModel)table.getModel()).addColumn("Column");
      }});
    updateColumnBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
    	  ((DefaultTableModel)table.getModel()).addColumn("Column");
      }});
    removeColumnBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doRemoveColumn();
      }});
    lockColumnBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doLockColumn();
      }});
    unlockColumnBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doUnlockColumn();
      }});
    reloadBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doReload();
      }});

    viewBtn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        doView();
      }});

    testBtn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		}});

    //Button
    Arrays.sort(buttonFilter);
    
    // binarySearch needs the filter sorted, and it is sorted in place just above, so the caller's
    // array is reordered. Buttons are added in this fixed order whatever the filter order; for
    // example, {View, Reload} shows Reload before View.
    if (Arrays.binarySearch(buttonFilter,BUTTON_RELOAD)>=0){
    	controlPane.add(reloadBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_ADDROW)>=0){
    	controlPane.add(addRowBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_UPDATEROW)>=0){
    	controlPane.add(updateRowBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_REMOVEROW)>=0){
    	controlPane.add(removeRowBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_ADDCOLUMN)>=0){
    	controlPane.add(addColumnBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_UPDATECOLUMN)>=0){
    	controlPane.add(updateColumnBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_REMOVECOLUMN)>=0){
    	controlPane.add(removeColumnBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_LOCKCOLUMN)>=0){
    	controlPane.add(lockColumnBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_UNLOCKCOLUMN)>=0){
    	controlPane.add(unlockColumnBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_VIEW)>=0){
    	controlPane.add(viewBtn);
    }
    if (Arrays.binarySearch(buttonFilter,BUTTON_TEST)>=0){
    	controlPane.add(testBtn);
    }
   
    return controlPane;
  }
  
  public JTable buildTable(String[]columnNames){
    // A new model per call; columnNames fixes the model columns, and the model starts with no
    // rows.
    table.setModel(new CommonTableTableModel(columnNames));
    JTableHeader hdr = table.getTableHeader();
    hdr.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e){
        // Sorting only permutes the model's index array and fires no model event, since any event
        // would reset that array; repaint then shows the new order. The clicked view column is
        // converted to its model index, so moved or hidden columns still sort the right data.
        if (sortEnable) {
          TableColumnModel tcm = table.getColumnModel();
          int vc = tcm.getColumnIndexAtX(e.getX());
          int mc = table.convertColumnIndexToModel(vc);
          ((CommonTableTableModel) table.getModel()).sort(mc);
          table.repaint();
        }
      }
    });
    
    // With checkEnable, column 0 keeps the default renderer, which draws a check box because
    // getColumnClass reports Boolean for it; the other columns show text from intf.getStringValue.
    int firstColumnIndex = 0;
    if (checkEnable) {
      firstColumnIndex = 1;
    }
    for (int i = firstColumnIndex, n = table.getColumnCount(); i < n; i++) {
      table.getColumnModel().getColumn(i).
          setCellRenderer(new CommonTableCellRenderer());
    }

    // Mouse events are forwarded to overridable do methods; here only a double click does
    // anything, opening the selected row through doView.
    table.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e) {
        doMouseClicked(e);
      }

      public void mouseEntered(MouseEvent e) {
        doMouseEntered(e);
      }

      public void mouseExited(MouseEvent e) {
        doMouseExited(e);
      }

      public void mousePressed(MouseEvent e) {
        doMousePressed(e);
      }

      public void mouseReleased(MouseEvent e) {
        doMouseReleased(e);
      }

    });
    return table;
  }

	/**
	 * mouse clicked
	 */
	public void doMouseClicked(MouseEvent e) {
		if(e.getClickCount() == 2){
      doView();
	  }
	}

	/**
	 * mouse entered
	 */
	public void doMouseEntered(MouseEvent e) {
	}

	/**
	 * mouse exited
	 */
	public void doMouseExited(MouseEvent e) {
	}

	/**
	 * mouse pressed
	 */
	public void doMousePressed(MouseEvent e) {
	}

	/**
	 * mouse released
	 */
	public void doMouseReleased(MouseEvent e) {
	  if (e.isPopupTrigger()){
	  }
	}
	
	//******************************************************************
  // add some utils
  //******************************************************************

	public void insertRow(Object o){
    // Appends after the last stored row; with checkEnable an unchecked flag is put before the
    // object's values. The add event resets indexes, so any sort order is lost.
    Vector v = intf.objectToVector(o);
    if(checkEnable) {
      v.add(0, false);
    }
    ((DefaultTableModel)table.getModel()).addRow(v);
	}

  /**
   * Same conversion as insertRow, with one addRow, and one reset of the sort indexes, per object.
   */
  public void insertRows(List l){
    for (int i=0,n=l.size();i<n;i++){
      Vector v = intf.objectToVector(l.get(i));
      if (checkEnable) {
        v.add(0, false);
      }
      ((DefaultTableModel)table.getModel()).addRow(v);
    }
  }

  /**
   * row is a display index; the model maps it to the stored row before removing it.
   */
  public void removeRow(int row){
    ((CommonTableTableModel)table.getModel()).removeRow(row);
  }

  public void removeAllRows(){
    // Removes from the last row down; each removal resets indexes to identity, so the remaining
    // indexes stay valid.
    for (int i = getTable().getRowCount() - 1; i >= 0; i--) {
      ((CommonTableTableModel) table.getModel()).removeRow(i);
    }
  }

  public void removeColumn(String colName){
    // Only hides the column from the view's column model. Its data stays in the model, so
    // addColumn can show it again by name. JTable.getColumn throws IllegalArgumentException for an
    // unknown name.
    table.getColumnModel().removeColumn(table.getColumn(colName));
  }

  public void addColumn(String colName){
    // Looks the name up among model columns; an unknown name gives -1 and nothing happens. The
    // view column is appended at the right edge, and model column 0 under checkEnable keeps the
    // default check box renderer.
    int mc = ((DefaultTableModel) table.getModel()).findColumn(colName);
    if (mc < 0) {
      return;
    }
    TableColumn column = new TableColumn(mc);
    column.setHeaderValue(colName);
    if (!checkEnable || mc > 0) {
      column.setCellRenderer(new CommonTableCellRenderer());
    }
    table.getColumnModel().addColumn(column);
  }

  public void lockColumn(){

  }

  public void unlockColumn(){

  }

  public void resetTable(){
    // Same effect as removeAllRows: every row is removed, starting from the end.
    for (int i=table.getRowCount()-1;i>=0;i--) ((CommonTableTableModel)table.getModel()).removeRow(i);
  }

  /**
   * Objects come back in stored order, not the displayed sort order, each built from a cloned row
   * with the check flag removed.
   */
  public List getAllObjects(){
    List l = new ArrayList();
    int i,n;
    for (i=0,n=table.getRowCount();i<n;i++) {
      Vector v = (Vector)(((CommonTableTableModel) table.getModel()).getDataVector().get(i)).clone();
      if (checkEnable) {
        v.remove(0);
      }
      l.add(intf.vectorToObject(v));
    }
    return l;
  }

  /*
   *   get some TableColumn utils
   *
   */
  public TableColumn getColumn(String columnName) {
    return table.getColumn(columnName);
  }

  public TableColumn getColumn(int index) {
    return table.getColumnModel().getColumn(index);
  }
  /*
   * Set combo box as column's cell renderer and cell editor;
   * the row height is set to the combo box's preferred height.
   */
  public void setComboBoxColumn(int index, JComboBox comboBox) {
    // The row height applies to every row of the table, not just this column, so all rows are tall
    // enough for the combo box.
    table.setRowHeight((int) comboBox.getPreferredSize().getHeight());
    TableColumn column = getColumn(index);
    column.setCellRenderer(new DefaultTableCellRenderer() {

      public Component getTableCellRendererComponent(JTable table,
          Object value, boolean isSelected, boolean hasFocus, int row,
          int column) {

        // A new combo box holding only the cell value is built for each painted cell; the supplied
        // comboBox is used only as the editor.
        JComboBox comboBox = new JComboBox();
        comboBox.addItem(value);

        return comboBox;
      }
    });
    
    column.setCellEditor(new DefaultCellEditor(comboBox) {
      public boolean stopCellEditing() {
        return super.stopCellEditing();
      }

      public Object getCellEditorValue() {
        return super.getCellEditorValue();
      }
    });
    
  }

  /*
   * Set text field as column's cell editor; the edited text is applied
   * to the cell's object through intf.modifyObject.
   */
  public void setTextFieldColumn(int index, JTextField textField) {
    TableColumn column = getColumn(index);
    // Shows the text from intf.getStringValue, as CommonTableCellRenderer does.
    column.setCellRenderer(new DefaultTableCellRenderer() {

      @Override
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        ((JLabel)component).setText(getStringValue(value));

        return component;
      }
      
    });
    
    column.setCellEditor(new DefaultCellEditor(textField) {

      // Holds the cell value captured when editing starts, so getCellEditorValue can pass the
      // original object and the typed text to intf.modifyObject. The object it returns is what
      // JTable stores back in the cell.
      Object object;
      
      public boolean stopCellEditing() {
        return super.stopCellEditing();
      }

      public Object getCellEditorValue() {
        return intf.modifyObject(object, (String)super.getCellEditorValue());
      }

      public Component getTableCellEditorComponent(JTable table,
          Object value, boolean isSelected, int row,
          int column) {
        object = value;
        
        return super.getTableCellEditorComponent(table,value, isSelected, row, column);
      }

    });

  }

  /**
   * Collects the objects whose row has a true check flag, in stored order. It reads column 0 as
   * the flag, so it relies on checkEnable having put a Boolean there; equals(true) compares
   * against Boolean.TRUE after autoboxing.
   */
  public List getSelectedObject() {
    List objects = new ArrayList();

    Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
    for (int i = 0; i < v.size(); i++) {

      Vector v1 = (Vector)((Vector)v.elementAt(i)).clone();
      if (v1.elementAt(0).equals(true)) {
        v1.remove(0); //remove the boolean value
        objects.add(intf.vectorToObject(v1));
      }

    }

    return objects;
  }

  /**
   * check the first column of every row
   */
  public void setSelectAll() {
    // Writes the flag straight into the stored vectors, bypassing setValueAt, so
    // fireTableDataChanged is needed to repaint; that event also resets the sort indexes.
    Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
    int i, n;
    for (i = 0, n = v.size(); i < n; i++) {
      ( (Vector) v.elementAt(i)).setElementAt(true, 0);
    }

    ((CommonTableTableModel) table.getModel()).fireTableDataChanged();
  }

  /**
   * uncheck the first column of every row
   */
  public void setUnSelectAll() {
    // Same direct write as setSelectAll, using false.
    Vector v = ((CommonTableTableModel)table.getModel()).getDataVector();
    int i, n;
    for (i = 0, n = v.size(); i < n; i++) {
      ( (Vector) v.elementAt(i)).setElementAt(false, 0);
    }

    ((CommonTableTableModel) table.getModel()).fireTableDataChanged();
  }

  public String getStringValue(Object o){
    return intf.getStringValue(o);
  }
  //******************************************************************
  // inner class
  //******************************************************************

  class CommonTableTableModel extends DefaultTableModel implements
      TableModelListener {

    //the indexes are used for sorting
    private int[] indexes;
    /**
     * Flipped on every sort call and shared by all columns, so clicking a different column still
     * reverses the previous direction; it starts false.
     */
    private boolean isAscend;

    /**
     * indexes[i] holds the stored row shown at display row i. This reverses the mapping by linear
     * search and returns -1 when the stored row is absent.
     */
    public int getDisplayRow(int row){
      for (int i=0,n=indexes.length;i<n;i++){
        if (indexes[i] == row){
          return i;
        }
      }
      return -1;
    }

    /**
     * Maps a display row to its stored row; a row at or past the end gives -1.
     */
    public int getOriginalRow(int row){
      if (row >= indexes.length){
        return -1;
      }
      return indexes[row];
    }

    /**
     * Takes the value in the first stored row as the type of the whole column, or Object when that
     * value is null; with checkEnable this makes column 0 Boolean, so JTable draws check boxes.
     */
    public Class getColumnClass(int columnIndex) {
      Vector v = dataVector.elementAt(0);
      Object o = v.elementAt(columnIndex);
      return o == null ? Object.class : o.getClass();
    }

    public void removeRow(int row) {
      super.removeRow(getOriginalRow(row));
    }

    public boolean isCellEditable(int row, int col) {
      return isEditable;
    }

    /**
     * super creates the columns with zero rows. Registering as its own listener makes every change
     * event call allocate, which here builds an empty index array.
     */
    public CommonTableTableModel(String[] columnNames) {
      super(columnNames, 0);
      addTableModelListener(this);
      allocate();
    }

    /**
     * Maps the display row to its stored row. JTable reads every cell through this, which is how a
     * sort becomes visible without moving any data.
     */
    public Object getValueAt(int row,int column){
      return super.getValueAt(indexes[row],column);
    }

    /**
     * The edit lands in the stored row behind the display row; the update event that follows
     * resets sorting.
     */
    public void setValueAt(Object aValue, int row, int column) {
      super.setValueAt(aValue, indexes[row], column);
    }

    /**
     * get the Object in this particular line
     */
    public Object getObject(int row){
      // dataVector is indexed by stored row, so the display row is mapped first; the clone keeps
      // the stored check flag intact.
      Vector v = (Vector)(dataVector.get(indexes[row])).clone();
      if (checkEnable) {
        v.remove(0);
      }
      return intf.vectorToObject(v);
    }

    /**
     * a column has been clicked -- sort
     * <p>
     * @param column int
     */
    public void sort(int column) {
      // Each pass fixes position i by swapping in any later row whose value compares greater under
      // the current direction. Example with isAscend true and values 1,3,2: i=0 swaps 1 and 3,
      // giving 3,1,2; i=1 swaps 1 and 2, giving 3,2,1. With isAscend false the smallest value
      // comes first.
      isAscend = !isAscend;

      for (int i = 0, n = getRowCount(); i < n; i++) {
        for (int j = i + 1; j < n; j++) {
          if (compare(indexes[i], indexes[j], column, isAscend) < 0) {
            swap(i, j);
          }
        }
      }
    }

    /*
     * swap two elements
     */
    public void swap(int i, int j) {
      int tmp = indexes[i];
      indexes[i] = indexes[j];
      indexes[j] = tmp;
    }

    /**
     * @param row1 int
     * @param row2 int
     * @param column int
     * @param isAscend boolean
     * @return int one of {-1, 0, 1}
     */
    public int compare(int row1, int row2, int column, boolean isAscend) {
      // Negating the plain result flips the order for the other direction.
      int result = compare(row1, row2, column);
      return isAscend ? result : -result;
    }

    /**
     * @param row1 int
     * @param row2 int
     * @param column int
     * @return int one of {-1, 0, 1}
     */
    public int compare(int row1, int row2, int column) {
      // Rows here are stored indexes, read through super so they are not mapped again. The type of
      // o1 alone picks the branch, and a null sorts below any value.
      Object o1 = super.getValueAt(row1, column);
      Object o2 = super.getValueAt(row2, column);

      // if both null, they are equal, if one is null, is is less than
      if (o1 == null && o2 == null) {
        return 0;
      }
      else if (o1 == null) {
        return -1;
      }
      else if (o2 == null) {
        return 1;
      }
      else if (o1 instanceof Number) {
        // Mixed number types compare by double value; for example, Integer 3 against Double 2.5
        // gives 3.0 > 2.5, so the result is 1.
        Number n1 = (Number) super.getValueAt(row1, column);
        double d1 = n1.doubleValue();
        Number n2 = (Number) super.getValueAt(row2, column);
        double d2 = n2.doubleValue();
        if (d1 < d2) {
          return -1;
        }
        else if (d1 > d2) {
          return 1;
        }
        else {
          return 0;
        }
      }
      else if (o1 instanceof Date) {
        // java.sql.Date values compare by their millisecond time.
        Date d1 = (Date) super.getValueAt(row1, column);
        long n1 = d1.getTime();
        Date d2 = (Date) super.getValueAt(row2, column);
        long n2 = d2.getTime();
        if (n1 < n2) {
          return -1;
        }
        else if (n1 > n2) {
          return 1;
        }
        else {
          return 0;
        }
      }
      else if (o1 instanceof String) {
        String s1 = (String) super.getValueAt(row1, column);
        String s2 = (String) super.getValueAt(row2, column);
        // String.compareTo orders by char values, so uppercase letters come before lowercase; the
        // result is clamped to -1, 0 or 1.
        int result = s1.compareTo(s2);
        if (result < 0) {
          return -1;
        }
        else if (result > 0) {
          return 1;
        }
        else {
          return 0;
        }
      }
      else if (o1 instanceof Boolean) {
        Boolean bool1=(Boolean)super.getValueAt(row1, column);
        boolean b1=bool1.booleanValue();
        Boolean bool2=(Boolean)super.getValueAt(row2, column);
        boolean b2=bool2.booleanValue();
        
        // false ranks below true.
        if ( b1 == b2 ) {
        	return 0;
        } else if ( b1==true ) {
        	return 1;
        } else {
        	return -1;
        }
      }
      else {
        // Any other type is compared by its toString text.
        Object v1 = super.getValueAt(row1, column);
        String s1 = v1.toString();
        Object v2 = super.getValueAt(row2, column);
        String s2 = v2.toString();
        int result = s1.compareTo(s2);
        if (result < 0) {
          return -1;
        }
        else if (result > 0) {
          return 1;
        }
        else {
          return 0;
        }
      }
    }

    /**
     * Resets to the identity mapping, one entry per stored row, which discards any sort order.
     */
    private void allocate() {
      indexes = new int[getRowCount()];
      for (int i = 0; i < indexes.length; i++) {
        indexes[i] = i;
      }
    }

    /**
     * reallocate the indexes array when the table has been changed
     * <p>
     * @param e TableModelEvent
     */
    public void tableChanged(TableModelEvent e) {
      // Runs for every model event, including inserts, removals, cell updates and
      // fireTableDataChanged, so each of them undoes a sort.
      allocate();
    }

  }

  public class CommonTableCellRenderer extends DefaultTableCellRenderer {

    public CommonTableCellRenderer() {
    }
    
    /**
     * Keeps the selection and focus colors and borders from super and replaces only the text,
     * using intf.getStringValue.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      ((JLabel)component).setText(getStringValue(value));
      
      return component;
      
    } 
  }

  public class CommonTableCellRenderer1 extends DefaultTableCellRenderer {
    protected JPanel panel;
    private JSlider slider;
    private JLabel label;
    /**
     * Puts a label above a slider in one panel; the change listener keeps the label's text equal
     * to the slider value.
     */
    public CommonTableCellRenderer1() {
      label = new JLabel("value");
      label.setHorizontalAlignment(JLabel.CENTER);
      label.setHorizontalTextPosition(SwingConstants.CENTER);
      slider = new JSlider();
      slider.setOrientation(SwingConstants.HORIZONTAL);
      slider.setPreferredSize(new Dimension(200, 30));
      slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
      panel = new JPanel();
      panel.setLayout(new BorderLayout());
      panel.add(label, BorderLayout.NORTH);
      panel.add(slider, BorderLayout.CENTER);
      slider.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          label.setText(Integer.toString(slider.getValue()));
        }
      });
    }

    /**
     * Expects an Integer cell value. The slider and label show it and are enabled only on selected
     * rows, and JTable paints the panel, not this renderer's own label.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      Integer v = (Integer)value;
      slider.setValue(v.intValue());
      label.setText(v.toString());
      slider.setEnabled(isSelected);
      label.setEnabled(isSelected);
      return panel;
    }

    /**
     * Reports the panel's size, so layout uses the composite panel's dimensions.
     */
    public Dimension getPreferredSize() {
      return panel.getPreferredSize();
    }

  }
  
}
