package com.fenterix.inms.upm.client.customized.cmi.actions;

import com.fenterix.inms.upm.client.customized.cmi.CMICommonDialog;
import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;
import com.fenterix.inms.upm.client.customized.cmi.implement.CMIDlgAddCustomization;
import com.fenterix.inms.upm.client.customized.cmi.listeners.CMITableCmdListener;
import com.fenterix.inms.upm.client.customized.cmi.listeners.CMITableCmdListenerImpl;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Add button of the CMI window: the item dialog in add mode; on OK the new item is selected in the
 * window.
 */
public class AddCMIAction extends AbstractAction
{
    public AddCMIAction(String name)
    {
        super(name);
    }

    public void actionPerformed(ActionEvent e)
    {
        // A new dialog, with its own fresh add-mode content, is built on every click and owned by
        // the CMI main frame.
        CMICommonDialog dialog = new CMICommonDialog(new CMIDlgAddCustomization(), UPMCMIMainFrame.getCMIMainFrame());
        dialog.setTitle(CMIConstant.ADD);
        // The listener is attached before the dialog is shown, so it is in place when OK is
        // pressed.
        dialog.addCommandListener(new CMITableCmdListenerImpl(CMITableCmdListener.cmdType_Add));
        dialog.setVisible(true);
    }
}
