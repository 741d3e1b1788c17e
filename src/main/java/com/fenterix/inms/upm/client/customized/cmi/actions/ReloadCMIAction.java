package com.fenterix.inms.upm.client.customized.cmi.actions;

import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

/**
 * Reload button of the CMI window: the items of the chosen measurement type are read again from
 * the server, as when the type is chosen.
 */
public class ReloadCMIAction extends AbstractAction
{
    public ReloadCMIAction(String name)
    {
        super(name);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The combo box's action event is replayed to each of its listeners, so reloading takes
        // the same path as choosing a type. The listeners run on this thread, in the order
        // getActionListeners returns them.
        JComboBox mesType = UPMCMIMainFrame.getCMIMainFrame().getMesTypeComboBox();
        ActionListener[] listeners = mesType.getActionListeners();
        ActionEvent event = new ActionEvent(mesType, ActionEvent.ACTION_PERFORMED, mesType.getActionCommand());
        for (int i = 0; i < listeners.length; i++)
        {
            listeners[i].actionPerformed(event);
        }
    }
}
