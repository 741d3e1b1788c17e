/*
 * Shows one list item as an icon over a text label on a gray panel and marks its state through the
 * icon label's border: empty when idle, a line while hovered, a raised bevel when selected. The
 * isSelected flag is shared by the internal mouse listener, which sets it on click and suppresses
 * hover borders while it is set, and by setSelected, the only method that clears it. The item's
 * index, icon path and text come from the nested ItemModel.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class IconItemPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    // border style
    public static EmptyBorder normalBorder = new EmptyBorder(2, 2, 2, 2);                     //normal status
    public static BevelBorder selectedBorder = new BevelBorder(BevelBorder.RAISED, Color.lightGray, Color.black); //selected status
    /**
     * Draws a 1-pixel line but reports 2-pixel insets like normalBorder, so the icon does not
     * shift when hovering swaps the borders; all three borders are static and shared by every
     * item.
     */
    public static Border overBorder = new LineBorder(Color.black, 1) {                        //mouse over
        private static final long serialVersionUID = 1L;

        public Insets getBorderInsets(Component c) {
            return new Insets(2, 2, 2, 2);
        }

        public Insets getBorderInsets(Component c, Insets insets) {
            insets.bottom = 2;
            insets.right = 2;
            insets.top = 2;
            insets.left = 2;
            return insets;
        }
    };

    //JLabel for icon
    private JLabel fIconLabel;
    //JLabel for text
    private JLabel fTextLabel;
    //Item model
    private ItemModel fModel;

    //表示当前的node是否被选中
    private boolean isSelected = false;

    public IconItemPanel(ItemModel itemModel, MouseListener mouseListener) {
        // The model must be set before initGui, which reads its icon and text.
        this.setModel(itemModel);
        this.initGui();
        // The caller's listener and ItemMouseListener both get this panel's events;
        // addMouseListener ignores null, which main relies on.
        this.addMouseListener(mouseListener);
        this.addMouseListener(new ItemMouseListener());
    }

    private void initGui() {
        this.setLayout(new BorderLayout());
        createIcon(getModel().getIcon());
        createText(getModel().getText());

        JPanel iconPanel = new JPanel();
        JPanel textPanel = new JPanel();

        iconPanel.add(fIconLabel);
        textPanel.add(fTextLabel);
        iconPanel.setBackground(Color.GRAY);
        textPanel.setBackground(Color.GRAY);

        this.add(iconPanel, BorderLayout.CENTER);
        this.add(textPanel, BorderLayout.SOUTH);
        this.setBackground(Color.GRAY);
    }

    private void createIcon(String icon) {
        fIconLabel = new JLabel(
                new ImageIcon(SwingCommon.getResourceURL(this, icon)), JLabel.CENTER
        );
        // Fixed 50 by 50 size, whatever the image size.
        fIconLabel.setPreferredSize(new Dimension(50, 50));
        fIconLabel.setHorizontalTextPosition(JLabel.CENTER);
        fIconLabel.setVerticalTextPosition(JLabel.BOTTOM);
        fIconLabel.setOpaque(false);
        fIconLabel.setBackground(Color.GRAY);
    }

    private void createText(String text) {
        fTextLabel = new JLabel(text, JLabel.CENTER);
        fTextLabel.setHorizontalTextPosition(JLabel.CENTER);
        fTextLabel.setVerticalTextPosition(JLabel.BOTTOM);
        fTextLabel.setOpaque(false);
    }

    public ItemModel getModel() {
        return fModel;
    }

    public void setModel(ItemModel fModel) {
        this.fModel = fModel;
    }

    public JLabel getIconLabel() {
        return fIconLabel;
    }

    /**
     * Replaces only the reference used for later border changes; the label already added in
     * initGui stays on screen.
     */
    public void setIconLabel(JLabel fIconLabel) {
        this.fIconLabel = fIconLabel;
    }

    public JLabel getTextLabel() {
        return fTextLabel;
    }

    public void setTextLabel(JLabel fTextLabel) {
        this.fTextLabel = fTextLabel;
    }

    private class ItemMouseListener implements MouseListener {
        public void mouseClicked(MouseEvent e) {
            // A click always selects; nothing in this listener clears the flag.
            isSelected = true;
            getIconLabel().setBorder(selectedBorder);
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Hover borders apply only while unselected, so they never overwrite the bevel.
         */
        public void mouseEntered(MouseEvent e) {
            if (!isSelected) {
                getIconLabel().setBorder(overBorder);
            }
        }

        public void mouseExited(MouseEvent e) {
            if (!isSelected) {
                getIconLabel().setBorder(normalBorder);
            }
        }
    }

    /**
     * Define the item model which including index/icon/text
     */
    public static class ItemModel {
        /**
         * index is what ItemListPanel reports and compares with panel positions; icon is a
         * resource path resolved through SwingCommon.getResourceURL.
         */
        private int index;
        private String icon;
        private String text;

        public ItemModel(int index, String icon, String text) {
            super();
            this.index = index;
            this.icon = icon;
            this.text = text;
        }

        public int getIndex() {
            return index;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Standalone preview with no external listener.
     */
    public static void main(String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        jFrame.add(new IconItemPanel(new ItemModel(0, "res/Profile2_48.png", "profile"), null));
        jFrame.pack();
        jFrame.setVisible(true);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        // Used by ItemListPanel to set or clear the state; fIconLabel must already exist, so call
        // it only after construction.
        this.isSelected = isSelected;
        if (isSelected) {
            fIconLabel.setBorder(selectedBorder);
        } else {
            fIconLabel.setBorder(normalBorder);
        }
    }

}
