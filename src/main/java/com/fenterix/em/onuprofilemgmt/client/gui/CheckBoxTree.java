package com.fenterix.em.onuprofilemgmt.client.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree of CheckTreeNodes, each drawn as a check box, an icon and a text. A click on the check
 * box toggles the node's mark. Subclasses give each node's text and icon.
 */
public class CheckBoxTree extends JTree {

    private static final long serialVersionUID = 1L;

    protected CheckTreeNode fRootNode;

    public CheckBoxTree(CheckTreeNode aRootNode) {
        // The model is built around the same root object that fRootNode holds.
        super(new DefaultTreeModel(aRootNode));
        fRootNode = aRootNode;
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A click below the last row gives a null path and is ignored.
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path == null) {
                    return;
                }
                // Only a click on the check box part of the row toggles the mark.
                if (e.getX() > getPathBounds(path).x + new JCheckBox().getPreferredSize().width) {
                    return;
                }
                // Every node in the model must be a CheckTreeNode, or this cast throws
                // ClassCastException.
                CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
                // setSelected also changes the subtree and the ancestors, so the whole tree is
                // repainted, not just one row.
                node.setSelected(!node.isSelected());
                repaint();
            }
        });
    }

    /**
     * The renderer draws through the subclass's getTreeNodeText and getTreeNodeIcon, so it is set
     * here, once the subclass is built, and not in the constructor, where it drew the root before
     * the subclass's fields were set.
     */
    public void addNotify() {
        setCellRenderer(new CheckTreeCellRenderer());
        // Every addNotify installs a new renderer, set before super.addNotify so the tree is shown
        // with it from the start.
        super.addNotify();
    }

    /**
     * By default the text is the user object's toString, or "" when the user object is null.
     */
    public String getTreeNodeText(CheckTreeNode aNode) {
        Object o = aNode.getUserObject();
        return o == null ? "" : o.toString();
    }

    public Icon getTreeNodeIcon(CheckTreeNode aNode) {
        // With no icon by default, the label shows text only.
        return null;
    }

    /**
     * One panel draws every row. Each call sets the check box, the text and the icon again, so
     * nothing carries over from the row drawn before.
     */
    private class CheckTreeCellRenderer extends JPanel implements TreeCellRenderer {

        private static final long serialVersionUID = 1L;

        private JCheckBox fCheckBox = new JCheckBox();
        private JLabel fLabel = new JLabel();

        CheckTreeCellRenderer() {
            super(new BorderLayout());
            // Transparent, so the tree's background shows through each row.
            setOpaque(false);
            fCheckBox.setOpaque(false);
            add(fCheckBox, BorderLayout.WEST);
            add(fLabel, BorderLayout.CENTER);
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                boolean expanded, boolean leaf, int row, boolean hasFocus) {
            CheckTreeNode node = (CheckTreeNode) value;
            fCheckBox.setSelected(node.isSelected());
            fLabel.setText(getTreeNodeText(node));
            fLabel.setIcon(getTreeNodeIcon(node));
            return this;
        }
    }
}
