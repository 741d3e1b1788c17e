/*
 * Shows and edits the GPON system clock scalars held in a GponSystemClockScalars model, which the
 * constructor builds from the application's SNMP proxy. Each field has an int value list and a
 * text list that are index-aligned. refresh reloads the bean and maps each device value to a list
 * index, either to select a combo entry or to pick label text. updateModel does the reverse for
 * the three editable combos only, turning each selected index back into its value. The apply and
 * refresh buttons are given this panel to act on.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemClockScalars;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class GponSystemClockScalarsPanel extends UPanel {

	
	/**
	 * Entry i of a VList is the model value shown as entry i of the matching TList, so value 1
	 * shows "primary" at index 3; the values are not in numeric order, so both arrays must be
	 * reordered together.
	 */
	private  int[] utsGponSystemClockSyncActiveRefVList = {
					0, 2, 3, 1, 4,
	};

	private  String[] utsGponSystemClockSyncActiveRefTList = {
		fStringMap.getString("none"),
		fStringMap.getString("secondary"),
		fStringMap.getString("third"),
		fStringMap.getString("primary"),
		fStringMap.getString("fourth"),
	};

	/**
	 * The active reference is read-only: it is shown as label text and is never written back by
	 * updateModel.
	 */
	private JLabel tfUtsGponSystemClockSyncActiveRef = new JLabel();

	/**
	 * The DPLL status values run downward, so value 4 is index 0 ("holdover") and value 1 is index
	 * 3 ("freeRun").
	 */
	private  int[] utsGponSystemClockSyncDpllStatusVList = {
					4, 3, 2, 1,
	};

	private  String[] utsGponSystemClockSyncDpllStatusTList = {
		fStringMap.getString("holdover"),
		fStringMap.getString("lock"),
		fStringMap.getString("track"),
		fStringMap.getString("freeRun"),
	};

	private JLabel tfUtsGponSystemClockSyncDpllStatus = new JLabel();

	private  int[] utsGponSystemClockSyncTransitionModeVList = {
					1, 2,
	};

	private  String[] utsGponSystemClockSyncTransitionModeTList = {
		fStringMap.getString("autoTransition"),
		fStringMap.getString("forcedFreeRun"),
	};

	/**
	 * The combo is built from the text list, so its selected index also indexes the value list in
	 * updateModel.
	 */
	private JComboBox tfUtsGponSystemClockSyncTransitionMode = new JComboBox(utsGponSystemClockSyncTransitionModeTList);

	private  int[] utsGponSystemExternalClockModeVList = {
					1,
	};

	private  String[] utsGponSystemExternalClockModeTList = {
		fStringMap.getString("khz2048"),
	};

	/**
	 * With a single entry, selecting index 0 makes updateModel write value 1.
	 */
	private JComboBox tfUtsGponSystemExternalClockMode = new JComboBox(utsGponSystemExternalClockModeTList);

	private  int[] utsGponSystemClockOutputOptionVList = {
					1, 2,
	};

	private  String[] utsGponSystemClockOutputOptionTList = {
		fStringMap.getString("enabled"),
		fStringMap.getString("disabled"),
	};

	private JComboBox tfUtsGponSystemClockOutputOption = new JComboBox(utsGponSystemClockOutputOptionTList);

	private  int[] utsGponSystemClockOutputStatusVList = {
					1, 2,
	};

	private  String[] utsGponSystemClockOutputStatusTList = {
		fStringMap.getString("up"),
		fStringMap.getString("down"),
	};

	/**
	 * The output status is read-only, like the other two labels, and is not copied back to the
	 * model.
	 */
	private JLabel tfUtsGponSystemClockOutputStatus = new JLabel();

	// Labels
	private final String utsGponSystemClockSyncActiveRef = fStringMap.getString("GponSystemClockSyncActiveRef") + " : ";
	private final String utsGponSystemClockSyncDpllStatus = fStringMap.getString("GponSystemClockSyncDpllStatus") + " : ";
	private final String utsGponSystemClockSyncTransitionMode = fStringMap.getString("GponSystemClockSyncTransitionMode") + " : ";
	private final String utsGponSystemExternalClockMode = fStringMap.getString("GponSystemExternalClockMode") + " : ";
	private final String utsGponSystemClockOutputOption = fStringMap.getString("GponSystemClockOutputOption") + " : ";
	private final String utsGponSystemClockOutputStatus = fStringMap.getString("GponSystemClockOutputStatus") + " : ";


	// Button
	private SnmpApplyButton btApply;
	private SnmpRefreshButton btRefresh;

	/**
	 * The model is attached before init() runs.
	 */
	public GponSystemClockScalarsPanel(IApplication app) {
		super(app);
		setModel(new GponSystemClockScalars(app.getSnmpProxy()));

		init();
	}

	public void initGui() {
		btApply = new SnmpApplyButton(fApplication, this);
		btApply.getAction().putValue("id", "Modify_GponSystemClockScalars");
		btRefresh = new SnmpRefreshButton(fApplication, this);

		// Button Panel
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.add(btApply);
		buttonsPanel.add(btRefresh);

		// Base information panel
		JPanel baseInfoPanel = new JPanel();
		// The six rows of label, field and HSpacer added below fill this 6 by 3 grid in order, so
		// adding a field means adding a full row and raising the row count.
		NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		
		baseInfoPanel.add( new JLabel(utsGponSystemClockSyncActiveRef) );
		baseInfoPanel.add( tfUtsGponSystemClockSyncActiveRef );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponSystemClockSyncDpllStatus) );
		baseInfoPanel.add( tfUtsGponSystemClockSyncDpllStatus );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponSystemClockSyncTransitionMode) );
		tfUtsGponSystemClockSyncTransitionMode.setName(fStringMap.getString("GponSystemClockSyncTransitionMode"));
		baseInfoPanel.add( tfUtsGponSystemClockSyncTransitionMode );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponSystemExternalClockMode) );
		tfUtsGponSystemExternalClockMode.setName(fStringMap.getString("GponSystemExternalClockMode"));
		baseInfoPanel.add( tfUtsGponSystemExternalClockMode );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponSystemClockOutputOption) );
		tfUtsGponSystemClockOutputOption.setName(fStringMap.getString("GponSystemClockOutputOption"));
		baseInfoPanel.add( tfUtsGponSystemClockOutputOption );
		baseInfoPanel.add( new HSpacer() );
		baseInfoPanel.add( new JLabel(utsGponSystemClockOutputStatus) );
		baseInfoPanel.add( tfUtsGponSystemClockOutputStatus );
		baseInfoPanel.add( new HSpacer() );

		// all panel
		JPanel allPanel = new JPanel();
		// The info panel goes in the first row and a VSpacer in the second.
		layout = new NTLayout(2, 1, NTLayout.FILL,	NTLayout.FILL, 5, 3);
		layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);

		allPanel.add( baseInfoPanel );
		allPanel.add( new VSpacer() );

		// The buttons sit along the bottom edge, below the form.
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
		add(buttonsPanel, BorderLayout.SOUTH);
	}

	/**
	 * No input limits are set, because every editable field is a combo with a fixed list.
	 */
	protected void initForm() {
	}

	/**
	 * The bean is reloaded through BeanService first, then each value is looked up. A value
	 * missing from its list falls back to index 0, so an unknown active reference shows "none" and
	 * an unknown DPLL status shows "holdover".
	 */
	public void refresh() {
		GponSystemClockScalars mbean = (GponSystemClockScalars) getModel();

		BeanService.refreshBean(fApplication, mbean);
		tfUtsGponSystemClockSyncTransitionMode.setSelectedIndex(getIndexFromValue(
			utsGponSystemClockSyncTransitionModeVList, mbean.getGponSystemClockSyncTransitionMode()));
		tfUtsGponSystemExternalClockMode.setSelectedIndex(getIndexFromValue(
			utsGponSystemExternalClockModeVList, mbean.getGponSystemExternalClockMode()));
		tfUtsGponSystemClockOutputOption.setSelectedIndex(getIndexFromValue(
			utsGponSystemClockOutputOptionVList, mbean.getGponSystemClockOutputOption()));
		tfUtsGponSystemClockSyncActiveRef.setText(utsGponSystemClockSyncActiveRefTList[getIndexFromValue(
			utsGponSystemClockSyncActiveRefVList, mbean.getGponSystemClockSyncActiveRef())]);
		tfUtsGponSystemClockSyncDpllStatus.setText(utsGponSystemClockSyncDpllStatusTList[getIndexFromValue(
			utsGponSystemClockSyncDpllStatusVList, mbean.getGponSystemClockSyncDpllStatus())]);
		tfUtsGponSystemClockOutputStatus.setText(utsGponSystemClockOutputStatusTList[getIndexFromValue(
			utsGponSystemClockOutputStatusVList, mbean.getGponSystemClockOutputStatus())]);

	}

	/**
	 * Only the three combo-backed fields are set; each selected index is read straight into its
	 * value list.
	 */
	public void updateModel()  {
		GponSystemClockScalars mbean = (GponSystemClockScalars) getModel();

		mbean.setGponSystemClockSyncTransitionMode (
			new Integer(utsGponSystemClockSyncTransitionModeVList[tfUtsGponSystemClockSyncTransitionMode.getSelectedIndex()]));
		mbean.setGponSystemExternalClockMode (
			new Integer(utsGponSystemExternalClockModeVList[tfUtsGponSystemExternalClockMode.getSelectedIndex()]));
		mbean.setGponSystemClockOutputOption (
			new Integer(utsGponSystemClockOutputOptionVList[tfUtsGponSystemClockOutputOption.getSelectedIndex()]));
	}


	/**
	 * Linear search that returns the first index holding v, or 0 when none does. For example, with
	 * {0,2,3,1,4} and v=1 it returns 3, and with v=9 it returns 0.
	 */
	public int getIndexFromValue(  int[] list, int v) {
   		 for(int i = 0; i != list.length; i++) {
            if(list[i] == v) {
                return i;
            }
        }
        return 0;
	}

	/**
	 * Combo UI whose arrow button is built and then hidden; createUI returns a new instance on
	 * each call.
	 */
	static class ColorArrowUI extends BasicComboBoxUI {
		public static ComboBoxUI createUI(JComponent c) {
			return new ColorArrowUI();
		}

		protected JButton createArrowButton() {
			BasicArrowButton arrowButton = new BasicArrowButton(BasicArrowButton.SOUTH,
				Color.cyan,
				Color.magenta,
				Color.yellow,
				Color.blue);
			// Hiding the button leaves the combo with no visible arrow, even though the colours
			// are set.
			arrowButton.setVisible(false);
			return arrowButton;
		}	
	}
	
}
