package com.fenterix.em.standard.util.gui.layout;

/**
 * Marks a column of an NTLayout that takes the extra width. The same as the HSpacer of the
 * configuration tool's layout package, which NTLayout recognises.
 */
public class HSpacer extends com.fenterix.broadband.cft.client.uicomp.layout.HSpacer {

    public HSpacer() {
    }

    /**
     * A spacer of the given width, for layouts that size components by their preferred size.
     */
    public HSpacer(int aWidth) {
        // NTLayout skips spacers when measuring, so this width matters only to other layouts; zero
        // height keeps the spacer from adding height.
        setPreferredSize(new java.awt.Dimension(aWidth, 0));
    }
}
