/*
 * Picks the UI class for a model element: HolderUI, NodeUI or LinkUI, checked in that order so a
 * holder gets HolderUI even if it would match a later test.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Holder;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.UNetwork;

public class DefaultUIMapper implements UIMapper {

	@Override
	public ElementUI createUI(UNetwork network, Element element) {
		if (element instanceof Holder) {
			return new HolderUI(network, element);
		}

		if (element instanceof Node) {
			return new NodeUI(network, element);
		}

		if (element instanceof Link) {
			return new LinkUI(network, element);
		}

		throw new IllegalArgumentException("not recognized element to createUI");
	}
}
