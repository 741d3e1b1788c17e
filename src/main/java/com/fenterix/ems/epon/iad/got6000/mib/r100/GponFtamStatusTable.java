package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Table: gponFtamStatusTable, index the slot of a board: the state of its upgrade (0 idle; the
 * upgrade actions wait on the other values, e.g. 6, 7 and 10).
 */
public class GponFtamStatusTable extends SnmpMibBean {
    public static final String GponFtamStatusSlot = "GponFtamStatusSlot";
    public static final String GponFtamStatusState = "GponFtamStatusState";

    public GponFtamStatusTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The slot is the row index (index 0), not a column.
        initProperty(GponFtamStatusSlot, new SnmpMibBeanProperty(GponFtamStatusSlot, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.3.1.1", (byte) 2));
        initProperty(GponFtamStatusState, new SnmpMibBeanProperty(GponFtamStatusState, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.3.1.2", (byte) 2));
    }

    /**
     * The upgrade state of the board in the slot, read from the device; 0 when it gives none.
     */
    public int getStatusState(int aSlot) throws MibBeanException {
        // Each call moves the bean's row index to aSlot. One instance serves any slot but holds
        // only the last one read.
        setIndex(0, Integer.valueOf(aSlot));
        prepareRead(getProperty(GponFtamStatusState));
        // A failed read gives 0, the same value as idle, so a caller cannot tell a failed read
        // from an idle board.
        if (!load()) {
            return 0;
        }
        Object state = getProperty(GponFtamStatusState).getValue();
        // A null or non-numeric value also becomes 0.
        return state instanceof Number ? ((Number) state).intValue() : 0;
    }
}
