/*
 * Provides the host install statistics form using only the base statistics criteria controls.
 * getObject, setObject and createComponents all delegate to the base class. layoutComponents
 * reuses the inherited lh and builds the view from the common layout string alone.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;

public class StatCriteriaUI4HostInstall extends BaseStatCriteriaUI {
    public String getID() {
        return "inv_stat_host_install";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        return super.getObject(objToFill);
    }

    /**
     * Only delegates, and no host-specific state is restored.
     */
    public void setObject(Object obj) {
        super.setObject(obj);
    }

    protected void createComponents() {
        super.createComponents();
    }

    protected void layoutComponents() {
        super.layoutComponents();

        String[] stra = { commonayoutStr };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

}
