/*
 * Shows the logo.jpg image, loaded relative to the ResourceLoader class, in the center of a
 * BorderLayout panel so it fills the panel.
 */
package com.fenterix.nms.lite.adminconsole.gui.workpanel;

import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LogoPanel extends JPanel {

    public LogoPanel() {
        setLayout(new BorderLayout());
        Icon imageicon = new ImageIcon(ResourceLoader.class
                .getResource("logo.jpg"));

        JLabel picLable = new JLabel(imageicon);
        picLable.setAutoscrolls(true);

        add(picLable, BorderLayout.CENTER);
    }
}
