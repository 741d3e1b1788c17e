/*
 * Swing frame base for real-time views, holding a protected show flag that is true until
 * showItOrNot changes it.
 */
package com.fenterix.inms.upm.client.realtime;

import javax.swing.JFrame;

public abstract class AbstractRealTimeMainFrame extends JFrame
{
    protected boolean showIt = true; //default

    public AbstractRealTimeMainFrame()
    {
    }


    public void showItOrNot(boolean b)
    {
        this.showIt = b;
    }


}
