/*
 * Builds a Swing panel where the user picks a network element from a combo box and edits rows of
 * measurement objects in a sortable table, then reads the chosen objects back. The constructor
 * picks a tree proxy from the param type, builds the table over a sorter that wraps the input
 * model, and lays out the combo row, the table and the Add and Delete buttons. getPanel fills the
 * panel: it copies the index list with an NE column in front, and initData rebuilds columns, cell
 * editors and the combo model from the proxy's children of the root. The getters stop any active
 * cell edit first so typed text reaches the model.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4Job;
import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4MOTree;
import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4TCA;
import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4Template;
import com.fenterix.inms.upm.client.customized.cmo.model.CombboxNode;
import com.fenterix.inms.upm.client.customized.cmo.model.TableModelInputMO;
import com.fenterix.inms.upm.client.customized.cmo.model.TableSorter;
import com.fenterix.inms.upm.client.customized.cmo.util.ComponentFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class MOTablePanel4Job implements ActionListener, MOTableIntf
{
    private JPanel pan = null;
	private JScrollPane scrollpan = null;
	private JTable table = null;
	private TableModelInputMO tablemodel = null;
	private TableSorter sortmodel=null;
	private JTextField[] textfs = null;
	private DefaultCellEditor[] celledits = null;
	
	private JLabel labNE = null;
	private JComboBox combNE = null;
	
	private JButton butAdd = null;
	private JButton butDel = null;
		
	private List indexList = null;
	private List oldMoes = null;
	/**
	 * Chosen in the constructor from the param type and used by initData to fetch the network
	 * elements shown in the combo box.
	 */
	private Proxy4MOTree proxy = null;
	
	private CombboxNode[] combNode = null;
	private DefaultComboBoxModel combModel = null;
	
	private MOSelectionParam param=null;
	
	public MOTablePanel4Job(MOSelectionParam param)
	{
		this.param=param;
		indexList = new ArrayList();
		pan = new JPanel(new BorderLayout());
		
		// 2 = job, 4 = template, 5 = TCA
		if(this.param.getType()==2)
		{
		    proxy = new Proxy4Job();
		    proxy.setParam(param);
		}
		else if(param.getType()==4)
		{
			// The template proxy is obtained through getInstance instead of being constructed, and
			// then given this param.
			proxy=Proxy4Template.getInstance();
			proxy.setParam(param);
		}
		else if(param.getType()==5)
		{
			proxy=new Proxy4TCA();
			proxy.setParam(param);
		}
		else
		{
			System.out.println("The type of param is wrong!");
		}
		
		labNE = new JLabel(TextResource.getText("CMO_NE_Name"));
		combNE = new JComboBox();
		table = ComponentFactory.getTable();
		table.getTableHeader().setReorderingAllowed(false);
		tablemodel = new TableModelInputMO();
		// The table shows the sorter's rows, so view indexes can differ from model indexes;
		// addNewMO and delMO convert between them with modelIndex.
		sortmodel=new TableSorter(tablemodel);
		sortmodel.setTableHeader(table.getTableHeader());
		table.setModel(sortmodel);
		sortmodel.setTable(table);
				
		scrollpan = new JScrollPane(table);
		
		butAdd = ComponentFactory.getButton(TextResource.getText("CMO_Add"));
		// The mnemonic is the first character of the localized button text.
		butAdd.setMnemonic(butAdd.getText().charAt(0));
		butDel = ComponentFactory.getButton(TextResource.getText("CMO_Delete"));
		butDel.setMnemonic(butDel.getText().charAt(0));
		
		initListener();	
		
		layoutComponents();		
	}

	/**
	 * Get the panel according to the index type. The combo box is reloaded.
	 * @param indexList The index items; a network element item is put in front of them.
	 * @param selectedMO 
	 * @return The prepared panel.
	 */
	public JPanel getPanel(List indexList, List selectedMO)
	{
		// The field list is reused and the caller's items are copied into it, so inserting the NE
		// item below never changes the caller's list.
		if(this.indexList != null)
		{
			this.indexList.clear();
		}
		else
		{
			this.indexList = new ArrayList();
		}
		
		if(indexList != null)
		{
			for(int i = 0; i < indexList.size(); i++)
			{
				this.indexList.add(indexList.get(i));
			}
		}
		else
		{
			throw new RuntimeException("The input param of IndexList is wrong. It should not be null");
		}
		
		// Kept by reference and loaded into the table model by initData.
		oldMoes = selectedMO;
		
		NamePair nePair = new NamePair("NE", TextResource.getText("CMO_NE"));
		IndexItem neItem = new IndexItem();
		neItem.setNamePair(nePair);
		// Inserting at index 0 makes the NE the first column; for example, two index items give
		// three entries and three table columns.
		this.indexList.add(0, neItem);
		
		initData();				
		return pan;
	}
    public void removeNode(MeasurementObject[] moes)
    {
       if(combModel==null)
		   return;
		
       if(moes==null || moes.length==0)
    	   return;	
       
       // For each object, removes the first combo entry whose full name matches ignoring case; the
       // break stops after one removal per object, before the loop runs on over shifted indexes.
       for(int k=0; k<moes.length; k++)
       {
    	  MeasurementObject ele=moes[k];
		  for(int i=0; i<combModel.getSize(); i++)
		  {
			 CombboxNode node=(CombboxNode)combModel.getElementAt(i);
			  String nodeName = node.getMeasurementObject().getMesObjectFullName();			
				
			 if(ele.getMesObjectFullName().equalsIgnoreCase(nodeName))
			 {
				combModel.removeElementAt(i);
				break;
			 }
		  }
       }
	   
	}	

	public List getSelectedNE()
	{
		stopTableEditing();
		List molist = tablemodel.getMolist();
		if(molist.size() == 0)
		{
			return new ArrayList();
		}
		else
		{
			List neList = new ArrayList();
			List neIDList = new ArrayList();
			MeasurementObject mo = null;
			MeasurementObject ne = null;
			String neID = "";
			// Walks each row up to its NE ancestor and keeps each NE name once, in first-seen
			// order; rows under A, A and B give [A, B].
			for(int i = 0; i < molist.size(); i++)
			{
				mo = (MeasurementObject)molist.get(i);
				ne = getNENode(mo);
				neID = ne.getName();
				if(neIDList.contains(neID) == false)
				{
					neList.add(ne);
					neIDList.add(neID);
				}
			}
			
			return neList;
		}
	}
	
	public List getSelectedMO(MeasurementObject ne)
	{
		stopTableEditing();
		List molist = tablemodel.getMolist();
		if(molist.size() == 0)
		{
			return new ArrayList();
		}
		else
		{
			List moList = new ArrayList();
			MeasurementObject mo = null;
			// Keeps the rows whose NE ancestor has the same name as ne, ignoring case.
			for(int i = 0; i < molist.size(); i++)
			{
				mo = (MeasurementObject)molist.get(i);
				if(getNENode(mo).getName().equalsIgnoreCase(ne.getName()))
				{
					moList.add(mo);
				}
			}
			return moList;
		}
	}
	
	public List getSelectedMO() throws RuntimeException
	{
		stopTableEditing();
		// Same as getSelectedMO(true).
		return tablemodel.getSelectedMO(true);
	}
	
	public List getSelectedMO(boolean isNullCare) throws RuntimeException
	{	    
		stopTableEditing();
		return tablemodel.getSelectedMO(isNullCare);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if(source == butAdd)
		{
			addNewMO();
			return;
		}
		if(source == butDel)
		{
			delMO();
			return;
		}
	}
	
	private void stopTableEditing()
	{
		if(table.isEditing() == true)
		{
			TableCellEditor cell = table.getCellEditor();
			cell.stopCellEditing();
		}
	}
	
	/**
	 * Climbs parent links recursively until an object of type NE is found; returns null if the
	 * chain ends first.
	 */
	private MeasurementObject getNENode(MeasurementObject mo)
	{
		if(mo == null)
		{
			return null;
		}
		else
		{
			if(mo.getMeasurementObjectType().equalsIgnoreCase("NE"))
			{
				return mo;
			}
			else
			{
				return getNENode(mo.getParentMeasurementObject());
			}
		}
	}
	
	private void addNewMO()
	{		
		// With one column the selected NE itself becomes the row; with more, a chain with one new
		// object per index column is built and only its deepest object is added. No column adds
		// nothing.
		int len = table.getColumnCount();
		MeasurementObject selectNE = ((CombboxNode)combModel.getSelectedItem()).getMeasurementObject();
		if(len < 2)
		{
			if(len == 1)
			{				
				tablemodel.addMO(selectNE);
			}
		}
		else
		{
			MeasurementObject[] moes = new MeasurementObject[len - 1];
			for(int i = 0; i < (len - 1); i++)
			{
				// Each object is built with the model's key for column i + 1, and the first is
				// parented to the selected NE. With three columns, moes[0] hangs under the NE,
				// moes[1] under moes[0], and moes[1] is added.
				moes[i] = new MeasurementObject(null, "", tablemodel.getColumnKey(i + 1));
				if(i != 0)
				{
					moes[i].setParentMeasurementObject(moes[i - 1]);
				}
				else
				{
					moes[i].setParentMeasurementObject(selectNE);
				}
			}
			
			tablemodel.addMO(moes[len - 2]);
			
			//find the view row of the newly added MO and select it
			int row=tablemodel.getRowCount()-1;
			for(int i = 0; i < tablemodel.getRowCount(); i++)
			{
				
				int datarow = sortmodel.modelIndex(i);
				if(datarow==tablemodel.getRowCount()-1)
				{
					row= i;
					break;
				}
				
			}
			
			table.setRowSelectionInterval(row, row);
		}
	}
	
	private void delMO()
	{
		if(table.getSelectedRow() < 0)
		{
			return;
		}
		int row = table.getSelectedRow();
		// The view row is converted to a model row, and any edit is committed, before the row is
		// removed from the model.
		int datarow = sortmodel.modelIndex(row);
		stopTableEditing();
		tablemodel.deleteMO(datarow);
	}
	
	private void layoutComponents()
	{		
		pan.add(scrollpan, BorderLayout.CENTER);
		
		labNE.setPreferredSize(new Dimension(120, 21));
		combNE.setPreferredSize(new Dimension(250, 21));
		JPanel panNE = new JPanel(new BorderLayout());
		panNE.add(labNE, BorderLayout.WEST);
		panNE.add(combNE, BorderLayout.CENTER);
		panNE.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		pan.add(panNE, BorderLayout.NORTH);
		
		JPanel panbutton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panbutton.add(butAdd);
		panbutton.add(butDel);
		pan.add(panbutton, BorderLayout.SOUTH);
		
	}
	
	private void initListener()
	{
		butAdd.addActionListener(this);
		butDel.addActionListener(this);
	}
	
	private void initData()
	{
		List list = new ArrayList();
		// Marks every column except the NE column 0 as inputable; an index list of size 3 gives
		// [1, 2].
		for(int i = 1; i < indexList.size(); i++)
		{
			list.add(new Integer(i));
		}
		tablemodel.setInputableList(list);
		tablemodel.setIndexlist(indexList);
		
		tablemodel.clearMoList();
		tablemodel.setMolist(oldMoes);
		
		// The structure change recreates the table columns, so the cell editors below must be set
		// after it.
		tablemodel.fireTableStructureChanged();
		
		int len = tablemodel.getColumnCount();
		textfs = new JTextField[len];
		celledits = new DefaultCellEditor[len];
		// Each column gets its own text field editor.
		for(int i = 0; i < len; i++)
		{
			textfs[i] = new JTextField();
			celledits[i] = new DefaultCellEditor(textfs[i]);
			TableColumn tc = table.getColumnModel().getColumn(i);
			tc.setCellEditor(celledits[i]);
		}
		

		MeasurementObject[] moes = null;
		// The combo box lists the proxy's children of the root measurement object, each wrapped in
		// a node with its display name.
		moes = proxy.getChildMO(MeasurementObject.getRootMeasurementObject());

		combNode = new CombboxNode[moes.length];
		for(int i = 0; i < moes.length; i++)
		{
		    CombboxNode node = new CombboxNode(moes[i], moes[i].getDisplayName());
			combNode[i] = node;
		}
		combModel = new DefaultComboBoxModel(combNode);
		combNE.setModel(combModel);
	}
		
}
