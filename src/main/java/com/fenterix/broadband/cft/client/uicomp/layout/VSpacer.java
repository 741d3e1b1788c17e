/*
 * Declares an empty JComponent subclass with no fields or behavior of its own.
 */
package com.fenterix.broadband.cft.client.uicomp.layout;

import javax.swing.JComponent;

public class VSpacer
    extends JComponent {
}
