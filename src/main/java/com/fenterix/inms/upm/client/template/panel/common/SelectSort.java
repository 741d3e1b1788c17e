package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.common.TableCellEditorComboBox;
import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataSort;
import com.fenterix.inms.upm.client.template.main.TemplateTagUtil;
import com.fenterix.inms.upm.client.template.panel.TemplateFilterSort;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * UI part: sort display panel
 */
public class SelectSort {
	
	private JPanel panMain = null;   //main panel to select sort items

	private JScrollPane scrollpane = null;  //scrollpane to select sort items
	private JTable table = null;  //table to select sort items

	private SelectSortTableModel dataModel = null; //data model of the table
		
	private JButton butAdd = null;   //add button
	private JButton butDel = null;   //del button
	
	private JPanel panSort = null;  //panel to select sort items
	private TitledBorder titborSort = null;  //border for sort panel
	
	private JLabel labTop = null;
	private JLabel labRecord = null;
	private JComboBox combTop = null;
	private JCheckBox cboxDispTotalLine = null;
	
	private boolean totalShow = true;   //Data to show total line
	
	/** Data List to select for order */
	public static TemplateDisplayPair[] order = {
		new TemplateDisplayPair(TemplateGUIConstants.ASCEND_KET, TemplateGUIConstants.ASCEND),
		new TemplateDisplayPair(TemplateGUIConstants.DESCEND_KET, TemplateGUIConstants.DESCEND)
	};
	
	private Object[] Items = null;
	
	/**
	 * Constructor
	 * @param data items that can be sorted
	 * @param showTotal whether the total line option is shown
	 */
	public SelectSort(Object[] data, boolean showTotal) {		
		// A null item array becomes an empty one, so createTable and the add button can read
		// Items.length without a null check.
		Items = data;
		totalShow = showTotal;
		if(Items == null) {
			Items = new Object[0];
		}
		
		// Order matters. The table and combo must exist before layoutUI adds them, and resetStatus
		// reads the table model and combTop.
		this.createComponents();		
		this.layoutUI();
		this.initListener();
		this.resetStatus();
	}

	/**
	 * Get the main panel to select sort items
	 * @return the main panel of sort items
	 */
	public JPanel getPanel() {
		return panMain;
	}

	/**
	 * Get items for sorting
	 * @return the sort items of the table
     * @see TemplateDataSort
	 */
	public List getSortItems() {
		if(dataModel!=null) {
			// This returns the model's live list of TemplateDataSort, not a copy. A later loadData
			// clears that same list in place.
			return dataModel.getRowList();
		}
		return new ArrayList();
	}
	
	/**
	 * status of show sub-total sum line
	 * @return is sub-total show
	 */
	public boolean isSubtotal() {
		// The checkbox is created even when totalShow is false, but it is then never laid out, so
		// this returns its hidden state.
		return cboxDispTotalLine.isSelected();
	}
	
	/**
	 * get the selected display top value
	 * @return display top value
	 */
	public String getDisplayTop() {
		String tagValue = null;
        // The selected item is a TemplateDisplayPair picked from the list, or a typed String when
        // the combo is editable.
        if (combTop.getSelectedItem() instanceof TemplateDisplayPair)
            tagValue = ((TemplateDisplayPair) combTop.getSelectedItem()).name;
        else
            tagValue = combTop.getSelectedItem().toString();
        return tagValue;
	}
	
	/** check displaytop
	 * @return true:check success
	 * @throw Exception  for the display top is invalidate(editable is true)
	 */
		public boolean checkDisplayTop() throws Exception {
		// Only typed text is checked. It must parse as an int above zero, so "10" passes while "0"
		// or "abc" throws. Items picked from the list pass unchecked.
		if (combTop.getSelectedItem() instanceof String) { // editable is true
			try {
				String value = (String) combTop.getSelectedItem();
			int number = Integer.parseInt(value);
			System.out.println("get number:" + number);
				if (number <= 0)
				throw new RuntimeException("check result is false");
			} catch (Exception e) {
				throw e;
		}
		}
		return true;
	}
	
	/**
	 * check items for sorting
	 * @return check result, true is ok
	 */
	public boolean SortItemsCorrect() {
		// Rows are compared by the field's display text. Two fields with the same text count as
		// duplicates. An empty table counts as correct.
		if(dataModel!=null && dataModel.getRowCount()!=0) {
			List list = new ArrayList();
			for(int i=0; i<dataModel.getRowCount(); i++) {
				String data = (String)dataModel.getValueAt(i, 1);
				if(list.contains(data)) {
					return false;
				}else {
					list.add(data);
				}
			}
			return true;
		}else {
			return true;
		}
	}
	
	private boolean firstShow = true;
	
	/**
	 * Set whether the data is shown for the first time.
	 * @param firstshow if false, loaded sort items drop the first entry and are renumbered
	 */
	public void setFirstShow(boolean firstshow) {
		firstShow = firstshow;
	}
	
	/**
	 * Load Collected data to UI
	 * @param Collected data
	 */
	public void loadData(ArrayList data) {
		TagMgr tagmgr = new TagMgr(data);
		// The stored row limit is matched case-insensitively against the names in
		// TemplateFilterSort.top.
		String tagValue = tagmgr.getFirstTagValue("SORT_DISPLAY_ROWS");
		if(tagValue!=null) {
			boolean select = false;
			for (int i = 0; i < TemplateFilterSort.top.length; i++) {
				if (TemplateFilterSort.top[i].name.equalsIgnoreCase(tagValue)) {
					combTop.setSelectedItem(TemplateFilterSort.top[i]);
					select = true;
					break;
				}
			}

			if (!select) {
				// With no match, the raw text is selected. Swing ignores this on a non-editable
				// combo, so it only takes effect when totalShow is false.
				combTop.setSelectedItem(tagValue);
			}
		}
		
		//DISP_TOTAL_LINE
		tagValue = null;
		tagValue = tagmgr.getFirstTagValue("DISPLAY_TABLE_GROUP_SUM");
		if(tagValue!=null) {
			// Any value other than TRUE, in any case, unchecks the box. A missing tag leaves the
			// box unchanged.
			if(tagValue.equalsIgnoreCase("TRUE")) {
				cboxDispTotalLine.setSelected(true);
			}else {
				cboxDispTotalLine.setSelected(false);
			}
		}
		
		//SORT
		HashMap map = TemplateTagUtil.getSortedData(data, this.Items, this.order);
		// With no sort tags, the table is emptied and the row-limit combo is disabled.
		if(map==null || map.size()==0) {
			if(dataModel.getRowCount()>0) {
				dataModel.clearRows();
			}
		
			//update ui
			this.resetStatus();
			
			return;
		}else {
			List list = new ArrayList();
			// Entries are read by Integer keys 0 to size-1, and that key order becomes the row
			// order.
			for(int i=0; i<map.size();i++) {
				Integer key = new Integer(i);
				TemplateDataSort ele = (TemplateDataSort)map.get(key);
				// Entries whose field is not among Items, compared by equals, are dropped.
				if(Arrays.asList(this.Items).contains((ele.getItem()))) {
					list.add(ele);
				}
			}
			
			// When not first shown, each entry's number drops by one and the first entry is
			// removed. For example, NOs 1,2,3 become 0,1,2, then rows 1,2 remain.
			if(firstShow==false) {
				for(int i=0; i<list.size(); i++) {
					TemplateDataSort ele = (TemplateDataSort)list.get(i);
					ele.setNO(ele.getNO()-1);
				}
				if(list.size()>0) {
					list.remove(0);
				}				
			}						
			
			// clearRows empties the old list in place before setRowList replaces it.
			if(dataModel.getRowCount()>0) {
				dataModel.clearRows();
			}
			dataModel.setRowList(list);
			
			//update ui
			this.resetStatus();
		}
	}
		
	/**
	 * Create components
	 */
	private void createComponents() {
		panMain = new JPanel();
		
		this.createTable();
		scrollpane = new JScrollPane(table);
		
		butAdd = new UPMButton(TemplateGUIConstants.ADD);
		butDel = new UPMButton(TemplateGUIConstants.DELETE);
		butAdd.setPreferredSize(new Dimension(80,25));
		butDel.setPreferredSize(new Dimension(80,25));
		
		titborSort = BorderFactory.createTitledBorder(TemplateGUIConstants.SORT);
		panSort = new JPanel();
		panSort.setBorder(BorderFactory.createCompoundBorder(titborSort
						, BorderFactory.createEmptyBorder(0,5,0,5)));
		
		labTop = new JLabel(TemplateGUIConstants.DISP_TOP);
		labRecord = new JLabel(TemplateGUIConstants.RECORD);
		
		combTop = new JComboBox(TemplateFilterSort.top);
		combTop.setPreferredSize(new Dimension(200, 21));
		// The row-limit combo is editable only when the total line option is not shown. Typed
		// values are checked by checkDisplayTop.
		if (totalShow) {
			combTop.setEditable(false);
		} else {
			combTop.setEditable(true);
		}
		
		cboxDispTotalLine = new JCheckBox(TemplateGUIConstants.DISP_TOTAL_LINE);
	}
	
	/**
	 * Create and init table
	 */
	private void createTable() {

		dataModel = new SelectSortTableModel();
		table = new JTable(dataModel);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableColumnModel colmod = table.getColumnModel();
		table.getTableHeader().setDefaultRenderer(new TableHeaderRender(table));
		//TableColumn
		TableColumn tc0 = colmod.getColumn(0);
		tc0.setWidth(60);
        tc0.setPreferredWidth(60);
		tc0.setMinWidth(60);
		tc0.setMaxWidth(100); //set the max width
		
		// Column 1 picks a field from Items, and column 2 picks an order from SelectSort.order.
		TableCellEditorComboBox edit1 = new TableCellEditorComboBox(this.Items);  //select new items
		TableColumn tc1 = colmod.getColumn(1);
		tc1.setCellEditor(edit1);
		
		TableCellEditorComboBox edit2 = new TableCellEditorComboBox(SelectSort.order);  //select order
		TableColumn tc2 = colmod.getColumn(2);
		tc2.setWidth(150);
        tc2.setPreferredWidth(150);
		tc2.setMinWidth(150);
		tc2.setMaxWidth(200);
		tc2.setCellEditor(edit2);
		
		//default data
		List list = new ArrayList();
		boolean isCollectTimeShowed = false;
		for (int i=0, n=this.Items.length; i<n; i++) {
			// If COLLECTTIME is among Items, the table starts with one row sorting on it by the
			// first order entry.
			if(Items[i].equals(new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME))) {
				isCollectTimeShowed = true;
				break;
			}
			
		}
		
		if(isCollectTimeShowed) {
			TemplateDataSort ele = new TemplateDataSort();
			ele.setNO(1);
			ele.setItem(new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME));
			ele.setOrder(this.order[0]);
			list.add(ele);
		}
		
		dataModel.setRowList(list);
		table.updateUI();
	}
	
	/**
	 * Layout components on the panel
	 */
	private void layoutUI() {
		
		panSort.setLayout(new BorderLayout());
		panSort.add(scrollpane, BorderLayout.CENTER);
		
		JPanel panBut = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panBut.add(butAdd);
		panBut.add(butDel);
		panSort.add(panBut, BorderLayout.SOUTH);
		
		panMain.setLayout(new BorderLayout());
		panMain.add(panSort, BorderLayout.CENTER);
		
		JPanel pan2 = new JPanel(new BorderLayout());
		JPanel pan21 = new JPanel();
		pan21.add(labTop);
		pan21.add(combTop);
		pan21.add(labRecord);		
		pan2.add(pan21, BorderLayout.WEST);
		
		// The total-line checkbox is only laid out when totalShow is true.
		if (totalShow) {
			JPanel pan22 = new JPanel(new BorderLayout());
			pan22.add(cboxDispTotalLine, BorderLayout.EAST);
			pan2.add(pan22, BorderLayout.CENTER);
		}
		
		panMain.add(pan2, BorderLayout.SOUTH);
		
	}
	
	/**
	 * Init Listener of componets
	 */
	private void initListener() {
		ActionListener as = new ButtonActionListener();
		butAdd.addActionListener(as);
		butDel.addActionListener(as);
	}	
	
	/**
	 * Reset status of components
	 */
	private void resetStatus() {
		// A row limit only applies to a sorted list, so the combo is enabled only while at least
		// one row exists.
		if(table.getModel().getRowCount()>0) {
			combTop.setEnabled(true);
		}else {
			combTop.setEnabled(false);
		}
	}
	
	/**
	 * Action the buttons is clicked
	 */
	class ButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			if(source == butAdd) {				
				int row = table.getRowCount();
				TemplateDataSort dataSort = new TemplateDataSort();
				// New rows are numbered count+1 and default to the first order and the first item,
				// which must be a NamePair.
				dataSort.setNO(row+1);
				if(Items!=null && Items.length>0) {
				    dataSort.setItem((NamePair)Items[0]);
				}else {
				    dataSort.setItem(new NamePair("",""));
				}
				TemplateDisplayPair function = SelectSort.order[0];
				dataSort.setOrder(function);
				
				dataModel.addRow(dataSort);
			}
			if(source == butDel) {

				int row = table.getSelectedRow();
				if(row<0)
					return;
				dataModel.delRow(row);
				int tableLen = table.getRowCount();
				// The selection stays at the same index, or moves to the new last row when the
				// last row was deleted.
				if(row < tableLen) {
					table.getSelectionModel().setSelectionInterval(row, row);
				}else {
					table.getSelectionModel().setSelectionInterval(tableLen-1, tableLen-1);
				}
			}

			//reset the status of the components
			resetStatus();
		}
	}
	
	
}
