/*
 * Shows and edits an ONU service SLA profile: combo boxes for operation and best-effort
 * scheduling, integer fields for high-priority value and cycle length, and five sub-panels for
 * fixed packet size, fixed, guaranteed and best-effort bandwidth and WRR weight. refresh pulls
 * strings from the inherited fKeyValueMap into the widgets. Combo values are mapped through
 * getIndexFromValue, and sub-panel values pass through ConverUtil.str2byte. update reverses each
 * step with the value arrays and ConverUtil.byte2Str under the same nine keys. The form is built
 * and range-limited in the constructor and starts disabled.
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

public class OnuSlaProfilePanel extends AbstractProfilePanel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Entry i is the value stored when the i-th label in the next array is chosen, so the two
	 * arrays must stay the same length and in the same order.
	 */
	private int[] utsDot3Onu2CtcServiceSlaOperationVList = {0,1};
	private String[] utsDot3Onu2CtcServiceSlaOperationTList = {RES.getString("deactivate"),RES.getString("activate")};
	/**
	 * This must be declared after its label array, because field initializers run in order and the
	 * array would otherwise still be null here.
	 */
	private JComboBox tfUtsDot3Onu2CtcServiceSlaOperation = new JComboBox(utsDot3Onu2CtcServiceSlaOperationTList);
	
	private int[] utsDot3Onu2CtcServiceSlaBestEffortScheduleVList = {0,1,2};
	private String[] utsDot3Onu2CtcServiceSlaBestEffortScheduleTList ={
			RES.getString("sp"),RES.getString("wrr"),RES.getString("spwrr")};
	private JComboBox tfUtsDot3Onu2CtcServiceSlaBestEffortSchedule = new JComboBox(utsDot3Onu2CtcServiceSlaBestEffortScheduleTList);
	
	private IntegerTextField tfUtsDot3Onu2CtcServiceSlaHighPriorityValue = new IntegerTextField();
	private IntegerTextField tfUtsDot3Onu2CtcServiceSlaCycleLength = new IntegerTextField();
	/**
	 * The four byte-item sub-panels and the WRR weight panel exchange their values with this form
	 * only through setValue and getValue, converted by ConverUtil in refresh and update.
	 */
	private ServerSlaBytesItemPanel tfUtsDot3Onu2CtcServiceSlaFixPktSize = new ServerSlaBytesItemPanel();	
	private ServerSlaBytesItemPanel tfUtsDot3Onu2CtcServiceSlaFixBw = new ServerSlaBytesItemPanel();	
	private ServerSlaBytesItemPanel tfUtsDot3Onu2CtcServiceSlaGuaranteedBw = new ServerSlaBytesItemPanel();
	private ServerSlaBytesItemPanel tfUtsDot3Onu2CtcServiceSlaBestEffortBw = new ServerSlaBytesItemPanel();
	private ServiceSlaWrrWeightPanel tfUtsDot3Onu2CtcServiceSlaWrrWeight = new ServiceSlaWrrWeightPanel();
		
	/**
	 * Captions add ": " to the resource text; the integer fields are named in initGUI with the
	 * bare resource text.
	 */
	private final String utsDot3Onu2CtcServiceSlaOperation = 	RES.getString("utsDot3Onu2CtcServiceSlaOperation") + ": ";
	private final String utsDot3Onu2CtcServiceSlaBestEffortSchedule = RES.getString("utsDot3Onu2CtcServiceSlaBestEffortSchedule") + ": ";
	private final String utsDot3Onu2CtcServiceSlaHighPriorityValue = RES.getString("utsDot3Onu2CtcServiceSlaHighPriorityValue") + ": ";
	private final String utsDot3Onu2CtcServiceSlaCycleLength = RES.getString("utsDot3Onu2CtcServiceSlaCycleLength") + ": ";
	private final String utsDot3Onu2CtcServiceSlaFixPktSize = RES.getString("utsDot3Onu2CtcServiceSlaFixPktSize") + ": ";
	private final String utsDot3Onu2CtcServiceSlaFixBw = RES.getString("utsDot3Onu2CtcServiceSlaFixBw") + ": ";
	private final String utsDot3Onu2CtcServiceSlaGuaranteedBw = RES.getString("utsDot3Onu2CtcServiceSlaGuaranteedBw") + ": ";
	private final String utsDot3Onu2CtcServiceSlaBestEffortBw = RES.getString("utsDot3Onu2CtcServiceSlaBestEffortBw") + ": ";
	private final String utsDot3Onu2CtcServiceSlaWrrWeight = RES.getString("utsDot3Onu2CtcServiceSlaWrrWeight") + ": ";

	
	/**
	 * initGUI places the widgets first, then initForm sets their ranges and disables them, so the
	 * two calls must stay in this order.
	 */
	public OnuSlaProfilePanel(){
		super();
		initGUI();
		initForm();
	}
	
	private void initGUI(){
		// Each setting is added as a label, editor, HSpacer triplet, nine triplets in all. Only
		// the two integer fields get a component name; the sub-panels do not.
		JPanel baseInfoPanel = new JPanel();
		NTLayout layout = new NTLayout(10,3,NTLayout.FILL,NTLayout.CENTER,5,5);
		layout.setMargins(6,10,6,10);
		baseInfoPanel.setLayout(layout);
		
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaOperation));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaOperation);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaBestEffortSchedule));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaBestEffortSchedule);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaHighPriorityValue));
		tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.setName(RES.getString("utsDot3Onu2CtcServiceSlaHighPriorityValue"));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaHighPriorityValue);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaCycleLength));
		tfUtsDot3Onu2CtcServiceSlaCycleLength.setName(RES.getString("utsDot3Onu2CtcServiceSlaCycleLength"));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaCycleLength);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaFixPktSize));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaFixPktSize);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaFixBw));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaFixBw);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaGuaranteedBw));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaGuaranteedBw);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaBestEffortBw));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaBestEffortBw);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(utsDot3Onu2CtcServiceSlaWrrWeight));
		baseInfoPanel.add(tfUtsDot3Onu2CtcServiceSlaWrrWeight);
		baseInfoPanel.add(new HSpacer());
		
		// The bordered form is followed by a VSpacer in an outer panel, which fills the CENTER of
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
		// The high-priority value takes 0 to 7 with a default of 6, and the cycle length takes 0
		// to 65535 with a default of 1000.
		tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.setValueScope(0, 7);
		tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.setDefaultValue(6);
		tfUtsDot3Onu2CtcServiceSlaCycleLength.setValueScope(0, 65535);
		tfUtsDot3Onu2CtcServiceSlaCycleLength.setDefaultValue(1000);
		// The panel starts with every editor disabled until a caller passes true to setEnabled.
		setEnabled(false);
	}
	
	@Override
	public void refresh() {
		// Stored combo values are mapped back to indices, and an unknown value selects index 0.
		// For example, a schedule of 7 shows the first choice, "sp". Integer.valueOf throws on
		// non-numeric text, which stops refresh before the remaining widgets are set.
		tfUtsDot3Onu2CtcServiceSlaOperation.setSelectedIndex(getIndexFromValue(utsDot3Onu2CtcServiceSlaOperationVList,
				Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaOperation"))));
		tfUtsDot3Onu2CtcServiceSlaBestEffortSchedule.setSelectedIndex(getIndexFromValue(utsDot3Onu2CtcServiceSlaBestEffortScheduleVList,
				Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaBestEffortSchedule"))));
		tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaHighPriorityValue")));
		tfUtsDot3Onu2CtcServiceSlaCycleLength.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaCycleLength")));
		// The byte-valued settings go through ConverUtil.str2byte, and update uses byte2Str on the
		// same five keys, so the two conversions must stay matched for a refresh-then-update round
		// trip to keep the stored text.
		tfUtsDot3Onu2CtcServiceSlaFixPktSize.setValue(ConverUtil.str2byte(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaFixPktSize")));
		tfUtsDot3Onu2CtcServiceSlaFixBw.setValue(ConverUtil.str2byte(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaFixBw")));
		tfUtsDot3Onu2CtcServiceSlaGuaranteedBw.setValue(ConverUtil.str2byte(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaGuaranteedBw")));
		tfUtsDot3Onu2CtcServiceSlaBestEffortBw.setValue(ConverUtil.str2byte(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaBestEffortBw")));
		tfUtsDot3Onu2CtcServiceSlaWrrWeight.setValue(ConverUtil.str2byte(fKeyValueMap.get("utsDot3Onu2CtcServiceSlaWrrWeight"))); 
	}

	@Override
	public void update() {
		// Clearing first means the map holds exactly these nine keys afterwards, and any other key
		// it carried is lost.
		fKeyValueMap.clear();
		// The selected index reads the value array, so index 1 stores "1" for activate. Boxing
		// with new Integer gives the same text as String.valueOf on the int.
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaOperation",
				String.valueOf (new Integer(utsDot3Onu2CtcServiceSlaOperationVList[tfUtsDot3Onu2CtcServiceSlaOperation.getSelectedIndex()])));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaBestEffortSchedule",
				String.valueOf(utsDot3Onu2CtcServiceSlaBestEffortScheduleVList[tfUtsDot3Onu2CtcServiceSlaBestEffortSchedule.getSelectedIndex()]));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaHighPriorityValue", String.valueOf(tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaCycleLength", String.valueOf(tfUtsDot3Onu2CtcServiceSlaCycleLength.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaFixPktSize", ConverUtil.byte2Str(tfUtsDot3Onu2CtcServiceSlaFixPktSize.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaFixBw", ConverUtil.byte2Str(tfUtsDot3Onu2CtcServiceSlaFixBw.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaGuaranteedBw",ConverUtil.byte2Str( tfUtsDot3Onu2CtcServiceSlaGuaranteedBw.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaBestEffortBw",  ConverUtil.byte2Str(tfUtsDot3Onu2CtcServiceSlaBestEffortBw.getValue()));
		fKeyValueMap.put("utsDot3Onu2CtcServiceSlaWrrWeight", ConverUtil.byte2Str(tfUtsDot3Onu2CtcServiceSlaWrrWeight.getValue()));
	}
	
	@Override
	public void setEnabled(boolean canEdit){
		tfUtsDot3Onu2CtcServiceSlaOperation.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaBestEffortSchedule.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaHighPriorityValue.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaCycleLength.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaFixPktSize.setEnabled(canEdit);	
		tfUtsDot3Onu2CtcServiceSlaFixBw.setEnabled(canEdit);	
		tfUtsDot3Onu2CtcServiceSlaGuaranteedBw.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaBestEffortBw.setEnabled(canEdit);
		tfUtsDot3Onu2CtcServiceSlaWrrWeight.setEnabled(canEdit);
	}

	@Override
	public boolean validateFrom() {
		return true;
	}

	/**
	 * Returns the first index holding v, scanning from 0, or 0 when v is absent. In {0,1,2}, v = 1
	 * gives 1 and v = 4 gives 0.
	 */
	public int getIndexFromValue(int[] list,int v){
		for(int i=0;i!=list.length;i++)
			if(list[i]==v)
				return i;
		return 0;
	}

}
