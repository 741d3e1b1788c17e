package com.fenterix.nms.sm.client.gui.misc;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A label that shows text over several lines, wrapping at word boundaries.
 */
public class UMultilineLabel extends JTextArea {
    public UMultilineLabel(String text) {
        super(text);
        // Read-only, unfocusable and transparent, with the label font and colour, so it looks like
        // a label.
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
    }
}
