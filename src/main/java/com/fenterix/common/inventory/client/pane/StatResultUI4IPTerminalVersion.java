/*
 * Defines the pane with ID inv_stat_ipterminal_version as a UBaseTable with four headers. The
 * header names are literal strings and are not read from text resources. Columns are sized by the
 * ratio 2:1:2:1, and the base class's initializeTable with {2, 3} completes the setup.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public
class StatResultUI4IPTerminalVersion
    extends BaseStatResultUI
{
    public StatResultUI4IPTerminalVersion()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_ipterminal_version";
    }

    protected
    void createComponents()
    {
        table = new UBaseTable()
        {
            public Vector getAllColumnNames()
            {
                // The headers are built from literals and skip the InventoryUtils resource lookup.
                Vector v = new Vector();
                v.addElement("IPTerminalVersion");
                v.addElement("H2");
                v.addElement("H3");
                v.addElement("H4");
                return v;
            }

            public Vector getValueByTarget(
                    Object object)
            {
                Vector v = new Vector();
                v.addElement(new Integer(1));
                v.addElement(new Integer(2));
                v.addElement(new Integer(2));
                v.addElement(new Integer(4));
                return v;
            }

            public int[] getColumnWidthRatio()
            {
                // There is one ratio entry per header; columns 0 and 2 get twice the width of
                // columns 1 and 3.
                return new int[] { 2, 1, 2, 1 };
            }
        };
        super.initializeTable(new int[] { 2, 3 });
    }
}
