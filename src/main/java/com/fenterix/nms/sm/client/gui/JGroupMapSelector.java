/*
 * A panel with a check-box tree in which the user ticks groups, built from a given root node and a
 * vector of keys to pre-tick. Construction builds the tree and ticks every node whose key is in
 * the vector, together with its whole subtree. Unless the panel is read-only, a mouse press flips
 * a node and all of its descendants. showAsSimpleDialog wraps the panel in a CommonDialog, and
 * that dialog calls perform. Id 2 walks the tree depth-first and fills the label and key vectors,
 * which callers then read through getSelectGroupLabel and getSelectKeys.
 */
package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckRenderer;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * JGroupMapSelector.java
 * This class is a group map selection tree dialog.
 */

public class JGroupMapSelector extends CommonChildPanel {

//***************************************//
//       Private  Variables               //
//***************************************//
  private CommonDialog fCommonDialog = null;
  private JScrollPane fspTreeView = null;
  private boolean isReadOnly = false;

  JLabel flbTitle = null;
  Dialog fDialogParent = null;
  boolean fOK = false;

  DefaultMutableTreeNode fRootNode = null;

//***************************************//
//              Gobal Variable           //
//***************************************//

  JTree fTree = null;

//***************************************//
//       Private  Store Tree Selection Key//
//***************************************//

  private Vector theSelectedGroupLabel = new Vector();
  /**
   * This holds the caller's own Vector, which the constructor assigns and does not copy, and it is
   * read only by initNode to pre-tick nodes.
   */
  private Vector theSelectedKeys = new Vector();
  /**
   * Rebuilt from the current ticks each time setAllSelectedParams runs.
   */
  private Vector selectedGroupKeys = new Vector();

  public JGroupMapSelector(Dialog parent, DefaultMutableTreeNode rootNode,
                            Vector keys) {
    super();

    fDialogParent = parent;
    fRootNode = rootNode;
    theSelectedKeys = keys;
    // initComponents has to run before layoutComponents, because layout adds the label and scroll
    // pane that initComponents creates.
    initComponents();
    layoutComponents();
  }

  public JGroupMapSelector(Dialog parent, DefaultMutableTreeNode rootNode, 
                          Vector keys, boolean readonly) {
    super();

    fDialogParent = parent;
    fRootNode = rootNode;
    theSelectedKeys = keys;
    // isReadOnly is set before initComponents, because that is where it decides whether the toggle
    // mouse listener gets attached.
    isReadOnly = readonly;
    initComponents();

    layoutComponents();
  }

  private void layoutComponents() {
    setLayout(new BorderLayout());
    JPanel topPanel = new JPanel(new BorderLayout());
    topPanel.add(flbTitle, BorderLayout.NORTH);
    topPanel.setBorder(BorderFactory.createEtchedBorder());

    Border border = fspTreeView.getBorder();
    fspTreeView.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                                                             createEmptyBorder(
        0, 0, 0, 0), border));

    add(topPanel, BorderLayout.NORTH);
    add(fspTreeView, BorderLayout.CENTER);

  }

  private void initComponents() {
    flbTitle = new JLabel(MgProperties.getResourceString("Please select groups which can be edited")
                          + ":",
                          JLabel.LEFT);
    flbTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

    // Without a root node no tree is built, fTree stays null and only an empty scroll pane is
    // shown.
    if (fRootNode != null) {
      // initNode and the mouse listener cast nodes to CheckTreeNode, so the given root and all its
      // descendants need to be CheckTreeNode instances with MiniObject user objects.
      TreeModel model = new DefaultTreeModel(fRootNode);
      fTree = new JTree();
      fTree.setModel(model);
      fTree.setCellRenderer(new CheckRenderer(true));
      fTree.getSelectionModel().setSelectionMode(
          TreeSelectionModel.SINGLE_TREE_SELECTION);

      fTree.putClientProperty("JTree.lineStyle", "Angled");
      // Expanding row 0 opens the root so that its first level of children shows.
      fTree.expandRow(0);
      fTree.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
      fTree.putClientProperty("JTree.lineStyle", "Angled");
      fTree.addTreeExpansionListener(new TreeExpansionListenerAdapt());
      // In read-only mode there is no mouse listener, so the ticks made by initNode cannot change.
      if (!isReadOnly){
        fTree.addMouseListener(new NodeSelectionListener(fTree));
      }
      fspTreeView = new JScrollPane(fTree);
    }
    else {
      fspTreeView = new JScrollPane();
    }
    fspTreeView.setPreferredSize(new Dimension(250, 300));
    if (fTree != null)
      initNode( (CheckTreeNode) fTree.getModel().getRoot());
  }

  public void showAsSimpleDialog() {
    String strTitle = null;

    int butflag = 0;

    strTitle = MgProperties.getResourceString("To select group Map");
    // The button flag passed to CommonDialog is 2 for read-only and 10 otherwise.
    if (isReadOnly)
      butflag = 2;
    else
      butflag = 10;

    // The dialog is created once and reused, so later calls show it again with the current ticks.
    // Without a parent Dialog no CommonDialog is built and the method returns.
    if (fCommonDialog == null) {
      if (fDialogParent != null)
        fCommonDialog = new CommonDialog(fDialogParent,
                                         this,
                                         butflag,
                                         strTitle);
      if (fCommonDialog == null)
        return;
      // The dialog is widened by 100 pixels beyond its preferred width, so a preferred size of 300
      // wide becomes 400.
      fCommonDialog.setSize( (int) fCommonDialog.getPreferredSize().getWidth() +
                            100,
                            (int) fCommonDialog.getPreferredSize().getHeight()
      );
      fCommonDialog.setResizable(false);
      fCommonDialog.centerDialog();
      fCommonDialog.setVisible(true);
    }
    else {
      fCommonDialog.setVisible(true);
    }
  }

  public boolean perform(int nResourceID) {
    // Id 2 saves and id 8 cancels; every other id returns true without any action. Cancel leaves
    // fOK as it is, so after an earlier save isOK still returns true.
    switch (nResourceID) {
      case 2:
        return save();
      case 8:
        return cancel();
      default:
        return true;
    }
  }

  private boolean cancel() {
    return true;
  }

  private boolean save() {
    // save data
    setAllSelectedParams();
    fOK = true;
    return fOK;
  }

  public void initDialog() {

  }

  public boolean isOK() {
    return fOK;
  }

  public void setAllSelectedParams() {
    // Both output vectors are cleared first, so repeated saves do not pile up old entries.
    theSelectedGroupLabel.clear();
    selectedGroupKeys.clear();
    CheckTreeNode rootNode = (CheckTreeNode) fTree.getModel().getRoot();
    if (rootNode == null)
      return;
    addSelectedNodes(rootNode);
  }

/**
 *      A node counts as selected when every descendant leaf is selected.
 */
  private boolean isAllSelected(CheckTreeNode ctnParent) {
    // Children of type "group" are checked recursively, and any other child must be ticked itself.
    // Example: a group with one fully ticked subgroup and one unticked leaf gives false.
    for (int i = 0; i < ctnParent.getChildCount(); i++) {
      CheckTreeNode ctnChild = (CheckTreeNode) ctnParent.getChildAt(i);
      if ("group".equals(ctnChild.getTreeNodeType())){
        if (!isAllSelected(ctnChild))
          return false;
      }
      else{
        if (!ctnChild.isSelected())
          return false;
      }
    }
    // Once a node has children its own tick is ignored, and only a childless node is judged by its
    // own flag.
    if (ctnParent.getChildCount() > 0)
      return true;
    return ctnParent.isSelected();
  }

  private void addSelectedNodes(CheckTreeNode rootNode) {

    // The key "NA" (in any case) is never recorded, and the contains check skips duplicates. The
    // walk still goes down into children after a group is added. So if A is fully ticked and
    // contains B, both A and B are listed, and ticked childless nodes are listed as well.
    MiniObject parent = (MiniObject) rootNode.getUserObject();

    if (!parent.getKey().equalsIgnoreCase("NA") && !selectedGroupKeys.contains(parent.getKey()) && isAllSelected(rootNode)){
      selectedGroupKeys.add(parent.getKey());
      theSelectedGroupLabel.addElement(parent.getDisplayName());
    }
    Enumeration children = rootNode.children();
    while (children != null && children.hasMoreElements()) {
      CheckTreeNode child = (CheckTreeNode) children.nextElement();
      addSelectedNodes(child);
    }
  }

  public Vector getSelectGroupLabel() {
    return theSelectedGroupLabel;
  }

  public Vector getSelectKeys() {
    return selectedGroupKeys;
  }

  public JTree getJTree() {
    return fTree;
  }

//***************************************//
//       TreeExpansionListenerAdapt Class //
//***************************************//

  class TreeExpansionListenerAdapt implements TreeExpansionListener {
    public void treeCollapsed(TreeExpansionEvent event) {
    }

    public void treeExpanded(TreeExpansionEvent event) {
    }

  } //End of Class TreeExpansionListenerAdapt

//***************************************//
//       NodeSelectionListener Class     //
//***************************************//
  class NodeSelectionListener extends MouseAdapter {
    JTree tree;

    public NodeSelectionListener(JTree tree) {
      this.tree = tree;
    }

    /**
     * The node under the pointer and all its descendants are set to the opposite of that node's
     * current tick. So an unticked node with a ticked child leaves both ticked.
     */
    public void mousePressed(MouseEvent e) {
      int x = e.getX();
      int y = e.getY();
      TreePath path = tree.getPathForLocation(x, y);
      int row = tree.getRowForLocation(x, y);
      if (path != null) {
        CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
        boolean isSelected = !(node.isSelected());
        setAllNode(node, isSelected);
        ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);
        // Row 0 is the root; after it is toggled the whole tree is revalidated and repainted,
        // besides the structure event.
        if (row == 0) {
          tree.revalidate();
          tree.repaint();
        }
      }
      else {
        // A press on empty space changes no tick and only refreshes the nearest row's node.
        TreePath closePath = tree.getClosestPathForLocation(x, y);
        CheckTreeNode node = (CheckTreeNode) closePath.getLastPathComponent();
        ( (DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);
      }
    }
  }

  /**
   * If a node's key is among the preselected keys, its whole subtree is ticked and the descent
   * stops there; otherwise each child is checked in the same way. A node with no user object is
   * not descended into, and a null key vector returns before any change.
   */
  private void initNode(CheckTreeNode parent) {
    if (parent == null)
      return;

    MiniObject mo = (MiniObject) parent.getUserObject();
    if (mo != null){
      if (theSelectedKeys == null)
        return;
      if (theSelectedKeys.contains(mo.getKey())) {
        setAllNode(parent, true);
      }
      else {
        for (int i = 0; i < parent.getChildCount(); i++) {
          CheckTreeNode ctnChild = (CheckTreeNode) parent.getChildAt(i);
          initNode(ctnChild);
        }
      }
    }
    ( (DefaultTreeModel) fTree.getModel()).nodeStructureChanged(parent);
  }

  /**
   * Sets the node and every descendant to the same tick, firing a structure change for each node
   * so that the renderer redraws it.
   */
  private void setAllNode(CheckTreeNode ctnParent, boolean blSelected) {
    if (ctnParent == null)
      return;
    ctnParent.setSelected(blSelected);
    ( (DefaultTreeModel) fTree.getModel()).nodeStructureChanged(ctnParent);

    for (int i = 0; i < ctnParent.getChildCount(); i++) {
      CheckTreeNode ctnChild = (CheckTreeNode) ctnParent.getChildAt(i);
      setAllNode(ctnChild, blSelected);
    }
  }

}
