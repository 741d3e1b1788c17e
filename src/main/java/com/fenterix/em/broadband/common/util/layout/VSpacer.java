package com.fenterix.em.broadband.common.util.layout;

/**
 * The broadband views' name for the standard VSpacer.
 */
public class VSpacer extends com.fenterix.em.standard.util.gui.layout.VSpacer {
}
