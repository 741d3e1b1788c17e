package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * A bulk-get transaction of the device's file group (1.1.18, after the file scalars 1.1.18.1): a
 * row per board (module fid) and table id asks the board to write that table into a file; the
 * device gives the row a transaction id (the file is "_table_bulkget_ID.zip") and reports its
 * status (2 ready, 4 still writing, 1 and 3 failed). RowStatus column 100.
 */
public class GponTableFtpBulkGetTransTable extends SnmpMibBean {
    public static final String GponTableTftpBulkGetTransactionId = "GponTableTftpBulkGetTransactionId";
    public static final String GponTableTftpBulkGetTransactionStatus = "GponTableTftpBulkGetTransactionStatus";

    public GponTableFtpBulkGetTransTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Columns 3 and 4 are only read. Row status is column 100 and is only written by add and
        // delete.
        initProperty(GponTableTftpBulkGetTransactionId, new SnmpMibBeanProperty(GponTableTftpBulkGetTransactionId,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.18.2.1.3", (byte) 2));
        initProperty(GponTableTftpBulkGetTransactionStatus, new SnmpMibBeanProperty(GponTableTftpBulkGetTransactionStatus,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.18.2.1.4", (byte) 2));
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.18.2.1.100", (byte) 2));
    }

    /**
     * The row is addressed by both index parts, the board fid at position 0 and the table id at 1.
     */
    public void setGponModuleEntityFid(Integer aFid) {
        setIndex(0, aFid);
    }

    public void setGponTableTftpBulkGetTableId(Integer aTableId) {
        setIndex(1, aTableId);
    }

    public Integer getGponTableTftpBulkGetTransactionId() {
        return (Integer) getProperty(GponTableTftpBulkGetTransactionId).getValue();
    }

    public Integer getGponTableTftpBulkGetTransactionStatus() {
        return (Integer) getProperty(GponTableTftpBulkGetTransactionStatus).getValue();
    }

    public boolean retrieve() throws MibBeanException {
        // Id and status come from one load. Status 4 means still writing, so read again until it
        // turns 2 or fails with 1 or 3.
        prepareRead(getProperty(GponTableTftpBulkGetTransactionId));
        prepareRead(getProperty(GponTableTftpBulkGetTransactionStatus));
        return load();
    }

    /** createAndGo(4): the device starts writing the file. */
    public boolean add() throws MibBeanException {
        // Only the row status is written; the device fills in the transaction id and the status.
        setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /** destroy(6): the device drops the transaction and its file. */
    public boolean delete() throws MibBeanException {
        // Destroying the row also drops the file named by its transaction id.
        setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }
}
