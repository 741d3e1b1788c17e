package com.fenterix.ems.common.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One node of an XML document as the configuration readers see it: its name, its DOM node type
 * (1 for an element), its attributes and its child nodes in document order.
 */
public class XMLNode {

    private String nodeName = null;
    /**
     * Defaults to 1, the DOM element type, so nodes built in code are written by XMLDataWriter
     * without setting a type.
     */
    private int nodeType = 1;
    private String nodeValue = null;
    private Hashtable attributeList = new Hashtable();
    private Vector childNodes = new Vector();

    public XMLNode() {
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String name) {
        nodeName = name;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int type) {
        nodeType = type;
    }

    String getNodeValue() {
        return nodeValue;
    }

    void setNodeValue(String value) {
        nodeValue = value;
    }

    /**
     * Null when the node has no attribute of that name.
     */
    public Object getAttribute(String name) {
        return attributeList.get(name);
    }

    public void setAttribute(String name, String value) {
        attributeList.put(name, value);
    }

    /**
     * The node's own table, not a copy; changes through it change the node. getChildNodes returns
     * the node's own vector the same way.
     */
    public Hashtable getAttributeList() {
        return attributeList;
    }

    public Vector getChildNodes() {
        return childNodes;
    }

    public void addChildNode(XMLNode node) {
        childNodes.addElement(node);
    }

    public Enumeration children() {
        return childNodes.elements();
    }
}
