package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The message area of StdMessageDialog: the message, on as many lines as it has, in the standard
 * font. showContent returns the size the dialog needs to show it (within 600 x 400).
 */
public class MessagePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JTextArea taMessage = new JTextArea();

    public MessagePanel(String msg) {
        super(new BorderLayout());
        taMessage.setEditable(false);
        taMessage.setOpaque(false);
        // Without wrapping each line of the message stays one line; longer lines scroll.
        taMessage.setLineWrap(false);
        // The dialog's font when one is set, else the standard font.
        taMessage.setFont(StdMessageDialog.theFont != null ? StdMessageDialog.theFont : Main.STD_FONT);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JScrollPane scroll = new JScrollPane(taMessage);
        scroll.setBorder(null);
        scroll.setOpaque(false);
        scroll.getViewport().setOpaque(false);
        add(scroll, BorderLayout.CENTER);
        setMsg(msg);
    }

    public void setMsg(String msg) {
        taMessage.setText(msg == null ? "" : msg);
    }

    /**
     * The size of the dialog for the message: the text's own size plus room for the border, the
     * close button and the title bar. g is not needed.
     */
    public Dimension showContent(Graphics g) {
        Dimension text = taMessage.getPreferredSize();
        // Example: a text of 200 x 32 gives 300 x 150 (the minimums); a text of 800 x 600 gives
        // 600 x 400 and scrolls.
        int width = Math.min(Math.max(text.width + 60, 300), 600);
        int height = Math.min(Math.max(text.height + 110, 150), 400);
        return new Dimension(width, height);
    }
}
