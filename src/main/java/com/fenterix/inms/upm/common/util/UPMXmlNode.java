package com.fenterix.inms.upm.common.util;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A node of an XML document read by UPMXMLDataReader: its name, DOM node type
 * (org.w3c.dom.Node constants: 1 element, 3 text, 4 CDATA, 8 comment), attributes and children.
 */
public class UPMXmlNode {
    private final String nodeName;
    private final int nodeType;
    /**
     * Hashtable does not keep the attribute order of the document.
     */
    private final Hashtable attributeList = new Hashtable();
    private final Vector childNodes = new Vector();

    /**
     * Package-private, so only classes of this package can create nodes.
     */
    UPMXmlNode(String nodeName, int nodeType) {
        this.nodeName = nodeName;
        this.nodeType = nodeType;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    /** The value of the attribute, or null. */
    public Object getAttribute(String name) {
        return attributeList.get(name);
    }

    /** The attributes, name to value. */
    public Hashtable getAttributeList() {
        // This is the live table, not a copy; UPMXMLDataReader fills it through this getter.
        return attributeList;
    }

    /** The child nodes (UPMXmlNode), text nodes included. */
    public Vector getChildNodes() {
        // This is the live vector; UPMXMLDataReader appends the children through it.
        return childNodes;
    }
}
