/*
 * Deletes the CMI window's selected item. It first checks that a row is chosen and may be deleted,
 * then asks the user, calls the service agent, and finally updates the table or reports the error.
 * The table changes only after the server answers with error code 0, so a refusal or a failure
 * leaves the row shown.
 */
package com.fenterix.inms.upm.client.customized.cmi.actions;

import com.fenterix.inms.upm.client.customized.cmi.CMIServiceAgent;
import com.fenterix.inms.upm.client.customized.cmi.CMITable;
import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.util.misc.OperationResult;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Delete button of the CMI window: after confirmation the selected item is deleted on the server
 * and its row removed; a refusal shows the server's message. Default items (type 3) can't be
 * deleted.
 */
public class DeleteCMIAction extends AbstractAction
{
    public DeleteCMIAction(String name)
    {
        super(name);
    }

    public void actionPerformed(ActionEvent e)
    {
        UPMCMIMainFrame frame = UPMCMIMainFrame.getCMIMainFrame();
        CMITable table = frame.getCmiTable();
        int row = table.getSelectedRow();
        // getSelectedRow gives -1 when nothing is selected.
        if (row < 0)
        {
            DialogTool.showInfoDialog(frame, CMIConstant.NO_CMI_SELECTED);
            return;
        }
        CustomizedMI cmi = (CustomizedMI) table.getTargetByRow(row);
        // Default items and rows without an item are skipped with no message, unlike a missing
        // selection.
        if (cmi == null || cmi.getType() == CustomizedMI.DEFAULT_CMI)
        {
            return;
        }
        if (DialogTool.showYesNoDialog(frame, CMIConstant.WARNING, CMIConstant.DELETE_CONFIRM) != JOptionPane.YES_OPTION)
        {
            return;
        }
        try
        {
            OperationResult result = CMIServiceAgent.getInstance().deleteCMI(cmi);
            // Error code 0 means success. A null result counts as a failure and shows the unknown
            // text.
            if (result != null && result.getErrorCode() == 0)
            {
                table.deleteRow(cmi);
            }
            else
            {
                DialogTool.showErrorMessageDialog(frame, result == null ? CMIConstant.UNKNOWN : result.getMessage());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // String.valueOf turns an exception with no message into the text null, so the dialog
            // always gets a string.
            DialogTool.showErrorMessageDialog(frame, String.valueOf(ex.getMessage()));
        }
    }
}
