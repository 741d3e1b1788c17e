/*
 * Criteria pane for the inv_stat_slot_install count; it reuses the base scope and group-layer
 * controls without adding any.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;

/**
 * Uses only the common statistics criteria (scope and group layer), in a single row.
 */
public class StatCriteriaUI4SlotInstall extends BaseStatCriteriaUI {
    public String getID() {
        return "inv_stat_slot_install";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        return super.getObject(objToFill);
    }

    protected void layoutComponents() {
        super.layoutComponents();

        // commonayoutStr lays out the four base indicators as one row. super.layoutComponents must
        // run first so that lh is set.
        String[] stra = { commonayoutStr };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }
}
