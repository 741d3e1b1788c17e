package com.fenterix.inms.upm.client.util;

import javax.swing.JOptionPane;

/**
 * Option pane of the PM windows; its dialogs are those of JOptionPane.
 */
public class UPMOptionPane extends JOptionPane
{
}
