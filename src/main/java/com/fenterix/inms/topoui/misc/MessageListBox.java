package com.fenterix.inms.topoui.misc;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A modal window of the main frame listing messages in a table (such as the NEs that could not be
 * deleted, with the reasons), closed by its Close button.
 */
public class MessageListBox extends JDialog {

    private static final long serialVersionUID = 1L;

    public MessageListBox(JComponent table) {
        // Modal and owned by the main frame, so setVisible(true) blocks the caller until the box
        // is closed.
        super(Main.getInstance().getMainFrame(), true);
        getContentPane().setLayout(new BorderLayout());
        // The table scrolls when it is longer than the window.
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton btnClose = new JButton(TextResourceAPI.getString("Close"));
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                // Hiding alone would keep the window's native resources; dispose releases them.
                dispose();
            }
        });
        buttons.add(btnClose);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }
}
