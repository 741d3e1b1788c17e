/*
 * Edits one row of the GPON temperature threshold table through a GponTmprtrThrdTable model. No
 * model is attached in the constructor, and refresh and updateModel return at once while getModel
 * is null. refresh fills the fields from the bean and locks the spec id. validateFrom checks that
 * each desert threshold lies on the correct side of its threshold. updateModel copies every
 * editable field back into the bean.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponTmprtrThrdTable;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GponTmprtrThrdTablePanel extends UPanel {


	/**
	 * The module entity is read-only; refresh formats it with GponModuleIndexUtil.
	 */
	private JLabel tfUtsGponModuleEntityFid = new JLabel();
	private StringTextField tfUtsGponTmprtrThrdSpecId = new StringTextField();
	private IntegerTextField tfUtsGponTmprtrThrdHiThrd = new IntegerTextField();
	private IntegerTextField tfUtsGponTmprtrThrdHiThrdDesert = new IntegerTextField();
	private IntegerTextField tfUtsGponTmprtrThrdLowThrd = new IntegerTextField();
	private IntegerTextField tfUtsGponTmprtrThrdLowThrdDesert = new IntegerTextField();

	// Labels
	private final String utsGponModuleEntityFid = fStringMap.getString("GponModuleEntityFid") + " : ";
	private final String utsGponTmprtrThrdSpecId = fStringMap.getString("GponTmprtrThrdSpecId") + " : ";
	private final String utsGponTmprtrThrdHiThrd = fStringMap.getString("GponTmprtrThrdHiThrd") + " : ";
	private final String utsGponTmprtrThrdHiThrdDesert = fStringMap.getString("GponTmprtrThrdHiThrdDesert") + " : ";
	private final String utsGponTmprtrThrdLowThrd = fStringMap.getString("GponTmprtrThrdLowThrd") + " : ";
	private final String utsGponTmprtrThrdLowThrdDesert = fStringMap.getString("GponTmprtrThrdLowThrdDesert") + " : ";


	public GponTmprtrThrdTablePanel(IApplication app) {
		super(app);
		
		init();
	}

	public void initGui() {
		// Base information panel
		JPanel baseInfoPanel = new JPanel();
		// The six label, field and spacer rows below fill this 6 by 3 grid in order.
		NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add( new JLabel(utsGponModuleEntityFid) );
		baseInfoPanel.add( tfUtsGponModuleEntityFid );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponTmprtrThrdSpecId) );
		tfUtsGponTmprtrThrdSpecId.setName(fStringMap.getString("GponTmprtrThrdSpecId"));
		baseInfoPanel.add( tfUtsGponTmprtrThrdSpecId );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponTmprtrThrdHiThrd) );
		tfUtsGponTmprtrThrdHiThrd.setName(fStringMap.getString("GponTmprtrThrdHiThrd"));
		baseInfoPanel.add( tfUtsGponTmprtrThrdHiThrd );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponTmprtrThrdHiThrdDesert) );
		tfUtsGponTmprtrThrdHiThrdDesert.setName(fStringMap.getString("GponTmprtrThrdHiThrdDesert"));
		baseInfoPanel.add( tfUtsGponTmprtrThrdHiThrdDesert );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponTmprtrThrdLowThrd) );
		tfUtsGponTmprtrThrdLowThrd.setName(fStringMap.getString("GponTmprtrThrdLowThrd"));
		baseInfoPanel.add( tfUtsGponTmprtrThrdLowThrd );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponTmprtrThrdLowThrdDesert) );
		tfUtsGponTmprtrThrdLowThrdDesert.setName(fStringMap.getString("GponTmprtrThrdLowThrdDesert"));
		baseInfoPanel.add( tfUtsGponTmprtrThrdLowThrdDesert );
		baseInfoPanel.add( new HSpacer() );

		// all panel
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL,	NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);

		allPanel.add( baseInfoPanel );
		allPanel.add( new VSpacer() );

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	/**
	 * The input limits are: spec id length 0 to 255, high threshold 30 to 70, and low threshold
	 * and low desert each -20 to 10. The high desert field gets no range here; validateFrom only
	 * requires it to be at most the high threshold.
	 */
	protected void initForm() {

		tfUtsGponTmprtrThrdSpecId.setLenScope(0, 255);
		tfUtsGponTmprtrThrdHiThrd.setValueScope(30, 70);
		tfUtsGponTmprtrThrdLowThrd.setValueScope(-20, 10);
		tfUtsGponTmprtrThrdLowThrdDesert.setValueScope(-20, 10);
	}

	/**
	 * Returns without touching any field when no model is set.
	 */
	public void refresh() {
		GponTmprtrThrdTable mbean = (GponTmprtrThrdTable) getModel();
		
		if( mbean == null ) {
			return;
		}
		
		try{
			tfUtsGponModuleEntityFid.setText(GponModuleIndexUtil.getModuleIndexDisplay2(mbean.getGponModuleEntityFid()) );
			tfUtsGponTmprtrThrdSpecId.setValue(mbean.getGponTmprtrThrdSpecId());
			// The spec id is shown but locked once loaded; updateModel still writes its text back.
			tfUtsGponTmprtrThrdSpecId.setEnabled(false);
			tfUtsGponTmprtrThrdHiThrd.setValue(mbean.getGponTmprtrThrdHiThrd());
			tfUtsGponTmprtrThrdHiThrdDesert.setValue(mbean.getGponTmprtrThrdHiThrdDesert());
			tfUtsGponTmprtrThrdLowThrd.setValue(mbean.getGponTmprtrThrdLowThrd());
			tfUtsGponTmprtrThrdLowThrdDesert.setValue(mbean.getGponTmprtrThrdLowThrdDesert());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Equal values pass both checks. For example, high 60 with high desert 65 is rejected by the
	 * first check, and low -10 with low desert -15 is rejected by the second. The message text is
	 * looked up in fStringMap as a key.
	 */
	public boolean validateFrom() {

		if(tfUtsGponTmprtrThrdHiThrdDesert.getValue() > tfUtsGponTmprtrThrdHiThrd.getValue()) {
			JOptionPane.showMessageDialog(this, fStringMap.getString("'High Temperature Desert Threshold' must be less than or equal to the 'High Temperature Threshold'."));
			return false;
		}

		if( tfUtsGponTmprtrThrdLowThrdDesert.getValue() < tfUtsGponTmprtrThrdLowThrd.getValue()) {
			JOptionPane.showMessageDialog(this, fStringMap.getString("'Low Temperature Desert Threshold' must be more than or equal to the 'Low Temperature Threshold'."));
			return false;
		}

		return true;
	}


	/**
	 * Copies all five editable fields, including the locked spec id, into the bean; nothing is
	 * checked here.
	 */
	public void updateModel()  {
		GponTmprtrThrdTable mbean = (GponTmprtrThrdTable) getModel();
		
		if( mbean == null ) {
			return;
		}
		
		mbean.setGponTmprtrThrdSpecId( new String(tfUtsGponTmprtrThrdSpecId.getValue()) );
		mbean.setGponTmprtrThrdHiThrd( new Integer(tfUtsGponTmprtrThrdHiThrd.getValue()) );
		mbean.setGponTmprtrThrdHiThrdDesert( new Integer(tfUtsGponTmprtrThrdHiThrdDesert.getValue()) );
		mbean.setGponTmprtrThrdLowThrd( new Integer(tfUtsGponTmprtrThrdLowThrd.getValue()) );
		mbean.setGponTmprtrThrdLowThrdDesert( new Integer(tfUtsGponTmprtrThrdLowThrdDesert.getValue()) );
	}

	/**
	 * Returns the first index holding v, or 0 when v is absent. No field in this panel uses a
	 * value list.
	 */
	public int getIndexFromValue(  int[] list, int v) {
   		 for(int i = 0; i != list.length; i++) {
            if(list[i] == v) {
                return i;
            }
        }
        return 0;
	}
	
	
}
