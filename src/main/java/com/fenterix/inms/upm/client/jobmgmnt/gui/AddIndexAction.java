package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Pop-up action of a measurement object node (MONode, its action object) of the MO check tree:
 * asks for an index (object instance) name and adds it under the node as a leaf, checked as the
 * node is.
 */
public class AddIndexAction extends UTPMAbstractAction
{
    public AddIndexAction(String name)
    {
        super(name);
    }

    public UTPMFrame getDefaultFrame()
    {
        return MainFrame.getInstance();
    }

    public String getIconName()
    {
        return null;
    }

    public String displayTextID()
    {
        return "addIndex";
    }

    public KeyStroke getDefaultKeyStroke()
    {
        return null;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The action does nothing when it was not raised on an MONode.
        if (!(getActionObject() instanceof MONode))
        {
            return;
        }
        MONode node = (MONode) getActionObject();
        String index = JOptionPane.showInputDialog(getDefaultFrame(), TextResource.getText("addIndex"));
        // Cancel (null) or blank input adds nothing. The name is stored trimmed, so " a " becomes
        // "a".
        if (index == null || index.trim().length() == 0)
        {
            return;
        }
        MeasurementObject parent = (MeasurementObject) node.getUserObject();
        // The new object hangs under the node's object and takes its type.
        MONode child = new MONode(new MeasurementObject(parent, index.trim(), parent.getMeasurementObjectType()));
        child.isRealLeaf = true;
        // The new leaf takes the node's check state, so a checked node stays fully checked.
        child.setSelected(node.isSelected());
        node.add(child);
    }
}
