package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A BasicUI bound to one model element within one network.
 */
public interface ElementUI extends BasicUI {

	/**
	 * The element 
	 */
	public Element getElement();

	/**
	 * The network the element resides
	 */
	public UNetwork getNetwork();
}
