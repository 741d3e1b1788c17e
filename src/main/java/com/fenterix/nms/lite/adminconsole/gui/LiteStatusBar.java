/*
 * Lays out a one-row status bar with GridBagLayout. The message label stretches to take spare
 * width, while the coordinate and server-IP labels keep their preferred width. Every label gets a
 * grey line border and a height derived from its font. The setters store a value and show it in
 * the matching label.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LiteStatusBar extends JPanel
{
    private JLabel lbMessage = new JLabel("Ready", JLabel.LEFT);
    private JLabel lbCoordinate = new JLabel("", JLabel.LEFT);
    private JLabel lbServerIP = new JLabel("", JLabel.LEFT);
    private JLabel lbCurrentUser = new JLabel("", JLabel.LEFT);
    private JLabel lbTotalUsers = new JLabel("", JLabel.LEFT);
    private JLabel lbCurrentTime = new JLabel("", JLabel.LEFT);

    /**
     * Default height in pixels, replaced in the constructor by a font-based value.
     */
    private int nStatusBarHeight = 18;

    /**
     * Horizontal inset in pixels on each side of a label. Neighbouring labels end up 8 pixels
     * apart.
     */
    private int nSeparator = 4;
    /**
     * Vertical inset in pixels above and below each label.
     */
    private int nTopleft = 3;

    private String sMessage;
    private String sServerIP;


    public LiteStatusBar()
    {
        setLayout(new GridBagLayout());

        // The height follows the font: preferred text height plus 6. A label 16 pixels high gives
        // a 22-pixel row.
        nStatusBarHeight = lbMessage.getPreferredSize().height + 6;

        lbCoordinate.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        lbServerIP.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        lbCurrentUser.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        lbTotalUsers.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        lbCurrentTime.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        lbMessage.setBorder(BorderFactory.createLineBorder(Color.GRAY));

        // Width 80 is only a starting preference. With HORIZONTAL fill, cells that receive extra
        // width grow beyond it.
        lbMessage.setPreferredSize(new Dimension(80, nStatusBarHeight));
        lbCoordinate.setPreferredSize(new Dimension(80, nStatusBarHeight));
        lbServerIP.setPreferredSize(new Dimension(80, nStatusBarHeight));
        lbCurrentUser.setPreferredSize(new Dimension(80, nStatusBarHeight));
        lbTotalUsers.setPreferredSize(new Dimension(80, nStatusBarHeight));
        lbCurrentTime.setPreferredSize(new Dimension(80, nStatusBarHeight));

        // Cells sit at gridx 0 to 2 on row 0. Only this one has weightx 1, so widening the window
        // widens the message cell alone.
        add(lbMessage, new GridBagConstraints(0, 0, 1, 1, 1, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(nTopleft, nSeparator, nTopleft, nSeparator), 0, 0));
        add(lbCoordinate, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(nTopleft, nSeparator, nTopleft, nSeparator), 0, 0));
        add(lbServerIP, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(nTopleft, nSeparator, nTopleft, nSeparator), 0, 0));
    }

    public String getsMessage()
    {
        return sMessage;
    }

    /**
     * Keeps the field and the label text in step. getsMessage returns null until the first call,
     * even though the label starts as Ready.
     */
    public void setsMessage(String sMessage)
    {
        this.sMessage = sMessage;
        lbMessage.setText(sMessage);
    }

    public String getsServerIP()
    {
        return sServerIP;
    }

    public void setsServerIP(String sServerIP)
    {
        // The IP label starts empty and shows whatever string is passed, null included.
        this.sServerIP = sServerIP;
        lbServerIP.setText(sServerIP);
    }


}
