/*
 * A LinkUI that adds nothing; it passes the network and element straight to LinkUI.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

public class DirectLinkUI extends LinkUI {

	public DirectLinkUI(UNetwork network, Element element) {
		super(network, element);
	}
}
