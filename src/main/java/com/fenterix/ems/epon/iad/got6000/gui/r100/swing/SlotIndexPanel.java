/*
 * Lists the GPON module slots read from the device in a combo box, with a static helper that fills
 * a port combo based on the selected slot's module. getSlotIndexVector fetches every hold-stat row
 * through a task and keeps qualifying rows. It fills two static parallel arrays, one of slot
 * numbers and one of display names, plus a slot-to-bean map. All instances share these static
 * structures. refresh has to run before the selection methods, because those methods index into
 * the arrays and the map.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.task.Task;
import com.fenterix.em.standard.snmp.task.RefreshAllTask;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class SlotIndexPanel extends JComboBox {
	/**
	 * Entries are added or replaced per slot but never removed, so a slot missing from the latest
	 * fetch keeps its earlier bean.
	 */
	private static Map<Integer, GPonModuleHoldStatTable> mBeanMap = new HashMap<Integer, GPonModuleHoldStatTable>();

	private static Integer[] slotVList = null;
	private static String[] slotTList = null;
	private IApplication fApplication;
	
	public SlotIndexPanel(IApplication _fApplication) {
		super();
		this.fApplication = _fApplication;
	}

	public void refresh() {
		this.setModel(new DefaultComboBoxModel(SlotIndexPanel
				.getSlotIndexVector(fApplication)));
	}

	/**
	 * Offers ports 1 to 4 for a module displayed as T1CardGEM1A and ports 1 to 8 otherwise. Any
	 * exception, such as no selection or a missing bean, leaves the port combo with an empty
	 * model.
	 */
	public static void refreshPort(SlotIndexPanel tfSlotNo, JComboBox tfPortNo) {
		DefaultComboBoxModel model = null;
		try {
			String tmp = tfSlotNo.getSelectSlotMibBean()
					.getGponModuleEntityFidDisplay();
			if ("T1CardGEM1A".equalsIgnoreCase(tmp.trim())) {
				model = new DefaultComboBoxModel(new Integer[] {
						new Integer(1), new Integer(2), new Integer(3),
						new Integer(4) });
			} else {
				model = new DefaultComboBoxModel(new Integer[] {
						new Integer(1), new Integer(2), new Integer(3),
						new Integer(4), new Integer(5), new Integer(6),
						new Integer(7), new Integer(8) });
			}
		} catch (Exception e) {
			model = new DefaultComboBoxModel();
		}
		tfPortNo.setModel(model);
		tfPortNo.repaint();
	}

	public int getSelectSlotIndex() {
		// Maps the combo index to a slot number. For example, with slotVList {3, 5}, index 1 gives
		// 5. With no selection the index is -1 and the array access throws.
		Integer value = new Integer(slotVList[super.getSelectedIndex()]
				.intValue());
		return value.intValue();
	}

	public GPonModuleHoldStatTable getSelectSlotMibBean() {
		Integer key = getSelectSlotIndex();
		return mBeanMap.get(key);
	}

	public void setSelectSlotIndex(int select) {
		// A slot number that is not in slotVList selects the first entry.
		super.setSelectedIndex(getIndexFromValue(slotVList, select));
	}

	public static String[] getSlotIndexVector(IApplication fApplication) {
		List<Integer> intValue = new ArrayList<Integer>();
		List<String> stringValue = new ArrayList<String>();
		try {
			GPonModuleHoldStatTable mbean = new GPonModuleHoldStatTable(
					fApplication.getSnmpProxy());
			Task t = new RefreshAllTask(mbean);
			t.setWaitPrompt(fApplication.getGlobalStringMap().getString(
					"Please wait while retrieving data from NE"));
			Vector<GPonModuleHoldStatTable> slotBeanVector = (Vector<GPonModuleHoldStatTable>) fApplication
					.getTaskManager().executeTask(t);
			if (slotBeanVector != null) {
				    for (GPonModuleHoldStatTable bean : slotBeanVector) {
					// Only rows whose hold state is 2 or 4 are kept.
					if (2 == bean.getGponModuleEntityHoldState().intValue()||
							4 == bean.getGponModuleEntityHoldState().intValue()) {
						int slot = GponModuleIndexUtil.getSlotID888(bean
								.getGponModuleEntityFid());
						// A slot outside 1 to 16 is skipped, so it enters neither the lists nor
						// the map.
						if (slot < 1 || slot > 16) {
							continue;
						}
						intValue.add(slot);
						stringValue.add(bean.getGponModuleEntityFidDisplay());
	                    mBeanMap.put(slot, bean);
					}
				}
			}
			// Both arrays are filled from the same loop positions, so index i in slotVList and
			// index i in slotTList describe the same module. The returned labels become the combo
			// items, so a combo index is also an array index.
			slotVList = new Integer[intValue.size()];
			slotTList = new String[intValue.size()];
			for (int i = 0; i < intValue.size(); i++) {
				slotVList[i] = intValue.get(i);
				slotTList[i] = stringValue.get(i);
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
			slotVList = new Integer[0];
			slotTList = new String[0];
		} catch (Exception e) {
			e.printStackTrace();
			slotVList = new Integer[0];
			slotTList = new String[0];
		}
		// If retrieval throws, empty lists are returned.
		return slotTList;
	}

	public int getIndexFromValue(Integer[] vList, int value) {
		// Returns the first index whose value matches, or 0 when none matches.
		for (int i = 0; i != vList.length; i++) {
			if (vList[i].intValue() == value) {
				return i;
			}
		}
		return 0;
	}
}
