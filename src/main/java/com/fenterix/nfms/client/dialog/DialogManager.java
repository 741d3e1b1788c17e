package com.fenterix.nfms.client.dialog;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ICommitView;
import com.fenterix.nfms.client.view.IView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The dialog manager.provided service to manage (show and hide) all of
 * the window operations.
 */
public class DialogManager {

	/**
	 * Read once when the class loads.
	 */
	private static final String WARNING_TITLE = UIRes
			.getString("warning.title"); //$NON-NLS-1$

	private DialogManager() {
	}

	/**
	 * Create a view dialog which constructed by <code>view</code>, then show it.
	 *
	 * @param parentView the parentView used to get the parent Frame or Dialog
	 * @param view the view to be presented in a dialog
	 * @param title the dialog's title;
	 */
	public static void createAndShowViewDialog(IView parentView, IView view,
			String title) {
		ViewDialog dialog = createViewDialog(parentView, view, title);
		showDialog(dialog);
	}

	/**
	 * Create a view dialog but not show it.
	 *
	 * @param parentView the parentView used to get the parent Frame or Dialog
	 * @param view the view to be presented in a dialog
	 * @param title the dialog's title;
	 */
	public static ViewDialog createViewDialog(IView parentView, IView view,
			String title) {
		return createViewDialog(parentView, view, title, null);
	}

	/**
	 * Create a view dialog but not show it with the extended button.
	 *
	 * @param parentView the parentView used to get the parent Frame or Dialog
	 * @param view the view to be presented in a dialog
	 * @param title the dialog's title;
	 * @param buttons the extended button in dialog.
	 */
	public static ViewDialog createViewDialog(IView parentView, IView view,
			String title, JButton[] buttons) {
		// getWindowForComponent returns only a Frame or a Dialog, so the else branch always holds
		// a Frame.
		Window window =
				getWindowForComponent(parentView.getView());
		ViewDialog dialog;
		if (window instanceof Dialog) {
			dialog = new ViewDialog((Dialog) window, title, view, buttons);
		}
		else {
			dialog = new ViewDialog((Frame) window, title, view, buttons);
		}
		return dialog;
	}

	/**
	 * Create a CommitViewDialog which constructed by <code>view</code>, then
	 * show it. CommitViewDialog is a dialog window contain an ICommitView
	 * and 2 button (OK and cancel).
	 *
	 * @param parentView the parentView used to get the parent Frame or Dialog
	 * @param view the view to be presented in a dialog
	 * @param title the dialog's title;
	 */
	public static boolean createAndShowCommitViewDialog(IView parentView,
			ICommitView view, String title) {
		CommitViewDialog dialog =
				createCommitViewDialog(parentView, view, title);
		showDialog(dialog);
		// Valid only because the dialog is modal: showDialog returns after the user closes it.
		return dialog.isOK();
	}

	/**
	 * Create a CommitViewDialog but not show it.
	 *
	 * @param parentView the parentView used to get the parent Frame or Dialog
	 * @param view the view to be presented in a dialog
	 * @param title the dialog's title;
	 */
	public static CommitViewDialog createCommitViewDialog(IView parentView,
			ICommitView view, String title) {
		Window window =
				getWindowForComponent(parentView.getView());
		CommitViewDialog dialog;
		// getWindowForComponent returns only a Frame or a Dialog, so the else branch always holds
		// a Frame.
		if (window instanceof Dialog) {
			dialog = new CommitViewDialog((Dialog) window, title, view);
		}
		else {
			dialog = new CommitViewDialog((Frame) window, title, view);
		}
		return dialog;
	}

	// get the parent Frame or Dialog object for the component.
	public static Window getWindowForComponent(Component componet) {
		// find conpontent's parent frame.
		if (componet instanceof Frame || componet instanceof Dialog) {
			// The component must lie inside a Frame or Dialog. Otherwise the walk reaches a null
			// parent and fails.
			return (Window) componet;
		}
		else {
			return getWindowForComponent(componet.getParent());
		}
	}

	/**
	 * Show the information dialog by <code>msg</code>
	 * @param parent the parent component,used to find the parentFrame.
	 * @param msg The message to be displayed
	 */
	public static void showInfoDialog(Component parent, String msg) {
		JOptionPane.showMessageDialog(parent, msg);
	}

	/**
	 * Show the warning dialog by <code>msg</code>
	 * @param parent the parent component,used to find the parentFrame.
	 * @param msg The message to be displayed
	 */
	public static void showWarningDialog(Component parent, String msg) {
		JOptionPane.showMessageDialog(parent, msg, WARNING_TITLE,
				JOptionPane.WARNING_MESSAGE);
	}

	/*
	 * Show the Dialog in the center of the screen. Using this method the dialog
	 * with be packed (pack)
	 */
	public static void showDialog(JDialog dialog) {
		showDialog(dialog, true);
	}

	/*
	 * Show the Dialog in the center of the screen. Using this method the dialog
	 * with be pack (pack)
	 */
	public static void showDialog(JDialog dialog, boolean isPack) {
		// Packing must come first. An unpacked dialog may still have no size, and the centring
		// below reads that size.
		if (isPack) {
			dialog.pack(); // according tho the dialog's size.
		}

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The cast applies to the difference, then integer division follows. For example, a
		// 1280x1024 screen with a 400x300 dialog gives x=440, y=362.
		int x = (int) (screen.getWidth() - dialog.getWidth()) / 2;
		int y = (int) (screen.getHeight() - dialog.getHeight()) / 2;

		dialog.setBounds(x, y, dialog.getWidth(), dialog.getHeight());
		// For modal dialogs this call returns only after the dialog is hidden.
		dialog.setVisible(true);

	}

}
