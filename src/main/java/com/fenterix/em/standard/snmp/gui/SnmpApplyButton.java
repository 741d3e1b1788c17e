/*
 * Builds an Apply button around an anonymous SnmpAction that runs a fixed sequence on its panel:
 * validate the form, call the before hook, copy the form into the model, and write the model's
 * bean to the device with a ModifyTask on the task manager. Only on a true result does it call the
 * after hook and refresh the panel.
 */
package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.em.standard.snmp.task.ModifyTask;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Writes a panel's form to the device: when the form is valid, the panel updates its model, the
 * model's modify runs through the task manager, and the panel shows the result.
 */
public class SnmpApplyButton extends JButton {
    public SnmpApplyButton(IApplication anApplication, UPanel aPanel) {
        SnmpAction action = new SnmpAction(anApplication) {
            public void executeAction(ActionEvent e) throws Exception {
                // An invalid form stops the action before the model is touched.
                if (!fPanel.validateFrom()) {
                    return;
                }
                fPanel.beforeUpdateModel();
                // The model must hold the form's values before the task is built, as the task
                // writes the bean getModel returns.
                fPanel.updateModel();
                ModifyTask task = new ModifyTask((SnmpMibBean) fPanel.getModel());
                task.setWaitPrompt(fApplication.getGlobalStringMap().getString("Please wait while configuring NE"));
                // An exception here leaves executeAction uncaught, skipping the after hook and
                // refresh.
                Boolean result = (Boolean) fApplication.getTaskManager().executeTask(task);
                if (!result.booleanValue()) {
                    MessageDialog.showOperationFailedDialog(fApplication);
                    return;
                }
                fPanel.afterUpdateModel();
                fPanel.refresh();
            }
        };
        // The panel is set before the action goes on the button, since executeAction reads fPanel.
        action.setPanel(aPanel);
        action.putValue(Action.NAME, anApplication.getGlobalStringMap().getString("Apply"));
        setAction(action);
    }
}
