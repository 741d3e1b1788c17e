/*
 * Stand-in for com.adventnet.snmp.mibs.MibNode of the AdventNet SNMP API (commercial, not served
 * by any registry): one node of the MIB tree built from the modules MibOperations loaded: its
 * label, number, parent and children, and what its module says of it (macro, syntax, access,
 * status, description, index, objects).
 */
package com.adventnet.snmp.mibs;

import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class MibNode {

    final String label;
    final int number;
    final MibNode parent;
    final Map<Integer, MibNode> children = new TreeMap<Integer, MibNode>();
    String module;
    String macro = "OIDEntry";
    LeafSyntax syntax;
    String syntaxText;
    int access;
    String status;
    String description;
    final Vector<String> index = new Vector<String>();
    final Vector<String> objects = new Vector<String>();

    MibNode(String label, int number, MibNode parent) {
        this.label = label;
        this.number = number;
        this.parent = parent;
        if (parent != null)
            parent.children.put(number, this);
    }

    public String getLabel() {
        return label;
    }

    public MibNode getParent() {
        return parent;
    }

    public Vector getChildList() {
        return children.isEmpty() ? null : new Vector<MibNode>(children.values());
    }

    /** The numbered OID, e.g. "1.3.6.1.2.1.1.1". */
    public String getNumberedOIDString() {
        return parent == null || parent.parent == null && parent.label == null ? String.valueOf(number)
                : parent.getNumberedOIDString() + "." + number;
    }

    /** The OID in labels, e.g. "iso.org.dod.internet.mgmt.mib-2.system.sysDescr". */
    public String getOIDString() {
        return parent == null || parent.label == null ? label : parent.getOIDString() + "." + label;
    }

    int[] ids() {
        String[] s = getNumberedOIDString().split("\\.");
        int[] ids = new int[s.length];
        for (int i = 0; i < s.length; i++)
            ids[i] = Integer.parseInt(s[i]);
        return ids;
    }

    public String getModuleName() {
        return module;
    }

    /** Whether the node only came along as a parent of a loaded module's nodes. */
    public boolean isImportedNode() {
        return module == null;
    }

    /** OIDEntry, OBJECT-TYPE, TABLE, ROW, TRAPTYPE, NOTIFICATIONTYPE, OBJECTGROUP, MODULEENTITY, ... */
    public String getMacroType() {
        return macro;
    }

    public LeafSyntax getSyntax() {
        return syntax;
    }

    /** 0 not-accessible, 1 accessible-for-notify, 2 read-only, 3 read-write, 4 read-create, 5 write-only. */
    public int getAccess() {
        return access;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    /** The labels in the OBJECTS (or VARIABLES) clause of a notification. */
    public Vector getObjects() {
        return new Vector<String>(objects);
    }

    public boolean isTable() {
        return "TABLE".equals(macro);
    }

    public boolean isLeaf() {
        return "OBJECT-TYPE".equals(macro) && children.isEmpty();
    }

    public boolean isTableColumn() {
        return isLeaf() && parent != null && "ROW".equals(parent.macro);
    }

    public boolean isScalar() {
        return isLeaf() && !isTableColumn();
    }

    /** Whether the node is one of its row's INDEX objects. */
    public boolean isIndex() {
        return isTableColumn() && parent.index.contains(label);
    }

    /** The INDEX objects of the row (of a row, a table or a column), as nodes of the MIB. */
    public Vector getIndexes(MibOperations mibs) {
        MibNode row = "ROW".equals(macro) ? this : isTable() ? (children.isEmpty() ? null : children.values().iterator().next())
                : isTableColumn() ? parent : null;
        if (row == null)
            return null;
        Vector<MibNode> v = new Vector<MibNode>();
        for (String l : row.index) {
            MibNode n = mibs.node(l);
            if (n != null)
                v.add(n);
        }
        return v;
    }

    /** The next leaf after this node in OID order, or null. */
    public MibNode getNextLeafNode() {
        MibNode at = this;
        MibNode n = firstLeafBelow(this, false);
        while (n == null && at.parent != null) {
            boolean after = false;
            for (MibNode sibling : at.parent.children.values()) {
                if (after && (n = firstLeafBelow(sibling, true)) != null)
                    break;
                after |= sibling == at;
            }
            at = at.parent;
        }
        return n;
    }

    private static MibNode firstLeafBelow(MibNode node, boolean self) {
        if (self && node.isLeaf())
            return node;
        for (MibNode c : node.children.values()) {
            MibNode l = firstLeafBelow(c, true);
            if (l != null)
                return l;
        }
        return null;
    }

    public String toString() {
        return label;
    }
}
