/*
 * Lets the user edit a list of named range-axis sets: a list of names on the left with add and
 * delete buttons, and a card area on the right holding one MISettingPanel per name. Three
 * structures are kept in step by every action: the list model, the cards in rightPanel (keyed by
 * name) and the name-to-panel map. getRangeAxisEntities reads the sets back from the cards in list
 * order, and addCheck and check validate them with message dialogs. The constructor only builds
 * the components through init, so initData must be called afterwards to fill the panel from
 * rangeAxisEntities.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.templatex.RangeAxisEntity;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class RangeAxisSettingPanel extends JPanel {
	
	/**
	 * Stores the inputs and builds the empty UI; the list stays empty until initData runs.
	 */
	public RangeAxisSettingPanel(NamePair domainAxis, List miList, List rangeAxisEntities)
	{
		this.domainAxis = domainAxis;
		this.rangeAxisEntities = rangeAxisEntities;
		this.miList = miList;
		init();
	}
	
	JList chartList;
	JTable chartTable;
	JButton addChartBtn;
	JButton delChartBtn;
	JPanel leftPanel = new JPanel();
	JPanel rightPanel = new JPanel();
	List miList = new ArrayList();
	public NamePair getDomainAxis() {
		return domainAxis;
	}

	public void setDomainAxis(NamePair domainAxis) {
		this.domainAxis = domainAxis;
		
	}

	/**
	 * No-op when nothing is selected. If domainAxis is not in miList, toggles 0, 1 and 3 are
	 * enabled and 4 is disabled, and 2 is enabled only while the list holds exactly one set (with
	 * two sets it is disabled and deselected). Otherwise only toggle 4 stays enabled and is forced
	 * on, and the others are cleared. Assumes the selected name has a panel in map and that
	 * getChartTypes has at least five entries.
	 */
	public void updateRangeAxisSettingPanel()
	{
		String chartName = (String)chartList.getSelectedValue();
		if(chartName == null)
			return;
		MISettingPanel panel = (MISettingPanel) map.get(chartName);
		if(!miList.contains(domainAxis))
		{
			panel.getChartTypes()[0].setEnabled(true);
			panel.getChartTypes()[1].setEnabled(true);
			if(chartList.getModel().getSize()>1)
			{
				panel.getChartTypes()[2].setEnabled(false);
				panel.getChartTypes()[2].setSelected(false);
			}
			else{
				panel.getChartTypes()[2].setEnabled(true);
			}
			panel.getChartTypes()[3].setEnabled(true);
			panel.getChartTypes()[4].setEnabled(false);
			
		}
		else{
			panel.getChartTypes()[0].setEnabled(false);
			panel.getChartTypes()[0].setSelected(false);
			panel.getChartTypes()[1].setEnabled(false);
			panel.getChartTypes()[1].setSelected(false);
			panel.getChartTypes()[2].setEnabled(false);
			panel.getChartTypes()[2].setSelected(false);
			panel.getChartTypes()[3].setEnabled(false);
			panel.getChartTypes()[3].setSelected(false);
			panel.getChartTypes()[4].setEnabled(true);
			panel.getChartTypes()[4].setSelected(true);
		}
	}
	
	/**
	 * Matched against miList with contains, so equality follows NamePair.equals.
	 */
	NamePair domainAxis = null;
	
	public void setRangeAxisEntities(List rangeAxisEntities) {
		this.rangeAxisEntities = rangeAxisEntities;
	}

	List rangeAxisEntities = new ArrayList();

	/**
	 * Builds a fresh list in list-model order from each card's entity and stamps each entity with
	 * its current list name, so renamed sets carry the new name.
	 */
	public List getRangeAxisEntities() {
		List l = new ArrayList();
		int n = chartList.getModel().getSize();
		for(int i = 0;i < n;i++)
		{
			String chartName = (String) chartList.getModel().getElementAt(i);
			RangeAxisEntity rangeAxis = new RangeAxisEntity();
			rangeAxis = ((MISettingPanel)map.get(chartName)).getRangeAxisEntity();
			
			rangeAxis.setName(chartName);
			l.add(rangeAxis);
		}
		return l;
	}
	
	/**
	 * Used before adding a set: fails on the first existing set with chart type 2 or an empty Y
	 * list, after showing a dialog. An empty list passes.
	 */
	public boolean addCheck(){
		List panels = getRangeAxisEntities();
		int n = panels.size();
		for(int i = 0;i < n;i++){
			RangeAxisEntity rangeAxis = (RangeAxisEntity)panels.get(i);
			if(rangeAxis.getChartType() == 2)
			{
				JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_PIE_CHART_INFO);
				return false;
			}
			else if(rangeAxis.getYList().isEmpty()){
				JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_NO_RANGE_AXIS_WARN);
				return false;			
			}
		}
		
		return true;
	}
	
	/**
	 * Final validation: an empty list fails. Chart type 2 fails only when there is more than one
	 * set, so a single set of type 2 passes. Any set with an empty Y list fails, and the first
	 * failing set in list order decides the message.
	 */
	public boolean check()
	{
		List panels = getRangeAxisEntities();
		if(panels.isEmpty()){
			JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_CONFIGURATION_NOT_COMPLETE_WARN);
			return false;
		}
		int n = panels.size();
		for(int i = 0;i < n;i++){
			RangeAxisEntity rangeAxis = (RangeAxisEntity)panels.get(i);
			if(rangeAxis.getChartType() == 2 && n > 1)
			{
				JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_PIE_CHART_INFO);
				return false;
			}
			else if(rangeAxis.getYList().isEmpty()){
				JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_NO_RANGE_AXIS_WARN);
				return false;			
			}
		}
		
		return true;
	}
	
	public void init()
	{
		setLayout(new BorderLayout());
		add(leftPanel, BorderLayout.WEST);
		add(rightPanel, BorderLayout.CENTER);
		leftPanel.setBorder(
				BorderFactory.createCompoundBorder(
				        BorderFactory.createEmptyBorder(0, 0, 0, 0),
				        BorderFactory.createCompoundBorder(
				                BorderFactory.createTitledBorder(TemplateTextConstant.CHART_SELECT_RANGE_AXIS_SET ),
				                BorderFactory.createEmptyBorder(0, 5, 5, 5))));

		leftPanel.setLayout(new BorderLayout());
		rightPanel.setBorder(
				BorderFactory.createCompoundBorder(
				        BorderFactory.createEmptyBorder(0, 5, 0, 0),
				        BorderFactory.createCompoundBorder(
				                BorderFactory.createTitledBorder(TemplateTextConstant.CHART_SET_RANGE_AXIS_SET ),
				                BorderFactory.createEmptyBorder(0, 5, 5, 5))));
		
		// Each MISettingPanel is added with its chart name as the card constraint, so show(name)
		// switches to it.
		rightPanel.setLayout(new CardLayout());
		chartList = new JList(new DefaultListModel());
		chartList.setBorder(BorderFactory.createEtchedBorder());
		chartTable = new JTable(new DefaultTableModel());
		// Double-click renames the selected set. The prompt is prefilled with the current name,
		// and Cancel (null), an unchanged name, an empty name or a duplicate name all abort.
		chartList.addMouseListener(new MouseAdapter(){
			 public void mouseClicked(MouseEvent e) {
				 if(e.getClickCount() == 2){
					 String chartName = JOptionPane.showInputDialog("",chartList.getSelectedValue());
					 if(chartName == null)return;
					 if(chartName.equals(chartList.getSelectedValue()))
						 return;
					 if(chartName.equals("")){
						 JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_EMPTY_NAME_WARN);
						 return;
					 }
					 if(((DefaultListModel)chartList.getModel()).contains(chartName))
					 {
						 JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_DUPLICATED_NAME_WARN );
						 return;
					 }
						 
					 int index = chartList.getSelectedIndex();
					 String oldChartName = (String)chartList.getSelectedValue();
					 MISettingPanel panel = (MISettingPanel)map.get(oldChartName);
					 // The available items are miList minus the Y items of every set, including
					 // this one; they become the card's left-hand choice list.
					 List l = new ArrayList();
					 l.addAll(miList);
						List rangeAxisEntities = getRangeAxisEntities();
						int n = rangeAxisEntities.size();
						for(int i = 0;i < n;i++)
						{
							l.removeAll(((RangeAxisEntity) rangeAxisEntities.get(i)).getYList());
						}
					 panel.getSelectPanel().setLeftList(l);
					 try{
					 // CardLayout keys a card by the name given when it is added, so the card is
					 // removed and added back under the new name; otherwise show(newName) would
					 // not find it.
					 rightPanel.remove(panel);
					 rightPanel.add(panel, chartName);
					 }catch(Exception e1)
					 {
						 e1.printStackTrace();
					 }
					 // The map is rekeyed and the list entry is replaced in place, keeping the
					 // set's position, and then the entry is reselected so its card is shown.
					 map.remove(oldChartName);
					 map.put(chartName, panel);
					 ((DefaultListModel)chartList.getModel()).set(index, chartName);

					 chartList.setSelectedIndex(index);
					 ((CardLayout) rightPanel.getLayout()).show(rightPanel, chartName);
					 System.out.println(index);
				 }
					
				  
			  }
		});
		addChartBtn = new UPMButton(TextResource.getText("btn_add"));
		// Adds a set only after addCheck passes. The new card is offered the items not yet used by
		// any set; if there are none, a warning is shown and the set is still added.
		addChartBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				if(!addCheck())
				{
					return;
				}
				List l = new ArrayList();
				l.addAll(miList);
				List rangeAxisEntities = getRangeAxisEntities();
				int n = rangeAxisEntities.size();
				for(int i = 0;i < n;i++)
				{
					l.removeAll(((RangeAxisEntity) rangeAxisEntities.get(i)).getYList());
				}
				if(l.isEmpty())//no elements to choose
				{
					JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_NO_RANGE_AXIS_WARN);
				}
				
				// Default name is the prefix plus (count + 1), with "1" appended until it is
				// unique; for example, if only prefix2 remains after deleting prefix1, the count
				// is 1, prefix2 is taken, and the name becomes prefix21.
				String chartName = TemplateTextConstant.CHART_RANGE_AXIS_SET_NAME + (chartList.getModel().getSize() + 1);
				while(((DefaultListModel)chartList.getModel()).contains(chartName)){
					chartName += "1";
				}
				((DefaultListModel)chartList.getModel()).addElement(chartName);
				MISettingPanel panel = new MISettingPanel(l);
				setDomainAxis(domainAxis);
				updateRangeAxisSettingPanel();
			    rightPanel.add(panel,chartName);
				map.put(chartName,panel);
				// Selecting the new last entry fires the selection listener, which shows the new
				// card and updates its toggles; the map entry must already exist by then.
				chartList.setSelectedIndex(chartList.getModel().getSize() - 1);
			}
		});
		delChartBtn = new UPMButton(TextResource.getText("btn_del"));
		// Warns when nothing is selected; otherwise drops the name from the list, its card and its
		// map entry. Names are unique, so removeElement hits exactly one entry.
		delChartBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				String chartName = (String) chartList.getSelectedValue();
				if(chartName == null){
					JOptionPane.showMessageDialog(RangeAxisSettingPanel.this, TemplateTextConstant.CHART_DEL_WARN);
					return;					
				}
				((DefaultListModel)chartList.getModel()).removeElement(chartName);
				rightPanel.remove((JPanel)map.get(chartName));
				map.remove(chartName);
			}
		});
		chartList.addListSelectionListener(new ListSelectionListener(){
			// A cleared selection gives null, and updateRangeAxisSettingPanel then returns at
			// once.
			public void valueChanged(ListSelectionEvent e){
				String chartName = (String)chartList.getSelectedValue();
				((CardLayout) rightPanel.getLayout()).show(rightPanel, chartName);
				updateRangeAxisSettingPanel();
			}
		});
		leftPanel.add(chartList, BorderLayout.CENTER);
		JPanel sourcePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		sourcePanel.add(addChartBtn);
		sourcePanel.add(delChartBtn);
		leftPanel.add(sourcePanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Walks from the last index down so that each removal does not shift entries not yet visited;
	 * rangeAxisEntities itself is left untouched.
	 */
	public void reset()
	{
		 for(int i = ((DefaultListModel)chartList.getModel()).getSize() - 1;i >=0;i--)
		 {
			 String chartName = (String)((DefaultListModel)chartList.getModel()).getElementAt(i);
			 ((DefaultListModel)chartList.getModel()).removeElement(chartName);
			 rightPanel.remove((JPanel)map.get(chartName));
			 map.remove(chartName);
		 }
	}
	
	/**
	 * Creates one list entry and one card per stored entity, named by the entity's name, and gives
	 * each card the full miList plus its entity. Selecting the last entry each time leaves the
	 * final set selected.
	 */
	public void initData(){
		int n = rangeAxisEntities.size();
		for(int i = 0; i < n; i++){
			String chartName = ((RangeAxisEntity)rangeAxisEntities.get(i)).getName();
			((DefaultListModel)chartList.getModel()).addElement(chartName);
			MISettingPanel panel = new MISettingPanel(miList, (RangeAxisEntity)rangeAxisEntities.get(i));
			setDomainAxis(domainAxis);
			rightPanel.add(panel,chartName);
			map.put(chartName,panel);
			chartList.setSelectedIndex(chartList.getModel().getSize() - 1);

		}
	}
	
	/**
	 * Chart name to MISettingPanel; its keys must match the list entries and the card names.
	 */
	public Map map = new HashMap();
	
}
