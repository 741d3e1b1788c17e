package com.fenterix.inms.upm.client.main;

import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * Look of the tabbed pane of the system tree panel. The tab mnemonics themselves are the ones
 * the pane's tabs are given (JTabbedPane.setMnemonicAt).
 */
public class MnemonicTabbedPaneUI extends MetalTabbedPaneUI
{
}
