package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

/**
 * A trunk with its member ports: the trunk's row of gponTrunkIfCfgTable, and its members as the
 * rows of gponIfStackCfgTable whose high index is the trunk. Members to add and to remove are
 * queued (addIfStackCfg, removeIfStackCfg) and written with the trunk by add and modify.
 */
public class GponTrunkMemTable extends GponTrunkIfCfgTable {

    /**
     * Entries keep their call order. Each one is written by the next add or modify and then
     * dropped.
     */
    private Vector<GponIfStackCfgTable> stacksToAdd = new Vector<GponIfStackCfgTable>();

    private Vector<GponIfStackCfgTable> stacksToRemove = new Vector<GponIfStackCfgTable>();

    public GponTrunkMemTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
    }

    /** The trunk number, e.g. 3 for "Trunk 3". */
    public Integer getGponTrunkMemberIfIndexDisplay() {
        return getGponTrunkIfCfgIfIndexDisplay();
    }

    /** The trunk's ifIndex. */
    public Integer getTrunkMemberIfIndex() {
        return getGponTrunkIfCfgIfIndex();
    }

    /** The display names of the trunk's member ports as the device holds them, e.g. "17/1". */
    public Vector<String> getTrunkMember() {
        Vector<String> members = new Vector<String>();
        try {
            // Walks the whole gponIfStackCfgTable on every call and keeps the rows whose high
            // index is this trunk's ifIndex.
            Vector rows = new GponIfStackCfgTable(fSnmpProxy).retrieveAll();
            for (int i = 0; rows != null && i < rows.size(); i++) {
                GponIfStackCfgTable row = (GponIfStackCfgTable) rows.get(i);
                if (getTrunkMemberIfIndex().equals(row.getGponIfStackCfgHighIfIndex())) {
                    members.add(GponIfIndexUtil.getCfgIfIndexDisplay(row.getGponIfStackCfgLowIfIndex()));
                }
            }
        } catch (MibBeanException e) {
            // A failed walk is printed and an empty list is returned, the same result as a trunk
            // with no members.
            e.printStackTrace();
        }
        return members;
    }

    public void addIfStackCfg(GponIfStackCfgTable aStack) {
        stacksToAdd.add(aStack);
    }

    public void removeIfStackCfg(GponIfStackCfgTable aStack) {
        stacksToRemove.add(aStack);
    }

    /** Drops the queued member changes. */
    public void clearIfStacks() {
        stacksToAdd.clear();
        stacksToRemove.clear();
    }

    private void writeStacks() throws MibBeanException {
        // Removals run before additions, so a port queued for both ends up a member.
        for (int i = 0; i < stacksToRemove.size(); i++) {
            stacksToRemove.get(i).delete();
        }
        for (int i = 0; i < stacksToAdd.size(); i++) {
            stacksToAdd.get(i).add();
        }
        // Reached only if every write succeeds. After a throw, both queues keep all their entries,
        // including those already written.
        clearIfStacks();
    }

    /** Creates the trunk, then its queued members. */
    public boolean add() throws MibBeanException {
        // The trunk row is written before the stack rows whose high index it is. The stack writes
        // run whatever super.add returns, and their results are not part of the returned value.
        boolean done = super.add();
        writeStacks();
        return done;
    }

    /** Changes the trunk, then removes and adds the queued members. */
    public boolean modify() throws MibBeanException {
        // Same order and the same result rule as add: the trunk row first, then the queued
        // members.
        boolean done = super.modify();
        writeStacks();
        return done;
    }
}
