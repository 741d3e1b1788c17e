/*
 * Shows and edits the upstream filtering settings of one GPON PON port held in a
 * GponCsmUpstreamSecurityTable model. initGui builds a grid of label, control and spacer rows.
 * refresh copies the model's values into the widgets, and updateModel copies the chosen combo
 * entries back. Each yes/no setting pairs a value array with a label array in the same order, so a
 * combo index becomes a stored value by array lookup and turns back into an index through
 * getIndexFromValue. The port index is shown as a read-only label and is never written back.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmUpstreamSecurityTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponCsmUpstreamSecurityTablePanel extends UPanel {
	private JLabel tfUtsGponCsmPonPortIndex = new JLabel();
	/**
	 * Value lists line up by position with their label lists: index 0 stores 1 and shows the
	 * "true" text, and index 1 stores 2 and shows "false". Reordering one array without the other
	 * swaps the meaning of the setting.
	 */
	private int[] utsGponCsmUpstreamMulticastFilteringVList = {1, 2};
	private String[] utsGponCsmUpstreamMulticastFilteringTList = {fStringMap.getString("true"),fStringMap.getString("false")};
	private JComboBox tfUtsGponCsmUpstreamMulticastFiltering = new JComboBox(utsGponCsmUpstreamMulticastFilteringTList);
	private int[] utsGponCsmIllegalDhcpFilteringVList = {1, 2};
	private String[] utsGponCsmIllegalDhcpFilteringTList = {fStringMap.getString("true"),fStringMap.getString("false")};
	private JComboBox tfUtsGponCsmIllegalDhcpFiltering = new JComboBox(utsGponCsmIllegalDhcpFilteringTList);
	private int[] utsGponCsmIllegalIgmpFilteringVList = {1, 2};
	private String[] utsGponCsmIllegalIgmpFilteringTList = {fStringMap.getString("true"),fStringMap.getString("false")};
	private JComboBox tfUtsGponCsmIllegalIgmpFiltering = new JComboBox(utsGponCsmIllegalIgmpFilteringTList);

	private int[] utsGponCsmMacSpoofingPreventionVList = {1, 2};
	private String[] utsGponCsmMacSpoofingPreventionTList = {fStringMap.getString("true"),fStringMap.getString("false")};
	private JComboBox tfUtsGponCsmMacSpoofingPrevention = new JComboBox(utsGponCsmMacSpoofingPreventionTList);
	private final String utsGponCsmPonPortIndex = fStringMap.getString("GponCsmPonPortIndex")+" : ";
	private final String utsGponCsmUpstreamMulticastFiltering = fStringMap.getString("GponCsmUpstreamMulticastFiltering")+" : ";
	private final String utsGponCsmIllegalDhcpFiltering = fStringMap.getString("GponCsmIllegalDhcpFiltering")+" : ";
	private final String utsGponCsmIllegalIgmpFiltering = fStringMap.getString("GponCsmIllegalIgmpFiltering")+" : ";
	private final String utsGponCsmMacSpoofingPrevention = fStringMap.getString("GponCsmMacSpoofingPrevention")+" : ";
	
	public GponCsmUpstreamSecurityTablePanel(IApplication app)
	{
		super(app);

		init();
	}
	@Override
	public void initGui() {
		JPanel baseInfoPanel = new JPanel();
		// Components are added below in groups of three (label, control, spacer), in line with the
		// 4 and 3 passed here.
		NTLayout layout = new NTLayout(4,3,NTLayout.FILL,NTLayout.CENTER,5,5);
		layout.setMargins(6,10,6,10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		baseInfoPanel.add(new JLabel(this.utsGponCsmPonPortIndex));
		baseInfoPanel.add(this.tfUtsGponCsmPonPortIndex);
		baseInfoPanel.add(new HSpacer());	
		
		baseInfoPanel.add(new JLabel(this.utsGponCsmUpstreamMulticastFiltering));
		// The combo's name is the localized field name without the " : " suffix used on its
		// visible label.
		this.tfUtsGponCsmUpstreamMulticastFiltering.setName(fStringMap.getString("GponCsmUpstreamMulticastFiltering"));
		baseInfoPanel.add(this.tfUtsGponCsmUpstreamMulticastFiltering);
		baseInfoPanel.add(new HSpacer());	
		
		baseInfoPanel.add(new JLabel(this.utsGponCsmIllegalDhcpFiltering));
		this.tfUtsGponCsmIllegalDhcpFiltering.setName(fStringMap.getString("GponCsmIllegalDhcpFiltering"));
		baseInfoPanel.add(this.tfUtsGponCsmIllegalDhcpFiltering);
		baseInfoPanel.add(new HSpacer());	
		
		baseInfoPanel.add(new JLabel(this.utsGponCsmIllegalIgmpFiltering));
		this.tfUtsGponCsmIllegalIgmpFiltering.setName(fStringMap.getString("GponCsmIllegalIgmpFiltering"));
		baseInfoPanel.add(this.tfUtsGponCsmIllegalIgmpFiltering);
		baseInfoPanel.add(new HSpacer());	
		
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2,1,NTLayout.FILL,NTLayout.FILL,5,3);
		layout.setMargins(6,10,6,10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		
		this.setLayout(new BorderLayout());
		this.add(allPanel,BorderLayout.CENTER);		
		
	}

	protected void initForm()
	{

	}

	public void refresh() {
		GponCsmUpstreamSecurityTable mbean = (GponCsmUpstreamSecurityTable)getModel();
		// With no model attached, the widgets keep whatever they last showed.
		if (mbean == null)
			return;

		// The port index is turned into display text by GponIfIndexUtil rather than shown as the
		// raw number.
		tfUtsGponCsmPonPortIndex.setText(GponIfIndexUtil.getCfgIfIndexDisplay(mbean.getGponCsmPonPortIndex()));
		// A stored value of 2 maps to index 1 ("false"). A value that is not in the list falls
		// back to index 0, so it shows as "true".
		tfUtsGponCsmUpstreamMulticastFiltering.setSelectedIndex(
				getIndexFromValue(utsGponCsmUpstreamMulticastFilteringVList, mbean.getGponCsmUpstreamMulticastFiltering()));
		tfUtsGponCsmIllegalDhcpFiltering.setSelectedIndex(
				getIndexFromValue(utsGponCsmIllegalDhcpFilteringVList, mbean.getGponCsmIllegalDhcpFiltering()));
		tfUtsGponCsmIllegalIgmpFiltering.setSelectedIndex(
				getIndexFromValue(utsGponCsmIllegalIgmpFilteringVList, mbean.getGponCsmIllegalIgmpFiltering()));

	}

	public void updateModel() {
		GponCsmUpstreamSecurityTable mbean = (GponCsmUpstreamSecurityTable)getModel();
		if (mbean == null)
			return;

		// The selected index picks the stored value from the value list, so index 1 stores 2. Only
		// the three combos shown in the grid are written; the port index is left as the model
		// holds it.
		mbean.setGponCsmUpstreamMulticastFiltering(
				new Integer(utsGponCsmUpstreamMulticastFilteringVList[this.tfUtsGponCsmUpstreamMulticastFiltering.getSelectedIndex()]));
		mbean.setGponCsmIllegalDhcpFiltering(
				new Integer(utsGponCsmIllegalDhcpFilteringVList[this.tfUtsGponCsmIllegalDhcpFiltering.getSelectedIndex()]));
		mbean.setGponCsmIllegalIgmpFiltering(
				new Integer(utsGponCsmIllegalIgmpFilteringVList[this.tfUtsGponCsmIllegalIgmpFiltering.getSelectedIndex()]));

	}

	/**
	 * Linear search that returns the first position whose entry equals v. When nothing matches, or
	 * the list is empty, it returns 0, which selects the first option. For example, v = 2 in {1,
	 * 2} gives 1, and v = 5 gives 0.
	 */
	public int getIndexFromValue(int[] list, int v)
	{
		for (int i=0; i!= list.length; i++)
		{
			if (list[i] == v)
				return i;
		}
		return 0;
	}
}
