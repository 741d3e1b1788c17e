/*
 * Opens the item dialog in modify mode for the CMI window's selected item, after the same
 * selection checks that delete uses. The dialog gets the chosen item and a listener of the modify
 * command type. This action updates nothing itself; refreshing the row is left to that listener.
 */
package com.fenterix.inms.upm.client.customized.cmi.actions;

import com.fenterix.inms.upm.client.customized.cmi.CMICommonDialog;
import com.fenterix.inms.upm.client.customized.cmi.CMITable;
import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;
import com.fenterix.inms.upm.client.customized.cmi.implement.CMIDlgModifyCustomization;
import com.fenterix.inms.upm.client.customized.cmi.listeners.CMITableCmdListener;
import com.fenterix.inms.upm.client.customized.cmi.listeners.CMITableCmdListenerImpl;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Modify button (and double click) of the CMI window: the item dialog for the selected item; on
 * OK its row is refreshed. Default items (type 3) can't be modified.
 */
public class ModifyCMIAction extends AbstractAction
{
    public ModifyCMIAction(String name)
    {
        super(name);
    }

    public void actionPerformed(ActionEvent e)
    {
        UPMCMIMainFrame frame = UPMCMIMainFrame.getCMIMainFrame();
        CMITable table = frame.getCmiTable();
        int row = table.getSelectedRow();
        // Without a selection the user gets an info message and no dialog opens.
        if (row < 0)
        {
            DialogTool.showInfoDialog(frame, CMIConstant.NO_CMI_SELECTED);
            return;
        }
        CustomizedMI cmi = (CustomizedMI) table.getTargetByRow(row);
        // Default items and rows without an item return silently, so they are never passed to the
        // modify dialog.
        if (cmi == null || cmi.getType() == CustomizedMI.DEFAULT_CMI)
        {
            return;
        }
        CMICommonDialog dialog = new CMICommonDialog(new CMIDlgModifyCustomization(cmi), frame);
        dialog.setTitle(CMIConstant.MODIFY);
        // The listener is added before setVisible, so it is in place before the dialog is shown
        // and can send its command.
        dialog.addCommandListener(new CMITableCmdListenerImpl(CMITableCmdListener.cmdType_Mod));
        dialog.setVisible(true);
    }
}
