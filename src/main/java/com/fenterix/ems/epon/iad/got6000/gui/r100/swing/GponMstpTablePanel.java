/*
 * Edits one MSTP instance: its id, its bridge priority and a table of VIDs, each with a checkbox.
 * refresh rebuilds the table from the device's VID list. In the "Add" command, updateModel creates
 * a new GponMstpTable bean; otherwise it edits the bean already set as the model, whose id field
 * is locked. updateModel reads whatever rows refresh last loaded. The checked VIDs are packed by
 * codeVid into four bitmaps, one per 1024-VID block.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMstpTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

public class GponMstpTablePanel extends UPanel 
{
	/**
	 * initForm limits this to 1..15, and it can only be typed in Add mode.
	 */
	private IntegerTextField 	   tfIeee8021MstpId = new IntegerTextField();
	/**
	 * Sixteen priorities in steps of 4096, from 0 to 61440. The items are Integers, so refresh can
	 * select one by a boxed int and updateModel can parse the item's toString.
	 */
	private Integer[]              ieee8021MstpBridgePriorityVList = {0, 4096, 8192, 12288, 16384, 20480, 24576, 28672, 32768, 36864, 40960, 45056, 49152, 53248, 57344, 61440};
	private JComboBox		    tfIeee8021MstpBridgePriority = new JComboBox (ieee8021MstpBridgePriorityVList);
	
	private final String ieee8021MstpId = fStringMap.getString("ieee8021MstpId") +" : ";
	private final String ieee8021MstpBridgePriority = fStringMap.getString("ieee8021MstpBridgePriority") + " : ";
	
	// VID selection
	private javax.swing.JTable vidSelectionTable = null;
	/**
	 * Each row is [Integer VID, Boolean checked].
	 */
	private VidTableModel vidSelTabelModel = null;
	/**
	 * In edit mode refresh replaces this with the bean's set of VIDs, and lookups use Integer
	 * equality.
	 */
	private Set<Integer>        vidSelectedList  = new HashSet();
	
	public GponMstpTablePanel(IApplication app)
	{
		super(app);
		init();
	}
	
	@Override
	public void initGui()
	{
		
		//mstp info panel
		JPanel baseInfoPanel = new JPanel();
		
		// Two rows, each holding a label, an input and a spacer.
		NTLayout layout = new NTLayout(2, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add(new JLabel(ieee8021MstpId));
		baseInfoPanel.add(tfIeee8021MstpId);
		baseInfoPanel.add(new HSpacer());
                baseInfoPanel.add(new JLabel(ieee8021MstpBridgePriority));
		tfIeee8021MstpBridgePriority.setName(fStringMap.getString("ieee8021MstpBridgePriority"));
		baseInfoPanel.add(tfIeee8021MstpBridgePriority);
		baseInfoPanel.add(new HSpacer());
		
		
		// vid sel panel
		JPanel vidSelPanel = new JPanel();
		NTLayout layout2 = new NTLayout(1, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout2.setMargins(6, 10, 6, 10);
		vidSelPanel.setLayout(layout2);
		vidSelPanel.setBorder(BorderFactory.createEtchedBorder());
		
		Vector columnNames = new Vector();
		Vector rowData = new Vector();
		
		// vid Selection
		columnNames.add(fStringMap.getString("ieee8021MstpVids"));
		// Column 1 holds the checkboxes and has an empty header.
		columnNames.add(new String(""));
		
		vidSelTabelModel = new VidTableModel(rowData, columnNames);
		vidSelectionTable = new javax.swing.JTable(vidSelTabelModel);
		JScrollPane tmpScrollPane = new JScrollPane(vidSelectionTable);
		vidSelPanel.add(tmpScrollPane);
		
		
		
		// main panel
		JPanel mainInfoPanel = new JPanel();
		
		NTLayout layout1 = new NTLayout(2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout1.setMargins(6, 10, 6, 10);
		mainInfoPanel.setLayout(layout1);
		mainInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		mainInfoPanel.add(baseInfoPanel);
		mainInfoPanel.add(vidSelPanel);
		
		
		
		// all Panel
		JPanel allPanel = new JPanel();
		
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(mainInfoPanel);
		allPanel.add(new VSpacer());
		
		this.setLayout(new BorderLayout());
		this.add(allPanel, BorderLayout.CENTER);
		
	}
	
	protected void initForm()
	{
		tfIeee8021MstpId.setValueScope(1, 15);
	}
	
	public void refresh()
	{
		// Clearing both first keeps rows from an earlier refresh from piling up.
		vidSelTabelModel.getDataVector().clear();
		vidSelectedList.clear();
		
		// In Add mode every VID from the device list starts unchecked.
		if ("Add".equals(fCommand))
		{
			tfIeee8021MstpId.setEnabled(true);
		
			// VIDs
			Vector vidList = getVidList();
			for (int i = 0; i < vidList.size(); i++)
			{
				Vector tmpVector = new Vector();
				tmpVector.add(vidList.elementAt(i));
				tmpVector.add(Boolean.FALSE);
				
				vidSelTabelModel.addRow(tmpVector);
			}
		}
		else 
		{
			// The id stays fixed when editing, since updateModel writes it only in Add mode.
			tfIeee8021MstpId.setEnabled(false);
			
			GponMstpTable mbean = (GponMstpTable) getModel();
			
			tfIeee8021MstpId.setValue(mbean.getIeee8021MstpId());
			// Boxed to an Integer so it equals an item of the priority list; a value not in the
			// list leaves the selection as it was.
			tfIeee8021MstpBridgePriority.setSelectedItem(mbean.getIeee8021MstpBridgePriority().intValue());

			
			
			vidSelectedList = mbean.getAllVids();
			
		
			// VIDs
			Vector portList = getVidList();
			for (int i = 0; i < portList.size(); i++)
			{
				Vector tmpVector = new Vector();
				
				Integer portName = (Integer)portList.elementAt(i);
				
				tmpVector.add(portName);
				
				// Example: with bean VIDs {10, 20} and a device list of 10, 15, 20, rows 10 and 20
				// get true and row 15 gets false.
				tmpVector.add(vidSelectedList.contains(portName));
						

				vidSelTabelModel.addRow(tmpVector);
			}
		
		}
	}
	
	public void updateModel()
	{
		// Add builds a new bean on the application's SNMP proxy and makes it the model before
		// anything is written to it.
		if ("Add".equals(fCommand))
			setModel(new GponMstpTable(fApplication.getSnmpProxy()));		
		
		GponMstpTable mbean = (GponMstpTable) getModel();
		
		if ("Add".equals(fCommand))
		{
			// The component id is fixed at 1, and it and the instance id are written only for new
			// entries.
			mbean.setIeee8021MstpComponentId(new Integer(1));
			mbean.setIeee8021MstpId(new Integer(tfIeee8021MstpId.getValue()));
		}
		
		// The items are Integers, so toString gives digits such as "4096" that parse back to the
		// same value.
		mbean.setIeee8021MstpBridgePriority(new Integer(tfIeee8021MstpBridgePriority.getSelectedItem().toString()));
		
		// Column 1 is the checkbox column.
		Integer[] vidSelected = getVidSelectionStr( 1);

		// Block 0 covers VIDs 1..1024, block 1 covers 1025..2048, block 2 covers 2049..3072 and
		// block 3 covers 3073..4096, so each selected VID sets a bit in exactly one bitmap.
		mbean.setIeee8021MstpVids0(this.codeVid(vidSelected,0));
		mbean.setIeee8021MstpVids1(this.codeVid(vidSelected,1));
		mbean.setIeee8021MstpVids2(this.codeVid(vidSelected,2));
		mbean.setIeee8021MstpVids3(this.codeVid(vidSelected,3));

	}
	
	/**
	 * Returns the index of the first matching entry, or 0 when none matches.
	 */
	public int getIndexFromValue(int valuelist[], int value)
	{
		for(int i = 0; i != valuelist.length; i++)
		{
			if(valuelist[i] == value)
				return i;
		}
		return 0;
	}		
	
	/**
	 * Builds a 256-byte bitmap for one 1024-VID block chosen by index 0 to 3. A block's 1024 bits
	 * fill bytes 0 to 127, and the rest stay zero. Null or empty input, VIDs outside the block, or
	 * an index outside 0..3 give an all-zero array.
	 */
	private byte[] codeVid(Integer[] vids,int index) {
		int byteloc = 0;
		int bitloc = 0;
		int vid = -1;
		byte[] retByte = new byte[256];
		
		if ((vids != null) && (vids.length > 0)) {
		
			for (int i = 0; i < vids.length; i++) {
				vid = vids[i].intValue();
					if(index == 0){
						if ((vid >= 1) && (vid <= 1024)) {
							// Offset o = vid - block start - 1 gives byte o/8 and bit 7 - o%8.
							// Example: vid 10 sets 0x40 in byte 1. Vid 1025 in block 1 sets 0x80
							// in byte 0.
							byteloc = (vid - 1)/8;
							bitloc = (vid - 1) %8;
							retByte[byteloc] |= (0x01 << (7 - bitloc));
						}
					}
					if(index == 1){
						if ((vid >= 1025) && (vid <= 2048)) {
							byteloc = (vid - 1025)/8;
							bitloc = (vid-1025) %8;
							retByte[byteloc] |= (0x01 << (7 - bitloc));
						}
					}
					if(index == 2){
						if ((vid >= 2049) && (vid <= 3072)) {
							byteloc = (vid - 2049)/8;
							bitloc = (vid-2049) %8;
							retByte[byteloc] |= (0x01 << (7 - bitloc));
						}
					}
					if(index == 3){
						if ((vid >= 3073) && (vid <= 4096)) {
							byteloc = (vid - 3073)/8;
							bitloc = (vid-3073) %8;
							retByte[byteloc] |= (0x01 << (7 - bitloc));
						}
					}
			}
		}
		
		return retByte;
	}
	
	private Vector getVidList()
	{
		return GponIfIndexUtil.getAllVids(fApplication.getSnmpProxy());
	}
	
	/**
	 * Model for the VID table; it adds column typing and edit rules to DefaultTableModel.
	 */
	private class VidTableModel extends DefaultTableModel
	{
		private boolean bGlobalEditable = true;
		
		public void setBGlobalEditable(boolean editable)
		{
			bGlobalEditable = editable;
		}
		
		public VidTableModel(Object[][] data, Object[] columnNames)
		{
			super(data, columnNames);
		}
		
		public VidTableModel(Vector rowData, Vector columnNames)
		{
			super(rowData, columnNames);
		}
		
		/**
		 * The class comes from row 0's cell, so column 1 reports Boolean and JTable draws it as a
		 * checkbox.
		 */
		public Class getColumnClass(int col)
		{
			Vector v=dataVector.elementAt(0);
			return v.elementAt(col).getClass();
		}
		
		public boolean isCellEditable(int row, int col)
		{
			if (!bGlobalEditable)
			{
				return false;
			}
			
			// The VID column is read-only, so only the checkbox can change.
			if (col == 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}
	
	/**
	 * Collects, in row order, the VIDs whose cell in column colIdx is true; a colIdx outside 1..3
	 * gives an empty array. Example: rows (10, true), (15, false), (20, true) give [10, 20].
	 */
	protected Integer[] getVidSelectionStr(int colIdx)
	{
		if (colIdx > 3 || colIdx < 1)
			return new Integer[0];
		
		ArrayList list = new ArrayList();
		
		for (int i = 0; i < vidSelTabelModel.getRowCount(); i++)
		{
			Integer vid = (Integer)vidSelTabelModel.getValueAt(i, 0);
			Boolean bValue = ((Boolean)vidSelTabelModel.getValueAt(i, colIdx)).booleanValue();
			
			if (bValue)
				list.add(vid);
		}		
		
		return (Integer[])list.toArray(new Integer[0]);
	}	
}
