/*
 * Shows alarms, history alarms or events from an NmsClientTableModel in a scrollable Swing table,
 * with a detail panel that follows the selection. Each selection change fills the
 * AlarmDetailInfoPanel and then sets named ActionManager actions on or off from the selected row
 * count, monitor mode, OperationPrivilege flags and an optional IAlarmClearCustom class named in
 * the "ALARM_CUSTOM_CLEAR" parameter. Header cells are drawn as per-field JButtons, and a header
 * click sorts inside the model, then refreshes the first registered listener as an NmsClientPanel.
 * Row double-clicks and popup clicks go to every registered NmsTableViewListener. setTableType
 * should come before setTableModel, because header labels and column widths read tableType.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.inf.IAlarmClearCustom;
import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.OperationPrivilege;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class NmsTableView extends JPanel {
     /**
      * Model shown now; setTableModel replaces it, and getEntity resolves row keys through it.
      */
     private NmsClientTableModel tableData;

	public JTable clientTable = null;
	/**
	 * Receivers of row double-clicks and popup clicks, called in registration order. During a
	 * header sort, element 0 is cast to NmsClientPanel.
	 */
	private Vector tableViewListeners = new Vector(5);
	JScrollPane scrollpane;
    
	private boolean ascending = false;
	/**
	 * columnButtons and ascendingFlag are indexed by position in the model's display fields and
	 * are rebuilt by createHeaderRanders. imageIcons[0] holds the down arrow for descending and
	 * imageIcons[1] the up arrow for ascending.
	 */
	private JButton[] columnButtons;
	private ImageIcon[] imageIcons;
    private boolean[] ascendingFlag;
    AlarmDetailInfoPanel alarmDetailPane;
    public JTableHeader  tableHeader;
    TableHeaderCellRender cellRenderer;
    /**
     * Maps each display field name to its header button, so the header renderer can find the right
     * button after columns are dragged to new positions.
     */
    Hashtable columnButtonhash=new Hashtable();
    //Init this while creating this view.
    private String tableType = "Alarm";//Event,HistoryAlarm,Alarm

    /**
     * The model must already supply display fields, because the header buttons are built here.
     * alarmDetailPan may be null; refreshDetailInfoPanel checks for that.
     */
    public NmsTableView(NmsClientTableModel model,AlarmDetailInfoPanel alarmDetailPan) {
    	 this.alarmDetailPane = alarmDetailPan;
    	 tableData = model;
         clientTable = new JTable(tableData);
         
         // multiple selection plus mouse handling on the table
         clientTable.setRowHeight(20);
         clientTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         // mlistener and mmlistener are instance field initializers, so they already hold their
         // listeners when the constructor body runs.
         clientTable.addMouseListener(mlistener);
         clientTable.addMouseMotionListener(mmlistener);
         // selection change listener
         ListSelectionModel rowSM = clientTable.getSelectionModel();
         // Any exception while refreshing the detail panel or the actions shows the
         // "alarmAlreadyCleared" message and clears the selection. That clear fires this listener
         // again with no row selected, which empties the detail panel.
         rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
             	try {
             		refreshDetailInfoPanel();
                 enableDisableMenuItems();
					
				} catch (Exception ee) {
					JOptionPane.showMessageDialog(getFrameParent(),
							getString("alarmAlreadyCleared"), getString("Error"), JOptionPane.INFORMATION_MESSAGE);
					clientTable.clearSelection();
				}
          }
      });
         
         
         // The order matters: disPlaySortIndecator takes index 0 for descending and index 1 for
         // ascending.
         Image img1 = FMClientUtil.getImage("down.png");
         Image img2 = FMClientUtil.getImage("up.png");
         
         imageIcons = new ImageIcon[2];
 		imageIcons[0] = new ImageIcon(img1);
 		imageIcons[1] = new ImageIcon(img2);



 		tableHeader = clientTable.getTableHeader();
         cellRenderer = new TableHeaderCellRender();
         // cellRenderer must exist before this call, because every column gets it as its header
         // renderer.
         createHeaderRanders();
         
         tableHeader.setReorderingAllowed(true);
         tableHeader.setToolTipText("Click to Sort");
         // Each header click runs the sort in a SwingWorker that is handed to a modal wait dialog.
         // construct always returns null, so the String branch in finished never shows a message
         // for this worker.
         tableHeader.addMouseListener(new MouseAdapter() {
     		public void mouseClicked(final MouseEvent e) {
     			SwingWorker s = new SwingWorker() {
     				public Object construct() {
     					try {
     						tableHeader_HandleMouseClick(e);
     					} catch (Exception cve) {
     						// Sort failures are only printed. tableHeader_HandleMouseClick also
     						// catches its own errors.
     						System.out.println("Error :" + cve.getMessage());
     					}
     					return null;
     				}

     				public void finished() {
     					super.finished();
     					Object objReturn = get();
     					if (getUserObject() instanceof StdWorkerDialog) {
     						((StdWorkerDialog) getUserObject()).close();
     					}
     					//String具体的值由this.construct()函数的返回值控制
     					if (objReturn instanceof String) {
     						SwingCommon.showInfoMessage(getFrameParent(), objReturn);
     					}
     				}
     			};
     			try {
     				new StdWorkerDialog(getFrameParent(), s,getString("Please_Wait_"),
     						getString("Operation_in_progress"), true, true, 0);
     			} catch (Exception ex) {/*NOP*/}
     		}
     	});
         
         // Scrollbars appear only when needed. A horizontal one shows up once setTableModel turns
         // auto-resize off and the preferred widths exceed the viewport.
         scrollpane = new JScrollPane(clientTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         
         this.setLayout(new BorderLayout());
         this.add(scrollpane,BorderLayout.CENTER);
         
         // Initial order is createTime with the flag false, the same value setOrderByColumn
         // receives for descending.
         model.setDefaultSortKey("createTime", false);
         
         
        
     }
    
     
    
     /**
      * Walks up the parent chain to the first JFrame. It returns null when the panel is not yet
      * added or has no JFrame ancestor, and JOptionPane then centers its dialogs on the screen.
      */
     protected JFrame getFrameParent(){
     	Container c = this.getParent();
     	if(c==null)return null;
     	while(!(c instanceof JFrame)){
     		c = c.getParent();
     		if(c==null) return null;
     	}
     	return (JFrame)c;
     }
    
    
    
    /**
     * Reads the "ALARM_CUSTOM_CLEAR" class name on each call and creates a new instance by
     * reflection. If the name is blank or loading fails, accAPI stays null and isShowAlarmClear
     * stays true. The selected rows become Alarm lookups, which may hold nulls, and the plug-in
     * sees the whole array. Example: two rows selected, non-monitor mode, plug-in returns true;
     * the multi-row branch then changes nothing, so the actions keep the states set for the
     * previous selection.
     */
    public void enableDisableMenuItems() {
    	IAlarmClearCustom accAPI = null;
    	boolean isShowAlarmClear = true;
    	String ALARM_CUSTOM_CLEAR = FMClientUtil.getAlarmAPI().getParameter("ALARM_CUSTOM_CLEAR");
		if(ALARM_CUSTOM_CLEAR != null && !ALARM_CUSTOM_CLEAR.trim().equals(""))
		{
			try 
			{
				// newInstance needs a public no-argument constructor. Any failure is printed and
				// leaves the plug-in unused.
				accAPI = (IAlarmClearCustom)Class.forName(ALARM_CUSTOM_CLEAR).newInstance();
			} 
			catch (Exception e1) 
			{
				e1.printStackTrace();
			}
		}
		
		// View row indices go straight to getEntity. This holds because no row sorter is installed
		// here, so sorting happens in the model and view rows equal model rows.
		int[] selectedRows = clientTable.getSelectedRows();
		if(selectedRows.length > 0)
		{
			Alarm[] alms = new Alarm[selectedRows.length];
			for(int i=0;i<selectedRows.length;i++)
			{
				String entity =getEntity(selectedRows[i]);
				Alarm alm = getAlarm(entity);
				alms[i] = alm;
			}
			try 
			{
				if(accAPI!=null) isShowAlarmClear = accAPI.isShowAlarmClear(alms);
			} 
			catch (Exception e1) 
			{
				e1.printStackTrace();
			}
		}
    	
		// Single row: monitor mode turns every action off. Otherwise the two branches differ only
		// in alarmDel, which is on when the plug-in allows clearing and off when it does not.
		if (clientTable.getSelectedRowCount() == 1) {
			if (tableData.isMonitor()) {
				ActionManager.get("alarmDetail").setEnabled(false);
				ActionManager.get("alarmAck").setEnabled(false);
				ActionManager.get("alarmunAck").setEnabled(false);
				ActionManager.get("alarmDel").setEnabled(false);
				ActionManager.get("troubleShoot").setEnabled(false);
				ActionManager.get("alarmHistory").setEnabled(false);
				ActionManager.get("locateAlarm").setEnabled(false);
				ActionManager.get("locateAlarmtone").setEnabled(false);
				ActionManager.get("getcorrelatedalarm").setEnabled(false);
			} else {
				if (isShowAlarmClear) {
					ActionManager.get("alarmDetail").setEnabled(true);
					// When OP_ACK is false, the acknowledge and delete actions are not touched and
					// keep their earlier state.
					if (OperationPrivilege.OP_ACK) {
						ActionManager.get("alarmAck").setEnabled(true);
						ActionManager.get("alarmunAck").setEnabled(true);
						ActionManager.get("alarmDel").setEnabled(true);
					}
					ActionManager.get("troubleShoot").setEnabled(true);
					ActionManager.get("alarmHistory").setEnabled(true);
					ActionManager.get("locateAlarm").setEnabled(
							OperationPrivilege.OP_PREV_ALARMLOCATE);
					ActionManager.get("locateAlarmtone").setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
					ActionManager.get("getcorrelatedalarm").setEnabled(true);
				} else {
					ActionManager.get("alarmDetail").setEnabled(true);
					if (OperationPrivilege.OP_ACK) {
						ActionManager.get("alarmAck").setEnabled(true);
						ActionManager.get("alarmunAck").setEnabled(true);
						ActionManager.get("alarmDel").setEnabled(false);
					}
					ActionManager.get("troubleShoot").setEnabled(true);
					ActionManager.get("alarmHistory").setEnabled(true);
					ActionManager.get("locateAlarm").setEnabled(
							OperationPrivilege.OP_PREV_ALARMLOCATE);
					ActionManager.get("locateAlarmtone").setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
					ActionManager.get("getcorrelatedalarm").setEnabled(true);
				}

			}
		} else if (clientTable.getSelectedRowCount() > 1) {
			if (tableData.isMonitor()) {
				ActionManager.get("alarmDetail").setEnabled(false);
				ActionManager.get("alarmAck").setEnabled(false);
				ActionManager.get("alarmunAck").setEnabled(false);
				ActionManager.get("alarmDel").setEnabled(false);
				ActionManager.get("troubleShoot").setEnabled(false);
				ActionManager.get("alarmHistory").setEnabled(false);
				ActionManager.get("locateAlarm").setEnabled(false);
				ActionManager.get("locateAlarmtone").setEnabled(false);
				ActionManager.get("getcorrelatedalarm").setEnabled(false);
			} else {
				// With several rows selected, states change only when the plug-in returns false.
				// The detail and per-alarm actions then go off, and acknowledge and unacknowledge
				// go on if OP_ACK allows.
				if (!isShowAlarmClear) {
					ActionManager.get("alarmDetail").setEnabled(false);
					if (OperationPrivilege.OP_ACK) {
						ActionManager.get("alarmAck").setEnabled(true);
						ActionManager.get("alarmunAck").setEnabled(true);
					}
					ActionManager.get("alarmDel").setEnabled(false);
					ActionManager.get("troubleShoot").setEnabled(false);
					ActionManager.get("alarmHistory").setEnabled(false);
					ActionManager.get("locateAlarm").setEnabled(false);
					ActionManager.get("locateAlarmtone").setEnabled(false);
					ActionManager.get("getcorrelatedalarm").setEnabled(false);
				}
			}
		} else {
			// No selection: the row-specific actions go off. Acknowledge, unacknowledge and delete
			// go on under OP_ACK and act without a chosen row.
			ActionManager.get("alarmDetail").setEnabled(false);
			if (OperationPrivilege.OP_ACK) {
				ActionManager.get("alarmAck").setEnabled(true);
				ActionManager.get("alarmunAck").setEnabled(true);
				ActionManager.get("alarmDel").setEnabled(true);
			}
			ActionManager.get("troubleShoot").setEnabled(false);
			ActionManager.get("alarmHistory").setEnabled(false);
			ActionManager.get("locateAlarm").setEnabled(false);
			ActionManager.get("locateAlarmtone").setEnabled(false);
			ActionManager.get("getcorrelatedalarm").setEnabled(false);
		}
		
	} 
    
    /**
     * Shows the same dialog this class uses internally when a selected alarm turns out to be
     * cleared or missing.
     */
    public void showAlarmClearMessage() {
		JOptionPane.showMessageDialog(getFrameParent(), getString(
				"alarmAlreadyCleared"), getString("Error"),
				JOptionPane.INFORMATION_MESSAGE);
	}
    
    MouseListener mlistener = new MouseAdapter(){
		public void mouseClicked(MouseEvent e) {
			// The test is equality, so only a plain left double-click with no modifier key held
			// qualifies. Monitor mode ignores double-clicks entirely.
			if (e.getClickCount() == 2 && e.getModifiers() == MouseEvent.BUTTON1_MASK && !tableData.isMonitor()) {
				try {
					// getSelectedRow gives the lowest selected index, so only that row is checked.
					// getAlarm returns null when the lookup fails; the null reaches getSeverity,
					// throws, and the catch shows the same "alarmAlreadyCleared" dialog.
					int selectedRow = getSelectRow();
					if (selectedRow != -1 && getTableType().equalsIgnoreCase(
							"alarm")) {
						String entity = getEntity(selectedRow);
						Alarm alarm = getAlarm(entity);
						if (alarm.getSeverity() == 5) {
							JOptionPane.showMessageDialog(getFrameParent(), getString("alarmAlreadyCleared"), getString("Error"),JOptionPane.INFORMATION_MESSAGE);
							clientTable.clearSelection();
							return;
						}
					}
					
				} catch (Exception ee) {
					JOptionPane.showMessageDialog(getFrameParent(), getString("alarmAlreadyCleared"), getString("Error"),JOptionPane.INFORMATION_MESSAGE);
					clientTable.clearSelection();
					return;
				}
				
				// The size is read once, so listeners added during the loop are not called in this
				// pass.
				int tableViewListenersSize = tableViewListeners.size();
				for (int i = 0; i < tableViewListenersSize; i++) {
					NmsTableViewListener listener = (NmsTableViewListener) tableViewListeners.elementAt(i);
					listener.handleMouseDoubleClick();
				}

			}
			// Both masks are tested by equality, so a middle or right click with no modifier key
			// opens the popup path.
			if ((e.getModifiers() == MouseEvent.BUTTON2_MASK || (e.getModifiers() == MouseEvent.BUTTON3_MASK))&& !tableData.isMonitor()) {
				// The row index is -1 below the last row. With several rows already selected,
				// changeSelection with toggle and extend both true applies the anchor's selection
				// state to every row between the anchor and the clicked row. With one or no row
				// selected, this code does not select the clicked row.
				int row = clientTable.rowAtPoint(new Point(e.getX(), e.getY()));
				int columnAtPoint = clientTable.columnAtPoint(new Point(e.getX(), e.getY()));
				if (clientTable.getSelectedRowCount() > 1) {
					clientTable.changeSelection(row, columnAtPoint,true, true);
				}
				try {
					// As with double-click, a severity-5 or missing alarm in the first selected
					// row blocks the popup and clears the selection.
					int selectedRow = getSelectRow();
					if (selectedRow != -1 && getTableType().equalsIgnoreCase("alarm")) {
						String entity = getEntity(selectedRow);
						Alarm alarm = getAlarm(entity);
						if (alarm.getSeverity() == 5) {
							JOptionPane.showMessageDialog(getFrameParent(),getString("alarmAlreadyCleared"),getString("Error"),JOptionPane.INFORMATION_MESSAGE);
							clientTable.clearSelection();
							return;
						}
					}
					
				} catch (Exception ee) {
					JOptionPane.showMessageDialog(getFrameParent(),getString("alarmAlreadyCleared"), getString("Error"),JOptionPane.INFORMATION_MESSAGE);
					clientTable.clearSelection();
					return;
				}
				
				int tableViewListenersSize = tableViewListeners.size();
				for (int i = 0; i < tableViewListenersSize; i++) {
					NmsTableViewListener listener = (NmsTableViewListener) tableViewListeners.elementAt(i);
					listener.handlePopupMenu(e);
				}

			}
		}
	};
    
    // Listen the drag behavior
    MouseMotionListener mmlistener = new MouseMotionAdapter() {
    	// Drag-selection sets the action states without consulting the custom-clear plug-in.
    	// Unlike enableDisableMenuItems, its multi-row monitor branch turns acknowledge,
    	// unacknowledge and delete on under OP_ACK.
    	public void mouseDragged(MouseEvent e) {
    		 if (clientTable.getSelectedRowCount() == 1) {
    				if (tableData.isMonitor()) {
    					ActionManager.get("alarmDetail").setEnabled(false);
    					ActionManager.get("alarmAck").setEnabled(false);
    					ActionManager.get("alarmunAck").setEnabled(false);
    					ActionManager.get("alarmDel").setEnabled(false);
    					ActionManager.get("troubleShoot").setEnabled(false);
    					ActionManager.get("alarmHistory").setEnabled(false);
    					ActionManager.get("locateAlarm").setEnabled(false);
    					ActionManager.get("locateAlarmtone").setEnabled(false);
    					ActionManager.get("getcorrelatedalarm").setEnabled(false);
    				} else {
    						ActionManager.get("alarmDetail").setEnabled(true);
    						if (OperationPrivilege.OP_ACK) {
    							ActionManager.get("alarmAck").setEnabled(true);
    							ActionManager.get("alarmunAck").setEnabled(true);
    							ActionManager.get("alarmDel").setEnabled(true);
    						}
    						ActionManager.get("troubleShoot").setEnabled(true);
    						ActionManager.get("alarmHistory").setEnabled(true);
    						ActionManager.get("locateAlarm").setEnabled(OperationPrivilege.OP_PREV_ALARMLOCATE);
    						ActionManager.get("locateAlarmtone").setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
    						ActionManager.get("getcorrelatedalarm").setEnabled(true);
    					
    				}
    		} else if (clientTable.getSelectedRowCount() > 1) {
    			if (tableData.isMonitor()) {
    				ActionManager.get("alarmDetail").setEnabled(false);
    				if (OperationPrivilege.OP_ACK) {
    					ActionManager.get("alarmAck").setEnabled(true);
    					ActionManager.get("alarmunAck").setEnabled(true);
    					ActionManager.get("alarmDel").setEnabled(true);
    				}
    				ActionManager.get("troubleShoot").setEnabled(false);
    				ActionManager.get("alarmHistory").setEnabled(false);
    				ActionManager.get("locateAlarm").setEnabled(false);
    				ActionManager.get("locateAlarmtone").setEnabled(false);
    				ActionManager.get("getcorrelatedalarm").setEnabled(false);
    			} else {
    				ActionManager.get("alarmDetail").setEnabled(false);
    				if (OperationPrivilege.OP_ACK) {
    					ActionManager.get("alarmAck").setEnabled(true);
    					ActionManager.get("alarmunAck").setEnabled(true);
    					ActionManager.get("alarmDel").setEnabled(true);
    				}
    				ActionManager.get("troubleShoot").setEnabled(false);
    				ActionManager.get("alarmHistory").setEnabled(false);
    				ActionManager.get("locateAlarm").setEnabled(false);
    				ActionManager.get("locateAlarmtone").setEnabled(false);
    				ActionManager.get("getcorrelatedalarm").setEnabled(false);
    			}
    		}
    	}
    	
    };
    
    /*
	 * This method added for creating Header Randers.
	 * */
	private void createHeaderRanders() {
		// Builds one button per display field, labelled from the resource bundle, and resets every
		// sort flag to false. In Event tables the entity and source fields take an "event" prefix.
		// Example: field "source" uses key "eventsource"; in an Alarm table it uses "source". The
		// header renderer goes on column i by its current name, so the column count must match the
		// display fields.
		String[] fields = tableData.getDisplayFields();
		columnButtons = new JButton[fields.length];
		ascendingFlag = new boolean[fields.length];
		String keyValue ="";
		int fieldsLength =fields.length; 
		for (int i = 0;i<fieldsLength ; i++) {
			if(fields[i].equalsIgnoreCase("entity")||fields[i].equalsIgnoreCase("source"))
			{
				if (tableType.equalsIgnoreCase("Event")) 
					keyValue =getString("event"+fields[i]);
				else
					keyValue =getString(fields[i]);
			}else
			{
				keyValue =getString(fields[i]);
			}
			JButton bt = new JButton(keyValue);
			
			// Fixed preferred size for the header buttons; the small top margin moves the label
			// down.
			bt.setPreferredSize(new Dimension(85, 21));
			bt.setMargin(new Insets(2, 0, 0, 0));
			columnButtons[i] = bt;
			columnButtonhash.put(fields[i],bt);
			
			ascendingFlag[i] = false;
			String colName = clientTable.getColumnName(i);
			clientTable.getColumn(colName).setHeaderRenderer(cellRenderer);
		}
		
		
	}
	/**
	 * The total uses widths raised to at least 100, but each column gets its raw default. Example:
	 * four fields with defaults 150 give a total of 600, below the threshold, so each column gets
	 * 812/4 = 203. Defaults of 50, 300, 300 and 300 give a total of 100 + 900 = 1000, so the
	 * columns get 50, 300, 300 and 300.
	 */
	private void setDefaultColumnWidth() {
		String[] fields = tableData.getDisplayFields();
		int totalColumnWidth = 0;
		int width = 0;
		int fieldsLength =fields.length; 
		for (int i = 0;i<fieldsLength ; i++) {
			width = FMClientUtil.getDefaultColumnWidth(this.tableType,fields[i]);
			width = (width>100 ? width : 100);
			totalColumnWidth+=width;
		}
		for (int i = 0;i<fieldsLength ; i++) {
			width = FMClientUtil.getDefaultColumnWidth(this.tableType,fields[i]);
			String colName = clientTable.getColumnName(i);
			TableColumn tableColumn = clientTable.getColumn(colName);
			tableColumn.setResizable(true);
			if(totalColumnWidth<812) // narrow tables are spread evenly over 812 pixels
			{
				tableColumn.setPreferredWidth(812/fieldsLength);
			}else
			{
				tableColumn.setPreferredWidth(width);
			}
		}
	}
	
	
	/**
	 * Model index of the column whose button last received a sort arrow.
	 */
	int currentDisplayIndicatorColumn;

	/**
	 * Clears every arrow, then sets one on the button at index, a model column: up when ascending,
	 * down otherwise. The header is revalidated and repainted because the buttons are only
	 * renderer components and do not repaint themselves.
	 */
	private void disPlaySortIndecator(int index, boolean ascending) {
		String[] fields = tableData.getDisplayFields();
		int fieldsLength =fields.length; 
		
		for (int i = 0;i<fieldsLength ; i++) {
			columnButtons[i].setIcon(null);
			if (i == index) {
				if (ascending) {
					columnButtons[i].setIcon(imageIcons[1]);
				} else {
					columnButtons[i].setIcon(imageIcons[0]);
				}
				this.currentDisplayIndicatorColumn =i;
				//Positioning the icon to the follow of the text.
				columnButtons[i].setHorizontalTextPosition(SwingConstants.LEFT);
				columnButtons[i].setHorizontalAlignment(SwingConstants.CENTER);
				
			}
		}
		tableHeader.revalidate();
		tableHeader.repaint();
	}
	

	
	
	/**
	 * Removes every sort arrow. currentDisplayIndicatorColumn keeps its value and only gets its
	 * text position set again.
	 */
	public void resetSortIndicator() {
		String[] fields = tableData.getDisplayFields();
		int fieldsLength =fields.length; 
		
		for (int i = 0;i<fieldsLength ; i++) {
			columnButtons[i].setIcon(null);
			if (i == this.currentDisplayIndicatorColumn) {
				columnButtons[i].setIcon(null);
				//Positioning the icon to the follow of the text.
				columnButtons[i].setHorizontalTextPosition(SwingConstants.LEFT);
				columnButtons[i].setHorizontalAlignment(SwingConstants.CENTER);
			}
		}
		tableHeader.revalidate();
		tableHeader.repaint();
	}
	
	/*
	 *  add the button sorting function
	 */
	
	private void tableHeader_HandleMouseClick(MouseEvent e) {
		// In monitor mode, header clicks never sort.
		if (tableData.isMonitor()) {
			System.out.println("It is in \"Monitor State\" which does not support sorting by column.");
			return;
		}
		TableColumnModel columnModel = clientTable.getColumnModel();
		// The x position maps to a view column and then to a model column. A click past the last
		// column gives -1, which convertColumnIndexToModel passes through, so the click-count
		// check skips it.
		int viewColumn = columnModel.getColumnIndexAtX(e.getX());
		int column = clientTable.convertColumnIndexToModel(viewColumn);
		String[] displayFields = tableData.getDisplayFields();
		if (e.getClickCount() == 1 && column != -1) {
			try{
				// An "ip" field column never sorts.
				String field = displayFields[column];
				if(field.equalsIgnoreCase("ip"))
					return;
				else
				{
					boolean isSpecialFieldColumn=false;
					// Each special column is a Hashtable whose "display" entry names a field. A
					// case-insensitive match blocks sorting for that column.
					Vector specialVector=FMClientUtil.getSpecailColumns();
					int specialVectorSize=specialVector.size();
					for(int j=0;j<specialVectorSize;j++)
					{
						Hashtable hashtble=(Hashtable)specialVector.get(j);
						String speFieldKey=(String)hashtble.get("display");
						if(speFieldKey.equalsIgnoreCase(field))
						{
							isSpecialFieldColumn=true;
						}
					}
					if(isSpecialFieldColumn)
					{
						System.out.println("Sorting function for special field columns is not supported.");
						return;
					}else
					{
						// Flags start false after each header rebuild, so the first click sorts
						// ascending and the second descending. Example: clicking column 3 twice
						// sends true and then false to setOrderByColumn.
						ascendingFlag[column] =! ascendingFlag[column];
						tableData.setOrderByColumn(field, ascendingFlag[column]);
						// After the model reorders, element 0 of tableViewListeners must be an
						// NmsClientPanel. It copies the model's start and end indexes and
						// refreshes its view. If the list is empty or holds another type, the
						// exception is caught and printed after the model order and arrow have
						// already changed.
						disPlaySortIndecator(column, ascendingFlag[column]);
						
						
						((NmsClientPanel)tableViewListeners.get(0)).startIndex=tableData.getStartIndex();
						((NmsClientPanel)tableViewListeners.get(0)).endIndex=tableData.getEndIndex();
						((NmsClientPanel)tableViewListeners.get(0)).updateViewLength();
						((NmsClientPanel)tableViewListeners.get(0)).updateTableUI();
						((NmsClientPanel)tableViewListeners.get(0)).updateViewStatus();
						
						clientTable.revalidate(); // update the table and the page information
					}
					
				}
			}catch (Exception ex){
					System.out.println("Error in sorting, ignoring...");
			}
		}

	}
	/**
	 * 
	 *  for debug;
	 */
	public void printColumnSorting() {
		// Prints each header label with its sort flag; it does nothing before buttons exist.
		if (columnButtons == null || columnButtons.length <= 0) {
			return;
		}

		int columnButtonsLength =columnButtons.length; 
		for (int i = 0;i<columnButtonsLength ; i++) {
			System.out.println(columnButtons[i].getText() + " : "
					+ ascendingFlag[i]);
		}
	}
	 /**
	  * JTable.getColumn throws IllegalArgumentException for an unknown identifier, so an unknown
	  * columnName reaches the caller as that exception. The same holds for setCellHeaderRenderer.
	  */
	 public void setCellRenderer(TableCellRenderer renderer,String columnName){
     	if(clientTable.getColumn(columnName)!=null){
     		
     	clientTable.getColumn(columnName).setCellRenderer(renderer);
     	}
     }
     public void setCellHeaderRenderer(TableCellRenderer renderer,String columnName){
     	if(clientTable.getColumn(columnName)!=null){
     	
     	clientTable.getColumn(columnName).setHeaderRenderer(renderer);
     	}
     }
     
     /**
      * One shared header renderer that hands out the stored buttons as header cell components; the
      * JComponent itself is never shown.
      */
     class TableHeaderCellRender extends JComponent implements
 	TableCellRenderer {

 	public Component getTableCellRendererComponent(JTable table, Object value,
 			boolean isSelected, boolean hasFocus, final int row, final int col) {
 		try {
 			// col is a view index. It is converted to the model index, and the field name fetches
 			// the button from columnButtonhash, so a moved column still shows its own label and
 			// arrow. A blank field name or any exception yields a fresh empty button.
 			if (col < getColumnsCount()
 					&& columnButtons[col] != null) { 				
 				try {
 					int column = clientTable.convertColumnIndexToModel(col);
 					String title = tableData.getDisplayFields()[column];
 					
 					if(!title.trim().equalsIgnoreCase("")){
 							return (Component)columnButtonhash.get(title);
 						}
 					return new JButton("");
 				} catch (Exception ex) {
 					return new JButton("");
 				}
 			}

 		} catch (Exception exception) {
 			return new JButton("");
 		}
 		if(columnButtons[col]== null){
 			return new JButton("");
 		}
 			return columnButtons[col];
 	}

 	/**
 	 * Passes updateUI to every non-null header button, so the buttons follow a look-and-feel
 	 * change along with the renderer.
 	 */
 	public void updateUI() {
 		if (columnButtons != null && columnButtons.length > 0) {
 			int columnButtonsLength =columnButtons.length; 
 			for (int i = 0; i < columnButtonsLength; i++) {
 				if(columnButtons[i]!= null){
 				columnButtons[i].updateUI();
 			}
 		}
 			
 	}
 }
 	}
     /**
      * A null model installs an empty DefaultTableModel and returns early; tableData, headers and
      * widths stay as they were. Otherwise setModel rebuilds the columns in model order, and each
      * column i gets a renderer chosen by its display field. The header, widths and auto-resize
      * mode are then reset. Both paths return true.
      */
     public boolean setTableModel(NmsClientTableModel model){
    	 if(model==null){
    		 clientTable.setModel(new  DefaultTableModel());
    		 repaint();
    		 return true;
    	 }else{
    		 tableData = model;
    		 clientTable.setModel(model);
    		 String[] arr=tableData.getDisplayFields();
    		 if(arr!=null){
    			 int arrLength=arr.length;
    		    for (int i=0;i<arrLength;i++){
    		    	// Field names match case-insensitively. The four time fields share
    		    	// LongToDateRenderer, and any field not listed gets MessageRenderer.
    		    	if (arr[i].equalsIgnoreCase("createTime")||
    		    		arr[i].equalsIgnoreCase("time")||
    		    		arr[i].equalsIgnoreCase("clearTime")||
    		    		arr[i].equalsIgnoreCase("ackTime")){
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(new LongToDateRenderer());
    		    	}else if(arr[i].equalsIgnoreCase("persistentTime")){
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(new TimeDiffRenderer());
    		    	}else if(arr[i].equalsIgnoreCase("severity")||arr[i].equalsIgnoreCase("status")||arr[i].equalsIgnoreCase("previousSeverity")){
    		    		SeverityCellRenderer cellRenderer = new SeverityCellRenderer();
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    		    	}else if (arr[i].equalsIgnoreCase("category")){
    		    		CategoryRenderer cellRenderer = new CategoryRenderer();
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    		    	}else if (arr[i].equalsIgnoreCase("clearMode")){
    		    		ClearModeRenderer cellRenderer = new ClearModeRenderer();
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    		    	}else if (arr[i].equalsIgnoreCase("specialReason")){
    		    		SpecialReasonRenderer cellRenderer = new SpecialReasonRenderer();
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    		    	}else{
    		    		MessageRenderer cellRenderer = new MessageRenderer();
    		    		clientTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    		    	}
    		    	
    		    }
    		 }
    	 }
    	 // The default order is set before the header rebuild, which resets every sort flag to
    	 // false to match.
    	 model.setDefaultSortKey("createTime", false);
    	 createHeaderRanders();
    	 setDefaultColumnWidth();
    	 // With auto-resize off, the preferred widths from setDefaultColumnWidth stay as set, and
    	 // wide tables scroll horizontally.
    	 clientTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	 clientTable.repaint();
         repaint();
         return true;
    	
     }
     
     public NmsClientTableModel getTableModel(){
    	 return tableData;
     }
     /**
      * JPanel's constructor runs before the field initializers and constructor body, and it can
      * reach repaint and updateUI while clientTable is still null, so both overrides check for
      * null.
      */
     public void repaint(){
     	if(clientTable!=null)
     		clientTable.repaint();
     	super.repaint();
     }
     
     public void updateUI(){
     	if (clientTable != null)
 		{
 		      clientTable.updateUI();
 		}

 		super.updateUI();
     }
     
     /**
      * Vector allows duplicates, so a listener added twice receives each event twice.
      * removeElement removes only its first occurrence.
      */
     public void addNmsTableViewListener(NmsTableViewListener l){
         tableViewListeners.addElement(l);
      }
      public void removeNmsTableViewListener(NmsTableViewListener l){
         tableViewListeners.removeElement(l);
      }
      
     
     
  
     
     /**
      * Each lookup returns null when the service call fails and prints the error to stderr.
      * Callers must handle the null.
      */
     public HistoryAlarm getHisAlarm(String enti) {
 		HistoryAlarm alert = null;
 		try {
 			alert = FMClientUtil.getHistoryAlarmAPI().getAlarm(enti);
 		} catch (Exception e) {
 			System.err.println("Error :" + e);
 		}
 		return alert;
 	}
     
     public Event getEvents(String enti) {
 		Event alert = null;
 		try {
 			alert = FMClientUtil.getEventAPI().getEvent(enti);
 		} catch (Exception e) {
 			System.err.println("Error :" + e);
 		}
 		return alert;
 	}
     
     /**
      * rowId goes to the model's key lookup unchanged, with no view-to-model conversion.
      */
     public String getEntity(int rowId) {
 		return getTableModel().getKey(rowId);
 	}
     
     public Alarm getAlarm(String enti) {
 		Alarm alert = null;
 		try {
 			alert = FMClientUtil.getAlarmAPI().getAlarm(enti);
 		} catch (Exception e) {
 			System.err.println("Error :" + e);
 		}
 		return alert;
 	}
 	
 	
 	/**
 	 * Resets the model order to createTime with the flag false and leaves the header arrows
 	 * unchanged.
 	 */
 	private void setDefaultOrder() {
 		tableData.setOrderByColumn("createTime", false);
 	}
 	
 	private int getColumnsCount() {
 		return clientTable.getColumnCount();
 	}
 	
 	public String getString(String key) {
 		return FMClientUtil.getString(key);
 	}
 	
 	 public String getTableType(){
     	return tableType;
     }
     
     /**
      * Compared case-insensitively against "alarm", "historyalarm" and "event". Header labels and
      * widths read it only when they are rebuilt, so set it before setTableModel.
      */
     public void setTableType(String type){
     	 this.tableType=type;
     }
     
     public void loadTheTreeTable(){
     }
     
     /**
      * An empty model or no selection gives the pane emptyProperties. In alarm tables, a missing
      * or severity-5 alarm clears the selection and, in monitor mode, reloads the model. Otherwise
      * a troubleshooting suggestion and a display form of entityInstance are added before the
      * details are shown. History and event lookups have no null check; a null there throws, and
      * the silent catch leaves the pane unchanged.
      */
     public void refreshDetailInfoPanel() {
 		try {
 			int selectedRow = getSelectRow();
 			if (tableData.getTotalRowCount() == 0) {
 				if (alarmDetailPane != null) {
 					alarmDetailPane.setAlarmDetails(emptyProperties);
 				}
 				return;
 			} else if (selectedRow < 0) {
 				if (alarmDetailPane != null)
 					alarmDetailPane.setAlarmDetails(emptyProperties);
 				return;
 			} else if (alarmDetailPane == null) {
 				return;
 			}
 			if (getTableType().equalsIgnoreCase("alarm")) {
 				String entity = getEntity(selectedRow);
 				Alarm alarm = getAlarm(entity);
 				if (alarm == null || alarm.getSeverity() == 5) {
 					// Clearing fires the selection listener again with no row selected, and that
 					// call shows empty details.
 					clientTable.clearSelection();
 					if (tableData.isMonitor())
 					tableData.refreshModel();
 					return;
 				}
 				String neType = alarm.getNeType();
 				String alarmId = alarm.getAlarmId();
 				TroubleShoot shoot = FMClientUtil.getTroubleShoot(neType,alarmId);
 				Properties alarmprop = alarm.getProperties();
 				if(shoot!=null){
 					String suggestion = shoot.getSuggestion();
 					suggestion=FMClientUtil.getNativeString(suggestion);
 					alarmprop.setProperty("suggestion",suggestion);
 				}
 				
 				String entityType=alarmprop.getProperty("entityType");
 				// entityInstance is rewritten only for entity types in the supported set, and only
 				// when both neName and entityInstance are present.
 				if(entityType!=null&&FMClientUtil.getAllSupportEntityType()!=null&&FMClientUtil.getAllSupportEntityType().contains(entityType))
 				{	
 					String neName=alarmprop.getProperty("neName");
 					String entityInstance=alarmprop.getProperty("entityInstance");
 					if(neName!=null&&entityInstance!=null)
 					{
 						alarmprop.setProperty("entityInstance",FMClientUtil.getDisplayEntityInstance(neName, entityType, entityInstance));
 					}
 				}
 				alarmDetailPane.setAlarmDetails(alarmprop);
 			} else if (getTableType().equalsIgnoreCase("historyalarm")) {
 				String entity = getEntity(selectedRow);
 				HistoryAlarm hisAlarm = getHisAlarm(entity);
 				String neType = hisAlarm.getNeType();
 				String alarmId = hisAlarm.getAlarmId();
 				TroubleShoot shoot = FMClientUtil.getTroubleShoot(neType,alarmId);
 				Properties hisalarmprop = hisAlarm.getProperties();
 				if(shoot!=null){
 					String suggestion = shoot.getSuggestion();
 					suggestion=FMClientUtil.getNativeString(suggestion);
 					hisalarmprop.setProperty("suggestion",suggestion);
 				}
 				alarmDetailPane.setAlarmDetails(hisalarmprop);
 			} else if (getTableType().equalsIgnoreCase("event")) {
 				String entity = getEntity(selectedRow);
 				Event event = getEvents(entity);
 				alarmDetailPane.setAlarmDetails(event.getProperties());
 			}
 		} catch (Exception e) {
 			
 		}
 		return;
 	}
     /**
      * Returns the lowest selected view row, or -1 when nothing is selected or the call fails.
      */
     public int getSelectRow(){
     	try
  		{
  			return clientTable.getSelectedRow();
  		}
  		catch (Exception e)
  		{
  			e.printStackTrace();
  			return -1;
  		}
     }
     
 	/**
 	 * One shared empty Properties instance, given to the detail pane whenever there is nothing to
 	 * show.
 	 */
 	Properties emptyProperties = new Properties();

}
