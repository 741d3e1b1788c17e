/*
 * Lets the user pick one stored profile for each profile name that ProfileType gives for the
 * level, with one TypeSelectionPanel row per name stacked in a single-column etched form.
 * fProfiles and fProfilePanelArray are parallel arrays that share indices. The inherited
 * fKeyValueMap links them to the caller: refresh pushes each name's entry into its row, and update
 * rebuilds the map from the ticked rows only.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.batch;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;

public class OnuUniChoosePanel extends BatchChoosePanel {

	private static final long serialVersionUID = 1L;

	private int fLevel;

	private String[] fProfiles;

	/**
	 * Sized in initData, so initData must run before initGUI fills it.
	 */
	TypeSelectionPanel[] fProfilePanelArray;

	public OnuUniChoosePanel(int aLevel){
		fLevel = aLevel;
		initData();
		initGUI();
	}

	private void initData() {
		fProfiles = ProfileType.getProfileNameByLevel(fLevel);
		fProfilePanelArray = new TypeSelectionPanel[fProfiles.length];
	}

	private void initGUI() {
		FormLayout layout = new FormLayout("p","");
		DefaultFormBuilder builder = new DefaultFormBuilder( layout );
		builder.setBorder( BorderFactory.createEtchedBorder());

		for(int i=0;i<fProfiles.length;i++){
			fProfilePanelArray[i] = new TypeSelectionPanel(fProfiles[i]);
			builder.append(fProfilePanelArray[i]);
		}

		setLayout(new BorderLayout());
		add(builder.getPanel(), BorderLayout.CENTER);
	}

	@Override
	public void refresh() {
		for(int i=0;i<fProfilePanelArray.length;i++){
			// A name with no entry in the map gives null, which clears that row's checkbox.
			fProfilePanelArray[i].set(fKeyValueMap.get(fProfiles[i]));
		}
	}

	@Override
	public void update() {
		fKeyValueMap.clear();
		for(int i=0;i<fProfilePanelArray.length;i++){
			if(fProfilePanelArray[i].isSelected()){
				fKeyValueMap.put(fProfiles[i], fProfilePanelArray[i].getData());
			}
		}
	}

	@Override
	public void setEnabled(boolean canEdit) {
		for(int i=0;i<fProfilePanelArray.length;i++){
			fProfilePanelArray[i].setEnabled(canEdit);
		}
	}

	@Override
	public List<OnuProfileData> getChooseData() {
		// One entry per row in fProfiles order, and a row that is unticked or has no choice adds
		// null, so the list size always equals the number of profile names.
		ArrayList<OnuProfileData> dataList = new ArrayList<OnuProfileData>();
		for(int i=0;i<fProfilePanelArray.length;i++){
			dataList.add(fProfilePanelArray[i].getData());
		}
		return dataList;
	}
}
