package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Table: gponFtamCardCmdTable, index the slot of a board. Writing a command to a slot's row steps
 * the upgrade of that board: begin (fetch the files from the file location), end, retransfer the
 * files, activate the new image, confirm it. The slots are given as text, several joined by
 * commas (e.g. "17,18"), and the command goes to each of them in turn.
 */
public class GponFtamCardCmdTable extends SnmpMibBean {
    /**
     * The slot column names the row index; command() writes only GponFtamCardCmd and never sends
     * this OID.
     */
    public static final String GponFtamCardCmdSlot = "GponFtamCardCmdSlot";
    public static final String GponFtamCardCmd = "GponFtamCardCmd";

    /**
     * The command codes written to GponFtamCardCmd. Begin through confirm map to 1 through 5, one
     * code per public method below.
     */
    private static final int BEGIN = 1;
    private static final int END = 2;
    private static final int RETRANS_FILES = 3;
    private static final int ACTIVATE = 4;
    private static final int CONFIRM = 5;

    public GponFtamCardCmdTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The slot is the row index (index 0), not a column.
        initProperty(GponFtamCardCmdSlot, new SnmpMibBeanProperty(GponFtamCardCmdSlot, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.2.1.1", (byte) 2));
        initProperty(GponFtamCardCmd, new SnmpMibBeanProperty(GponFtamCardCmd, ".1.3.6.1.4.1.40476.1.3.20.1.1.4.2.1.2", (byte) 2));
    }

    public boolean begin(String aSlots) throws MibBeanException {
        return command(aSlots, BEGIN);
    }

    public boolean end(String aSlots) throws MibBeanException {
        return command(aSlots, END);
    }

    public boolean retransFiles(String aSlots) throws MibBeanException {
        return command(aSlots, RETRANS_FILES);
    }

    public boolean activate(String aSlots) throws MibBeanException {
        return command(aSlots, ACTIVATE);
    }

    public boolean confirm(String aSlots) throws MibBeanException {
        return command(aSlots, CONFIRM);
    }

    /**
     * Sends one command to every listed slot by reusing this bean's row index, so the index stays
     * at the last slot afterwards. A null string throws NullPointerException. An empty or
     * non-numeric entry throws NumberFormatException, and any slots before it in the list have
     * already been written.
     */
    private boolean command(String aSlots, int aCommand) throws MibBeanException {
        boolean ok = true;
        for (String slot : aSlots.split(",")) {
            // The trim lets "17, 18" work as well as "17,18".
            setIndex(0, Integer.valueOf(slot.trim()));
            getProperty(GponFtamCardCmd).setValue(Integer.valueOf(aCommand));
            prepareSave(getProperty(GponFtamCardCmd));
            // The non-short-circuit &= keeps going after a failed slot, so every slot is tried.
            // The result is true only when all the saves succeeded.
            ok &= save();
        }
        return ok;
    }
}
