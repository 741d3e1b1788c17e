/*
 * Stand-in for com.jgoodies.swing.panels.HeaderPanel from the old JGoodies Swing suite (not
 * served by any registry; only com.jgoodies:forms is). A plain Swing dialog header: a bold
 * title over a description of one or more lines on the left, an optional icon on the right,
 * a line below, at the given height.
 */
package com.jgoodies.swing.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class HeaderPanel extends JPanel {

    public HeaderPanel(String title, String description, Icon icon, int height) {
        super(new BorderLayout());
        setBackground(Color.white);
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray),
                BorderFactory.createEmptyBorder(6, 10, 6, 10)));

        String[] lines = description == null ? new String[0] : description.split("\n");
        JPanel text = new JPanel(new GridLayout(1 + lines.length, 1));
        text.setOpaque(false);
        JLabel titleLabel = new JLabel(title);
        Font font = UIManager.getFont("Label.font");
        if (font != null)
            titleLabel.setFont(font.deriveFont(Font.BOLD));
        text.add(titleLabel);
        for (int i = 0; i < lines.length; i++) {
            JLabel line = new JLabel(lines[i]);
            line.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
            text.add(line);
        }
        add(text, BorderLayout.CENTER);
        if (icon != null)
            add(new JLabel(icon), BorderLayout.EAST);
        setPreferredSize(new Dimension(super.getPreferredSize().width, height));
    }
}
