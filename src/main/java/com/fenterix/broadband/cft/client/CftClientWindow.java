/*
 * Opens the main frame of the file-transfer tool as a managed window. It asks the core service for
 * its mode and, when the core allows both modes, lets the user pick client or server. It then
 * records the chosen mode in ServiceAccessor and shows a centered frame. Any exception, or a
 * cancelled choice, clears ServiceAccessor's cached services and returns false.
 */
package com.fenterix.broadband.cft.client;

import com.fenterix.broadband.cft.client.ui.UIFrame;
import com.fenterix.broadband.cft.client.ui.UIUtil;
import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

public class CftClientWindow implements ManagedWindow {
    private UIFrame uiFrame;

    public boolean construct() {
        System.out.println("CftClientWindow#construct called");

        try {
            ICftCore core = ServiceAccessor.getCftCore();
            String mode = core.getMode();

            // "server-client" means both modes are allowed, so the user must choose one;
            // cancelling stops construction after the cached services are released.
            if(isBothMode(mode)){
                mode = selectMode();
                if(mode == null){
                    ServiceAccessor.destory();
                    return false;
                }
            }

            ServiceAccessor.setMode(mode);

            uiFrame = new UIFrame();
            uiFrame.setSize(900, 650);
            setInCenter(UTopoUIContext.getInstance().getMainApplet().getMainFrame(), uiFrame);
            uiFrame.setVisible(true);

            System.out.println("CftClientWindow#construct called successfully.");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ServiceAccessor.destory();
            return false;
        }
    }

    private String selectMode(){
        Main main = UTopoUIContext.getInstance().getMainApplet();
        SelectModeDialog dialog = new SelectModeDialog(main.getMainFrame());
        dialog.setSize(380, 160);
        UIUtil.showDialog(dialog, false);
        // The dialog is made modal in its constructor, so the cancel flag and the mode are read
        // once the user has dismissed it.
        if(dialog.isCanceled())
            return null;
        return dialog.getCftMode();

    }

    public boolean destroy() {
        System.out.println("CftClientWindow#destory called");
        return uiFrame.exitFrame();
    }

    public Window getWindow() {
        System.out.println("CftClientWindow#getWindow called");
        return uiFrame;
    }

    public boolean isSingleton() {
        return true;
    }

    private boolean isBothMode(String mode) {
        return mode.equals("server-client");
    }

    /**
     * Centers child over parent; for example, a 1200x800 parent at (100,50) and a 900x650 child
     * give (250,125). A negative coordinate falls back to the parent's edge, so with a 600-wide
     * parent at x=0 the child starts at 0 instead of -150.
     */
    private static void setInCenter(Component parent, Component child) {
        if ((parent == null) || (child == null)) {
            return;
        }

        Dimension parentSize = parent.getSize();
        Dimension childSize = child.getSize();
        Point parentLoc = parent.getLocation();

        int x = (parentSize.width - childSize.width) / 2 + parentLoc.x;

        if (x < 0) {
            x = parentLoc.x;
        }

        int y = (parentSize.height - childSize.height) / 2 + parentLoc.y;

        if (y < 0) {
            y = parentLoc.y;
        }

        child.setLocation(x, y);
    }


}
