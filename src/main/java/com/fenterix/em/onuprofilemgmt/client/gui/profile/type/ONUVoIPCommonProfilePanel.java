/*
 * Shows and edits the VoIP settings of a profile as a form: two combo boxes for IP mode and tag
 * mode, plus integer fields for C-VLAN, S-VLAN and priority. refresh copies string values from the
 * inherited fKeyValueMap into the widgets, and update writes them back under the same five keys.
 * Each combo box pairs an int value array with a label array of the same order, and
 * getIndexFromValue maps a stored value to its index. The form is built and range-limited in the
 * constructor, then starts disabled until a caller enables it.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ONUVoIPCommonProfilePanel extends AbstractProfilePanel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Runs parallel to the label array on the next line: entry i is the value stored for the i-th
	 * combo choice, so both arrays must keep the same length and order.
	 */
	private int[] utsDot3Onu2CtcIadIpModeVList = {0,1,2};
	private String[] utsDot3Onu2CtcIadIpModeTList = {RES.getString("staticIp"),RES.getString("dhcp"),RES.getString("pppoe")};
	/**
	 * Field initializers run top to bottom, so this combo box must stay below its label array or
	 * it would be built from a null array.
	 */
	private JComboBox tfUtsDot3Onu2CtcIadIpMode = new JComboBox(utsDot3Onu2CtcIadIpModeTList);
	
	private int[] utsDot3Onu2CtcIadTagModeVList = {0,1,2};
	private String[] utsDot3Onu2CtcIadTagModeTList ={
			RES.getString("transparent"),RES.getString("tag"),RES.getString("vlanStack")};
	private JComboBox tfUtsDot3Onu2CtcIadTagMode = new JComboBox(utsDot3Onu2CtcIadTagModeTList);
	
	private IntegerTextField tfUtsDot3Onu2CtcIadCvlan = new IntegerTextField();
	private IntegerTextField tfUtsDot3Onu2CtcIadSvlan = new IntegerTextField();
	private IntegerTextField tfUtsDot3Onu2CtcIadPriority = new IntegerTextField();
	
	/**
	 * Label captions add a colon to the resource text, while initGUI names each integer field with
	 * the same resource text without the colon.
	 */
	private final String utsDot3Onu2CtcIadIpMode =  RES.getString("utsDot3Onu2CtcIadIpMode") + ":";
	private final String utsDot3Onu2CtcIadTagMode = RES.getString("utsDot3Onu2CtcIadTagMode") + ":";
	private final String utsDot3Onu2CtcIadCvlan = RES.getString("utsDot3Onu2CtcIadCvlan") + ":";
	private final String utsDot3Onu2CtcIadSvlan =  RES.getString("utsDot3Onu2CtcIadSvlan") + ":";
	private final String utsDot3Onu2CtcIadPriority =RES.getString("utsDot3Onu2CtcIadPriority") + ":";
	
	
	/**
	 * initGUI must run before initForm, because initForm's call to setEnabled works on widgets
	 * that are already placed in the layout.
	 */
	public ONUVoIPCommonProfilePanel(){
		super();
		initGUI();
		initForm();
	}
	
	private void initGUI(){
		

		// Components are added as label, editor, HSpacer triplets, one per setting, so a setting
		// is added or removed as a whole triplet.
		JPanel baseInfoPanel = new JPanel();
		NTLayout layout = new NTLayout(3,6,NTLayout.FILL,NTLayout.CENTER,5,5);
		layout.setMargins(6,10,6,10);
		baseInfoPanel.setLayout(layout);
		
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcIadIpMode));
		baseInfoPanel.add(tfUtsDot3Onu2CtcIadIpMode);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcIadTagMode));
		baseInfoPanel.add(tfUtsDot3Onu2CtcIadTagMode);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcIadCvlan));
		tfUtsDot3Onu2CtcIadCvlan.setName(RES.getString("utsDot3Onu2CtcIadCvlan"));
		baseInfoPanel.add(tfUtsDot3Onu2CtcIadCvlan);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcIadSvlan));
		tfUtsDot3Onu2CtcIadSvlan.setName(RES.getString("utsDot3Onu2CtcIadSvlan"));
		baseInfoPanel.add(tfUtsDot3Onu2CtcIadSvlan);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcIadPriority));
		tfUtsDot3Onu2CtcIadPriority.setName(RES.getString("utsDot3Onu2CtcIadPriority"));
		baseInfoPanel.add(tfUtsDot3Onu2CtcIadPriority);
		baseInfoPanel.add(new HSpacer());
		
		// The outer panel holds the bordered form followed by a VSpacer and fills the CENTER of
		// this panel's BorderLayout.
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2,1,NTLayout.FILL,NTLayout.FILL,5,3);
		layout.setMargins(6,10,6,10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		
		this.setLayout(new BorderLayout());
		this.add(allPanel,BorderLayout.CENTER);
	}
	
	private void initForm(){
		// Both VLAN fields take 1 to 4094, and priority takes 0 to 7 with a default of 5.
		tfUtsDot3Onu2CtcIadCvlan.setValueScope(1, 4094);
		tfUtsDot3Onu2CtcIadSvlan.setValueScope(1, 4094);
		tfUtsDot3Onu2CtcIadPriority.setValueScope(0, 7);
		tfUtsDot3Onu2CtcIadPriority.setDefaultValue(5);
		setEnabled(false);
	}
	
	@Override
	public void refresh() {
		// A value that matches no entry in the value array selects index 0, so an IP mode of 9
		// shows the first choice, static IP. A non-numeric map value makes Integer.valueOf throw
		// before the later fields are set.
		tfUtsDot3Onu2CtcIadIpMode.setSelectedIndex(getIndexFromValue(utsDot3Onu2CtcIadIpModeVList,
				Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcIadIpMode"))));
		tfUtsDot3Onu2CtcIadTagMode.setSelectedIndex(getIndexFromValue(utsDot3Onu2CtcIadTagModeVList,
				Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcIadTagMode"))));
		tfUtsDot3Onu2CtcIadCvlan.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcIadCvlan")));
		tfUtsDot3Onu2CtcIadSvlan.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcIadSvlan")));
		tfUtsDot3Onu2CtcIadPriority.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcIadPriority")));
	
	}

	@Override
	public void update() {
		// The map is cleared first, so after update it holds only these five keys, and any other
		// key it held is dropped.
		fKeyValueMap.clear();
		fKeyValueMap.put("utsDot3Onu2CtcIadIpMode",
				String.valueOf(utsDot3Onu2CtcIadIpModeVList[tfUtsDot3Onu2CtcIadIpMode.getSelectedIndex()]));
		fKeyValueMap.put("utsDot3Onu2CtcIadTagMode",
				String.valueOf(utsDot3Onu2CtcIadTagModeVList[tfUtsDot3Onu2CtcIadTagMode.getSelectedIndex()]));
		fKeyValueMap.put("utsDot3Onu2CtcIadCvlan", String.valueOf(tfUtsDot3Onu2CtcIadCvlan.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcIadSvlan", String.valueOf(tfUtsDot3Onu2CtcIadSvlan.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcIadPriority", String.valueOf(tfUtsDot3Onu2CtcIadPriority.getValue()));
		
	}
	
	@Override
	public void setEnabled(boolean canEdit){
		tfUtsDot3Onu2CtcIadIpMode.setEnabled(canEdit);
		tfUtsDot3Onu2CtcIadTagMode.setEnabled(canEdit);
		tfUtsDot3Onu2CtcIadCvlan.setEnabled(canEdit);
		tfUtsDot3Onu2CtcIadSvlan.setEnabled(canEdit);
		tfUtsDot3Onu2CtcIadPriority.setEnabled(canEdit);
	}

	@Override
	public boolean validateFrom() {
		return true;
	}

	/**
	 * A linear scan that returns the first index whose entry equals v, or 0 when none matches. For
	 * example, v = 2 in {0,1,2} gives 2, and v = 5 gives 0.
	 */
	public int getIndexFromValue(int[] list,int v){
		for(int i=0;i!=list.length;i++)
			if(list[i]==v)
				return i;
		return 0;
	}
	
}
