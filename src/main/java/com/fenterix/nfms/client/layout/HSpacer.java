/*
 * Empty Swing component with no behaviour of its own.
 */
package com.fenterix.nfms.client.layout;

import javax.swing.JComponent;

public class HSpacer extends JComponent {

}
