package com.fenterix.snmp.mibs;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;

import java.util.Vector;

/**
 * An object of this class corresponds to an object node in the MIB
 */

public class SnmpMibNode {

    private MibNode adventnetMibNode;

    private SnmpLeafSyntax leafSyntax;

    /**
     * The syntax wrapper is built once, here, so getSyntax returns the same instance on every
     * call. A null argument throws NullPointerException at getSyntax().
     */
    SnmpMibNode(Object wrappedObject) {
        adventnetMibNode = (MibNode) wrappedObject;
        leafSyntax = new SnmpLeafSyntax(adventnetMibNode.getSyntax());
    }

    /**
     * - retrieves the syntax of the node
     */
    public SnmpLeafSyntax getSyntax() {
        return leafSyntax;
    }

    /**
     * - retrieves the status of the node - mandatory, current, optional, obsolete, deprecated
     */
    public String getStatus() {
        return adventnetMibNode.getStatus();
    }

    public boolean isImportedNode() {
        return adventnetMibNode.isImportedNode();
    }

    /**
     * - retrieves label for the corresponding OID value
     */
    public String getLabel() {
        return adventnetMibNode.getLabel();
    }

    /**
     * - retrieves corresponding OID value for the label
     */
    public String getOIDString() {
        return adventnetMibNode.getOIDString();
    }

    /**
     * - retrieves the corresponding macro type (for SNMP : OIDEntry, TABLE, ROW, TRAPTYPE, NOTIFICATIONTYPE, OBJECTGROUP, MODULEENTITY, AGENTCAPABILITIES, MODULECOMPLIANCE ..)
     */
    public String getMacroType() {
        return adventnetMibNode.getMacroType();
    }

    /**
     * - retrieves the objects in the OBJECTS or OBJECTCLAUSE of a trap/notification
     */
    public Vector getObjects() {
        // The elements are the library's own objects, not SnmpMibNode wrappers.
        return adventnetMibNode.getObjects();
    }

    /**
     * - retrieves the numbered OID of the object
     */
    public String getNumberedOIDString() {
        return adventnetMibNode.getNumberedOIDString();
    }

    /**
     * - retrieves the description for the corresponding OID value
     */
    public String getDescription() {
        return adventnetMibNode.getDescription();
    }

    /**
     * - retrieves the access - OID value
     */
    public int getAccess() {
        return adventnetMibNode.getAccess();
    }

    public boolean isLeaf() {
        return adventnetMibNode.isLeaf();
    }

    public boolean isTableColumn() {
        return adventnetMibNode.isTableColumn();
    }

    public boolean isIndex() {
        return adventnetMibNode.isIndex();
    }

    public String getModuleName() {
        return adventnetMibNode.getModuleName();
    }

    public boolean isTable() {
        return adventnetMibNode.isTable();
    }

    /**
     * Each call builds a new wrapper, so two results for the same node are not ==. Null means
     * there is no next leaf.
     */
    public SnmpMibNode getNextLeafNode() {
        Object nextLeaf = adventnetMibNode.getNextLeafNode();
        return nextLeaf == null ? null : new SnmpMibNode(nextLeaf);
    }

    /**
     * Null when the wrapped node has no parent. Otherwise a new wrapper is returned on each call.
     */
    public SnmpMibNode getParent() {
        Object parent = adventnetMibNode.getParent();
        return parent == null ? null : new SnmpMibNode(parent);
    }

    /**
     * Returns the indices associated with this node.
     */
    public Vector getIndexes(SnmpMibOperations mibOperations) {
        // mibOperations must not be null. The Vector holds the library's objects, unwrapped.
        return adventnetMibNode.getIndexes((MibOperations) mibOperations.getWrappedObject());
    }

    /**
     * Never returns null: a node with no children gives an empty Vector. Each child is wrapped in
     * a new SnmpMibNode, in the library's order.
     */
    public Vector getChildList() {
        Vector returnValue = new Vector();
        Vector adventnetNodes = adventnetMibNode.getChildList();
        if (adventnetNodes != null && adventnetNodes.size() > 0) {
            for (int i = 0; i< adventnetNodes.size(); i++) {
                SnmpMibNode utNode = new SnmpMibNode(adventnetNodes.elementAt(i));
                returnValue.add(utNode);
            }
        }
        return returnValue;
    }
 
    public boolean isScalar() {
        return adventnetMibNode.isScalar();
    }
}
