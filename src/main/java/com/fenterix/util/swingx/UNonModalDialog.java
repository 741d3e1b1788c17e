package com.fenterix.util.swingx;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog that behaves as modal toward its owner without blocking the caller: while it is shown,
 * an owning UNonBlockFrame is made inactive, and an owning UNonModalDialog counts it as an open
 * child and takes no input until all its children are gone.
 */
public class UNonModalDialog extends JDialog {
	private int childDialogCount = 0;

	/**
	 * Guards holdOwner and releaseOwner so a repeated show, or a dispose after hiding, changes the
	 * owner only once.
	 */
	private boolean ownerHeld = false;

	public UNonModalDialog(Frame owner, String title) {
		super(owner, title, false);
		init();
	}

	public UNonModalDialog(Dialog owner, String title) {
		super(owner, title, false);
		init();
	}

	private void init() {
		JPanel glass = new JPanel();
		glass.setOpaque(false);
		glass.addMouseListener(new MouseAdapter() {
		});
		glass.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				e.consume();
			}
		});
		setGlassPane(glass);
	}

	public void increaseChildDialogCount() {
		childDialogCount++;
		getGlassPane().setVisible(true);
	}

	public void decreaseChildDialogCount() {
		// Never goes below zero; an extra decrease just hides the glass pane again.
		if (childDialogCount > 0)
			childDialogCount--;
		if (childDialogCount == 0)
			getGlassPane().setVisible(false);
	}

	public void setVisible(boolean visible) {
		// The owner is held before showing and released before hiding, so it is locked exactly
		// while this dialog is visible.
		if (visible)
			holdOwner();
		else
			releaseOwner();
		super.setVisible(visible);
	}

	public void dispose() {
		// Released here too, so disposing a visible dialog still frees its owner.
		releaseOwner();
		super.dispose();
	}

	private void holdOwner() {
		if (ownerHeld)
			return;
		ownerHeld = true;
		Window owner = getOwner();
		if (owner instanceof UNonBlockFrame)
			((UNonBlockFrame) owner).deActiveFrame();
		else if (owner instanceof UNonModalDialog)
			((UNonModalDialog) owner).increaseChildDialogCount();
	}

	private void releaseOwner() {
		if (!ownerHeld)
			return;
		ownerHeld = false;
		Window owner = getOwner();
		if (owner instanceof UNonBlockFrame)
			((UNonBlockFrame) owner).activeFrame();
		else if (owner instanceof UNonModalDialog)
			((UNonModalDialog) owner).decreaseChildDialogCount();
	}
}
