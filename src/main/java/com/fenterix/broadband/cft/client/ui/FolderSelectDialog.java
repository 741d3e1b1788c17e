/*
 * A modal dialog that lets the user pick one folder from a tree of units rooted at a given unit.
 * The tree holds FolderNode objects, which list only the non-leaf children of each unit, so files
 * never appear. On OK the selected node's unit is stored and isOK is set, and on Cancel isOK is
 * cleared; either way the dialog hides and disposes itself. Because the dialog is modal, callers
 * read isOK and getSelected after setVisible(true) returns.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.IUnit;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

public class FolderSelectDialog extends JDialog implements ActionListener
{
    /**
     * Set only when OK is pressed with a node selected; it stays null if the dialog is cancelled
     * or closed.
     */
    private IUnit selectedUnit;

    /**
     * False by default, so closing the window without a button also counts as not OK.
     */
    private boolean isOK;

    private IUnit rootUnit;
    
    public FolderSelectDialog(JFrame frame, IUnit rootUnit)
    {
        // Modal, so showing the dialog blocks the caller until actionPerformed hides it.
        super(frame, true);
        setTitle(UIResource.getString("title.dialog.folderselect"));
        this.rootUnit = rootUnit;
        initGUI();
    }

    private void initGUI()
    {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(createCenterPane(), BorderLayout.CENTER);
        this.getContentPane().add(createSouthPane(), BorderLayout.SOUTH);
    }

    private JScrollPane createCenterPane()
    {
        return new JScrollPane(getTree());
    }

    private JTree tree = null;

    /**
     * Built lazily once, so that actionPerformed reads the selection from the same tree that is on
     * screen.
     */
    private JTree getTree()
    {
        if (tree == null)
        {
            tree = new JTree(new FolderNode(rootUnit));
            // Single selection means getLastSelectedPathComponent gives the one folder that was
            // chosen.
            tree.getSelectionModel().setSelectionMode(
                    TreeSelectionModel.SINGLE_TREE_SELECTION);
        }
        return tree;
    }

    private JPanel createSouthPane()
    {
        JPanel pane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        pane.add(getOKButton());
        pane.add(getCancelButton());
        return pane;
    }

    private JButton okButton = null;

    /**
     * The same cached instance must be returned every time, because actionPerformed tells OK apart
     * by comparing identity with this getter.
     */
    private JButton getOKButton()
    {
        if (okButton == null)
        {
            okButton = new JButton(UIResource.getString("buttontext.ok"));
            okButton.addActionListener(this);
        }
        return okButton;
    }

    private JButton cancelButton = null;

    private JButton getCancelButton()
    {
        if (cancelButton == null)
        {
            cancelButton = new JButton(UIResource.getString("buttontext.cancel"));
            cancelButton.addActionListener(this);
        }
        return cancelButton;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == getOKButton())
        {
            // The cast holds because every node in the tree is made by FolderNode.wrap from the
            // root FolderNode.
            FolderNode selectedNode = (FolderNode) getTree().getLastSelectedPathComponent();
            // With nothing selected an error is shown and the method returns early, so the dialog
            // stays open and its state is unchanged.
            if (selectedNode == null)
            {
                JOptionPane.showMessageDialog(this, UIResource.getString("message.noselected.node.error"), 
                        UIResource.getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            selectedUnit = selectedNode.getUnit();
            isOK = true;
        } else
        {
            // Any source that is not the OK button, which here means Cancel, ends the dialog with
            // isOK false.
            isOK = false;
        }
        this.setVisible(false);
        this.dispose();
    }

    public boolean isOK()
    {
        return this.isOK;
    }

    public IUnit getSelected()
    {
        return this.selectedUnit;
    }
    
    /**
     * A tree node that shows only the non-leaf children of its unit, and each child is wrapped
     * again as a FolderNode.
     */
    public static class FolderNode extends TreeNodeAdaptor
    {

        public FolderNode(IUnit unit)
        {
            super(unit);
        }
        
        public Enumeration children()
        {
            return this.getFolderVector().elements();
        }
        
        /**
         * Rebuilt from unit.getChildren() on every call, so each child lookup sees the unit's
         * current children at the cost of re-wrapping them each time.
         */
        private Vector getFolderVector()
        {
            IUnit[] units = unit.getChildren();
            Vector v = new Vector();
            for (int i = 0; i < units.length; i++)
            {
                if (!filtChild(units[i]))
                    v.add(wrap(units[i]));
            }
            return v;

        }

        public TreeNode getChildAt(int childIndex)
        {
            Vector vector = getFolderVector();
            // The index is checked against the filtered list, not against the unit's full child
            // array.
            if ((childIndex >= 0) && (childIndex < vector.size()))
                return (TreeNode) vector.get(childIndex);
            throw new ArrayIndexOutOfBoundsException("Child Index is "
                    + childIndex + "out of files bound" + vector.size());
        }

        public int getChildCount()
        {
            return this.getFolderVector().size();
        }

        public int getIndex(TreeNode node)
        {
            // Returns -1 for a node that is not present.
            return this.getFolderVector().indexOf(node);
        }

        /**
         * Always false, so every folder shows as expandable even when it has no sub-folders.
         */
        public boolean isLeaf()
        {
            return false;
        }
        
        protected TreeNodeAdaptor wrap (IUnit unit)
        {
            return new FolderNode(unit);
        }

        private boolean filtChild (IUnit child)
        {
            // Leaf units are filtered out, which keeps only folders in the tree.
            return child.isLeaf();
        }
    }
}
