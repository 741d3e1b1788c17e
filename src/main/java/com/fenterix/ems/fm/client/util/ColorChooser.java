/*
 * Shows a JColorChooser, preset with the given colour, in a modal dialog titled from the client's
 * texts.
 */
package com.fenterix.ems.fm.client.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

/**
 * Modal colour picker of the severity colour settings, starting from the current colour.
 * showDialog returns 0 when the user pressed OK.
 */
public class ColorChooser
{
    private Component parent;
    private JColorChooser chooser;
    /**
     * Holds 1 until the OK listener sets it to 0; cancel has no listener, so closing the dialog
     * any other way leaves 1.
     */
    private int option = 1;

    public ColorChooser(Component parent, Color color)
    {
        this.parent = parent;
        chooser = new JColorChooser(color);
    }

    public int showDialog()
    {
        JDialog dialog = JColorChooser.createDialog(parent, FMClientUtil.getString("ChooseColor"), true, chooser,
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    option = 0;
                }
            }, null);
        // The dialog is modal, so this call blocks until it closes, and option holds the answer by
        // the time it is returned.
        dialog.setVisible(true);
        dialog.dispose();
        return option;
    }

    public Color getSelectedColor()
    {
        return chooser.getColor();
    }
}
