/*
 * Declares an empty Swing panel with no components or behavior of its own.
 */
package com.fenterix.nms.lite.adminconsole.gui.workpanel;

import javax.swing.JPanel;

public class ProcessPanel extends JPanel
{


}
