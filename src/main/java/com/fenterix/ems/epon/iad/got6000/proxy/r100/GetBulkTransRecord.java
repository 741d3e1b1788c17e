/*
 * Manages one bulk-get transaction record on the device through an SNMP-backed MIB bean keyed by
 * slot index and table id. getNeFileName replaces any existing record with a new one, polls its
 * status once a second until it is ready, and turns its transaction id into the name of the file
 * the device prepared. Callers fetch that file afterwards and then call delete to remove the
 * record.
 */
package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.em.standard.snmp.ISnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;

public class GetBulkTransRecord {
    private ILogger fLogger=LoggerController.createLogger(GetBulkTransRecord.class);
    private GponTableFtpBulkGetTransTable mibBean;
    private final String ipAddress;
    private final Integer tableId;
    private final ISnmpParameter fParameter;
    private final Integer slotIndex;

    public GetBulkTransRecord(Integer slotIndex,Integer tableId,ISnmpParameter aParameter) {
        this.slotIndex=slotIndex;
        this.tableId=tableId;
        this.fParameter = aParameter;
        this.ipAddress =aParameter.getTargetHost();
        init();
    }

    private void init() {
        // A fresh SnmpProxy is built over the same parameter object, so the bean's SNMP calls use
        // the caller's host, communities and timeouts.
        ISnmpProxy snmpProxy = new SnmpProxy(fParameter);
        mibBean = new GponTableFtpBulkGetTransTable(snmpProxy);
        
        mibBean.setGponModuleEntityFid(slotIndex);
        mibBean.setGponTableTftpBulkGetTableId(tableId);
    }

    public String getNeFileName() {
        String neFileName=null;
        try {
            mibBean.retrieve();// first get; remove an existing record
            // A record counts as existing when retrieve leaves a transaction id set; deleting it
            // first lets add() start a fresh transaction.
            if (mibBean.getGponTableTftpBulkGetTransactionId() != null) {
                mibBean.delete();
            }

            // create a new one
            mibBean.add();
            // Status polling happens inside isSuccess; false means the record failed, reported an
            // unknown status, or the poll threw.
            if (isSuccess()) {
                String transactionId = mibBean.getGponTableTftpBulkGetTransactionId().toString();
                neFileName = buildNeFileName(transactionId);
                fLogger.debug("This ftp file["+neFileName+"] is ready on NE["+ipAddress+"; try to download it.");
            } else {
                fLogger.error("Can't create the ftp file in NE["+ipAddress+"]. Its state is "+mibBean.getGponTableTftpBulkGetTransactionStatus());
            }
        } catch (Exception e) {
            // Any exception from retrieve, delete, add or reading the transaction id is logged and
            // leaves the name null.
            fLogger.error(String.format("Can't create the FTP File in NE [%s], mibBean : %s",
                            ipAddress, mibBean));
        }
        
        return neFileName;
    }

    private String buildNeFileName(String transactionId) {
        // For transaction id 42 this gives "_table_bulkget_42.zip".
        return "_table_bulkget_" + transactionId + ".zip";
    }

    /**
     * Waits one second, re-reads the record and maps its status: 2 means ready, 1 and 3 mean
     * failure, 4 means still preparing and repeats the wait by recursion; null, any other value or
     * an exception give false. Statuses 4, 4, 2 take three reads, about three seconds, and return
     * true.
     */
    private boolean isSuccess() {
        try {
            Thread.sleep(1000); // sleep 1 second.
            mibBean.retrieve();

            if (mibBean.getGponTableTftpBulkGetTransactionStatus() == null) {
                return false;
            }
            switch (mibBean.getGponTableTftpBulkGetTransactionStatus()) {
            case 2:
                return true;
            case 1:
            case 3:
                return false;
            case 4:
                fLogger.debug("mmh, NE["+ipAddress+"] is still preparing the ftp file and not ready yet, just sleep 1 seconds and try again.");
                return isSuccess();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void delete() {
        try {
            // A failed delete is only logged, so callers carry on whether or not the record was
            // removed.
            mibBean.delete();
            fLogger.debug("[GetBulkTransRecord.delete()] The record has been deleted.");
        } catch (MibBeanException e) {
            fLogger.error(String.format("[GetBulkTransRecord.delete()] Delete get bulk trans record error: . %s, mibBean info: %s",
                            e.getMessage(), mibBean));
        }
    }
}
