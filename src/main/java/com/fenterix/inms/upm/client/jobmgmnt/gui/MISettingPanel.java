/*
 * Shows the formula-free measurement items of a job group's measurement type as a checkable tree
 * inside a titled, padded border. The no-argument constructor sets type 0 and leaves the tree
 * empty until update is called. The (JobGroup, boolean) constructor sets type 1 and fills the tree
 * at once. update clears the root's children and inserts one node per item, choosing the check and
 * disabled states by type. getSelectedMIs and getAddedMIs then read the checked nodes back. The
 * CommonTreePanelIntf callbacks return null, false or an empty array.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class MISettingPanel extends JPanel implements CommonTreePanelIntf{
	private static final long serialVersionUID = -5610475613848001163L;
	CommonTreePanel treePanel;
	String[] menuItmes = CommonTreePanel.MENUS;
	JobGroup jobGroup;
	boolean isEditable = true; //whether the tree in it is editable 
	/**
	 * 0 is set by the no-argument constructor and 1 by the (JobGroup, boolean) one; update picks
	 * its branch by this value.
	 */
	int type = 0;
	/**
	 * Holds the type of the last group passed to update; while it is null, getSelectedMIs adds no
	 * formula items.
	 */
	MeasurementType selectedMT=null;
	
	/**
	 * Add MI.
	 */
	public MISettingPanel() {
		type = 0;
		treePanel = new CommonTreePanel(TextResource.getText("title_addMIpanel"), this,menuItmes);
		setLayout(new BorderLayout());
		add(treePanel,BorderLayout.CENTER);

		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5), 
				BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TextResource.getText("title_addMIpanel")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5))));	
	}
	
	/**
	 * Modify MI.
	 * @param jobGroup
	 * @param isEditable
	 */
	public MISettingPanel(JobGroup jobGroup,boolean isEditable) {
		type = 1;
		treePanel = new CommonTreePanel(TextResource.getText("title_addMIpanel"), this,menuItmes);
		setLayout(new BorderLayout());
		add(treePanel,BorderLayout.CENTER);
		this.isEditable = isEditable;
		this.jobGroup = jobGroup;
		// Runs after type, isEditable and jobGroup are assigned, so update takes the type-1
		// branch.
		update(jobGroup);
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5), 
				BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TextResource.getText("title_addMIpanel")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5))));	
	}

    public void removeAllItems() {
    	CommonTreePanel.CommonTreeNode parent = treePanel.getRoot();
    	treePanel.removeAllChildren(parent);    	
    }
	
	/**
	 * jobGroup and its measurement type are dereferenced with no check, so neither may be null.
	 */
	public void update(JobGroup jobGroup) {   
		// Clearing first keeps repeated calls from piling up duplicate nodes.
		removeAllItems();
		selectedMT = jobGroup.getMeasurementType();	
		CommonTreePanel.CommonTreeNode parent = treePanel.getRoot();   
		// In type 0 the root and every item start checked and stay enabled.
		if( type == 0){
			parent.setSelected(true);
			MeasurementType mt = jobGroup.getMeasurementType();
			List MIs = mt.getMIsHaveNoFomula();	
			int n = MIs.size();
			for(int i = 0;i<n;i++){
				MeasurementItem item = (MeasurementItem)MIs.get(i);
				CommonTreePanel.CommonTreeNode node =treePanel.insertNode(parent,item);
				node.setSelected(true);		
				MeasurementItem jobGroupItem = new MeasurementItem();
				jobGroupItem.setNamePair(new NamePair(item.getNamePair().name,item.getNamePair().name));
			}			
		}
		else{
			MeasurementType mt = jobGroup.getMeasurementType();
			List MIs = mt.getMIsHaveNoFomula();	
			List jobGroupMIs = jobGroup.getMeasurementItems();
			parent.setSelected(true);
			// In type 1 the root is disabled, so its check state stays fixed.
			parent.setDisabled(true);
			int n = MIs.size();
			for(int i = 0;i<n;i++){
				MeasurementItem item = (MeasurementItem)MIs.get(i);
				CommonTreePanel.CommonTreeNode node =treePanel.insertNode(parent,item);
				// contains compares the group's items against this probe, which carries only the
				// item's name, in both NamePair fields.
				MeasurementItem jobGroupItem = new MeasurementItem();
				jobGroupItem.setNamePair(new NamePair(item.getNamePair().name,item.getNamePair().name));
				// Items the group already has are checked and disabled, so getAddedMIs leaves them
				// out.
				if(jobGroupMIs.contains(jobGroupItem))
				{		
					node.setSelected(true);
					node.setDisabled(true);	
				}
				// When the group has no items, every node is checked but left enabled. For
				// example, a type with 3 formula-free items gives 3 checked nodes, and getAddedMIs
				// returns all 3.
				if(jobGroupMIs.isEmpty()){
					node.setSelected(true);	
				}					
			}			
		}
		treePanel.expandChildNodes(parent);		
	}
		
	/**
	 * Returns the checked tree objects first, then the type's single-variable formula items, which
	 * never appear as nodes in the tree.
	 */
	public List getSelectedMIs(){
		List returnList = new ArrayList();
		returnList.addAll(treePanel.getSelectedChildObjects(treePanel.getRoot()));
		if(selectedMT!=null){
			List MIList =selectedMT.getSingleVariableFormulaMIList4Job();
			if( MIList != null)
			{
				returnList.addAll(MIList);
			}
		}
		return returnList;
	}
	
	/**
	 * Returns a subset of getSelectedMIs' tree part: checked nodes that are not disabled.
	 */
	public List getAddedMIs(){
		return treePanel.getSelectedAndNotDisabledChildObjects(treePanel.getRoot());
	}

	/**
	 * The remaining CommonTreePanelIntf callbacks return null, false or an empty array; only
	 * getStringValue does any work.
	 */
	public List getChildObjects(Object parent) {
		return null;
	}

	public String getStringValue(Object o) {
		return o.toString();
	}

	public Object getAddObject(Object parent) {
		return null;
	}

	public List getAddObjects(Object parent) {
		return null;
	}

	public boolean removeObject(Object o) {
		return false;
	}

	public boolean removeObjects(List l) {
		return false;
	}

	public boolean reloadObjects(Object parent) {
		return false;
	}

	public String[] getMenus(Object object) {
		return new String[0];
	}

	@Override
	public Object modifyObject(Object o, String actionCommand) {
		return null;
	}

}
