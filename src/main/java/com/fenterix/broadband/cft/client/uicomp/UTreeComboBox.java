/*
 * A JComboBox backed by UTreeComboBoxModel. Every constructor funnels into the one that takes a
 * model, so UTreeComboBoxRenderer is always installed. Roots can be given as one node, an array or
 * a Vector, and history is off unless the caller turns it on.
 */
package com.fenterix.broadband.cft.client.uicomp;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

public class UTreeComboBox
    extends JComboBox {
  public UTreeComboBox() {
    // With no root given, the sample root of a default JTree's model is used.
    this( (TreeNode) (new JTree().getModel().getRoot()));
  }

  public UTreeComboBox(TreeNode root) {
    this(root, false);
  }

  public UTreeComboBox(TreeNode root, boolean keepHistory) {
    this(new UTreeComboBoxModel(root, keepHistory));
  }

  public UTreeComboBox(TreeNode[] roots) {
    this(roots, false);
  }

  public UTreeComboBox(TreeNode[] roots, boolean keepHistory) {
    this(new UTreeComboBoxModel(roots, keepHistory));
  }

  public UTreeComboBox(Vector roots) {
    this(roots, false);
  }

  public UTreeComboBox(Vector roots, boolean keepHistory) {
    this(new UTreeComboBoxModel(roots, keepHistory));
  }

  public UTreeComboBox(UTreeComboBoxModel aModel) {
    super(aModel);
    this.setRenderer(new UTreeComboBoxRenderer());
  }

  /**
   * Both history accessors cast the current model, so they throw ClassCastException if setModel
   * has installed another model type.
   */
  public void setKeepHistory(boolean keepHistory) {
    ( (UTreeComboBoxModel) this.getModel()).setKeepHistory(keepHistory);
  }

  public boolean isKeepHistory() {
    return ( (UTreeComboBoxModel) this.getModel()).isKeepHistory();
  }
}
