/*
 * Adapts an IUnit hierarchy to Swing's read-only TreeNode, answering each question by asking the
 * wrapped unit. Child and parent nodes are made fresh by the subclass's wrap on every call, so
 * node identity cannot be relied on and equality has to come from the unit.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.unit.IUnit;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public abstract class TreeNodeAdaptor implements TreeNode, Comparable {

    protected IUnit unit;

    public TreeNodeAdaptor(IUnit unit) {
        this.unit = unit;
    }

    protected IUnit getUnit() {
        return unit;
    }

    public void setUnit(IUnit anUnit) {
        this.unit = anUnit;
    }

    public boolean getAllowsChildren() {
        return !unit.isLeaf();
    }

    /**
     * A null child array yields an empty enumeration rather than an error.
     */
    public Enumeration children() {
        IUnit[] children = unit.getChildren();
        Vector v = new Vector();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                v.add(wrap(children[i]));
            }
        }
        return v.elements();
    }

    public boolean isLeaf() {
        return unit.isLeaf();
    }

    /**
     * Valid indexes run from 0 to one less than the child count; anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public TreeNode getChildAt(int childIndex) {
        IUnit[] children = unit.getChildren();
        if (childIndex < children.length && childIndex >= 0)
            return wrap(children[childIndex]);
        throw new ArrayIndexOutOfBoundsException(
            "Child Index is " + childIndex + "out of files bound" + children.length);
    }

    public int getChildCount() {
        return unit.getChildren().length;
    }

    /**
     * Matches by unit equality, not node identity, since wrapped nodes are new objects; the
     * argument must be a TreeNodeAdaptor, and -1 means its unit is not among the children.
     */
    public int getIndex(TreeNode node) {
        IUnit[] children = unit.getChildren();
        for (int i = 0; i < children.length; i++) {
            if (children[i].equals(((TreeNodeAdaptor) node).getUnit()))
                return i;
        }
        //not found
        return -1;
    }

    /**
     * A unit with no parent makes this node a root, reported as null.
     */
    public TreeNode getParent() {
        IUnit parent = unit.getParent();
        if (parent != null) {
            return (TreeNode) wrap(parent);
        }
        return null;
    }

    public int hashCode() {
        return unit.hashCode();
    }

    /**
     * JTree's default renderer uses this text as the node label.
     */
    public String toString() {
        return unit.getName();
    }

    /**
     * Sorting follows the units' own order; the argument must also be a TreeNodeAdaptor.
     */
    public int compareTo(Object o) {
        return unit.compareTo(((TreeNodeAdaptor) o).getUnit());
    }

    protected abstract TreeNodeAdaptor wrap(IUnit unit);
}
