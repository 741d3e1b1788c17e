/*
 * A combo box model that keeps a flat list of tree nodes in which each added child sits directly
 * after its parent, so the list reads as a path from a root down to a node. addElement places
 * nodes, and setSelectedItem removes the chain listed below a newly selected node. removeElementAt
 * may move the selection before it removes an entry. Each change to the list rebuilds the depths
 * array that getDepth reports. With keepHistory off, adding a child first drops every non-root
 * entry that is not one of its ancestors.
 */
package com.fenterix.broadband.cft.client.uicomp;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;
import javax.swing.tree.TreeNode;

public class UTreeComboBoxModel
    extends AbstractListModel
    implements MutableComboBoxModel {
  /**
   * Holds the entries in display order. The Vector constructor assigns the caller's Vector here
   * without copying it, so the model and the caller share one list.
   */
  Vector treeNodes = new Vector();
  Object selectedTreeNode = null;
  /**
   * depths[i] is the nesting level of the entry at index i. The array stays null until
   * calculateDepths first runs.
   */
  int[] depths = null;
  boolean keepHistory = false;

  public UTreeComboBoxModel(TreeNode root) {
    this(root, false);
  }

  public UTreeComboBoxModel(TreeNode root, boolean keepHistory) {
    this(new TreeNode[] {root}, keepHistory);
  }

  public UTreeComboBoxModel(TreeNode[] roots) {
    this(roots, false);
  }

  public UTreeComboBoxModel(TreeNode[] roots, boolean keepHistory) {
    for (int i = 0; i < roots.length; i++) {
      treeNodes.add(roots[i]);
    }

    this.init(keepHistory);
  }

  public UTreeComboBoxModel(Vector roots) {
    this(roots, false);
  }

  public UTreeComboBoxModel(Vector roots, boolean keepHistory) {
    this.treeNodes = roots;
    this.init(keepHistory);
  }

  private void init(boolean keepHistory) {
    if (treeNodes.size() > 0) {
      this.setSelectedItem(treeNodes.get(0));
    }

    this.keepHistory = keepHistory;
  }

  public boolean isKeepHistory() {
    return keepHistory;
  }

  public void setKeepHistory(boolean keepHistory) {
    this.keepHistory = keepHistory;
  }

  public void addElement(Object obj) {
    if (obj == null) {
      return;
    }

    TreeNode node = (TreeNode) obj;
    // A node that is already listed is not added twice. It is selected instead, which also removes
    // the chain listed beneath it.
    if (treeNodes.contains(node)) {
      setSelectedItem(node);
      return;
    }

    TreeNode parent = node.getParent();
    // A node with no parent counts as a root and is appended at the end, with no pruning.
    if (parent == null) {
      treeNodes.add(node);
    }
    else {
      // Example with history off: from [R, A, B], a new child C of R keeps only the roots and C's
      // ancestors, giving [R] and then [R, C]. With history on, the result is [R, C, A, B].
      if (!keepHistory) {
        clearOthers(node);
      }

      // The node goes directly after its parent. If the parent is not listed, indexOf returns -1
      // and the node goes to index 0. Example: in [R, A] with B a child of A, index is 1 and
      // location is 2, which equals the size, so B is appended to give [R, A, B].
      int index = this.treeNodes.indexOf(parent);
      int location = index + 1;
      if (location >= this.treeNodes.size()) {
        treeNodes.add(node);
      }
      else {
        treeNodes.insertElementAt(node, location);
      }
    }

    this.calculateDepths();
    this.fireIntervalAdded(this, treeNodes.size() - 1, treeNodes.size() - 1);
    this.setSelectedItem(node);
  }

  private void clearOthers(TreeNode node) {
    Vector parents = getNodeParents(node);
    Iterator it = treeNodes.iterator();
    while (it.hasNext()) {
      TreeNode tn = (TreeNode) it.next();
      if (tn.getParent() != null && !parents.contains(tn)) {
        it.remove();
      }
    }

  }

  private Vector getNodeParents(TreeNode node) {
    Vector parents = new Vector();
    TreeNode parent = node.getParent();
    while (parent != null) {
      parents.add(parent);
      parent = parent.getParent();
    }

    return parents;
  }

  /**
   * The index argument is ignored, and addElement chooses the position from the node's parent.
   */
  public void insertElementAt(Object obj, int index) {
    this.addElement(obj);
  }

  public void removeElementAt(int index) {
    if (getElementAt(index) == selectedTreeNode) {
      // Removing the selected first entry moves the selection to the next entry, or to null if it
      // was the only entry.
      if (index == 0) {
        this.setSelectedItem( (getSize() == 1 ? null : getElementAt(index + 1)));
      }
      else {
        Object element = getElementAt(index);
        this.setSelectedItem(getElementAt(index - 1));
        // Selecting the parent may already have dropped this entry as one of its children.
        if (!treeNodes.contains(element)) {
          return;
        }
      }
    }

    treeNodes.removeElementAt(index);
    this.calculateDepths();
    fireIntervalRemoved(this, index, index);
  }

  /**
   * Returns 0 for an index out of range and while depths is still null, instead of throwing.
   */
  public int getDepth(int i) {
    return (depths != null && i >= 0 && i < depths.length) ? depths[i] : 0;
  }

  /**
   * Acts only when the selection really changes, as judged by equals. anObject must be a TreeNode
   * or null, because it is cast for removeChildren.
   */
  public void setSelectedItem(Object anObject) {
    if ( (selectedTreeNode != null && !selectedTreeNode.equals(anObject)) ||
        selectedTreeNode == null && anObject != null) {
      selectedTreeNode = anObject;
      // The index pair -1, -1 tells listeners that the selection changed, not the list contents.
      fireContentsChanged(this, -1, -1);
      // Trimming happens after the notification. Selecting an earlier entry collapses the path
      // below it: selecting R in [R, A, B] leaves [R].
      this.removeChildren( (TreeNode) selectedTreeNode);
    }
  }

  /**
   * Walks forward from node and removes each following entry whose parent is the entry removed
   * just before it, so one chain with one child per level goes. It stops at the first entry that
   * does not continue the chain, such as a sibling.
   */
  private void removeChildren(TreeNode node) {
    int index = this.treeNodes.indexOf(node);
    if (index == -1) {
      return;
    }

    TreeNode parent = node;
    int next = index + 1;
    while (next < this.treeNodes.size()) {
      TreeNode nextNode = (TreeNode) this.treeNodes.get(next);
      if (parent.equals(nextNode.getParent())) {
        parent = nextNode;
        // removeElementAt shifts later entries down, so the same index next now holds the
        // following entry.
        this.removeElementAt(next);
        continue;
      }
      break;
    }
  }

  // ComboBoxModel interfaces
  public Object getSelectedItem() {
    return selectedTreeNode;
  }

  // ListModel interfaces
  public int getSize() {
    return treeNodes.size();
  }

  public Object getElementAt(int index) {
    return (index >= 0 && index < treeNodes.size())
        ? treeNodes.elementAt(index) : null;
  }

  public int getIndexOf(Object anObject) {
    return treeNodes.indexOf(anObject);
  }

  public void removeElement(Object anObject) {
    int index = treeNodes.indexOf(anObject);
    if (index != -1) {
      this.removeElementAt(index);
    }
  }

  /**
   * Clears the entries and the selection. intervalRemoved is fired only when there were entries,
   * and depths is left as it was.
   */
  public void removeAllElements() {
    if (treeNodes.size() > 0) {
      int firstIndex = 0;
      int lastIndex = treeNodes.size() - 1;
      treeNodes.removeAllElements();
      selectedTreeNode = null;
      fireIntervalRemoved(this, firstIndex, lastIndex);
    }
    else {
      selectedTreeNode = null;
    }
  }

  /**
   * Each entry's depth is one more than the depth of the nearest earlier entry that equals its
   * parent, or 0 if no earlier entry does. Example: [R, A, B] gives [0, 1, 2], and [R, C, A, B]
   * gives [0, 1, 1, 2]. The work grows quadratically with the list size.
   */
  private void calculateDepths() {
    depths = new int[treeNodes.size()];
    for (int i = 0; i < depths.length; i++) {
      TreeNode node = (TreeNode) treeNodes.get(i);
      TreeNode parent = node.getParent();
      depths[i] = 0;
      if (parent != null) {
        for (int j = i - 1; j >= 0; j--) {
          if (parent.equals(treeNodes.get(j))) {
            depths[i] = depths[j] + 1;
            break;
          }
        }
      }
    }
  }

}
