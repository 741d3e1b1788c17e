/*
 * Form for one entry of a static IP binding table: a PON port, IP address, netmask, MAC address,
 * SVID and CVID. fCommand decides the mode. With "Add", refresh only fills and enables the port
 * list, and updateModel creates a new model and sets the port and IP. Otherwise the port combo is
 * disabled, refresh loads all fields from the current model, and updateModel writes only the
 * netmask, MAC and VLAN ids. validateFrom reads the security scalars from the device on each call
 * and lets the operation proceed only when spoofing prevention is 3, or when that read fails.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmSecurityScalars;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmStaticIpBindingTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPonLinkCfgTableBean;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponCsmStaticIpBindingTablePanel extends UPanel  {
	
	/**
	 * Items are "slot/port" strings produced by getAllCsmPonPort. In edit mode, refresh selects
	 * the entry matching the model's port.
	 */
	private JComboBox tfUtsGponCsmPonPortIndex = new JComboBox();
	private IPAddressField tfUtsGponCsmStaticIpAddress = new IPAddressField();
	private IPAddressField tfUtsGponCsmStaticNetmask = new IPAddressField(true);
	private MacAddressField tfUtsGponCsmStaticMac = new MacAddressField();
	private IntegerTextField tfUtsGponCsmStaticSvid = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmStaticCvid = new IntegerTextField();
	
	private final String utsGponCsmPonPortIndex = fStringMap
            .getString("GponCsmPonPortIndex") + " : ";
	private final String utsGponCsmStaticIpAddress = fStringMap
            .getString("GponCsmStaticIpAddress") + " : ";
	private final String utsGponCsmStaticNetmask = fStringMap
            .getString("GponCsmStaticNetmask") + " : ";
	private final String utsGponCsmStaticMac = fStringMap
            .getString("GponCsmStaticMac") + " : ";
	private final String utsGponCsmStaticSvid = fStringMap
            .getString("GponCsmStaticSvid") + " : ";
	private final String utsGponCsmStaticCvid = fStringMap
            .getString("GponCsmStaticCvid") + " : ";
	
	/**
	 * Created on the first getAllCsmPonPort call and reused on every later refresh.
	 */
	protected OltPonLinkCfgTableBean ponCfgBean = null;
    
    public GponCsmStaticIpBindingTablePanel(IApplication app) {
        super(app);
        // No model is set here. Outside "Add" mode, refresh casts getModel(), so a model must
        // already be in place by then.
        init();
    }

    public void initGui() {        
        JPanel baseInfoPanel = new JPanel();   
        
        NTLayout layout = new NTLayout(7, 3, 
         		NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(utsGponCsmPonPortIndex));
        baseInfoPanel.add(tfUtsGponCsmPonPortIndex);
        baseInfoPanel.add(new HSpacer());       
        
        baseInfoPanel.add(new JLabel(utsGponCsmStaticIpAddress));
        baseInfoPanel.add(tfUtsGponCsmStaticIpAddress);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmStaticNetmask));
        tfUtsGponCsmStaticNetmask.setName(fStringMap.getString("GponCsmStaticNetmask"));
        baseInfoPanel.add(tfUtsGponCsmStaticNetmask);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmStaticMac));
        tfUtsGponCsmStaticMac.setName(fStringMap.getString("GponCsmStaticMac"));
        baseInfoPanel.add(tfUtsGponCsmStaticMac);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmStaticSvid));
        tfUtsGponCsmStaticSvid.setName(fStringMap.getString("GponCsmStaticSvid"));
        baseInfoPanel.add(tfUtsGponCsmStaticSvid);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponCsmStaticCvid));
        tfUtsGponCsmStaticCvid.setName(fStringMap.getString("GponCsmStaticCvid"));
        baseInfoPanel.add(tfUtsGponCsmStaticCvid);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

	protected void initForm() {
		// The MAC starts as all zeros. SVID and CVID are limited to 0..4095, the range of a 12-bit
		// VLAN id.
		tfUtsGponCsmStaticMac.setValue("00:00:00:00:00:00");
		tfUtsGponCsmStaticSvid.setValueScope(0,4095);
		tfUtsGponCsmStaticCvid.setValueScope(0,4095);
	}

	public void refresh() {	
		// The port list is emptied and rebuilt on every refresh from the slot/port data read at
		// that point.
		tfUtsGponCsmPonPortIndex.removeAllItems();
		
		
		Vector allPorts = getAllCsmPonPort();
		
		for(int i=0;i<allPorts.size();i++){
			tfUtsGponCsmPonPortIndex.addItem(allPorts.get(i));
		}
		
		// In add mode only the port list is prepared. The other fields keep whatever they already
		// hold.
		if("Add".equals(fCommand)) {
			tfUtsGponCsmPonPortIndex.setEnabled(true);
			return;
		}
		
		GponCsmStaticIpBindingTable mbean = (GponCsmStaticIpBindingTable) getModel();
		
		// In edit mode the port identifies the existing entry, so it cannot be changed.
		tfUtsGponCsmPonPortIndex.setEnabled(false);
		// The stored ifIndex is turned into its display string. If no entry in the non-editable
		// combo equals that string, the selection stays unchanged.
		tfUtsGponCsmPonPortIndex.setSelectedItem(GponIfIndexUtil.
				getCfgIfIndexDisplay(mbean.getGponCsmPonPortIndex() ) );
		tfUtsGponCsmStaticIpAddress.setValue(mbean.getGponCsmStaticIpAddress());
		tfUtsGponCsmStaticNetmask.setValue(mbean.getGponCsmStaticNetmask());
		tfUtsGponCsmStaticMac.setValue(mbean.getGponCsmStaticMac());
		tfUtsGponCsmStaticSvid.setValue(mbean.getGponCsmStaticSvid());
		tfUtsGponCsmStaticCvid.setValue(mbean.getGponCsmStaticCvid());
	}
	
	/**
	 * Builds a fresh scalars bean and retrieves it on each call, so the check uses the device's
	 * current spoofing setting rather than any cached panel.
	 */
	public boolean validateFrom(){
		
		try {
			GponCsmSecurityScalars csmSecurityScalars=new GponCsmSecurityScalars(
					fApplication.getSnmpProxy());
			
			csmSecurityScalars.retrieve();
			// static IP bindings require IP spoofing prevention (value 3)
			if(csmSecurityScalars.getGponCsmSpoofingPrevention().intValue()==3){
				return true;
			}else{
				MessageDialog.showErrorMessageDialog(
						fApplication,
						fStringMap.getString("GponCsmSpoofingPrevention_not_3"));
				return false;
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
			return true;
		}
		
	}
	
	public void updateModel() {
		// Add mode replaces any previous model with a new, empty bean before the fields are copied
		// into it.
		if("Add".equals(fCommand) ) {
			setModel(new GponCsmStaticIpBindingTable(
					fApplication.getSnmpProxy()));
		}
		
		GponCsmStaticIpBindingTable mbean = (GponCsmStaticIpBindingTable) getModel();
		
		if("Add".equals(fCommand) ) {
			// The chosen "slot/port" string is converted back to an ifIndex using the "Ethernet"
			// type. Port and IP are set only when adding; when editing they keep the values loaded
			// into the model.
			mbean.setGponCsmPonPortIndex(
					GponIfIndexUtil.getCfgIfIndex(
							(String) tfUtsGponCsmPonPortIndex.getSelectedItem(),"Ethernet"));
			mbean.setGponCsmStaticIpAddress(tfUtsGponCsmStaticIpAddress.getIPString());
		}
		
		// These fields are written in both modes.
		mbean.setGponCsmStaticNetmask(tfUtsGponCsmStaticNetmask.getIPString());
		mbean.setGponCsmStaticMac(tfUtsGponCsmStaticMac.getValue());
		
		mbean.setGponCsmStaticSvid(new Integer(tfUtsGponCsmStaticSvid.getValue()));
		
		mbean.setGponCsmStaticCvid(new Integer(tfUtsGponCsmStaticCvid.getValue()));
		
	}
	
	public int getIndexFromValue(int list[] , int v) {
		for(int i=0; i != list.length; i++) {
			if(list[i] == v) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Builds the port choices as "slot/port" strings; for example, slot 2 and port 5 give "2/5". A
	 * null result from getSlotPort yields an empty vector.
	 */
	public Vector getAllCsmPonPort() {
		Vector allPorts=new Vector();
		 OltPonLinkCfgTableBean bean=null;
		 try {
			if(ponCfgBean==null){
				// The bean is created once and kept in ponCfgBean for later calls.
				ponCfgBean = new OltPonLinkCfgTableBean(fApplication.getSnmpProxy());
			}
			Vector ponPortByGlobal = ponCfgBean.getSlotPort();
			// The null check is part of the loop condition, so a null list ends the loop before
			// size() is called.
			for (int i = 0; (ponPortByGlobal!=null) && i < ponPortByGlobal.size(); i++) {
				bean = (OltPonLinkCfgTableBean) ponPortByGlobal.get(i);
				String tmpPortName = "" + bean.getOltPonLinkCfgSlotNo()
						+ "/" + bean.getOltPonLinkCfgPortNo();
				allPorts.add(tmpPortName);
			}
		 } catch (MibBeanException mex) {
			// on failure the ports read so far are returned
		 }
		return  allPorts;
	 }
}
