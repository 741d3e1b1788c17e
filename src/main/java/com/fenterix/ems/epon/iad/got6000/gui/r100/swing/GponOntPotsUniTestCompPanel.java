/*
 * Stacks a PotsUni test task table, built by name through the device manager's GUI composer, above
 * a test result panel. Selecting a task row calls retrieveTestReport, which reads the row's status
 * from column 27. Only when that status is 1 does it copy slot, port, logical port and physical
 * port from columns 0 to 3 into the result panel's model and refresh it.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntPotsUniTestResultTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GponOntPotsUniTestCompPanel extends UPanel {

	protected UPanel uniTestResultPanel;

	protected UPanel uniTestTaskPanel;

	public GponOntPotsUniTestCompPanel(IApplication app) {
		super(app);
		init();
	}

	protected void initGui() {
		setLayout(new BorderLayout());
		add(getUniTestTaskPanel(), BorderLayout.NORTH);
		add(getUniTestResultPanel(), BorderLayout.CENTER);
	}

	private JComponent getUniTestResultPanel() {
		uniTestResultPanel = new GponOntPotsUniTestResultTablePanel(fApplication);
		// Sizes are fractions of the screen. On a 1920 by 1080 screen the result panel prefers 960
		// by 360, and the task panel, at 5/12 of the height, prefers 960 by 450.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		uniTestResultPanel.setPreferredSize(new Dimension((int) screen
				.getWidth() / 2, (int) screen.getHeight() / 3));
		return uniTestResultPanel;
	}

	private JComponent getUniTestTaskPanel() {
		uniTestTaskPanel = fApplication.getActiveDeviceManager()
				.getGuiComposer().composeSnmpTablePane(
						"GponOntPotsUniTestTable_Panel");

		ListSelectionModel rowSM = uniTestTaskPanel.getTable()
				.getSelectionModel();
		// Each selection change reloads the report, so the results follow the selected task row.
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				retrieveTestReport();
			}
		});

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		uniTestTaskPanel.setPreferredSize(new Dimension((int) screen.getWidth() / 2, 
				(int) screen.getHeight() * 5 / 12));
		return uniTestTaskPanel;
	}

	public void retrieveTestReport() {
		int i = uniTestTaskPanel.getTable().getSelectedRow();
		// A value of -1 means no row is selected.
		if (i == -1){
			return;
		}
		uniTestTaskPanel.getTable().getColumnCount();
		Object Value = uniTestTaskPanel.getTable().getValueAt(i, 27);
		String Staus = Value == null ? null : Value.toString();
		// A null status, or any value other than 1, leaves the result panel showing its previous
		// report.
		if ( Staus == null || Integer.parseInt(Staus) != 1){
			return;
		}
		// The result panel's existing model is reused, and only its four key fields change before
		// setModel and refresh.
		GponOntPotsUniTestResultTable mbean = (GponOntPotsUniTestResultTable) uniTestResultPanel
				.getModel();
		mbean.setGponOntUniCfgSlotNo(Integer.parseInt(uniTestTaskPanel
				.getTable().getValueAt(i, 0).toString()));
		mbean.setGponOntUniCfgPortNo(Integer.parseInt(uniTestTaskPanel
				.getTable().getValueAt(i, 1).toString()));
		mbean.setGponOntUniCfgLogicalPortNo(Integer.parseInt(uniTestTaskPanel
				.getTable().getValueAt(i, 2).toString()));
		mbean.setGponOntUniCfgPhysicalPortNo(Integer.parseInt(uniTestTaskPanel
				.getTable().getValueAt(i, 3).toString()));
		uniTestResultPanel.setModel(mbean);
		uniTestResultPanel.refresh();
	}

	/**
	 * Only the task table is reloaded here. Exceptions are printed and swallowed, and the results
	 * change only through row selection.
	 */
	public void refresh() {
		try {
			uniTestTaskPanel.refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
