package com.fenterix.inms.upm.client.realtime;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Lets the user pick the color of a curve, starting from its current one.
 */
public class UIColorChooser
{
    private Component owner;

    private JColorChooser chooser;

    /**
     * OK_OPTION only after the chooser's OK button; a closed window or Cancel keeps CANCEL_OPTION.
     */
    private int option = JOptionPane.CANCEL_OPTION;

    public UIColorChooser(Component owner, Color initial)
    {
        this.owner = owner;
        // A null starting color opens the chooser at black.
        this.chooser = new JColorChooser(initial == null ? Color.black : initial);
    }

    /**
     * Shows the chooser modally: JOptionPane.OK_OPTION when a color was chosen, else
     * CANCEL_OPTION.
     */
    public int showDialog()
    {
        // Reset so an OK from an earlier showing is not returned again.
        option = JOptionPane.CANCEL_OPTION;
        JDialog dialog = JColorChooser.createDialog(owner, RTResource.getString("popupmenu_colorSetting"), true,
                chooser, new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        option = JOptionPane.OK_OPTION;
                    }
                }, null);
        // The dialog is modal, so this blocks until it closes and option is final.
        dialog.setVisible(true);
        return option;
    }

    /**
     * The chooser is reused, so this is also the last color picked before a cancel.
     */
    public Color getSelectedColor()
    {
        return chooser.getColor();
    }
}
