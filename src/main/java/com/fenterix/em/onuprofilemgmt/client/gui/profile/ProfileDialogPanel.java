/*
 * Edits one profile in a dialog that has a head row with the type combo and name field, a center
 * area holding a type-specific AbstractProfilePanel, and Save and Cancel buttons. setStatus drives
 * the flow: it sets which controls are editable, stores the status and calls refresh. refresh
 * builds an empty panel of the first type for Add; for every other status it loads the row
 * selected in the ProfileListPanel table. Changing the type combo rebuilds the center panel
 * through afterChangeType. Save validates and flushes the panel, adds or updates the profile
 * remotely, and reloads the list.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.DialogPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/*
 * This class is for the whole create profile dialog panel
 */
public class ProfileDialogPanel extends DialogPanel {

	private static final long serialVersionUID = 1L;

	private Logger fLogger = Logger.getLogger(ProfileDialogPanel.class);

	/**
	 * Type keys in the same order as the localized names in fTypeComboBox, so a combo index picks
	 * the matching key here.
	 */
	private String[] fTypeList = ProfileType.getTypeList();

	private JComboBox fTypeComboBox= new JComboBox(ProfileType.getResTypeNames());

	private JTextField fNameTextField = new JTextField();

	/**
	 * Replaced on every refresh and type change, and null until the first one.
	 */
	private AbstractProfilePanel fProfilePanel;

	private ProfileListPanel fProfileListPanel;

	public ProfileDialogPanel(ProfileListPanel profileListPanel) {
		fProfileListPanel = profileListPanel;
		initGUI();
	}

	private void initGUI() {
		this.setLayout(new BorderLayout(20,20));
		this.add(createHeadPanel(),BorderLayout.NORTH);
		this.add(fCenterPanel,BorderLayout.CENTER);
		this.add(createButtonPanel(),BorderLayout.SOUTH);
	}

	private Component createHeadPanel() {
		JLabel typeLabel = new JLabel(RES.getString("profile_type")+":");
		// Any selection change swaps the center panel for one of the newly chosen type.
		fTypeComboBox.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				afterChangeType();
			}
		});

		JLabel nameLabel = new JLabel(RES.getString("profile_name")+":");

		FormLayout layout = new FormLayout("10dlu,pref,10dlu,max(100dlu;pref),10dlu,pref,10dlu,max(100dlu;pref),min",
				"10dlu,pref,10dlu");
		JPanel headPanel = new JPanel(layout);
		CellConstraints cc = new CellConstraints();
		headPanel.add(typeLabel,      cc.xy  (2,2));
		headPanel.add(fTypeComboBox, cc.xy  (4,2));
		headPanel.add(nameLabel,             cc.xy  (6,2));
		headPanel.add(fNameTextField,               cc.xy  (8,2));
		return headPanel;
	}

	private Component createButtonPanel() {
		JPanel buttonPanel = new JPanel();
		fSaveButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				fLogger.debug("Save Button clicked");
				save();
			}
		});

		fCancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				fLogger.debug("Cancel Button clicked");
				// Going back to Detail reloads the selected row, which drops unsaved edits, and
				// leaves everything read-only.
				setStatus(Status.Detail);
				fProfilePanel.setEnabled(false);
			}
		});
		buttonPanel.add(fSaveButton);
		buttonPanel.add(fCancelButton);
		return buttonPanel;
	}

	//refresh the center panel for the current status
	//if status is add, start from the first profile type with a default name
	//otherwise load the type, name and values of the selected row
	public void refresh() {
		if(fStatus==Status.Add){
			fTypeComboBox.setSelectedIndex(0);
			fNameTextField.setText("default");
			fCenterPanel.removeAll();
			fProfilePanel = ProfileType.getProfilePanel(
					fTypeList[fTypeComboBox.getSelectedIndex()]
					);
			fCenterPanel.add(fProfilePanel);
			fProfilePanel.setEnabled(true);
			fCenterPanel.revalidate();
			fCenterPanel.repaint();
			return;
		}else if(fStatus==Status.Modify||fStatus==Status.SaveAs||fStatus==Status.Detail){
			// With no selected row there is nothing to load, so the current panel and the scroll
			// position stay as they are.
			if(!hasSelected()){
				return;
			}
			// A row whose type is not in fTypeList is shown as the first type; getIndexFromValue
			// below also gives 0 for it.
			if(!validType()){
				fTypeComboBox.setSelectedIndex(0);
			}
			OnuProfileData rowData = fProfileListPanel.getTable().getSelectedRowData();
			fTypeComboBox.setSelectedIndex(
					getIndexFromValue(fTypeList, rowData.getProfile_type())
					);

			// Called directly because selecting the index already shown fires no item change, and
			// the panel must still be rebuilt and given this status's editable state.
			afterChangeType();

			if(fStatus==Status.SaveAs){
				// Save As starts with an empty name so the copy must be given a new one.
				fNameTextField.setText("");
			}else{
				fNameTextField.setText(rowData.getName());
			}

			// Values are loaded only after afterChangeType has created the panel, since it
			// replaces fProfilePanel.
			fProfilePanel.setKeyValue(rowData.getParas());
			fProfilePanel.refresh();
		}

		// make sure the scroll bar is at the top of scroll pane by default
		JScrollPane scrollPane = (JScrollPane)getParent().getParent(); 
		JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
		scrollBar.setValue(0);
		JScrollBar bar= scrollPane.getHorizontalScrollBar();
		bar.setValue(0);
	}

	private void afterChangeType(){
		fCenterPanel.removeAll();
		fProfilePanel = ProfileType.getProfilePanel(
				fTypeList[fTypeComboBox.getSelectedIndex()]
				);
		fCenterPanel.add(fProfilePanel);

		// Editable for each editing status and read-only for Detail.
		if (fStatus == Status.Add || fStatus == Status.Modify
				|| fStatus == Status.SaveAs) {
			fProfilePanel.setEnabled(true);
		} else {
			fProfilePanel.setEnabled(false);
		}

		fCenterPanel.revalidate();
		fCenterPanel.repaint();
	}

	private boolean validType() {
		OnuProfileData rowData = fProfileListPanel.getTable().getSelectedRowData();
		if (rowData == null)
			return false;

		for(int i=0;i<fTypeList.length;i++){
			if(fTypeList[i].equals(rowData.getProfile_type())){
				return true;
			}
		}
		return false;
	}

	private boolean hasSelected(){
		return fProfileListPanel.getTable().getSelectedRowCount() > 0;
	}

	public Status getStatus() {
		return fStatus;
	}

	public void setStatus(Status aStatus) {
		// Control states are set before the status is stored; refresh then usually builds a new
		// profile panel, so the fProfilePanel calls here only affect the old one until it is
		// replaced.
		switch(aStatus){
		case Add:
			fTypeComboBox.setEnabled(true);
			fNameTextField.setEnabled(true);
			if(fProfilePanel!=null){
				fProfilePanel.setEnabled(true);
			}
			fSaveButton.setEnabled(true);
			fCancelButton.setEnabled(true);
			break;
		// An existing profile keeps its type, so only its name and values can change.
		case Modify:case SaveAs:
			fTypeComboBox.setEnabled(false);
			fNameTextField.setEnabled(true);
			if(fProfilePanel!=null){
				fProfilePanel.setEnabled(true);
			}
			fSaveButton.setEnabled(true);
			fCancelButton.setEnabled(true);
			break;
		case Detail:
			fTypeComboBox.setEnabled(false);
			fNameTextField.setEnabled(false);
			if(fProfilePanel!=null){
				fProfilePanel.setEnabled(false);
			}
			fSaveButton.setEnabled(false);
			fCancelButton.setEnabled(false);
			break;
		}
		fStatus = aStatus;
		refresh();
	}

	private void save() {
		// Invalid input stops the save with no message from here; update then copies the widget
		// values into the panel's map before getKeyValue reads it.
		if(!fProfilePanel.validateFrom()){
			return;
		}
		fProfilePanel.update();
		boolean isSuccess = true;
		try {
			if(fStatus==Status.Add||fStatus==Status.SaveAs){
				int index = ProfileUtils.getProfileOp().addProfile(
						fNameTextField.getText(),
						fTypeList[fTypeComboBox.getSelectedIndex()],
						fProfilePanel.getLevel(),
						fProfilePanel.getKeyValue()
						);
				// Success means the returned index is above 0; any other value shows the failure
				// message.
				isSuccess = index>0;
			}else if(fStatus==Status.Modify){
				// The selected row object itself is renamed and given the new values before it is
				// sent, so it changes even if the update fails.
				OnuProfileData rowData = fProfileListPanel.getTable().getSelectedRowData();
				rowData.setName(fNameTextField.getText());
				rowData.setParas(fProfilePanel.getKeyValue());
				isSuccess = ProfileUtils.getProfileOp().updateProfile(rowData);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			isSuccess = false;
		}

		if(isSuccess){
			JOptionPane.showMessageDialog(GuiUtil.getParentFrame(fProfileListPanel),RES.getString("Save_Profile_Success"));
			// Reloads the list so the new or changed profile appears.
			fProfileListPanel.refresh();
		}else{
			JOptionPane.showMessageDialog(GuiUtil.getParentFrame(fProfileListPanel),RES.getString("Save_Profile_Failed_check_Profile_Name"));
		}
	}

	public int getIndexFromValue(String[] list, String v){
		for(int i=0;i!=list.length;i++){
			if(list[i].equals(v)) return i;
		}
		// An unknown value maps to index 0, the first type.
		return 0;
	}
}
