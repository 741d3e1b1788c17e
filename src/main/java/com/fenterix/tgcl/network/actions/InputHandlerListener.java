/*
 * Declares the single statusChanged callback, which receives an InputHandlerEvent.
 */
package com.fenterix.tgcl.network.actions;

public interface InputHandlerListener {
	public void statusChanged(InputHandlerEvent e);
}
