/*
 * Swing form for one protection-group configuration row: a work slot and port, a protect slot and
 * port, two port-mask strings and an option mode. The constructor builds the widgets. `refresh`
 * copies the model into the widgets, `validateFrom` checks the mask text, and `updateModel` writes
 * the widgets back into an `OltPsgTCcfgTable`. The shared `fCommand` value decides the mode: under
 * "Add" the slot and port fields are editable and a new table object is created, otherwise they
 * are locked and loaded from the existing model. Each slot selector refills its paired port combo
 * through `SlotIndexPanel.refreshPort` whenever its item changes.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OltPsgTCcfgOntlportMaskHighFormatter;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OltPsgTCcfgOntlportMaskLowFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPsgTCcfgTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OltPsgTCcfgTablePanel extends UPanel {
	private SlotIndexPanel 	tfOltPsgTCcfgWorkSlotNo;
	private JComboBox 		tfOltPsgTCcfgWorkPortNo;
	private SlotIndexPanel 	tfOltPsgTCcfgProtectSlotNo;
	private JComboBox 		tfOltPsgTCcfgProtectPortNo;
	private StringTextField tfOltPsgTCcfgOntlportMaskHigh;
	private StringTextField tfOltPsgTCcfgOntlportMaskLow;
	private JComboBox 		tfOltPsgTCcfgOptionMode;
	
	/**
	 * Parallel arrays: the option mode value at index i is shown with the label at index i in the
	 * combo.
	 */
	private int[] 			oltPsgTCcfgOptionModeVList;
	private String[] 		oltPsgTCcfgOptionModeTList;
	
	/**
	 * These field initializers run after the superclass constructor returns, so `fStringMap` must
	 * already be set by then; the " : " suffix is for the label text only, while `setName` uses
	 * the bare string.
	 */
	private final String oltPsgTCcfgWorkSlotNo = fStringMap.getString("oltPsgTCcfgWorkSlotNo") + " : ";
	private final String oltPsgTCcfgWorkPortNo = fStringMap.getString("oltPsgTCcfgWorkPortNo") + " : ";
	private final String oltPsgTCcfgProtectSlotNo = fStringMap.getString("oltPsgTCcfgProtectSlotNo") + " : ";
	private final String oltPsgTCcfgProtectPortNo = fStringMap.getString("oltPsgTCcfgProtectPortNo") + " : ";
	private final String oltPsgTCcfgOntlportMaskHigh = fStringMap.getString("oltPsgTCcfgOntlportMaskHigh") + " : ";
	private final String oltPsgTCcfgOntlportMaskLow = fStringMap.getString("oltPsgTCcfgOntlportMaskLow") + " : ";
	private final String oltPsgTCcfgOptionMode = fStringMap.getString("oltPsgTCcfgOptionMode") + " : ";
	
	public OltPsgTCcfgTablePanel(IApplication app) {
		super(app);
		tfOltPsgTCcfgWorkSlotNo = new SlotIndexPanel(fApplication);
		tfOltPsgTCcfgWorkPortNo = new JComboBox();
		tfOltPsgTCcfgProtectSlotNo = new SlotIndexPanel(fApplication);
		tfOltPsgTCcfgProtectPortNo = new JComboBox();
		tfOltPsgTCcfgOntlportMaskHigh = new StringTextField();
		tfOltPsgTCcfgOntlportMaskLow = new StringTextField();
		// Index 0 holds value 1 with the "CodeStandby" label, and index 1 holds value 2 with the
		// "HotStandby" label.
		oltPsgTCcfgOptionModeVList = new int[] { 1 ,2 };
		oltPsgTCcfgOptionModeTList = new String[] {
				fStringMap.getString("CodeStandby"),
				fStringMap.getString("HotStandby") };
		tfOltPsgTCcfgOptionMode = new JComboBox(oltPsgTCcfgOptionModeTList);
		init();
	}

	public void initGui() {
		JPanel baseInfoPanel = new JPanel();
		// Each field below adds three components in turn: a label, the input widget and an
		// `HSpacer`.
		NTLayout layout = new NTLayout(8, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

		//tfOltPsgTCcfgWorkSlotNo
		baseInfoPanel.add(new JLabel(oltPsgTCcfgWorkSlotNo));
		tfOltPsgTCcfgWorkSlotNo.setName(fStringMap.getString("oltPsgTCcfgWorkSlotNo"));
		baseInfoPanel.add(tfOltPsgTCcfgWorkSlotNo);
		baseInfoPanel.add(new HSpacer());
		// A change of work slot reloads the work port combo, so it only offers ports of the newly
		// chosen slot.
		tfOltPsgTCcfgWorkSlotNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				SlotIndexPanel.refreshPort(tfOltPsgTCcfgWorkSlotNo, tfOltPsgTCcfgWorkPortNo);
			}
		});
		//tfOltPsgTCcfgWorkPortNo
		baseInfoPanel.add(new JLabel(oltPsgTCcfgWorkPortNo));
		tfOltPsgTCcfgWorkPortNo.setName(fStringMap.getString("oltPsgTCcfgWorkPortNo"));
		baseInfoPanel.add(tfOltPsgTCcfgWorkPortNo);
		baseInfoPanel.add(new HSpacer());

		//tfOltPsgTCcfgProtectSlotNo
		baseInfoPanel.add(new JLabel(oltPsgTCcfgProtectSlotNo));
		tfOltPsgTCcfgProtectSlotNo.setName(fStringMap.getString("oltPsgTCcfgProtectSlotNo"));
		baseInfoPanel.add(tfOltPsgTCcfgProtectSlotNo);
		baseInfoPanel.add(new HSpacer());
		tfOltPsgTCcfgProtectSlotNo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				SlotIndexPanel.refreshPort(tfOltPsgTCcfgProtectSlotNo, tfOltPsgTCcfgProtectPortNo);
			}
		});
		//tfOltPsgTCcfgProtectPortNo
		baseInfoPanel.add(new JLabel(oltPsgTCcfgProtectPortNo));
		tfOltPsgTCcfgProtectPortNo.setName(fStringMap.getString("oltPsgTCcfgProtectPortNo"));
		baseInfoPanel.add(tfOltPsgTCcfgProtectPortNo);
		baseInfoPanel.add(new HSpacer());
		
		//tfOltPsgTCcfgOntlportMaskHigh
		baseInfoPanel.add(new JLabel(oltPsgTCcfgOntlportMaskHigh));
		tfOltPsgTCcfgOntlportMaskHigh.setName(fStringMap.getString("oltPsgTCcfgOntlportMaskHigh"));
		baseInfoPanel.add(tfOltPsgTCcfgOntlportMaskHigh);
		baseInfoPanel.add(new HSpacer());
		//tfOltPsgTCcfgOntlportMaskLow
		baseInfoPanel.add(new JLabel(oltPsgTCcfgOntlportMaskLow));
		tfOltPsgTCcfgOntlportMaskLow.setName(fStringMap.getString("oltPsgTCcfgOntlportMaskLow"));
		baseInfoPanel.add(tfOltPsgTCcfgOntlportMaskLow);
		baseInfoPanel.add(new HSpacer());
		//tfOltPsgTCcfgOptionMode
		baseInfoPanel.add(new JLabel(oltPsgTCcfgOptionMode));
		tfOltPsgTCcfgOptionMode.setName(fStringMap.getString("oltPsgTCcfgOptionMode"));
		baseInfoPanel.add(tfOltPsgTCcfgOptionMode);
		baseInfoPanel.add(new HSpacer());

		JPanel allPanel = new JPanel();
		// The outer panel holds the form and a `VSpacer` beneath it.
		layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5 , 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);

		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	}

	protected void initForm() {
	}
	
	/**
	 * Both slot selectors are refreshed first, so the port combos are rebuilt from current slot
	 * data in either mode.
	 */
	public void refresh() {
		tfOltPsgTCcfgWorkSlotNo.refresh();
		tfOltPsgTCcfgProtectSlotNo.refresh();
		// Add mode returns early without reading the model, so the mask and mode widgets keep
		// whatever they already contain.
		if ("Add".equals(fCommand)) {
			tfOltPsgTCcfgWorkSlotNo.setEnabled(true);
			SlotIndexPanel.refreshPort(tfOltPsgTCcfgWorkSlotNo, tfOltPsgTCcfgWorkPortNo);
			tfOltPsgTCcfgWorkPortNo.setEnabled(true);
			tfOltPsgTCcfgProtectSlotNo.setEnabled(true);
			SlotIndexPanel.refreshPort(tfOltPsgTCcfgProtectSlotNo, tfOltPsgTCcfgProtectPortNo);
			tfOltPsgTCcfgProtectPortNo.setEnabled(true);
			return;
		} else {
			tfOltPsgTCcfgWorkSlotNo.setEnabled(false);
			tfOltPsgTCcfgWorkPortNo.setEnabled(false);
			tfOltPsgTCcfgProtectSlotNo.setEnabled(false);
			tfOltPsgTCcfgProtectPortNo.setEnabled(false);
		}
		// In edit mode the slot is selected before `refreshPort` runs, so the port combo holds
		// that slot's ports before the model's port is selected; the reverse order would select
		// from the old list.
		OltPsgTCcfgTable mbean = (OltPsgTCcfgTable)getModel();
		tfOltPsgTCcfgWorkSlotNo.setSelectSlotIndex(mbean.getOltPsgTCcfgWorkSlotNo());
		SlotIndexPanel.refreshPort(tfOltPsgTCcfgWorkSlotNo, tfOltPsgTCcfgWorkPortNo);
		// The int is autoboxed to an `Integer`, and the selection only takes effect if the combo
		// holds an equal `Integer` item.
		tfOltPsgTCcfgWorkPortNo.setSelectedItem(mbean.getOltPsgTCcfgWorkPortNo().intValue());
		tfOltPsgTCcfgProtectSlotNo.setSelectSlotIndex(mbean.getOltPsgTCcfgProtectSlotNo());
		SlotIndexPanel.refreshPort(tfOltPsgTCcfgProtectSlotNo, tfOltPsgTCcfgProtectPortNo);
		tfOltPsgTCcfgProtectPortNo.setSelectedItem(mbean.getOltPsgTCcfgProtectPortNo().intValue());
		tfOltPsgTCcfgOntlportMaskHigh.setValue(OltPsgTCcfgOntlportMaskHighFormatter.format(mbean.getOltPsgTCcfgOntlportMaskHigh()));
		tfOltPsgTCcfgOntlportMaskLow.setValue(OltPsgTCcfgOntlportMaskLowFormatter.format(mbean.getOltPsgTCcfgOntlportMaskLow()));
		// An unknown mode value maps to index 0; for example, mode 2 selects index 1
		// ("HotStandby").
		tfOltPsgTCcfgOptionMode.setSelectedIndex(getIndexFromValue(oltPsgTCcfgOptionModeVList,mbean.getOltPsgTCcfgOptionMode()));

	}

	/**
	 * Only Add creates a fresh table bound to the SNMP proxy and writes the slot/port index
	 * fields; an edit keeps the existing row's indices and overwrites only the masks and the mode.
	 */
	public void updateModel() {
		if ("Add".equals(fCommand)) {
			setModel(new OltPsgTCcfgTable(fApplication.getSnmpProxy()));
		}
		OltPsgTCcfgTable  mbean = (OltPsgTCcfgTable)getModel();
		if ("Add".equals(fCommand)) {
			mbean.setOltPsgTCcfgWorkSlotNo(new Integer(tfOltPsgTCcfgWorkSlotNo.getSelectSlotIndex()));
			mbean.setOltPsgTCcfgWorkPortNo((Integer)tfOltPsgTCcfgWorkPortNo.getSelectedItem());
			mbean.setOltPsgTCcfgProtectSlotNo(tfOltPsgTCcfgProtectSlotNo.getSelectSlotIndex());
			mbean.setOltPsgTCcfgProtectPortNo((Integer)tfOltPsgTCcfgProtectPortNo.getSelectedItem());
		}
		mbean.setOltPsgTCcfgOntlportMaskHigh(OltPsgTCcfgOntlportMaskHighFormatter.format(tfOltPsgTCcfgOntlportMaskHigh.getValue()));
		mbean.setOltPsgTCcfgOntlportMaskLow(OltPsgTCcfgOntlportMaskLowFormatter.format(tfOltPsgTCcfgOntlportMaskLow.getValue()));
		// The selected combo index is mapped back through the value list; for example, index 1
		// stores 2.
		mbean.setOltPsgTCcfgOptionMode(new Integer(oltPsgTCcfgOptionModeVList[tfOltPsgTCcfgOptionMode.getSelectedIndex()]));
	}
	
	/**
	 * The high mask must list numbers in 1–32 and the low mask numbers in 33–64. The first failure
	 * shows a message and returns false before the superclass check runs.
	 */
	public boolean validateFrom() {
		String high = tfOltPsgTCcfgOntlportMaskHigh.getText();
		String low = tfOltPsgTCcfgOntlportMaskLow.getText();
		if(isNotValidate(high, 1, 32)) {
			MessageDialog.showInfoMessageDialog(fApplication, fStringMap.getString("oltPsgTCcfgOntlportMaskHigh") + "must be 1~32");
			return false;
		}
		if(isNotValidate(low, 33, 64)) {
			MessageDialog.showInfoMessageDialog(fApplication, fStringMap.getString("oltPsgTCcfgOntlportMaskLow") + "must be 33~64");
			return false;
		}
		return super.validateFrom();
	}
	
	// true if any number in the comma/dash separated list is unparsable or outside [floor, ceiling]
	private boolean isNotValidate(String string, int floor, int ceiling) {
		boolean valid;
		try {
			// Commas and dashes are both separators, so "1-4,8" yields "1", "4" and "8", each
			// checked on its own; range order is not checked. Empty text splits to [""], which
			// fails to parse and is rejected.
			String[] strArray = string.split(",|-");
			for (String str : strArray) {
				int tmp = Integer.parseInt(str.trim());
				// Despite its name, `valid` is true when `tmp` falls outside the bounds; for
				// example, 40 with bounds 1–32 makes it true.
				valid = (tmp < floor || tmp > ceiling) ? true : false;
				if (valid) {
					return true;
				}
			}
		} catch (Exception e) {
			// Any parse failure, such as "a" or a blank segment in "1,,2", makes the text invalid.
			return true;
		}
		return false;
	}

	/**
	 * Linear search that returns the first matching index, and 0 when no entry matches.
	 */
	public int getIndexFromValue(int[] list, int v) {
		for (int i = 0; i != list.length; i++) {
			if (list[i] == v) {
				return i;
			}
		}
		return 0;
	}
	
}
