/*
 * Group built from the first selected symbol: it copies that symbol's id, parent, view symbol id
 * and view name and tags the group with the ONU view type. The label is the type followed by the
 * symbol id, so symbol id "42" gives "ONU_VIEW_MAP42". The selection must hold at least one
 * symbol.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.entity.TSelection;

public class OnuViewMap extends USubMap {
    public static final String ONU_VIEW_MAP_TYPE = "ONU_VIEW_MAP";

    public OnuViewMap(TSelection selection) {
        setSymbolId(selection.getFirstSymbol().getSymbolId());
        setObjType(ONU_VIEW_MAP_TYPE);
        setLabel(ONU_VIEW_MAP_TYPE + selection.getFirstSymbol().getSymbolId());
        setParentSymbolId(selection.getFirstSymbol().getParentSymbolId());
        setViewSymbolId(selection.getFirstSymbol().getViewSymbolId());
        setViewname(selection.getFirstSymbol().getViewname());
    }

}
