/*
 * Builds a CommonTreePanel whose "All" root is made unselectable and adds one NE node. It paints
 * the tree once into an off-screen image, then asks the cell renderer for the NE row and checks
 * that a JLabel inside shows "ne1". Painting first renders the root without a check box, and the
 * same renderer is then reused for the NE.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.Test;

/**
 * The check-box tree of the NE sync dialog: the whole-network root has no check box, the NEs
 * under it have one, and every node shows its name.
 */
public class CommonTreePanelTest
{
    @Test
    public void checkBoxNodesKeepTheirTextAfterAnUncheckableRootIsPainted()
    {
        CommonTreePanelIntf intf = new CommonTreePanelIntf()
        {
            // No child objects are given, so the tree holds only the root and the node inserted
            // below.
            public List getChildObjects(Object parent)
            {
                return new ArrayList();
            }

            public String getStringValue(Object o)
            {
                return String.valueOf(o);
            }

            public Object modifyObject(Object o, String actionCommand)
            {
                return null;
            }
        };
        CommonTreePanel panel = new CommonTreePanel("All", intf, false, true, true);
        panel.getRoot().setSelectable(false);
        CommonTreePanel.CommonTreeNode ne = panel.insertNode(panel.getRoot(), "ne1");
        JTree tree = panel.getTree();
        // Expanding the root makes ne1 row 1, so painting covers both nodes.
        tree.expandRow(0);
        tree.setSize(200, 100);
        // The image matches the tree's size, so painting needs no window on screen.
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
        tree.paint(image.getGraphics());

        // Arguments: not selected, not expanded, leaf, row 1, no focus.
        Component shown = tree.getCellRenderer().getTreeCellRendererComponent(tree, ne, false, false, true, 1,
                false);
        boolean hasText = false;
        Component[] parts = ((Container) shown).getComponents();
        for (int i = 0; i < parts.length; i++)
        {
            // The |= keeps the result true once any part matches.
            hasText |= parts[i] instanceof JLabel && "ne1".equals(((JLabel) parts[i]).getText());
        }
        assertTrue(hasText);
    }
}
