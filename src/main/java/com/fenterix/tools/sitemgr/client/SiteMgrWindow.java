/*
 * Managed window that, on construct, looks up the remote site manager over RMI, builds the site
 * manager dialog, centers it and shows it. Any failure in the lookup or the view setup is printed,
 * and construct returns false. The dialog is modal, so setVisible in showFrame blocks until the
 * dialog closes. getWindow returns null, so the dialog is never handed out through it.
 */
package com.fenterix.tools.sitemgr.client;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.rmi.Naming;

public class SiteMgrWindow implements ManagedWindow {

    public boolean construct() {
        System.out.println("SiteMgrWindow Construct.");
        try {
        	frame = constructFrame();
            showFrame();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showFrame(){
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers by halving the free space: a 600 by 400 dialog on a 1920 by 1080 screen is
        // placed at 660, 340.
        int locationX = (screen.width - frame.getWidth()) / 2;
        int locationY = (screen.height - frame.getHeight()) / 2;
        frame.setLocation(locationX, locationY);
        frame.setVisible(true);
    }

    public boolean destroy() {
        System.out.println("SiteMgrWindow Destroy.");
        return true;
    }

    public boolean isSingleton() {
        System.err.println("SiteMgrWindow isSingleton.");
        return true;
    }

    public Window getWindow() {
        System.err.println("SiteMgrWindow getWindow.");
        return null;
    }

    private SiteMgrFrame constructFrame() throws Exception {
    	frame = new SiteMgrFrame();
    	frame.installandRefreshView(getSiteMgr());
    	return frame;
    }
    
    private SiteMgrIntf getSiteMgr() throws Exception {
        String url = getServiceURL();
        System.out.println("url = " + url);
        SiteMgrIntf siteMgr = (SiteMgrIntf) Naming.lookup(url);
        if(siteMgr == null) {
            throw new Exception("Failed to get SiteMgr API");
        }
        return siteMgr;
    }
    
    private String getServiceURL() {
        StringBuffer buffer = new StringBuffer("rmi://");
        buffer.append(UTopoUIContext.getInstance().getServerHost());
        buffer.append(":");
        buffer.append(UTopoUIContext.getInstance().getUIProperties().getProperty("RMI_PORT", "1099"));
        buffer.append("/");
        buffer.append("SiteManager");
        return buffer.toString();
    }

    private SiteMgrFrame frame;

}
