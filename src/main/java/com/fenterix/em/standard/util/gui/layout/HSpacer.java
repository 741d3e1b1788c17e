package com.fenterix.em.standard.util.gui.layout;

/**
 * Marks a column of an NTLayout that takes the extra width. The same as the HSpacer of the
 * configuration tool's layout package, which NTLayout recognises.
 */
public class HSpacer extends com.fenterix.broadband.cft.client.uicomp.layout.HSpacer {
}
