/*
 * When Escape is pressed, resets the network's toolbar status and reports the key as handled only
 * if that reset returns true. Every other key is left unhandled.
 */
package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.KeyEvent;

public class ESCKeyHandler extends AbstractInputHandler {
	public ESCKeyHandler(UNetwork network) {
		super(network.getCanvas());
		setNetwork(network);
	}

	/**
	 * @see InputHandler#getName()
	 */
	@Override
	public String getName() {
		return "ESCKey";
	}

	/**
	 * @see com.fenterix.tgcl.network.InputHandler#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public boolean keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			return network.resetToolBarStatus();
		}

		return false;
	}

	@Override
	public int getPriority() {
		return 200;
	}
}
