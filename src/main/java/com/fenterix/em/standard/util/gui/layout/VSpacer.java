package com.fenterix.em.standard.util.gui.layout;

/**
 * Marks a row of an NTLayout that takes the extra height. The same as the VSpacer of the
 * configuration tool's layout package, which NTLayout recognises.
 */
public class VSpacer extends com.fenterix.broadband.cft.client.uicomp.layout.VSpacer {
}
