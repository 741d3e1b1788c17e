package com.fenterix.nms.lite.util.xml;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * One node of an XML tree read by ULXMLDataReader: an element (type 1) with its name, attributes
 * in document order and child nodes, or a text node (type 4) whose value is the trimmed text.
 */
public class ULXMLNode extends DefaultMutableTreeNode
{
    private static final long serialVersionUID = 1L;

    public static final int ELEMENT_NODE = 1;
    public static final int TEXT_NODE = 4;

    private String nodeName;
    private String nodeValue;
    /**
     * A new node is an element until setNodeType changes it.
     */
    private int nodeType = ELEMENT_NODE;
    /**
     * Hashtable rejects null keys and values, so setAttribute with either throws
     * NullPointerException.
     */
    private Hashtable attributes = new Hashtable();
    /**
     * Holds the names in the order they were first set; the Hashtable keeps no order.
     */
    private Vector attrKeys = new Vector();

    public ULXMLNode()
    {
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getNodeValue()
    {
        return nodeValue;
    }

    /**
     * Package-private, so only classes in this package set a node's value.
     */
    void setNodeValue(String nodeValue)
    {
        this.nodeValue = nodeValue;
    }

    public int getNodeType()
    {
        return nodeType;
    }

    public void setNodeType(int nodeType)
    {
        this.nodeType = nodeType;
    }

    /** The attribute's value (a String), or null. */
    public Object getAttribute(String name)
    {
        return attributes.get(name);
    }

    /** Adds or replaces an attribute; a new one goes after the others. */
    public void setAttribute(String name, Object value)
    {
        // Replacing an existing attribute keeps its place in the order.
        if (!attributes.containsKey(name))
        {
            attrKeys.addElement(name);
        }
        attributes.put(name, value);
    }

    /** The attributes by name; changing the table changes the node. */
    public Hashtable getAttributeList()
    {
        // A key put straight into this table is not added to getAttrKeysVector, so ULXMLDataWriter
        // does not write it.
        return attributes;
    }

    /** The attribute names in document order. */
    public Vector getAttrKeysVector()
    {
        // A copy, so the caller may change it without affecting the node.
        return new Vector(attrKeys);
    }

    /** A copy of the list of child nodes, so the caller may add or move children while walking it. */
    public Vector getChildNodes()
    {
        // children is the DefaultMutableTreeNode field. It stays null until the first child is
        // added.
        return (children == null) ? new Vector() : new Vector(children);
    }

    /**
     * Appends the node as the last child. The node's former parent, if any, is left as it was.
     */
    public void addChildNode(ULXMLNode node)
    {
        insertChildNode(node, getChildCount());
    }

    /**
     * index must be from 0 to the child count, or Vector throws ArrayIndexOutOfBoundsException.
     */
    public void insertChildNode(ULXMLNode node, int index)
    {
        if (children == null)
        {
            children = new Vector();
        }
        children.insertElementAt(node, index);
        node.setParent(this);
    }

    public ULXMLNode getParentNode()
    {
        return (ULXMLNode) getParent();
    }

    /**
     * Only sets the parent link; the node is not added to the parent's children.
     */
    public void setParentNode(ULXMLNode parent)
    {
        setParent(parent);
    }

    public String toString()
    {
        // JTree shows this as the node's label.
        return (nodeType == TEXT_NODE) ? nodeValue : nodeName;
    }
}
