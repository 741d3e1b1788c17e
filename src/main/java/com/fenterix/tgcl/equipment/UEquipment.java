/*
 * Network view for equipment inventory. It differs from UNetwork only in building its toolbar from
 * the "EquipmentToolBar" definition and binding that toolbar to this view.
 */
package com.fenterix.tgcl.equipment;

import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.background.Background;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.toolbar.NetworkToolBarBuilder;

import javax.swing.JToolBar;

/**
 * View that represents the equipment inventory data.
 * 
 */
public class UEquipment extends UNetwork {
	public UEquipment(UDataBox aDataBox, Background aBackground) {
		super(aDataBox, aBackground);
	}

	protected JToolBar createToolBar() {
		return NetworkToolBarBuilder.getToolBar("EquipmentToolBar", this);
	}
}
