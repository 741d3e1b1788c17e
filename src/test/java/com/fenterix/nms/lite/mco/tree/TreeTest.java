/*
 * Checks that the tree getTree returns is detached from its source. A three-level tree is built,
 * then its sub tree under "a" gains a child and a grandchild and loses "c". The sub tree shows all
 * of these changes, while the original keeps its old children and never gains "d" or "e".
 */
package com.fenterix.nms.lite.mco.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * getTree gives a sub tree of its own: changing it leaves the tree it came from as it was.
 */
public class TreeTest
{
    @Test
    public void changingASubTreeLeavesTheTree()
    {
        Tree tree = new Tree();
        tree.insert("a", "A");
        tree.insert("A", "b", "B");
        tree.insert("B", "c", "C");

        // Changes from here on are made only through the sub tree.
        Tree sub = tree.getTree("a");
        sub.insert("d", "D");
        sub.insert("B", "e", "E");
        sub.remove("c");
        assertArrayEquals(new Object[] { "B", "D" }, sub.getChildren());
        assertArrayEquals(new Object[] { "E" }, sub.getChildren("b"));
        // The top element of a sub tree reports no parent within it.
        assertNull(tree.getTree("b").getParent("b"));

        assertArrayEquals(new Object[] { "B" }, tree.getChildren("a"));
        assertArrayEquals(new Object[] { "C" }, tree.getChildren("b"));
        assertFalse(tree.hasElement("d"));
        assertFalse(tree.hasElement("e"));
        assertArrayEquals(new Object[] { "A" }, tree.getChildren());
    }
}
