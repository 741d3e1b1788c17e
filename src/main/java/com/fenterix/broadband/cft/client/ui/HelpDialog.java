/*
 * A small modal About dialog that shows a version label in an etched panel, with an OK button that
 * hides and disposes it. The constructor builds the whole layout at once, so the dialog is ready
 * to show as soon as it is created.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class HelpDialog extends JDialog
{

    public HelpDialog(JFrame frame)
    {
        super(frame);

        initGUI();
    }

    private void initGUI()
    {
        // Set modal before the dialog is shown, so setVisible(true) blocks the caller until OK is
        // pressed.
        this.setModal(true);
        // A fixed size is used instead of pack, so long resource text may be clipped.
        this.setSize(350, 260);
        this.setTitle(UIResource.getString("title.about"));
        this.setContentPane(createContentPane());
    }

    private JPanel createContentPane()
    {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(createMsgPanel(), BorderLayout.CENTER);
        contentPane.add(createBtPanel(), BorderLayout.SOUTH);
        return contentPane;
    }

    private JPanel createMsgPanel()
    {
        JPanel panel = new JPanel();
        // The gaps of 6 pixels take effect only once more than the CENTER region is filled.
        panel.setLayout(new BorderLayout(6, 6));
        panel.add(createVersionLabel(), BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEtchedBorder());
        return panel;
    }

    private JPanel createBtPanel()
    {
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(createButton());
        return panel;
    }

    private JLabel createLogoLabel()
    {
        JLabel label = new JLabel(UIResource.getString("company.info"), UIResource
                .getIcon("tftp.company.icon"), SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.BOTTOM);
        label.setIconTextGap(6);
        label.setBorder(new EmptyBorder(8, 0, 0, 0));
        return label;
    }

    private JLabel createVersionLabel()
    {
        // The text comes from UI resources under version.info and is centred in the label.
        JLabel label = new JLabel(UIResource.getString("version.info"), SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        return label;
    }

    private JButton createButton()
    {
        JButton button = new JButton(UIResource.getString("buttontext.ok"));
        // The anonymous listener calls the enclosing dialog's setVisible and dispose, which ends
        // the modal wait and frees the window's resources.
        button.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
                dispose();
            }
        });
        return button;
    }
}
