/*
 * Opens a frame that holds the shared ADPPanel and reloads its rows from the server each time it
 * is constructed. destroy and getWindow act on the frame made by the most recent construct.
 */
package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.Window;

import javax.swing.JFrame;

/**
 * Topology > Discovery Policies: the server's automatic discovery policies (ADPPanel) in a window
 * of their own.
 */
public class ADPWindowAction implements ManagedWindow {

    private static JFrame frame = null;

    /**
     * Reports that only one such window should exist at a time.
     */
    public boolean isSingleton() {
        return true;
    }

    public boolean construct() {
        frame = new JFrame(TextResourceAPI.getString("Discovery Policies"));
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(ADPPanel.getInstance());
        // The refresh runs on every construct, so a reopened window lists the server's current
        // policies.
        ADPPanel.getInstance().refresh();
        frame.setSize(640, 400);
        SwingCommon.centerWindow(frame);
        frame.setVisible(true);
        return true;
    }

    public boolean destroy() {
        // frame is null until construct has run.
        frame.dispose();
        return true;
    }

    public Window getWindow() {
        return frame;
    }
}
