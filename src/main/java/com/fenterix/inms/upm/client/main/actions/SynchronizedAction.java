/*
 * Runs a confirmed, staged loading display in the main frame's user display area. actionPerformed
 * asks for confirmation, clears the display area, and prepares a fresh MoLip activity indicator
 * before starting a UTSwingWorker over this object. doConstruct builds a panel holding a read-only
 * text field and the indicator, installs it, starts the indicator, and steps through three status
 * messages five seconds apart. finished stops the indicator and removes the panel. The tmpMolip
 * field carries the indicator between these three methods.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.MoLip;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class SynchronizedAction extends UTPMAbstractAction implements
        UPMSwingRunnableInterf {

    /**
     * The indicator shared by actionPerformed, doConstruct and finished; it is replaced on every
     * run.
     */
    MoLip tmpMolip = null;

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public SynchronizedAction() {
        super("Synchronized");
    }

    public String getIconName() {
        return "sync.png";
    }

    public String displayTextID() {
        return "menu_sys_sync";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK);
    }

    /**
     * Sets up the indicator as a 28 by 23 opaque component. Its border is a gray one-pixel line
     * with one pixel of empty space on each side, and its foreground is a light blue-gray.
     */
    private void initMoLip(MoLip tmpMolip) {
        tmpMolip.setToolTipText("Activity Indicator");
        tmpMolip.setPreferredSize(new Dimension(28, 23));
        tmpMolip.setOpaque(true);
        tmpMolip.setBorder(new CompoundBorder(new CompoundBorder(
                new EmptyBorder(new Insets(1, 1, 1, 1)), new LineBorder(
                        Color.gray, 1)), new EmptyBorder(new Insets(1, 1, 1, 1))));
        tmpMolip.setForeground(new Color(0x99, 0x99, 0xcc));
    }

    public void actionPerformed(ActionEvent e) {
        int result = DialogTool.showYesNoDialog(MainFrame.getInstance(),
                "Confirm...",
                "This action will low down the system performance,\n Do u realy want to do it?");

        // 1 means the user declined
        if (result == 1) {
            return;
        }
        showStatus("SynchronizedAction Performed");
        // Clears any component left in the display area before a new one is added in doConstruct.
        MainFrame.getInstance().removeUserDisplayCompontant();
        UTSwingWorker worker = new UTSwingWorker(this);
        // A new indicator is created before worker.start, so doConstruct never sees a null
        // tmpMolip.
        tmpMolip = null;
        tmpMolip = new MoLip();
        initMoLip(tmpMolip);
        worker.start();
    }

    public Object doConstruct() {
        JPanel anPanel = new JPanel();
        JTextField field = new JTextField();
        field.setPreferredSize(new Dimension(250, 15));
        field.setFont(new Font("Serif", Font.BOLD, 16));
        field.setEditable(false);
        Border border = BorderFactory.createLineBorder(Color.gray, 1);
        field.setBorder(border);
        anPanel.setLayout(new BorderLayout());
        anPanel.add(field, BorderLayout.CENTER);
        // The indicator must already be initialized here, because it is added and started without
        // a null check.
        anPanel.add(tmpMolip, BorderLayout.EAST);
        MainFrame.getInstance().addUserDisplayCompontant(anPanel);
        (tmpMolip).start();
        try {
            field.setText("Loading template data...");
            // The three pauses make the run last about 15 seconds. An interruption skips the
            // remaining messages and still returns null.
            Thread.sleep(5000);
            field.setText("Loading job management data...");
            Thread.sleep(5000);
            field.setText("Loading report data...");
            Thread.sleep(5000);
        } catch (Exception ex) {

        }
        return null;
    }

    public void finished(Object obj) {
        // The null check lets finished run even if no indicator was ever assigned.
        if (tmpMolip != null) {
            (tmpMolip).stop();
        }
        MainFrame.getInstance().removeUserDisplayCompontant();
    }

    /**
     * The work runs in the background, cannot be interrupted, and supplies no icon, title, label
     * or parent frame for a progress display.
     */
    public boolean isBackGround() {
        return true;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDisplayLabelText() {
        return null;
    }

    public boolean isInterruptabled() {
        return false;
    }

    public JFrame getParentFrame() {
        return null;
    }

}
