package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.event.GEventEngine;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Hides selected map elements on a TPMap desktop and then raises an EI_VIEW_ACTIONS event.
 * judgeStatus hides the item for empty or tree selections and enables it as soon as any selected
 * symbol is an NE in the physical view; otherwise EMSCommonNEAction's base status applies.
 */
public class HideSymbolAction extends EMSCommonNEAction {

    public int judgeStatus() {
        if (selection.getSelectedCount() == 0) {
            return INVISIBLE;
        }
        
        if (selection.isSelectedOnTree()) {
            return INVISIBLE;
        }
        
        Iterator symbolIterator = selection.getAllSelectedSymbols().iterator();
        while (symbolIterator.hasNext()) {
            UMapSymbol symbol = (UMapSymbol) symbolIterator.next();
            
            // One qualifying symbol is enough to enable the item, even if others in the selection
            // do not qualify.
            if (TViewsManager.getInstance().isBelongToPhysicalView(symbol) && TopoUICommon.isSymbolOfNE(symbol)) {
                return SELECTABLE | ENABLED;
            }
        }
        
        return super.judgeStatus();
    }

    /**
     * Fixed ordering key required by EMSCommonNEAction.
     */
    public String getSequence() {
        return "400.50";
    }

    public void performAction() {
        TDesktopItem dti = selection.getActiveDesktopItem();
        // Other desktop item types hide nothing, but the base performAction still runs.
        if (dti instanceof TPMapDesktopItem) {
            TPMapDesktopItem tpMap = (TPMapDesktopItem) dti;

            // hide a copy of the selected elements
            List<Element> toHideLists = new LinkedList<Element>();
            toHideLists.addAll(tpMap.getSelectedElements());
            tpMap.changeElementVisible(toHideLists, false);
            
            // The event passes getSelectedElements() read again after hiding, not the copied list,
            // together with the target group and the code 3.
            GEventEngine.notifyListeners("EI_VIEW_ACTIONS", tpMap.getSelectedElements(), tpMap.getTargetGroup(), 3);

        }

        super.performAction();
    }
    
    
}
