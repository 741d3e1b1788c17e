package com.fenterix.nms.util;

import javax.swing.UIManager;

/**
 * The clients' default look and feel: the platform's own (the cross-platform Metal look where
 * none is available). A failure leaves Swing's current look.
 */
public class UIStyleSetting
{
    public static void setStyle()
    {
        try
        {
            // Components made before this call keep the old look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
