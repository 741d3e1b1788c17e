/*
 * Closes the application by sending a window-closing event to the topmost frame. Only when not
 * running the LCT model and in debug mode does it also terminate the JVM.
 */
package com.fenterix.em.standard.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.action.BaseAction;
import com.fenterix.nms.lite.LiteContext;

import java.awt.event.WindowEvent;

public class ExitAction extends BaseAction {

    public ExitAction(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public void executeAction(java.awt.event.ActionEvent e) {
        fApplication.getTopMostFrame().dispatchEvent(new WindowEvent(fApplication.getTopMostFrame(),
                java.awt.event.WindowEvent.WINDOW_CLOSING));

        // Both conditions must hold for the forced exit; otherwise shutdown is left to the frame's
        // own close handling.
        if (!LiteContext.isLCTModel() && fApplication.isDebug()) 
        System.exit(0);
    }
}
