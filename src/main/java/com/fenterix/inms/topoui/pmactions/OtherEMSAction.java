package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.v2.MenuItemAction;

import java.util.Vector;

/**
 * Base of the popup actions an element manager adds for its own NE types: the action is offered
 * (enabled) when exactly one NE of a supported type is selected, and hidden otherwise. getSequence
 * gives its place among the popup items.
 */
public abstract class OtherEMSAction extends MenuItemAction {

    /**
     * Filled by subclasses through addSupportedNEType. While it is empty, the action is never
     * shown.
     */
    private Vector vSupportedNETypes = new Vector();

    protected void addSupportedNEType(String neType) {
        vSupportedNETypes.addElement(neType);
    }

    public abstract String getSequence();

    public int judgeStatus() {
        // No selection, or several symbols, hides the action rather than disabling it.
        if (selection == null || selection.getSelectedCount() != 1) {
            return INVISIBLE;
        }
        UMapSymbol symbol = selection.getFirstSymbol();
        // Only NE symbols count, and their object type must equal one of the listed types.
        if (TopoUICommon.isSymbolOfNE(symbol) && vSupportedNETypes.contains(symbol.getObjType())) {
            return ENABLE;
        }
        return INVISIBLE;
    }
}
