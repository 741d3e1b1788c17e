/*
 * Toggles full screen for the network with F11 and leaves full screen with Escape. The F11 binding
 * is registered on the canvas when the handler is installed and fires only while the canvas has
 * focus. Escape arrives through keyPressed, which turns full screen off and reports the key as
 * handled even when the network was not in full screen.
 */
package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class FullScreenKeyHandler extends AbstractInputHandler {
	public FullScreenKeyHandler(UNetwork network) {
		super(network.getCanvas());
		setNetwork(network);
	}

	/**
	 * @see InputHandler#getName()
	 */
	@Override
	public String getName() {
		return "FullScreenKey";
	}

	/**
	 * @see com.fenterix.tgcl.network.InputHandler#installed()
	 */
	@Override
	public void installed() {
		super.installed();
		network.getCanvas().registerKeyboardAction(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				network.setFullScreen(!network.isInFullScreen());
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), JComponent.WHEN_FOCUSED);
	}

	/**
	 * @see com.fenterix.tgcl.network.InputHandler#uninstalled()
	 */
	@Override
	public void uninstalled() {
		// The binding is removed before the base cleanup, mirroring the order used in installed.
		network.getCanvas().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
		super.uninstalled();
	}

	/**
	 * @see com.fenterix.tgcl.network.InputHandler#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public boolean keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			network.setFullScreen(false);
			return true;
		}

		return false;
	}

	@Override
	public int getPriority() {
		return 300;
	}
}
