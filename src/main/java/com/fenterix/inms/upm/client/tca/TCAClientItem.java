/*
 * UI item action that initializes the UPM client package and checks the PM_TCA permission. If the
 * check passes, it opens the shared TCA configuration frame and reports it as a singleton managed
 * window.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.upm.client.main.UPMClientInitializeTask;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.StringTools;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.Window;

import javax.swing.WindowConstants;

public class TCAClientItem extends UIItemAction implements ManagedWindow {
    boolean initOk = false;


    public boolean construct() {
        // 初始化UPM client环境
        UPMClientInitializeTask.getInstance().initUPMClientPackage();

        // Both branches return true, so construct's result does not show whether the frame opened;
        // initOk records that instead.
        if (PMSecurityMgr.isAuthorized("PM_TCA")) {
            TCAMainFrame frame = TCAMainFrame.getMainFrame();
            frame.setTitle(StringTools.getPureLabel(
                    TextResource.getText("TCA_Configuration")));
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            this.initOk = true;
            frame.show();
        } else {
            PMSecurityMgr.showWarning();
        }

        return true;
    }

    public boolean destroy() {
        return true;
    }

    public Window getWindow() {
        // Returns null until an authorized construct has run, so an unauthorized open exposes no
        // window.
        return this.initOk ? TCAMainFrame.getMainFrame() : null;
    }

    public boolean isSingleton() {
        return true;
    }
}
