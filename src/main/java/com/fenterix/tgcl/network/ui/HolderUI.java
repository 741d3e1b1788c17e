/*
 * Builds a holder's parts with its trunk first, since the border, state and balloon parts take it
 * as their reference, and the label takes the border.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

public class HolderUI extends NodeUI {

	public HolderUI(UNetwork network, Element holder) {
		super(network, holder);
	}

	@Override
	protected void initializeParts() {
		trunkUI = new HolderTrunkPartsUI(this);
		addParts(trunkUI);

		BorderPartsUI ui = new BorderPartsUI(this, null, trunkUI);
		addParts(ui);
		addParts(new NodeLabelPartsUI(this, ui));
		addParts(new NodeStatePartsUI(this, trunkUI));
		addParts(new BalloonPartsUI(this, trunkUI));
	}

	@Override
	protected int getPartsCount() {
		// Matches the five parts added above.
		return 5;
	}
}
