package com.fenterix.em.broadband.common.util.layout;

/**
 * The broadband views' name for the standard NTLayout.
 */
public class NTLayout extends com.fenterix.em.standard.util.gui.layout.NTLayout {
    /**
     * All six settings go to the standard NTLayout unchanged.
     */
    public NTLayout(int aRows, int aCols, int anHAlign, int aVAlign, int anHgap, int aVgap) {
        super(aRows, aCols, anHAlign, aVAlign, anHgap, aVgap);
    }
}
