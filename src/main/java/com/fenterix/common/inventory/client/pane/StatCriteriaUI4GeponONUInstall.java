/*
 * Provides the GEPON ONU install statistics form using only the base statistics criteria controls.
 * Every override passes the call to the base class, and layoutComponents builds the view from the
 * inherited lh with the common layout string as its only group.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;

public class StatCriteriaUI4GeponONUInstall extends BaseStatCriteriaUI {

    public String getID() {
        return "inv_stat_gepononu_install";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        return super.getObject(objToFill);
    }

    protected void createComponents() {
        super.createComponents();
    }

    protected void layoutComponents() {
        super.layoutComponents();

        // Nothing is added beyond the common layout string.
        String[] stra = { commonayoutStr };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

}
