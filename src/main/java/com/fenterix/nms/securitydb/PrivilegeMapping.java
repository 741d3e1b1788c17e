package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A node of the privilege map read from PriviledgeMap.xml: the node name is the privilege
 * (or group) name, the node value its ID. Children are kept in the order they were added.
 */
public class PrivilegeMapping implements Serializable {
    /**
     * Fixed so that serialized nodes stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String nodeName;
    private String nodeValue;
    /**
     * Not set by addChildNode; a caller that builds the tree must link child to parent and parent
     * to child separately.
     */
    private PrivilegeMapping parentNode;
    private Vector childNodes = new Vector();

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeValue() {
        return nodeValue;
    }

    public void setNodeValue(String nodeValue) {
        this.nodeValue = nodeValue;
    }

    public void setParentNode(PrivilegeMapping parentNode) {
        this.parentNode = parentNode;
    }

    public void addChildNode(PrivilegeMapping child) {
        // Duplicates and null are accepted as given, and they show up in children().
        childNodes.addElement(child);
    }

    public Enumeration children() {
        return childNodes.elements();
    }

    /**
     * Returns null until setNodeName is called.
     */
    public String toString() {
        return nodeName;
    }
}
