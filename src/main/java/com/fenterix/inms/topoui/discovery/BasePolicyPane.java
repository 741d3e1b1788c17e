/*
 * Gives the discovery policy panes a shared protocol selector. initCommonWidget must run first: it
 * stores this pane's protocol and builds a label plus a combo box listing every protocol
 * DiscoverCommon supports, with this pane registered as the listener. When the user picks a
 * protocol, actionPerformed tells the coordinator set through setCoordinator about the new choice.
 * It then puts the combo back to this pane's own protocol. The remaining DiscoveryPolicy methods
 * return null or empty values here.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class BasePolicyPane implements DiscoveryPolicy, ActionListener
{
    public JComponent getDisplayer()
    {
        return null;
    }

    public void setCoordinator(DiscoveryCoordinator _coordinator)
    {
        coordinator = _coordinator;
    }

    public Vector getDiscoveryList()
    {
        return null;
    }

    public String getLogObject()
    {
        return "";
    }

    public String getLogNotation()
    {
        return "";
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Without a coordinator the change goes nowhere, but the combo is still reverted below.
        if (coordinator != null)
            coordinator.protocolChanged((String) cbProtocolType.getSelectedItem());
            
        // The listener is detached while the selection is restored so that setSelectedItem does
        // not fire actionPerformed again and report a second protocol change.
        cbProtocolType.removeActionListener(this);
        cbProtocolType.setSelectedItem(protocol);
        cbProtocolType.addActionListener(this);
    }
    
    protected void initCommonWidget(String _protocol)
    {
        protocol = _protocol;
        
        lbProtocolType = new JLabel(TextResourceAPI.getString("label_discover_protocoltype"), JLabel.LEFT);
        
        // The combo content comes from DiscoverCommon's shared profile data, so
        // DiscoverCommon.initialize must have run before this.
        cbProtocolType = new JComboBox(DiscoverCommon.getAllProtocols());
        cbProtocolType.setPreferredSize(new Dimension(120, 21));
        cbProtocolType.setSelectedItem(protocol);
        // The listener is added after the initial selection so that setting the starting protocol
        // does not notify anyone.
        cbProtocolType.addActionListener(this);
    }
    
    protected JLabel lbProtocolType = null;
    protected JComboBox cbProtocolType = null;
    private DiscoveryCoordinator coordinator = null;
    private String protocol = null;
}
