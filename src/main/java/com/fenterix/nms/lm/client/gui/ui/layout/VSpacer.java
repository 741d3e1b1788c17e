/*
 * Adds no members to JComponent, so an instance is a plain empty component.
 */
package com.fenterix.nms.lm.client.gui.ui.layout;

import javax.swing.JComponent;

public class VSpacer extends JComponent
{

}
