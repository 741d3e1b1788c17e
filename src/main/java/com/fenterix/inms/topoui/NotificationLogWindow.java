/*
 * A modeless dialog with a read-only text area and Clear and Close buttons. The constructor
 * registers it as an event processor with the UTopoUIContext singleton. processEvent formats each
 * event on the calling thread and hands the append and trimming to the Swing event thread. Close
 * only hides the dialog, and nothing here removes the registration.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.notification.UEventProcessIF;
import com.fenterix.common.notification.UNotificationEvent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A window of the main frame that logs the notification events the client receives from the
 * server, one line each (time, event type, operation type, client that caused it, content). It
 * is fed from the moment it is built, whether shown or not; the newest 1000 lines are kept.
 */
public class NotificationLogWindow extends JDialog implements UEventProcessIF {

    private static final long serialVersionUID = 1L;

    private static final int MAX_LINES = 1000;

    private JTextArea taLog = new JTextArea(25, 80);
    /**
     * Stamps the time processEvent runs on the client, not a time carried by the event.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NotificationLogWindow(JFrame owner, String title) {
        // false makes the dialog modeless, so the main frame stays usable while it is open.
        super(owner, title, false);
        taLog.setEditable(false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(taLog), BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton btnClear = new JButton(TextResourceAPI.getString("Clear"));
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                taLog.setText("");
            }
        });
        JButton btnClose = new JButton(TextResourceAPI.getString("Close"));
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hides instead of disposing, so the text and the registration survive until the
                // next show.
                setVisible(false);
            }
        });
        buttons.add(btnClear);
        buttons.add(btnClose);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();

        // Registration comes at the end of the constructor, so the text area and layout exist
        // before any event can append to it.
        UTopoUIContext.getInstance().addUIEventProcessor(this);
    }

    public boolean processEvent(UNotificationEvent event) {
        // The line is built on the delivering thread and kept final so the Runnable can use it
        // later.
        final String line = timeFormat.format(new Date()) + "  type=" + event.getEventType() + "  op="
            + event.getOpType() + "  client=" + event.getSubmitClientID() + "  " + event.getObj() + "\n";
        // Changes to the text area are queued to the Swing event thread, as Swing components
        // require.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                taLog.append(line);
                int extra = taLog.getLineCount() - MAX_LINES;
                if (extra > 0) {
                    try {
                        taLog.replaceRange("", 0, taLog.getLineEndOffset(extra - 1));
                    } catch (Exception ex) {
                        // the text changed meanwhile: keep it
                    }
                }
            }
        });
        // Returns true for every event, whatever its type.
        return true;
    }
}
