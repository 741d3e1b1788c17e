/*
 * A Swing panel that shows and edits eight integer DBA profile values, kept in the fKeyValueMap
 * inherited from AbstractProfilePanel. The constructor builds the layout, then sets each field's
 * allowed range and default value, and leaves every field disabled. refresh copies the map into
 * the fields only when the map holds exactly eight entries. update clears the map and writes the
 * eight fields back under the same keys, so an update followed by a refresh round-trips the
 * values. validateFrom accepts every state.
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
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ONUBandwidthProfilePanel extends AbstractProfilePanel {
	private static final long serialVersionUID = 1L;

	/**
	 * One input field per profile key; the key strings used in refresh and update match these
	 * field names without the "tf" prefix.
	 */
	private IntegerTextField tfUtsDot3DbaProfileUpCir = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileUpFir = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileUpPir = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileUpBurst = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileUpPriority = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileDownCir = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileDownPir = new IntegerTextField();
	private IntegerTextField tfUtsDot3DbaProfileDownBurst = new IntegerTextField();

	/**
	 * Label text is the localized key plus a colon; the same localized text without the colon also
	 * becomes the component name in initGUI.
	 */
	private final String utsDot3DbaProfileUpCir = RES.getString("utsDot3DbaProfileUpCir") + ":";
	private final String utsDot3DbaProfileUpFir = RES.getString("utsDot3DbaProfileUpFir") + ":";
	private final String utsDot3DbaProfileUpPir = RES.getString("utsDot3DbaProfileUpPir") + ":";
	private final String utsDot3DbaProfileUpBurst = RES.getString("utsDot3DbaProfileUpBurst") + ":";
	private final String utsDot3DbaProfileUpPriority = RES.getString("utsDot3DbaProfileUpPriority") + ":";
	private final String utsDot3DbaProfileDownCir = RES.getString("utsDot3DbaProfileDownCir") + ":";
	private final String utsDot3DbaProfileDownPir = RES.getString("utsDot3DbaProfileDownPir") + ":";
	private final String utsDot3DbaProfileDownBurst = RES.getString("utsDot3DbaProfileDownBurst") + ":";

	/**
	 * initForm runs last and disables all fields, so the panel starts read-only until
	 * setEnabled(true) is called.
	 */
	public ONUBandwidthProfilePanel() {
		initGUI();
		initForm();
	}

	private void initGUI() {
		JPanel baseInfoPanel = new JPanel();
		NTLayout layout = new NTLayout(4, 6, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		// Each value adds three components in sequence (label, field, HSpacer), so the eight
		// values add 24 components to this panel.
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileUpCir));
		tfUtsDot3DbaProfileUpCir.setName(RES.getString("utsDot3DbaProfileUpCir"));
		baseInfoPanel.add(tfUtsDot3DbaProfileUpCir);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileUpFir));
		tfUtsDot3DbaProfileUpFir.setName(RES.getString("utsDot3DbaProfileUpFir"));
		baseInfoPanel.add(tfUtsDot3DbaProfileUpFir);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileUpPir));
		tfUtsDot3DbaProfileUpPir.setName(RES.getString("utsDot3DbaProfileUpPir"));
		baseInfoPanel.add(tfUtsDot3DbaProfileUpPir);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileUpBurst));
		tfUtsDot3DbaProfileUpBurst.setName(RES.getString("utsDot3DbaProfileUpBurst"));
		baseInfoPanel.add(tfUtsDot3DbaProfileUpBurst);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileUpPriority));
		tfUtsDot3DbaProfileUpPriority.setName(RES.getString("utsDot3DbaProfileUpPriority"));
		baseInfoPanel.add(tfUtsDot3DbaProfileUpPriority);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileDownCir));
		tfUtsDot3DbaProfileDownCir.setName(RES.getString("utsDot3DbaProfileDownCir"));
		baseInfoPanel.add(tfUtsDot3DbaProfileDownCir);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileDownPir));
		tfUtsDot3DbaProfileDownPir.setName(RES.getString("utsDot3DbaProfileDownPir"));
		baseInfoPanel.add(tfUtsDot3DbaProfileDownPir);
		baseInfoPanel.add(new HSpacer());
		baseInfoPanel.add(new JLabel(utsDot3DbaProfileDownBurst));
		tfUtsDot3DbaProfileDownBurst.setName(RES.getString("utsDot3DbaProfileDownBurst"));
		baseInfoPanel.add(tfUtsDot3DbaProfileDownBurst);
		baseInfoPanel.add(new HSpacer());

		// The outer panel stacks the bordered field panel above a VSpacer.
		JPanel allPanel = new JPanel();
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	private void initForm() {
		// Ranges differ per field: UpFir alone accepts 0, UpPriority is limited to 1 through 10,
		// and UpBurst tops out at 1000 while DownBurst allows up to 1000000.
		tfUtsDot3DbaProfileUpCir.setValueScope(1, 1000000);
		tfUtsDot3DbaProfileUpCir.setValue(512);
		tfUtsDot3DbaProfileUpFir.setValueScope(0, 1000000);
		tfUtsDot3DbaProfileUpFir.setValue(0);
		tfUtsDot3DbaProfileUpPir.setValueScope(1, 1000000);
		tfUtsDot3DbaProfileUpPir.setValue(100000);
		tfUtsDot3DbaProfileUpBurst.setValueScope(1, 1000);
		tfUtsDot3DbaProfileUpBurst.setValue(100);
		tfUtsDot3DbaProfileUpPriority.setValueScope(1, 10);
		tfUtsDot3DbaProfileUpPriority.setValue(1);
		tfUtsDot3DbaProfileDownCir.setValueScope(1, 1000000);
		tfUtsDot3DbaProfileDownCir.setValue(512);
		tfUtsDot3DbaProfileDownPir.setValueScope(1, 1000000);
		tfUtsDot3DbaProfileDownPir.setValue(100000);
		tfUtsDot3DbaProfileDownBurst.setValueScope(1, 1000000);
		tfUtsDot3DbaProfileDownBurst.setValue(100);

		// This call goes to the override below, so it disables only the eight text fields.
		setEnabled(false);
	}

	@Override
	public void refresh() {
		// A map with any other size leaves every field unchanged. With eight entries, a missing
		// key passes null to Integer.valueOf, and a non-numeric value also makes Integer.valueOf
		// throw NumberFormatException.
		if(fKeyValueMap.size() != 8) {
			return;
		}

		tfUtsDot3DbaProfileUpCir.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileUpCir")));
		tfUtsDot3DbaProfileUpFir.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileUpFir")));
		tfUtsDot3DbaProfileUpPir.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileUpPir")));
		tfUtsDot3DbaProfileUpBurst.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileUpBurst")));
		tfUtsDot3DbaProfileUpPriority.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileUpPriority")));
		tfUtsDot3DbaProfileDownCir.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileDownCir")));
		tfUtsDot3DbaProfileDownPir.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileDownPir")));
		tfUtsDot3DbaProfileDownBurst.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3DbaProfileDownBurst")));
	}

	@Override
	public void update() {
		// Clearing first removes any stale keys, so the map ends with exactly the eight keys that
		// refresh expects.
		fKeyValueMap.clear();

		fKeyValueMap.put("utsDot3DbaProfileUpCir", String.valueOf(tfUtsDot3DbaProfileUpCir.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileUpFir", String.valueOf(tfUtsDot3DbaProfileUpFir.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileUpPir", String.valueOf(tfUtsDot3DbaProfileUpPir.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileUpBurst", String.valueOf(tfUtsDot3DbaProfileUpBurst.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileUpPriority", String.valueOf(tfUtsDot3DbaProfileUpPriority.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileDownCir", String.valueOf(tfUtsDot3DbaProfileDownCir.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileDownPir", String.valueOf(tfUtsDot3DbaProfileDownPir.getValue()));
		fKeyValueMap.put("utsDot3DbaProfileDownBurst", String.valueOf(tfUtsDot3DbaProfileDownBurst.getValue()));

	}

	@Override
	public void setEnabled(boolean canEdit) {
		tfUtsDot3DbaProfileUpCir.setEnabled(canEdit);
		tfUtsDot3DbaProfileUpFir.setEnabled(canEdit);
		tfUtsDot3DbaProfileUpPir.setEnabled(canEdit);
		tfUtsDot3DbaProfileUpBurst.setEnabled(canEdit);
		tfUtsDot3DbaProfileUpPriority.setEnabled(canEdit);
		tfUtsDot3DbaProfileDownCir.setEnabled(canEdit);
		tfUtsDot3DbaProfileDownPir.setEnabled(canEdit);
		tfUtsDot3DbaProfileDownBurst.setEnabled(canEdit);
	}

	@Override
	public boolean validateFrom() {
		return true;
	}

}
