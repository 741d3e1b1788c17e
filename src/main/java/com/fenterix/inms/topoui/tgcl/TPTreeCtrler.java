package com.fenterix.inms.topoui.tgcl;

import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.CommonCtrler;
import com.fenterix.tgcl.model.Element;

/**
 * Implementations must accept a null element in selectionChanged. DefaultTPTreeCtrler's
 * single-argument form passes one.
 */
public interface TPTreeCtrler extends CommonCtrler
{
    /**
     * Compares two tree elements for sorting.
     */
    public int compare(Object obj1, Object obj2);

    /**
     * return the selection mode
     */
    public int getSelectionMode();

    /**
     * Invoked each time that the selection is changed.
     * 
     * @param tselection
     *            containing the symbols which have been selected.
     */
    public void selectionChanged(TSelection tselection, Element element);
}
