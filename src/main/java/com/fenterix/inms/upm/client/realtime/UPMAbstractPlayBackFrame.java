package com.fenterix.inms.upm.client.realtime;

import javax.swing.JInternalFrame;

/**
 * The internal frame of the real-time and snapshot main windows that plays back a monitor.
 */
public abstract class UPMAbstractPlayBackFrame extends JInternalFrame implements PlayBackFrame
{
    /**
     * Passes the flags through; such a frame can never be iconified.
     */
    public UPMAbstractPlayBackFrame(String title, boolean resizable, boolean closable, boolean maximizable)
    {
        super(title, resizable, closable, maximizable);
    }
}
