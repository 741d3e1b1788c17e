package com.fenterix.inms.upm.client.common.gui;

import javax.swing.JButton;

/**
 * Button of the PM windows: a JButton with the given label or icon.
 */
public class UPMButton extends JButton
{
    private static final long serialVersionUID = 1L;

    /**
     * The constructors only pass through to JButton; the class adds no behaviour.
     */
    public UPMButton()
    {
        super();
    }

    public UPMButton(javax.swing.Icon icon)
    {
        super(icon);
    }

    public UPMButton(String text)
    {
        super(text);
    }
}
