/*
 * An icon button that, when clicked, asks the inventory main frame singleton to start a query of
 * the type passed to its constructor. The button registers itself as its own action listener.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button that starts a query of the given type in the inventory main frame.
 * 
 */

public class ButtonGo extends JButton implements ActionListener {

    public ButtonGo(int type) {
        ImageIcon icon = new ImageIcon( 
                SwingCommon.getResourceURL( this, "res/inv_button_go.gif" ) );
        setIcon(icon);
        // The mnemonic and the tooltip both come from the localized query label; the mnemonic is
        // the label's first character.
        setMnemonic( TextResourceAPI.getString("inv_button_query").charAt(0));
        // The preferred size adds 12 pixels of padding to the icon's width and 2 to its height.
        setPreferredSize( new Dimension( icon.getIconWidth() + 12, icon.getIconHeight() + 2 ) );
        setToolTipText(TextResourceAPI.getString("inv_button_query"));
        this.type = type;
        addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) 
    {
        InventoryMainFrame.getInstance().startQuery( type );
    }

    private int type = -1 ;
}
