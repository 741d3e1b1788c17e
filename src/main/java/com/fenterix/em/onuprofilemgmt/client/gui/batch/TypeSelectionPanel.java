/*
 * One row of the batch chooser: a checkbox, the localized type label, a combo of the stored
 * profiles of that type fetched remotely, and a Detail button that opens a read-only view of the
 * chosen profile. The combo was built from fProfileData in order, so a combo index selects
 * straight into that vector. The checkbox listener and setEnabled both lead to changeUseAble,
 * which derives the combo and button states from the checkbox and fEnabled. set and getData read
 * and write the selection, matched by profile id.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.batch;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TypeSelectionPanel extends JPanel {

	private static final long serialVersionUID = -8883994165728207177L;

	private String fType;

	private JCheckBox fCheckBox = new JCheckBox();

	private Vector<OnuProfileData> fProfileData = null;

	private JComboBox fComboBox = null;

	private JButton fDetailButton = null;

	/**
	 * Editability passed to setEnabled, kept apart from the checkbox so changeUseAble can combine
	 * the two.
	 */
	private boolean fEnabled = false;

	public TypeSelectionPanel(String profileType){
		fType = profileType;

		initData();
		initGUI();
	}

	private void initData() {

		fProfileData = getProfilesByType();
		fComboBox = new JComboBox(getNames());
		fDetailButton = new JButton(RES.getString("Detail"));
	}

	private void initGUI() {
		// Nine columns place the checkbox, label, combo and button at columns 2, 4, 6 and 8 with
		// 10dlu gaps between them; a single pref row is padded by 2dlu.
		FormLayout layout = new FormLayout(
				"10dlu,10dlu,10dlu,100dlu,10dlu,100dlu,10dlu,70dlu,10dlu",
				"2dlu,pref,2dlu");
		setLayout(layout);
		CellConstraints cc  = new CellConstraints();

		fCheckBox.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				changeUseAble();
			}
		});
		// Both start disabled because the checkbox starts unticked; changeUseAble sets them once
		// it changes.
		fComboBox.setEnabled(false);
		fDetailButton.setEnabled(false);
		fDetailButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				showInDialog();
			}
		});

		add(fCheckBox,   cc.xy  (2,2));
		add(new JLabel(RES.getString(fType)+":"),      cc.xy  (4, 2));
		add(fComboBox,       cc.xy  (6, 2));
		add(fDetailButton, cc.xy  (8, 2));
	}

	private Vector<OnuProfileData> getProfilesByType() {
		try {
			return ProfileUtils.getProfileOp().getProfilesByType(fType);
		} catch (RemoteException e) {
			// A remote failure is only printed, and the row falls back to an empty list, which
			// keeps its checkbox disabled in setEnabled.
			e.printStackTrace();
		}
		return new Vector<OnuProfileData>(0);
	}

	private String[] getNames() {
		if(fProfileData==null){
			return new String[0];
		}
		String[] result = new String[fProfileData.size()];
		for(int i=0;i<result.length;i++){
			result[i] = fProfileData.get(i).getName();
		}
		return result;
	}

	private void showInDialog() {
		// Loads the chosen profile's parameters into a new panel for this type, makes it read-only
		// and refreshes it before the dialog shows it.
		Vector<OnuProfileParas> paras = fProfileData.get(fComboBox.getSelectedIndex()).getParas();
		AbstractProfilePanel panel = ProfileType.getProfilePanel(fType);
		panel.setKeyValue(paras);
		panel.setEnabled(false);
		panel.refresh();
		GuiUtil.showDetailDialog(this,panel);
	}

	public void set(OnuProfileData proData) {
		if(proData==null){
			fCheckBox.setSelected(false);
		}else{
			fCheckBox.setSelected(true);
			// An empty combo has nothing to select, but the checkbox still gets ticked.
			if(fComboBox.getItemCount()>0){
				fComboBox.setSelectedIndex(getIndexByID(proData.getProfile_data_id()));
			}
		}
	}

	private int getIndexByID(int profile_data_id) {
		for(int i=0;i<fProfileData.size();i++){
			if(profile_data_id == fProfileData.get(i).getProfile_data_id()){
				return i;
			}
		}
		// An id that is not found falls back to the first item, so a stale id shows the first
		// profile of the type.
		return 0;
	}

	public boolean isSelected() {
		if(fCheckBox.isSelected()&&fComboBox.getSelectedIndex()>-1){
			return true;
		}
		return false;
	}

	public OnuProfileData getData() {
		int selectedIndex = fComboBox.getSelectedIndex();
		if(fCheckBox.isSelected()&&selectedIndex>=0){
			return fProfileData.get(selectedIndex);
		}else{
			return null;
		}
	}

	@Override
	public void setEnabled(boolean canEdit) {
		// With no profiles of this type the checkbox cannot be ticked, even when editing is
		// allowed.
		fCheckBox.setEnabled(canEdit&&fProfileData.size()>0);
		fEnabled = canEdit;
		changeUseAble();
	}

	private void changeUseAble() {
		fComboBox.setEnabled(fEnabled&&fCheckBox.isSelected());
		// The Detail button follows the checkbox alone, so a ticked row can still be viewed while
		// the panel is read-only.
		fDetailButton.setEnabled(fCheckBox.isSelected());
	}
}
