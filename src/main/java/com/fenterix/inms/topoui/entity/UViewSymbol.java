package com.fenterix.inms.topoui.entity;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;

/**
 * The symbol of a view (the physical view or a user's view) in the tree: a group whose symbol id
 * is the view's name, carrying the view's data.
 */
public class UViewSymbol extends USubMap {

    private static final long serialVersionUID = 1L;

    /**
     * null until set.
     */
    private ViewData viewData = null;

    public UViewSymbol() {
    }

    public ViewData getViewData() {
        return viewData;
    }

    public void setViewData(ViewData viewData) {
        this.viewData = viewData;
    }
}
