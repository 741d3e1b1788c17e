/*
 * Static helpers that pass activation calls to UNonBlockFrame and child-dialog count calls to
 * UNonModalDialog. Each one throws RuntimeException for any other JFrame or JDialog, and also for
 * null, because instanceof is false for null.
 */
package com.fenterix.util.swingx;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class SwingExToolBox
{ 
    public static void deActiveFrame(JFrame frame)
    {
        if (!(frame instanceof UNonBlockFrame))
            throw new RuntimeException(" Please use UNonBlockFrame instead of JFrame !");
             
        ((UNonBlockFrame)frame).deActiveFrame();
    }  
    
    public static void activeFrame(JFrame frame)
    {
        if (!(frame instanceof UNonBlockFrame))
            throw new RuntimeException(" Please use UNonBlockFrame instead of JFrame !");
             
        ((UNonBlockFrame)frame).activeFrame();
    }
    
    public static boolean isFrameActive(JFrame frame)
    {
        if (!(frame instanceof UNonBlockFrame))
        	throw new RuntimeException(" Please use UNonBlockFrame instead of JFrame !");
        
        // The state is read from the frame itself; this class stores nothing between calls.
        return ((UNonBlockFrame)frame).isFrameActive();
    }
    
    /**
     * Each call passes exactly one increment on; the balancing decrement is left to the caller.
     */
    public static void increaseChildDialogCount(JDialog dialog)
    {
        if (!(dialog instanceof UNonModalDialog))
            throw new RuntimeException(" Please use UNonModalDialog instead of JDialog !");
             
        ((UNonModalDialog)dialog).increaseChildDialogCount(); 
    }
    
    public static void decreaseChildDialogCount(JDialog dialog)
    {
        if (!(dialog instanceof UNonModalDialog))
            throw new RuntimeException(" Please use UNonModalDialog instead of JDialog !");
             
        ((UNonModalDialog)dialog).decreaseChildDialogCount(); 
    }
     
}
