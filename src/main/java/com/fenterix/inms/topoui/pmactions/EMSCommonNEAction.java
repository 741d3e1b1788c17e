package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

/**
 * PM action common base class for EMS systems.
 * 
 */
public abstract class EMSCommonNEAction extends MenuItemAction {

	/**
	 * Each subclass supplies its own sequence string; HideSymbolAction returns "400.50".
	 */
	abstract public String getSequence();

	/**
	 * Duplicates are kept, and they do not change the contains checks below.
	 */
	public void addSupportedNEType(String netype) {
		vSupportedNETypes.addElement(netype);
	}

	public void performAction() {
		super.performAction();
	}

	public int judgeStatus() {
		return super.judgeStatus();
	}

	/**
	 * check if exactly one managed network element is selected and it supports this action
	 * 
	 * @return true if the single selected ne supports this action
	 */
	protected boolean isOneSelectedSupportThisAction() {
		if (selection.isOnlyOneManagedNESelected()) {
			UMapSymbol ne = selection.getFirstSymbol();
			// Matches on the symbol's object type, so an NE whose type was never added is rejected
			// even when it is the only selection.
			if (vSupportedNETypes.contains(ne.getObjType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * check if any selected network element support this action
	 * 
	 * @return true if any support this action and all are managed ne
	 */
	protected boolean isAnySelectedSupportThisAction() {
		if (!selection.areAllSelectedManagedNEs()) {
			return false;
		}

		// check ne types
		return getSymbolIdsSupportThisAction().size() > 0;
	}

	/**
	 * get all selected symbol object id of those support this action
	 * 
	 * @return vector of symbol id String object
	 */
	protected Vector getSymbolIdsSupportThisAction() {
		Vector allSelectedSymbols = selection.getAllSelectedSymbols();
		Vector v = new Vector();
		for (int i = 0; i < SwingCommon.getVectorLength(allSelectedSymbols); i++) {
			UMapSymbol symbol = (UMapSymbol) allSelectedSymbols.elementAt(i);
			// Unsupported symbols are skipped. An empty result means nothing matched, which
			// isAnySelectedSupportThisAction reads as false.
			if (vSupportedNETypes.contains(symbol.getObjType())) {
				v.addElement(symbol.getObjId());
			}
		}
		return v;
	}

	/**
	 * Empty until addSupportedNEType is called, so both support checks return false before then.
	 */
	protected Vector vSupportedNETypes = new Vector();

}
