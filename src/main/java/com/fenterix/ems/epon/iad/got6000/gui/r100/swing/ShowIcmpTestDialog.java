/*
 * Shows a modal dialog that runs a ping or traceroute test from the ONU IP interface row selected
 * in a given SNMP table. The inner panel collects the test type and target address. The apply
 * button's action copies these values into a clone of the selected row bean and runs the bean's
 * test as a background task. It then updates the active operation object and refreshes the table.
 * A row must be selected before apply, because both the panel and the action read the table's
 * selected row.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UDialog;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.OperationObject;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.task.Task;
import com.fenterix.em.framework.util.OperationCanceledException;
import com.fenterix.em.framework.util.OperationFailedException;
import com.fenterix.em.framework.util.OperationFinishedWithoutLogException;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.em.standard.snmp.command.RefreshAllCommand;
import com.fenterix.em.standard.snmp.command.RefreshCommand;
import com.fenterix.em.standard.snmp.command.RefreshTableCommand;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpCloseButton;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.gui.formatter.MibBeanIdFormatter;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuIpIfCfgTable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ShowIcmpTestDialog extends UDialog {

	private SnmpTable fTable = null;

	public ShowIcmpTestDialog(IApplication _fApplication, String _title, SnmpTable table) {
		super(_fApplication, _title, true);
		fTable = table;
		// init must run after fTable is assigned, because it passes fTable to the panel and to the
		// action.
		init();
	}

	protected void init() {
		DvmStringMap stringMap = new DvmStringMap(
				fApplication.getActiveDeviceManager().getGuiComposer());

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		setResizable(false);

		OnuIpIfTestPanel inputPanel = new OnuIpIfTestPanel(fApplication);
		inputPanel.setTable(fTable);
		contentPane.add(inputPanel, BorderLayout.CENTER);

		JPanel buttonPane = getButtonPanel(inputPanel);
		contentPane.add(buttonPane, BorderLayout.SOUTH);
	}

	private JPanel getButtonPanel(OnuIpIfTestPanel inputPanel) {
		JPanel result = new JPanel();
		// setAction replaces the button's action, so a click runs IcmpTestAction, and Swing takes
		// the button label from the action's NAME value set just before.
		JButton applyButton = new SnmpApplyButton(fApplication, inputPanel);
		IcmpTestAction icmpTestAction = new IcmpTestAction(fApplication);
		icmpTestAction.setPanel(inputPanel);
		icmpTestAction.setTable(fTable);
		icmpTestAction.putValue(
				Action.NAME,
				fApplication.getGlobalStringMap().getString("Apply"));
		applyButton.setAction(icmpTestAction);

		JButton closeButton = new SnmpCloseButton(fApplication, inputPanel);

		result.add(applyButton);
		result.add(closeButton);
		return result;
	}

	public void setTable(SnmpTable table) {
		this.fTable = table;
	}

	public SnmpTable getTable() {
		return fTable;
	}

	private class OnuIpIfTestPanel extends UPanel {

		private final String onuIpIfTestType = fStringMap
				.getString("onuIpIfTestType")
				+ " : ";
		private final String onuIpIfTestIpAddr = fStringMap
				.getString("onuIpIfTestIpAddr")
				+ " : ";

		/**
		 * Device values in the same order as the labels in onuIpIfTestTypeTList, so a combo index
		 * selects the matching value here; the two arrays must stay aligned.
		 */
		private int[] onuIpIfTestTypeVList = {1, 2}; // ping, trace route
		
	    private String[] onuIpIfTestTypeTList = {fStringMap.getString("Ping"), fStringMap.getString("Traceroute")};
		private JComboBox tfOnuIpIfTestType = new JComboBox(onuIpIfTestTypeTList);
		private IPAddressField tfOnuIpIfTestIpAddr = new IPAddressField();

		public OnuIpIfTestPanel(IApplication _fApplication) {
			super(_fApplication);
			init();
		}

		public void initGui() {
			JPanel baseInfoPanel = new JPanel();
			// Six components are added below: a label, a field and a spacer for each of the two
			// inputs.
			NTLayout layout = new NTLayout(2, 3, NTLayout.FILL,
					NTLayout.CENTER, 5, 5);
			layout.setMargins(6, 10, 6, 10);

			baseInfoPanel.setLayout(layout);
			baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

			baseInfoPanel.add(new JLabel(onuIpIfTestType));
			tfOnuIpIfTestType.setName(fStringMap.getString("onuIpIfTestType"));
			baseInfoPanel.add(tfOnuIpIfTestType);
			baseInfoPanel.add(new HSpacer());

			baseInfoPanel.add(new JLabel(onuIpIfTestIpAddr));
			tfOnuIpIfTestIpAddr.setName(fStringMap.getString("onuIpIfTestIpAddr"));
			baseInfoPanel.add(tfOnuIpIfTestIpAddr);
			baseInfoPanel.add(new HSpacer());

			JPanel allPanel = new JPanel();
			layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
			layout.setMargins(6, 10, 6, 10);

			allPanel.setLayout(layout);
			allPanel.add(baseInfoPanel);
			allPanel.add(new VSpacer());

			this.setLayout(new BorderLayout());
			this.add(allPanel, BorderLayout.CENTER);
		}

		protected void initForm() {
		}

		public void refresh() {
		}

		/**
		 * Builds the model on a clone of the selected table row, so the row held by the table
		 * model is not edited directly. The combo index is mapped through onuIpIfTestTypeVList,
		 * for example Traceroute at index 1 gives 2.
		 */
		public void updateModel() {
			int selectedRow = fTable.getSelectedRow();
			SnmpTableModel tableModel = (SnmpTableModel) fTable.getModel();
			OnuIpIfCfgTable mbeanNew = (OnuIpIfCfgTable) tableModel.getRow(selectedRow).clone();
			mbeanNew.setOnuIpIfTestType(new Long(onuIpIfTestTypeVList[tfOnuIpIfTestType
					.getSelectedIndex()]));
			mbeanNew.setOnuIpIfTestIpAddr(new String(tfOnuIpIfTestIpAddr.getIPString()));
			mbeanNew.setOnuIpIfTest(new Integer(1));
			setModel(mbeanNew);
		}

		/**
		 * Linear search that returns the first index holding value, or 0 when it is absent, so an
		 * unknown value falls back to the first entry. For {1, 2}, a value of 2 gives 1 and a
		 * value of 5 gives 0.
		 */
		public int getIndexFromValue(int[] vList, int value) {
			for (int i = 0; i != vList.length; i++) {
				if (vList[i] == value) {
					return i;
				}
			}
			return 0;
		}
	}

	private class IcmpTestAction extends SnmpAction {

		public IcmpTestAction(IApplication application) {
			super(application);
		}

		public void executeAction(ActionEvent e)
				throws OperationFailedException, OperationCanceledException,
				OperationFinishedWithoutLogException {
			// update MIB Bean from panel form
			fPanel.beforeUpdateModel();
			// updateModel must run before the task is created, because IcmpTestTask reads the test
			// settings from the panel's model.
			fPanel.updateModel();
			SnmpTableModel tableModel = (SnmpTableModel) fTable.getModel();
			// The bean is captured here so that the finally block can derive the row's operation
			// object even if the test fails.
			SnmpMibBean bean = (SnmpMibBean) fPanel.getModel();

			Task t = new IcmpTestTask();
			t
					.setWaitPrompt(fApplication.getGlobalStringMap()
							.getString(
									"Please wait while configuring NE"));
			try {
				Boolean result = (Boolean) fApplication.getTaskManager()
						.executeTask(t);
				// A false result is turned into an exception, which the catch below handles, so a
				// false result and a thrown error both show one failure dialog and then rethrow.
				if (!result.booleanValue()) {
					throw new OperationFailedException(
							"ICMP Test operation failed");
				}

				new RefreshAllCommand(fApplication, fTable).execute();
			} catch (Exception ex) {
				MessageDialog.showOperationFailedDialog(fApplication);
				throw new OperationFailedException(
						"ICMP Test operation failed");
			} finally {
				// Runs on success and on failure alike. It copies the chassis, board and port,
				// which are formatted from the tested bean and the selected row's text, into the
				// active device manager's operation object.
				MibBeanIdFormatter idFormatter = fTable.getRowIdFormatter();
				if (idFormatter != null) {
					OperationObject oo = idFormatter.format(bean, tableModel
							.getRowText(fTable.getSelectedRow()));
					OperationObject currentOo = fApplication
							.getActiveDeviceManager().getOperationObject();
					currentOo.setChassis(oo.getChassis());
					currentOo.setBoard(oo.getBoard());
					currentOo.setPort(oo.getPort());
				}

				// The final refresh runs whether or not the test succeeded, so the table reflects
				// the device state after the attempt.
				if (fTable != null) {
					RefreshTableCommand cmd = new RefreshTableCommand(
							fApplication, fTable);
					cmd.setMode(1);
					cmd.execute();
				} else {
					new RefreshCommand(fApplication, fPanel).execute();
				}
			}
		}

		class IcmpTestTask extends Task {
			public Object execute() throws Exception {
				OnuIpIfCfgTable bean = (OnuIpIfCfgTable) IcmpTestAction.this.fPanel
						.getModel();
				// Returns a Boolean object so that the cast on the task manager's result in
				// executeAction succeeds.
				return bean.doIcmpTest() ? Boolean.TRUE : Boolean.FALSE;
			}
		}
	}

}
