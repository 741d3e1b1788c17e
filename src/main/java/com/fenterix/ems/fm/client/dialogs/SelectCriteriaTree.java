package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.trap.forward.gui.NETreeImpl;

import java.util.Properties;

import javax.swing.JDialog;

/**
 * The NE selection of the alarm filter rules: the NE tree dialog (NETreeImpl) picking NEs, whose
 * selection is one comma list of NE names ("All" for every NE).
 */
public class SelectCriteriaTree extends NETreeImpl
{
    public SelectCriteriaTree(JDialog owner, String title)
    {
        // The tree starts from empty properties under the field name "source". The selection is
        // read back through getSelectedValue.
        super(owner, title, new Properties(), "source");
    }

    public String getSelectedCriterias()
    {
        return getSelectedValue();
    }
}
