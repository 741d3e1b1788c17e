package com.fenterix.util.swingx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Option pane whose dialog does not block: createDialog gives a UNonModalDialog, so show()
 * returns at once and the owner stays painted but unusable. Choosing an option disposes the
 * dialog, which fires windowClosed; the caller reads getValue() there.
 */
public class UOptionPane extends JOptionPane {

	public UOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options, Object initialValue) {
		super(message, messageType, optionType, icon, options, initialValue);
	}

	public JDialog createDialog(Component parentComponent, String title) {
		Window window = parentComponent instanceof Window ? (Window) parentComponent
				: (parentComponent == null ? null : SwingUtilities.getWindowAncestor(parentComponent));
		final UNonModalDialog dialog;
		// A Dialog owner is checked first; a window that is neither a Dialog nor a Frame gives a
		// dialog with no owner, so nothing is held.
		if (window instanceof Dialog)
			dialog = new UNonModalDialog((Dialog) window, title);
		else
			dialog = new UNonModalDialog((Frame) (window instanceof Frame ? window : null), title);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(this, BorderLayout.CENTER);
		// Closing from the title bar also disposes, which releases the owner just as choosing an
		// option does.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.pack();
		dialog.setLocationRelativeTo(parentComponent);
		addPropertyChangeListener(VALUE_PROPERTY, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// UNINITIALIZED_VALUE is the pane's reset value, so resetting the pane does not
				// close the dialog.
				if (dialog.isVisible() && event.getNewValue() != null && event.getNewValue() != UNINITIALIZED_VALUE) {
					dialog.dispose();
				}
			}
		});
		return dialog;
	}
}
