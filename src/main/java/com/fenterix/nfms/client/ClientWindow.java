/*
 * Lets the host topology UI manage the client as a window. construct creates the Client and
 * fetches its configuration. If the user is not authorized it shows a no-privilege message and
 * returns false; otherwise it sizes the frame, centres it over the host's main frame and shows it.
 * Any exception there is printed and also gives false. destroy closes the client only when
 * ClientFrame.exitFrame agrees.
 */
package com.fenterix.nfms.client;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nfms.client.view.backup.clearance.BackupClearanceView;
import com.fenterix.nfms.server.ClientConfigure;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

public class ClientWindow implements ManagedWindow {
    private ClientFrame clientFrame;
    IClient client;

    public boolean construct() {
        System.out.println("ClientWindow#construct called");
        try {
            client = new Client();
            ClientConfigure configure = client.getClientConfigure();
            
            if (!configure.isAuthorized()) {
                UTopoUIContext.getInstance().showNoPrivilegeMessage(UTopoUIContext.getInstance().getMainApplet().getMainFrame());
                return false;
            }
            //build client frame.
            clientFrame = new ClientFrame(client, configure);
            // The size is set before centering because setInCenter reads the child's size.
            clientFrame.setSize(1000, 650);
            setInCenter(UTopoUIContext.getInstance().getMainApplet().getMainFrame(), clientFrame);
            clientFrame.setVisible(true);
            client.start();
            System.out.println("ClientWindow#construct called successfully.");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean destroy() {
        if (clientFrame.exitFrame()) {
        	// exitFrame has already done these two steps when it returns true, so they run a
        	// second time here.
        	BackupClearanceView.removeStatusChangedListener();
            client.shutdown();
            return true;
        }
        return false;
    }

    public Window getWindow() {
        return clientFrame;
    }

    public boolean isSingleton() {
        return true;
    }
    
    private static void setInCenter(Component parent, Component child) {
        if (parent == null || child == null) {
            return;
        }
        Dimension parentSize = parent.getSize();
        Dimension childSize = child.getSize();
        Point parentLoc = parent.getLocation();
        // For a 1200x800 parent at (100, 50) and a 1000x650 child, x = 100 + 100 = 200 and y = 75
        // + 50 = 125. A negative result falls back to the parent's own coordinate.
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
