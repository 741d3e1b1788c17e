package com.fenterix.util.wizard;

/**
 * to avoid dummy user error switching wizard page
 *
 */
public class SwitchVetoException extends Exception {
	
	/**
	 * Thrown by a page's next(), back() or isPageUpdate() to keep the wizard on the current page.
	 */
	public SwitchVetoException() {
		super();

	}

	public SwitchVetoException(String message) {
		super(message);
	
	}
	
}
