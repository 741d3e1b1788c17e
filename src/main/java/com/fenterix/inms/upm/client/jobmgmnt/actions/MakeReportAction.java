/*
 * Menu action whose label comes from the popupmenu_jobgroup_makereport text id; when triggered it
 * only shows a fixed status message, and it has no icon or key stroke, using the main frame as its
 * default frame.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class MakeReportAction extends UTPMAbstractAction
{
    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    public MakeReportAction()
    {
        super("Make_Report");
    }

    public void actionPerformed(ActionEvent e)
    {
        showStatus("Make Report Action!");
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

    public String getIconName()
    {
        return null;
    }

    public String displayTextID()
    {
        return "popupmenu_jobgroup_makereport";
    }
}
