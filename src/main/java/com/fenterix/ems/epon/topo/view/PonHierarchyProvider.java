/*
 * Decides which map opens for a clicked symbol and which desktop class shows it. getGroupToOpen
 * resolves the group. createDesktopFor then picks an OLT, PON or generic desktop by the group's
 * object type, giving the first two a PON data box.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.DefaultTView;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;

public class PonHierarchyProvider implements TDesktopManager.HierarchyProvider{

    /**
     * Returns null when the symbol is neither a network element nor a group.
     */
    public USubMap getGroupToOpen(UMapSymbol symbol){
        USubMap group = null;
        if (TopoUICommon.isSymbolOfNE(symbol)){
            // is Node, check if there is a Map for this Symbol

            group = findMapForSymbolSelf(symbol);

            // if there is no map for this Symbol, open the map of its parent instead
            if (group == null){
            	// An ONU with no map of its own opens its parent symbol in its view, which is cast
            	// to a group; any other element opens its parent group.
            	if ("__onu__".equalsIgnoreCase(symbol.getObjType())){
            		DefaultTView view = (DefaultTView)TViewsManager.getInstance().getBelongedView(symbol);
             		UMapSymbol pon = view.getParentSymbol(symbol);
             		if (pon!=null){
             			group = (USubMap)pon;
             		}
            	}else{
                	group = TopoUICommon.getParentGroup(symbol);
            	}
            }
        }else if (TopoUICommon.isSymbolOfGroup(symbol)){
            // A splitter opens the group that contains it rather than itself.
            if ("__splitter__".equalsIgnoreCase(symbol.getObjType())){
                group = TopoUICommon.getParentGroup(symbol);
            }else{
                group = (USubMap)symbol;
            }
        }

        return group;
    }

    public TPMapDesktopItem createDesktopFor(USubMap map){
        if ("__OLT__".equalsIgnoreCase(map.getObjType())){
            return new OltMapDesktopItem(map, new PonMapDataBox(map));
        }else if ("__pon__".equalsIgnoreCase(map.getObjType())){
            return new PonMapDesktopItem(map, new PonMapDataBox(map));
        }
        return new TPMapDesktopItem(map);
    }

    private USubMap findMapForSymbolSelf(UMapSymbol symbol){
        // The view symbol id names this symbol's own map inside the view the symbol belongs to;
        // without that id there is no own map.
        if (symbol.getViewSymbolId() != null){
            return (USubMap)TViewsManager.getInstance().getBelongedView(symbol).getSymbolBySymbolId(symbol.getViewSymbolId());
        }
        return null;
    }
}
