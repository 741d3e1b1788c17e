/*
 * Builds Swing components with shared settings: getButton returns a UPMButton sized 80x24 in the
 * environment font, and getTable returns a JTable with 20-pixel rows that allows only one selected
 * row at a time.
 */
package com.fenterix.inms.upm.client.customized.cmo.util;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class ComponentFactory
{
    public static JButton getButton(String butname)
    {
        JButton but = new UPMButton(butname);
        but.setPreferredSize(new Dimension(80, 24));
        but.setFont( TextResource.getEnvFont());
        return but;
    }

    public static JTable getTable()
    {
        JTable tab = new JTable();
        tab.setRowHeight(20);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab;
    }

}
