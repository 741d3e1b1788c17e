/*
 * Builds a FilterCriteria for an inventory search in an OK/Cancel dialog. The top panel pairs an
 * inventory type combo with group and NE combos that a RegionSiteNECoordinator keeps consistent.
 * The centre panel stacks advanced-filter views, one per class name from InventoryDataSource, and
 * shows the card that matches the chosen type. initValue preloads the controls from the
 * ScopeSelection given to the constructor. ok checks the NE, has InventoryMainFrame build the base
 * criteria, adds the scope and lets the selected advanced view complete them. cancel leaves
 * criteria null for getFilterCriteria.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FilterUI extends UIEntityAUCP { 

	public FilterUI(ScopeSelection scopeselection) {
		this.scopeselection = scopeselection;
		setDialogType(SB_OK | SB_CANCEL);
		initialize();
	}
	
	private ScopeSelection scopeselection = null;
	
	public FilterCriteria getFilterCriteria() {
		return criteria;
	}
	
	@Override
	protected String getDialogTitle() {
		return TextResourceAPI.getString("inv_toolbar_tooltip_search"); //$NON-NLS-1$
	}
	
	/**
	 * Builds a new ScopeSelection from the current widget state and leaves the one passed to the
	 * constructor unchanged. The NE selection is cast to ManagedElement.
	 */
	public ScopeSelection getNewScopeSelection() {
		ScopeSelection scopeselection = new ScopeSelection();
		scopeselection.inventorytype = this.cbInventoryType.getSelectedInventoryType();
		scopeselection.group = this.coordinator.getSelectedGroup();
		scopeselection.node = (ManagedElement)coordinator.getNEComboBox().getSelectedObject();
		return scopeselection;
	}
	

	@Override
	public void actionPerformed(ActionEvent e) {
		
		super.actionPerformed(e);
	}
	
	@Override
	protected void opened() {
		super.opened();
		
		// The OK button is relabelled with the search text, and its first character becomes the
		// mnemonic.
		btnOk.setText(TextResourceAPI.getString("inv_toolbar_tooltip_search"));//$NON-NLS-1$
		btnOk.setMnemonic(TextResourceAPI.getString("inv_toolbar_tooltip_search").charAt(0) );
	}
	protected void createComponents() {

		lbInventoryType = new JLabel(
				TextResourceAPI.getString("inv_label_objective"), SwingConstants.LEFT);//$NON-NLS-1$
		lbGroup = new JLabel(TextResourceAPI.getString("inv_label_scope"), SwingConstants.LEFT);//$NON-NLS-1$
		lbNE = new JLabel(TextResourceAPI.getString("inv_label_ne"), SwingConstants.LEFT);//$NON-NLS-1$
		
		cbInventoryType = new ComboBox4InventoryType();
		coordinator = new RegionSiteNECoordinator(false, 1);
		
		// Each class name from getFilterUIClassNames adds one advanced-filter view. layoutUI later
		// places all of them in a single card box, so this must run before layoutUI.
		svmanager = new SimilarViewManager();
		InventoryDataSource dataSource = InventoryDataSource.getInstance();
		Vector classNames = dataSource.getFilterUIClassNames();
		for(int i=0; i<SwingCommon.getVectorLength(classNames); i++){
			String className = (String) classNames.elementAt(i);
			svmanager.addSimilarViewInfo(className);
		}
		// This listener stays attached until ok or cancel calls removeEvent.
		cbInventoryType.addItemListener(itemEvent);
		
	}
	protected void layoutUI() {
		LayoutHelper layoutHelper = new LayoutHelper();

		layoutHelper.addGUIElement(lbInventoryType, "A");//$NON-NLS-1$
		layoutHelper.addGUIElement(cbInventoryType, "B");//$NON-NLS-1$

		layoutHelper.addGUIElement(lbGroup, "C");//$NON-NLS-1$
		layoutHelper.addGUIElement(coordinator.getGroupComboBox(), "D");//$NON-NLS-1$
		
		layoutHelper.addGUIElement(lbNE, "E");//$NON-NLS-1$
		layoutHelper.addGUIElement(coordinator.getNEComboBox(), "F");//$NON-NLS-1$
		
		
		// Each string is one row of letter keys, so the rows show the type, then the NE, then the
		// group, each as a label and combo pair.
		String[] layout = { "AB", "EF","CD"};//$NON-NLS-2$//$NON-NLS-1$
		JPanel panelNorth = layoutHelper.layout(layout, (byte) 1);
		panelNorth.setBorder(BorderFactory.createCompoundBorder(
									BorderFactory.createCompoundBorder(
											BorderFactory.createEmptyBorder(2,5,2,5),
											BorderFactory.createTitledBorder(TextResourceAPI.getString("inv_title_basicfilter"))), //$NON-NLS-1$
									BorderFactory.createEmptyBorder(0,3,5,3)));
		
		setLayout(new BorderLayout());	
		add(panelNorth, BorderLayout.NORTH);
		// The cast requires SimilarViewManager to return its card box as a JPanel.
		JPanel panCenter = (JPanel)svmanager.getAllViewsInCardBox();
		panCenter.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createCompoundBorder(
								BorderFactory.createEmptyBorder(0,5,5,5),
								  BorderFactory.createTitledBorder(TextResourceAPI.getString("inv_title_advancefilter"))), //$NON-NLS-1$
						BorderFactory.createEmptyBorder(0,3,5,3)));
		add(panCenter, BorderLayout.CENTER);

		// Width is fixed at 650 while the height computed from the layout is kept.
		setPreferredSize(new Dimension(650, (int)getPreferredSize().getHeight()));
	}
	
	protected void initUIStatus() {
	
		cbInventoryType.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {

			
			// Each time the type changes, three things happen: the matching advanced card is
			// shown, the type is recorded as running in InventoryDataSource, and the NE combo is
			// enabled or disabled.
			String inventoryType = cbInventoryType.getSelectedInventoryType();
			
			svmanager.setSelectedView(inventoryType);
			InventoryDataSource.getInstance().setRunningInventoryType(inventoryType);
			// NE inventory types need no NE selection
			if(inventoryType.equals("inv_type_ne")
					|| inventoryType.equals("inv_type_serverne")){
				// The coordinator's NE mode and the combo's enabled state are set together. ok
				// reads isEnabled to decide whether an NE must be chosen.
				coordinator.setInvNE(false);
				coordinator.getNEComboBox().setEnabled(false);
			}
			else{
				coordinator.getNEComboBox().setEnabled(true);
				coordinator.setInvNE(true);
			}
		}});
		

	}
	
	protected void initValue() {
		
		cbInventoryType.setSelectedInventoryType(scopeselection.inventorytype);
		// The card is selected explicitly as well as the combo value, so the advanced view matches
		// the preset type.
		svmanager.setSelectedView(scopeselection.inventorytype);
		coordinator.getGroupComboBox().setSelectedObject(scopeselection.group);
		coordinator.getNEComboBox().setSelectedObject(scopeselection.node);
	
	}
	
	protected boolean ok() {
		
		ComboBox4RegionSiteNE cb_ne = coordinator.getNEComboBox();
		Object item = cb_ne.getSelectedItem() ;
		// A disabled NE combo, as for the NE inventory types, passes with no NE chosen; an enabled
		// one with no item stops ok.
		if (cb_ne.isEnabled()&& item == null) {
			SwingCommon.showInfoMessage(this, TextResourceAPI.getString("inv_message_plsselectoneNE"));//$NON-NLS-1$
			return false;
		}
	
		String strCurrentInventoryType = cbInventoryType.getSelectedInventoryType();
		criteria = InventoryMainFrame.getInstance().constructFilterCriteria(this, strCurrentInventoryType);
		
		// A null result from constructFilterCriteria ends ok without a message from this dialog.
		if(criteria == null) {
			return false;
		}	
		criteria.setScope(coordinator.getCurrentScope());
		criteria.setCriteriaType(1);
		
		// The item listener is removed before the advanced view runs, so it is already detached if
		// getObject fails.
		removeEvent();
		try {
			// The advanced view receives the base criteria and returns the criteria to keep. On a
			// SimilarViewException the error is shown, criteria is cleared and ok returns false.
			criteria = (FilterCriteria)svmanager.getObject(strCurrentInventoryType, criteria);

		} catch (SimilarViewException e) {
			SwingCommon.showErrorMessage(this, e);
			criteria = null;
			return false;
		}
		
		return true;
	}
	
	protected boolean cancel() {
		removeEvent();
		
		// Clearing criteria lets callers of getFilterCriteria tell a cancel apart from a search.
		criteria = null;
		return true;
	}
	
	protected boolean help() {
		Main.getInstance().getHelpBroker().openHelpDocument(this.dlg, "topintro_inventory_filterdialog"); //$NON-NLS-1$
		return false;
	}
	
	protected boolean isHelpButtonVisible() {
		
		// The help button is offered only when Main has a help broker, which help() uses to open
		// the topic.
		return (Main.getInstance().getHelpBroker() != null);
	}
	
	private void removeEvent() {
		cbInventoryType.removeItemListener(itemEvent);
	}
	
	// reloads the NE list whenever another inventory type gets selected
	private ItemListener itemEvent = new ItemListener() {
		// Reacting only to SELECTED skips the event for the item being deselected, so one type
		// change refreshes the NEs once.
		public void itemStateChanged(ItemEvent e) {
			if(e.getStateChange()==ItemEvent.SELECTED)
				coordinator.refreshNEs();
		}
	};

	private JLabel lbInventoryType = null;
	private JLabel lbGroup = null;
	private JLabel lbNE = null;
	
	private ComboBox4InventoryType cbInventoryType = null;
	
	private RegionSiteNECoordinator coordinator = null;
	
	private SimilarViewManager svmanager = null;
	
	/**
	 * Stays null until ok succeeds; cancel and a failed getObject reset it to null.
	 */
	private FilterCriteria criteria = null;
	
	
}
