/*
 * A panel that shows a plain tree of maps in single-selection mode inside a CommonDialog. The
 * dialog calls perform: id 2 sets fOK to true and id 8 sets it to false. Afterwards the caller
 * checks isOK and reads getRootMap, which returns the HomeMap stored as the selected node's user
 * object.
 */
package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.securitydb.HomeMap;
import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.common.CommonDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * JRootMapSelector.java
 * This class is a root map selection tree dialog.
 */

public class JRootMapSelector extends CommonChildPanel {

//***************************************//
//       Private  Variables               //
//***************************************//
  private CommonDialog fCommonDialog = null;
  private JScrollPane fspTreeView = null;

  JLabel flbTitle = null;
  Dialog fDialogParent = null;
  boolean fOK = false;

  DefaultMutableTreeNode fRootNode = null;

//***************************************//
//              Gobal Variable           //
//***************************************//

  JTree fTree = null;

//***************************************//

  public JRootMapSelector(Dialog parent,
      DefaultMutableTreeNode rootNode) {
    super();

    fDialogParent = parent;
    fRootNode = rootNode;
    // initComponents has to run before layoutComponents, because layout uses the label and scroll
    // pane it creates.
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
    flbTitle = new JLabel(MgProperties.getResourceString("Please select root map from the Root Map Tree")
                          + ":  ",
                          JLabel.LEFT);
    if (fRootNode != null) {
      // The tree uses a default model over the given root, and the single-selection mode means
      // getSelectionPath yields at most one chosen node.
      fTree = new JTree(fRootNode);
      fTree.setBorder(BorderFactory.createEmptyBorder(0, 6, 6, 6));
      fTree.putClientProperty("JTree.lineStyle", "Angled");

      fTree.getSelectionModel().setSelectionMode(TreeSelectionModel.
                                                 SINGLE_TREE_SELECTION);
      fspTreeView = new JScrollPane(fTree);
    }
    else {
      fspTreeView = new JScrollPane();
    }
    // Preferred viewing area of 200 by 250 pixels.
    fspTreeView.setPreferredSize(new Dimension(200, 250));
  }

  public void showAsSimpleDialog() {
    String strTitle = null;

    int butflag = 0;
    strTitle = MgProperties.getResourceString("To select root Map");
    // This selector always passes button flag 10.
    butflag = 10;

    // The dialog is built once and reused, and it is never built without a parent Dialog.
    if (fCommonDialog == null) {
      if (fDialogParent != null)
        fCommonDialog = new CommonDialog(fDialogParent,
                                         this,
                                         butflag,
                                         strTitle);
      if (fCommonDialog == null)
        return;
      // Unlike the group selector, the dialog keeps exactly its preferred size.
      fCommonDialog.setSize( (int) fCommonDialog.getPreferredSize().getWidth(),
                            (int) fCommonDialog.getPreferredSize().getHeight());
      fCommonDialog.setResizable(false);
      fCommonDialog.centerDialog();
      fCommonDialog.setVisible(true);
    }
    else {
      fCommonDialog.setVisible(true);
    }
  }

  public boolean perform(int nResourceID) {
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
    // Cancel clears fOK, so isOK turns false after a cancel even if an earlier save set it.
    fOK = false;
    return true;
  }

  /**
   * Save only records the OK state; the chosen map is read later from the tree's selection through
   * getRootMap, not copied here.
   */
  private boolean save() {
    // save data
    fOK = true;
    return true;
  }

  public void initDialog() {

  }

  public boolean isOK() {
    return fOK;
  }

/**
 *       Returns the map of the selected node, or null if there is none.
 */
  public HomeMap getRootMap() {
    // Null comes back when there is no tree or no selection. Every node that doesn't hold a
    // HomeMap also yields null: a root node directly, a null user object through a cast to null,
    // and any other object through the caught cast failure.
    if (fTree != null) {
      TreePath selectionPath = fTree.getSelectionPath();
      if (selectionPath == null)
        return null;
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) selectionPath.
          getLastPathComponent();
      Object obj = node.getUserObject();

      if (obj instanceof HomeMap) {
        return (HomeMap) obj;
      }
      else {
        if (node == null)
          return null;

        if(!node.isRoot()) {
          HomeMap map = null;

          try {
            map = (HomeMap) node.getUserObject();
          }
          catch (Exception ex) {
            return null;
          }
          return map;
        }
        else
          return null;
      }
    }
    else {
      return null;
    }

  }

  /**
   * Returns null when the panel was built without a root node.
   */
  public JTree getJTree() {
    return fTree;
  }
  
}
