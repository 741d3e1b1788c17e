/*
 * Builds a fixed-height toolbar panel split into left, center and right flow areas, each holding
 * one button with the same image. Only the left button has a command and listener. Its clicks push
 * the command onto the shared queue for LiteManager, which has no branch for it and shows the raw
 * string.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class LiteToolBar
        extends JPanel
        implements ActionListener
{

    /**
     * Preferred height in pixels. The width is taken from the toolbar's own preferred width when
     * it is sized.
     */
    private int nToolbarHeight = 35;

    public LiteToolBar()
    {
        this.setLayout(new BorderLayout());
        JToolBar toolbar = new JToolBar();
        this.add(toolbar, BorderLayout.CENTER);
        toolbar.setPreferredSize(new Dimension(toolbar.getPreferredSize().width, nToolbarHeight));

        JPanel pnLeft = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        JPanel pnRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        JPanel pnCenter = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));

        // BorderLayout pins the three flow panels to the left edge, the middle and the right edge.
        // Each flow panel keeps a 5-pixel horizontal gap.
        toolbar.setLayout(new BorderLayout());
        toolbar.add(pnLeft, BorderLayout.WEST);
        toolbar.add(pnCenter, BorderLayout.CENTER);
        toolbar.add(pnRight, BorderLayout.EAST);

        // One icon instance is shared by all three buttons.
        Icon icon = new ImageIcon(ResourceLoader.class.getResource("toolbar1.gif"));
        JButton myButton1 = new JButton(icon);
        // Zero margins keep each button tight around its icon.
        myButton1.setMargin(new Insets(0, 0, 0, 0));
        pnLeft.add(myButton1);
        // The manager echoes this command in a dialog, since none of its branches matches it.
        myButton1.setActionCommand("_cmd_Internal_openroot");
        myButton1.addActionListener(this);

        JButton myButton2 = new JButton(icon);
        myButton2.setMargin(new Insets(0, 0, 0, 0));
        pnCenter.add(myButton2);

        JButton myButton3 = new JButton(icon);
        myButton3.setMargin(new Insets(0, 0, 0, 0));
        pnRight.add(myButton3);
    }

    /**
     * Forwards the command to the queue and returns, so the Swing event thread is not held.
     */
    public void actionPerformed(ActionEvent e)
    {
        String actionCmd = e.getActionCommand();
        AdminConsoleContext.actionCmd.push(actionCmd);
    }
}
