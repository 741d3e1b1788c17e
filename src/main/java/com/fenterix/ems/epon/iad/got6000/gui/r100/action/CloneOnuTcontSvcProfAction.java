package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.task.Task;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.em.standard.snmp.command.RefreshCommand;
import com.fenterix.em.standard.snmp.command.RefreshTableCommand;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontSvcProfTableBean;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Clones the selected ONU T-CONT service profile a user-chosen number of times, then refreshes the
 * view.
 */
public class CloneOnuTcontSvcProfAction extends SnmpAction {

	/**
	 * An instance of dialog used for cloning onu tcont service profiles.
	 * 
	 */
	protected CloneDialog cloneDialog = null;

	/**
	 * A TextFiled used as a clone number of onu tcont service profiles to
	 * clone.
	 */
	private IntegerTextField tfCloneOnuTcontSvcProfNum = new IntegerTextField();

	/**
	 * A boolean variable used to determine whether the OK button of do is
	 * clicked.
	 */
	private boolean isOKpressed = false;


	public CloneOnuTcontSvcProfAction(IApplication anApplication) {
		super(anApplication);
	}

	/**
	 * CloneDialog is a dialog, which asks for the number of clones to create.
	 * 
	 */
	class CloneDialog extends JDialog {
		/**
		 * Get the locatal Strings.
		 */
		private final String cloneNum = fApplication.getActiveDeviceManager()
				.getGuiComposer().getString("cloneNum")
				+ " : ";

		private JButton btnOK = new JButton();

		private JButton btnCancel = new JButton();

		/**
		 * Modal, so showing it blocks the caller until a button hides it.
		 */
		public CloneDialog() {
			init();
			setModal(true);
		}

		/**
		 * Initlization.
		 */
		public void init() {
			/** Used as the base information panel. */
			JPanel baseInfoPanel = new JPanel();
			// One row of three cells: label, number field, spacer.
			NTLayout layout = new NTLayout(1, 3, NTLayout.FILL, NTLayout.CENTER,
					5, 5);

			layout.setMargins(6, 10, 6, 10);
			baseInfoPanel.setLayout(layout);
			baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

			baseInfoPanel.add(new JLabel(cloneNum));
			baseInfoPanel.add(tfCloneOnuTcontSvcProfNum);
			baseInfoPanel.add(new HSpacer());

			/** Used a a button panel. */
			JPanel btnPanel = new JPanel();
			// Spacers sit on both sides of the two buttons.
			NTLayout btnLayout = new NTLayout(1, 4, NTLayout.FILL,
					NTLayout.CENTER, 5, 5);

			btnLayout.setMargins(6, 10, 6, 10);
			btnPanel.setLayout(btnLayout);

			btnPanel.add(new HSpacer());

			btnOK.setText(fApplication.getActiveDeviceManager()
					.getGuiComposer().getString("OK"));
			btnPanel.add(btnOK);
			btnCancel.setText(fApplication.getActiveDeviceManager()
					.getGuiComposer().getString("Cancel"));
			btnPanel.add(btnCancel);
			btnPanel.add(new HSpacer());

			/** Respond to the OK buthon clicked.*/
			btnOK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					// OK is the only path that sets the flag to true.
					isOKpressed = true;
				}
			});

			/** Respond to the cancel button clicked.*/
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					isOKpressed = false;
				}
			});

			/** Respond to the window deactived. */
			addWindowListener(new WindowAdapter() {
				public void windowDeactivated(WindowEvent e) {
					// Losing focus resets the flag, so closing the window any way other than OK
					// reads as cancel.
					isOKpressed = false;
				}
			});

			// Set only when the dialog is first built; later openings keep the last entered
			// number, within 1 to 32.
			tfCloneOnuTcontSvcProfNum.setValue(Integer.valueOf(1));
			tfCloneOnuTcontSvcProfNum.setValueScope(1, 32);

			JPanel allPanel = new JPanel();
			layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
			layout.setMargins(6, 10, 6, 10);
			allPanel.setLayout(layout);
			allPanel.add(baseInfoPanel);
			allPanel.add(btnPanel);
			setLayout(new BorderLayout());
			add(allPanel, BorderLayout.CENTER);

		}
	} // end class CloneDialog

	public void executeAction(ActionEvent e) throws Exception {
		// With no row selected there is nothing to clone, so no dialog is shown.
		int selectedRowCount = fTable.getSelectedRowCount();
		if (selectedRowCount == 0) {
			MessageDialog.showSelectRowDialog(fApplication);
			return;
		} // end if

		// Cancel or any other close ends the action with no SNMP change and no refresh.
		if (!showDialog()) {
			return;
		}

		try {
			/** Execute clone task. */
			fApplication.getTaskManager().executeTask(new Task() {
				public Object execute() throws Exception {
					SnmpTableModel model = (SnmpTableModel) fTable.getModel();
					// The last row's profile index is passed to cloneRow along with the count.
					OnuTcontSvcProfTableBean onuTcontSvcProfTBean_last = (OnuTcontSvcProfTableBean) model
							.getRow(fTable.getModel().getRowCount() - 1);
					// With several rows selected, getSelectedRow gives the lowest selected index,
					// so only that row is cloned.
					OnuTcontSvcProfTableBean onuTcontSvcProfTBean = (OnuTcontSvcProfTableBean) model
							.getRow(fTable.getSelectedRow());
					return onuTcontSvcProfTBean.cloneRow(
							tfCloneOnuTcontSvcProfNum.getValue(), onuTcontSvcProfTBean_last
									.getOnuTcontServiceProfileIndex());

				} // end execute()
			}); // end executeTask
		} catch (Exception ex) {
			/** Display operation failed dialog. */
			MessageDialog.showOperationFailedDialog(fApplication);
		} finally {
			/** Perform refresh command. */
			if (fTable != null) {
				// The refresh runs whether the clone succeeded or failed.
				RefreshTableCommand cmd = new RefreshTableCommand(
						fApplication, fTable);
				cmd.execute();
			} // end if
			else {
				new RefreshCommand(fApplication, fPanel).execute();
			} // end else
		} // end finally
	} // end executeAction()

	/**
	 * Show CloneDialog.
	 * @return boolean, returns true if the OK button is clicked.
	 */
	private boolean showDialog() {
		// Layout and title are redone on each showing; the dialog itself is reused.
		getCloneDialog().pack();
		getCloneDialog().setResizable(false);
		getCloneDialog().setTitle(
				fApplication.getActiveDeviceManager().getGuiComposer()
						.getString("Clone"));
		getCloneDialog().setLocationRelativeTo(
				fApplication.getTopMostFrame());
		// Blocks here until the modal dialog is hidden, so the flag read next reflects the user's
		// choice.
		getCloneDialog().setVisible(true);
		return isOKpressed;
	}

	/**
	 * Get the Dialog.
	 * 
	 * @return CloneDialog
	 */
	public synchronized CloneDialog getCloneDialog() {
		// Built lazily on first use and kept for later actions; synchronized so only one instance
		// is made.
		if (cloneDialog == null) {
			cloneDialog = new CloneDialog();
		}
		return cloneDialog;
	}
}
