/*
 * Builds a Swing panel that configures one chart range axis. It has a row of five chart-type radio
 * buttons at the top, a two-list selector in the centre that moves measurement items between an
 * available list and the axis's Y list, and an axis-position row with a reversed toggle at the
 * bottom. The panel is also the selector's callback for moves and item text. getRangeAxisEntity
 * reads the selected button indices and the right-hand list back into a new RangeAxisEntity. Both
 * constructors call init, and initData and the getters depend on the buttons it creates.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanelIntf;
import com.fenterix.inms.upm.common.templatex.RangeAxisEntity;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MISettingPanel extends JPanel implements  CommonDoubleListPanelIntf{
	/**
	 * Indices 0 to 4 are the chart type codes that getChartType returns and that initData and
	 * disableChartType accept.
	 */
	private JRadioButton[] chartTypes = null;
	/**
	 * Sized for four entries, but init fills only index 0 (left) and index 1 (right), so slots 2
	 * and 3 stay null.
	 */
	private JRadioButton[] axisPositions = null;
	/**
	 * Not in a button group, so it toggles on its own and maps straight to the entity's reversed
	 * flag.
	 */
	private JRadioButton reversedRadioBtn = null;
	private CommonDoubleListPanel selectPanel = null;
	
	/**
	 * Passed to the selector to pick which of its buttons appear; only the move-right and
	 * move-left buttons are listed.
	 */
	String[] buttonFilter = {CommonDoubleListPanel.BUTTON_TORIGHT,CommonDoubleListPanel.BUTTON_TOLEFT};
	
	public CommonDoubleListPanel getSelectPanel() {
		return selectPanel;
	}

	public void setSelectPanel(CommonDoubleListPanel selectPanel) {
		this.selectPanel = selectPanel;
	}
	
	
	public JRadioButton[] getChartTypes() {
		return chartTypes;
	}

	public MISettingPanel(List miList, RangeAxisEntity axisEntity) {
	  // Removes the entity's Y items from the caller's list in place, so the caller sees the
	  // change and the left side offers only items not already on the axis.
	  miList.removeAll(axisEntity.getYList());
		this.selectPanel = new CommonDoubleListPanel(miList,axisEntity.getYList(), this, buttonFilter);
		
		// Must run before initData, which selects buttons that init creates.
		init();
		
		// init data
		initData(axisEntity);
	}

	public MISettingPanel(List miList) {
		
		// Starts with an empty Y list and keeps init's defaults: line chart, left axis, not
		// reversed.
		this.selectPanel = new CommonDoubleListPanel(miList, new ArrayList(), this, buttonFilter);
		init();
	}

	/**
	 * Builds a fresh entity from the current UI state on each call; for example, Bar, Right and
	 * reversed ticked give chart type 1, position 1, reversed true.
	 */
	public RangeAxisEntity getRangeAxisEntity() {
		RangeAxisEntity rangeAxisEntity = new RangeAxisEntity();
		rangeAxisEntity.setChartType(getChartType());
		rangeAxisEntity.setAxisPosition(getAxisPosition());
		rangeAxisEntity.setReversed(isReversed());
		rangeAxisEntity.setYList(getYList());
		return rangeAxisEntity;
	}

	public List getYList() {
		return selectPanel.getRightList();
	}

	public int getChartType() {
		int n = chartTypes.length;
		for (int i = 0; i < n; i++)
			if (chartTypes[i].isSelected())
				return i;
		return 0;
	}

	public boolean isReversed() {
		return reversedRadioBtn.isSelected();
	}

	public int getAxisPosition() {
		int n = axisPositions.length;
		for (int i = 0; i < n; i++)
			if (axisPositions[i].isSelected())
				return i;
		return 0;
	}

	public void init() {
		this.setLayout(new BorderLayout());
		JPanel chartTypePanel = new JPanel(new GridLayout(1, 5));
		JPanel axisPositionPanel = new JPanel(new GridLayout(1, 3));

		chartTypes = new JRadioButton[5];
		chartTypes[0] = new JRadioButton(TemplateTextConstant.CHART_TYPE_LINE);
		chartTypes[0].setSelected(true);
		chartTypes[1] = new JRadioButton(TemplateTextConstant.CHART_TYPE_BAR);
		chartTypes[2] = new JRadioButton(TemplateTextConstant.CHART_TYPE_PIE);
		chartTypes[3] = new JRadioButton(TemplateTextConstant.CHART_TYPE_AREA);
		chartTypes[4] = new JRadioButton(TemplateTextConstant.CHART_TYPE_POINT);
		ButtonGroup bg = new ButtonGroup();
		bg.add(chartTypes[0]);
		bg.add(chartTypes[1]);
		bg.add(chartTypes[2]);
		bg.add(chartTypes[3]);
		bg.add(chartTypes[4]);

		chartTypePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TemplateTextConstant.CHART_SET_CHART_TYPE), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
		chartTypePanel.add(chartTypes[0]);
		chartTypePanel.add(chartTypes[1]);
		chartTypePanel.add(chartTypes[2]);
		chartTypePanel.add(chartTypes[3]);
		chartTypePanel.add(chartTypes[4]);

		axisPositions = new JRadioButton[4];
		axisPositions[0] = new JRadioButton(TemplateTextConstant.CHART_RANGE_AXIS_POSITION_LEFT);
		axisPositions[0].setSelected(true);
		axisPositions[1] = new JRadioButton(TemplateTextConstant.CHART_RANGE_AXIS_POSITION_RIGHT);
		ButtonGroup bg1 = new ButtonGroup();
		bg1.add(axisPositions[0]);
		bg1.add(axisPositions[1]);

		axisPositionPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TemplateTextConstant.CHART_SET_AXIS_POSITION), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
		axisPositionPanel.add(axisPositions[0]);
		axisPositionPanel.add(axisPositions[1]);
		reversedRadioBtn = new JRadioButton(TemplateTextConstant.CHART_RANGE_AXIS_REVERSE);
		axisPositionPanel.add(reversedRadioBtn);

		add(chartTypePanel, BorderLayout.NORTH);
		add(selectPanel, BorderLayout.CENTER);
		add(axisPositionPanel, BorderLayout.SOUTH);
		selectPanel.setBorder(BorderFactory.createEmptyBorder(5, 1, 2, 1));
	}

	/**
	 * chartType indexes the array directly, so it must be 0 to 4; disabling a button does not
	 * deselect it if it is already selected.
	 */
	public void disableChartType(int chartType) {
		chartTypes[chartType].setEnabled(false);
	}

	public void initData(RangeAxisEntity axisEntity) {
		// The entity's chart type must be 0 to 4 and its axis position 0 or 1, since both are used
		// as array indices.
		chartTypes[axisEntity.getChartType()].setSelected(true);
		axisPositions[axisEntity.getAxisPosition()].setSelected(true);
		reversedRadioBtn.setSelected(axisEntity.isReversed());
		// Moves the entity's Y items from the selector's left list to its right list.
		selectPanel.getLeftList().removeAll(axisEntity.getYList());
		selectPanel.getRightList().addAll(axisEntity.getYList());
	}


	public boolean moveToRight(Object item) {
		// Pie is index 2; when it is chosen and one item is already on the right, an information
		// message is shown, but the method still returns true, so the move goes ahead.
		if (getChartType() == 2 && selectPanel.getRightList().size()==1) {
			JOptionPane.showMessageDialog(this, TemplateTextConstant.CHART_PIE_CHART_INFO);
		}
		return true;
	}

	public boolean moveToLeft(Object item) {
		// Leftward moves are always allowed.
		return true;
	}

	public String getStringValue(Object item) {
		
		// The selector shows each item as its toString text.
		return item.toString();
	}



}
