package com.fenterix.inms.upm.client.customized.cmo.panel;

import javax.swing.JPanel;

/**
 * The panel that manages the object groups of the client, the one DlgManager keeps. Nothing in the
 * client builds or reads it yet, so it holds no more than a panel.
 */
public class GroupObjectManagerPanel extends JPanel {
}
