/*
 * Shows a progress dialog (a clock icon, a message and an optional Cancel button) while a
 * SwingWorker runs. init builds the layout, sizes and centres the window, hands itself to the job
 * through setUserObject and starts the job, and only then makes the dialog visible. setMessage can
 * be called from any thread, isCanceled reports whether Cancel was pressed, and close hides and
 * disposes the dialog.
 */
package com.fenterix.inms.topoui;

import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This class is to construct a std interface when execute a worker class.
 */

public class StdWorkerDialog extends JDialog implements ActionListener {
	public StdWorkerDialog(JFrame parent, SwingWorker job, String title, String msg, boolean isModal, int iPreferredWidth) {
		super(parent, title, isModal);
		init(job, msg, false, iPreferredWidth);
	}

	public StdWorkerDialog(JDialog parent, SwingWorker job, String title, String msg, boolean isModal, int iPreferredWidth) {
		super(parent, title, isModal);
		init(job, msg, false, iPreferredWidth);
	}

	public StdWorkerDialog(JFrame parent, SwingWorker job, String title, String msg, boolean isModal, boolean cancelable, int iPreferredWidth) {
		super(parent, title, isModal);
		init(job, msg, cancelable, iPreferredWidth);
	}

	public StdWorkerDialog(JDialog parent, SwingWorker job, String title, String msg, boolean isModal, boolean cancelable, int iPreferredWidth) {
		super(parent, title, isModal);
		init(job, msg, cancelable, iPreferredWidth);
	}


	/**
	 * On the event thread the label is updated directly; from any other thread invokeAndWait
	 * blocks the caller until the update has run, and a failure is printed rather than thrown.
	 */
	public void setMessage(final String msg) {
		if (SwingUtilities.isEventDispatchThread()) {
			showarea.setText(msg);
		} else {
			try {
				SwingUtilities.invokeAndWait(
					new Runnable() {
						public void run() {
							showarea.setText(msg);
						}
					}
				);
			} catch (Exception e) {e.printStackTrace();}
		}
	}


	public void close() {
		setVisible(false);
		dispose();
	}


	public boolean isCanceled() {
		return isCanceled;
	}


////////////////////////////////////////////////////////////////////////////////


	private void init(SwingWorker job, String msg, boolean cancelable, int iPreferredWidth) {
		JPanel panelMain = new JPanel(new BorderLayout());

		ImageIcon clockIcon = new ImageIcon(SwingCommon
			.getResourceURL(this, "res/clock.gif"));
		label = new JLabel(clockIcon, SwingConstants.CENTER);
		label.setFont(Main.STD_FONT);
		panelMain.add(label, BorderLayout.WEST);

		showarea = new JLabel();
		showarea.setBackground(getContentPane().getBackground());
		showarea.setText(msg);
		showarea.setFont(Main.STD_FONT);
		panelMain.add(showarea, BorderLayout.CENTER);

		if (cancelable) {
			btnCancel = new JButton(TextResourceAPI.getString("btn_stdwaitdialog_cancel"));
			btnCancel.setFont(Main.STD_FONT);
			btnCancel.addActionListener(this);
			btnCancel.setPreferredSize(new Dimension(80, 24));
			JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			btnPane.add(btnCancel);
			panelMain.add(btnPane, BorderLayout.EAST);
		}

		panelMain.setBorder(
			BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(),
			BorderFactory.createEmptyBorder(10,20,10,20)
			)
		);

		setContentPane(panelMain);

		// The window's own close button does nothing, so the dialog goes away only through close()
		// or Cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
		// pack fixes the height; the width is then replaced by iPreferredWidth, or by 500 when it
		// is 0.
		pack();
		if (iPreferredWidth != 0) {
			setSize(iPreferredWidth, (int)getSize().getHeight());
		} else {
			setSize(500, (int)getSize().getHeight());
		}
		SwingCommon.centerWindow(this);

		// The job must start before setVisible, because a modal dialog blocks in setVisible until
		// it is hidden.
		if (job != null) {
			job.setUserObject(this);
			job.start();
		}

		setVisible(true);
	}


	/**
	 * Within this class the listener is added only to btnCancel, so any call sets the flag and
	 * disables the button; the dialog is hidden but not disposed.
	 */
	public void actionPerformed(ActionEvent e) {
		//if clicked the cancel button, then hide.
		isCanceled = true;
		btnCancel.setEnabled(false);
		btnCancel.setFocusPainted(false);
		if(e.getSource() == btnCancel) {
			isCanceled = true;
			hide();

			
		}
	}

	// those are components we used in this dialog.
	private JLabel     label = null;
	private JLabel     showarea = null;
	private JButton    btnCancel = null;
	private boolean    isCanceled = false;
}
