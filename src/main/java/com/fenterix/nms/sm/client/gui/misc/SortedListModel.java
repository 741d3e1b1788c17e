/*
 * A plain DefaultListModel under its own name; it adds no ordering or other behavior.
 */
package com.fenterix.nms.sm.client.gui.misc;

import javax.swing.DefaultListModel;

public class SortedListModel extends DefaultListModel
{
}
