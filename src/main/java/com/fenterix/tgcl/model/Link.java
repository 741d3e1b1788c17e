package com.fenterix.tgcl.model;

/**
 * Class representing a link element between two nodes of the network. Its ends are kept by the
 * databox (UDataBox.setLink); a link may belong to one bundle.
 * 
 */
public class Link extends Element {
	/**
	 * Gets the bundle this link belongs to.
	 * 
	 * @return the bundle, or <code>null</code> if the link is in none
	 */
	public Bundle getBundle() {
		return bundle;
	}

	/**
	 * Sets the bundle this link belongs to; called by Bundle when the link is added or removed.
	 * 
	 * @param bundle
	 *            the bundle, or <code>null</code>
	 */
	public void setBundle(Bundle bundle) {
		// No check that the bundle really holds this link; Bundle keeps both sides in step.
		this.bundle = bundle;
	}

	private Bundle bundle;
}
