/*
 * Shows and edits OLT-wide GPON settings: the authentication method, the key exchange interval,
 * and the broadcast and standard multicast GEM port numbers. All of them are held in one
 * GponOltSysCfgBean created in the constructor. refresh has BeanService refresh the bean, then
 * copies its values into the controls, using defaults for null fields. updateModel copies the
 * control values back into the same bean. The apply and refresh buttons are built with this panel
 * as their target.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOltSysCfgBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOltSysCfgPanel extends UPanel 
{
	/**
	 * Device codes that run parallel to the labels below: label i maps to code i, so both arrays
	 * must keep the same order and length.
	 */
	private int[]            gponSysCfgAuthenticationMethodVList = {1, 2, 3, 4};
	private String[]	 	         gponSysCfgAuthenticationMethodTList = {fStringMap.getString("snOnly"), 
	fStringMap.getString("snAndPassword"), fStringMap.getString("disabled"), fStringMap.getString("CUC_Password")};
	/**
	 * The combo shows only the labels, and its selected index is translated through the code list
	 * in both directions.
	 */
	private JComboBox  	 tfGponSysCfgAuthenticationMethod = new JComboBox(gponSysCfgAuthenticationMethodTList);
	/**
	 * initForm sets the range and default for this and the two GEM port fields.
	 */
	private LongTextField	 tfGponSysCfgKeyExchangeInterval = new LongTextField();
	private LongTextField tfGpponSysCfgBroadcastGEMPortNo = new LongTextField();
	private LongTextField tfGponSysCfgStandardMulticastGEMPortNo = new LongTextField();
	
	private final String gponSysCfgAuthenticationMethod =fStringMap.getString("gponSysCfgAuthenticationMethod")+ " : ";
	private final String gponSysCfgKeyExchangeInterval =fStringMap.getString("gponSysCfgKeyExchangeInterval")+ " : ";
	private final String gponSysCfgBroadcastGEMPortNo =fStringMap.getString("gponSysCfgBroadcastGEMPortNo")+ " : ";
	private final String gponSysCfgStandardMulticastGEMPortNo = fStringMap.getString("gponSysCfgStandardMulticastGEMPortNo")+ " : ";
	
	private SnmpApplyButton btApply;
	private SnmpRefreshButton btRefresh;
	
	public GponOltSysCfgPanel(IApplication app)
	{
		super(app);
		// refresh and updateModel read this bean back through getModel and return early if there
		// is none.
		setModel(new GponOltSysCfgBean(app.getSnmpProxy()));
		init();
	}
	
	@Override
	public void initGui()
	{
		btApply = new SnmpApplyButton(fApplication, this);
		btApply.getAction().putValue("id", "Modify_GponOltSysCfgBean");
		btRefresh = new SnmpRefreshButton(fApplication, this);
		
		JPanel buttonsPanel = new JPanel();
		
		buttonsPanel.add(btApply);
		buttonsPanel.add(btRefresh);
		
		// system config panel
		JPanel baseInfoPanel = new JPanel();
		
		// Four rows, each holding a label, an input and a spacer, one row per setting.
		NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add(new JLabel(gponSysCfgAuthenticationMethod));
		tfGponSysCfgAuthenticationMethod.setName(fStringMap.getString("gponSysCfgAuthenticationMethod"));
		baseInfoPanel.add(tfGponSysCfgAuthenticationMethod);
		baseInfoPanel.add(new HSpacer());
		
		
		baseInfoPanel.add(new JLabel(gponSysCfgKeyExchangeInterval));
		tfGponSysCfgKeyExchangeInterval.setName(fStringMap.getString("gponSysCfgKeyExchangeInterval"));
		baseInfoPanel.add(tfGponSysCfgKeyExchangeInterval);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(gponSysCfgBroadcastGEMPortNo));
		tfGpponSysCfgBroadcastGEMPortNo.setName(fStringMap.getString("gponSysCfgBroadcastGEMPortNo"));
		baseInfoPanel.add(tfGpponSysCfgBroadcastGEMPortNo);
		baseInfoPanel.add(new HSpacer());
		
		baseInfoPanel.add(new JLabel(gponSysCfgStandardMulticastGEMPortNo));
		tfGponSysCfgStandardMulticastGEMPortNo.setName(fStringMap.getString("gponSysCfgStandardMulticastGEMPortNo"));
		baseInfoPanel.add(tfGponSysCfgStandardMulticastGEMPortNo);
		baseInfoPanel.add(new HSpacer());
		
		// all Panel
		JPanel allPanel = new JPanel();
		
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());
		
		this.setLayout(new BorderLayout());
		this.add(allPanel, BorderLayout.CENTER);
		// The buttons sit below the form, outside the stretching area.
		this.add(buttonsPanel, BorderLayout.SOUTH);
	}
	
	protected void initForm()
	{
		// These defaults match the fallbacks refresh uses for null bean fields: 3600, 4094 and
		// 3800.
		tfGponSysCfgKeyExchangeInterval.setValueScope(30, 26000);
		tfGponSysCfgKeyExchangeInterval.setDefaultValue(3600);
		
		tfGpponSysCfgBroadcastGEMPortNo.setValueScope(65, 4095);
		tfGpponSysCfgBroadcastGEMPortNo.setDefaultValue(4094);
		
		tfGponSysCfgStandardMulticastGEMPortNo.setValueScope(65, 4095);
		tfGponSysCfgStandardMulticastGEMPortNo.setDefaultValue(3800);		
	}
	
	public void refresh()
	{
		GponOltSysCfgBean mbean = (GponOltSysCfgBean) getModel();
		
		if (mbean == null)
			return;
		
		// The bean is refreshed before any of its fields are read.
		BeanService.refreshBean(fApplication, mbean);
		
		// A null method falls back to code 3, which is index 2, the third label. A code not in the
		// list, for example 7, maps to index 0, the first label.
		tfGponSysCfgAuthenticationMethod.setSelectedIndex(new Integer(getIndexFromValue(gponSysCfgAuthenticationMethodVList, null == mbean.getGponSysCfgAuthenticationMethod() ? 3 : mbean.getGponSysCfgAuthenticationMethod().intValue())));
		// A null field falls back to the same default that initForm sets for this control.
		tfGponSysCfgKeyExchangeInterval.setValue(new Long(null == mbean.getGponSysCfgKeyExchangeInterval() ? 3600 : mbean.getGponSysCfgKeyExchangeInterval().longValue()));
		tfGpponSysCfgBroadcastGEMPortNo.setValue(new Long(null == mbean.getGonSysCfgBroadcastGEMPortNo() ? 4094 : mbean.getGonSysCfgBroadcastGEMPortNo().longValue()));
		tfGponSysCfgStandardMulticastGEMPortNo.setValue(new Long(null == mbean.getGonSysCfgStandardMulticastGEMPortNo() ? 3800 : mbean.getGonSysCfgStandardMulticastGEMPortNo().longValue()));
	}
	
	public void updateModel()
	{
		GponOltSysCfgBean mbean = (GponOltSysCfgBean) getModel();
		
		if (mbean == null)
			return;
		
		// Example: choosing the second label, index 1, writes code 2.
		mbean.setGponSysCfgAuthenticationMethod(gponSysCfgAuthenticationMethodVList[tfGponSysCfgAuthenticationMethod.getSelectedIndex()]);
		mbean.setGponSysCfgKeyExchangeInterval(tfGponSysCfgKeyExchangeInterval.getValue());
		mbean.setGonSysCfgBroadcastGEMPortNo(tfGpponSysCfgBroadcastGEMPortNo.getValue());
		mbean.setGonSysCfgStandardMulticastGEMPortNo(tfGponSysCfgStandardMulticastGEMPortNo.getValue());		
	}
	
	
	/**
	 * Returns the index of the first entry equal to value, or 0 if none is, so an unknown code
	 * selects the first label.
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
}
