/*
 * Singleton facade for customized measurement items. Add, modify and delete first check that the
 * service is initialized and that the item is non-null, then log and hand the work to the
 * CMIDataSourceMgr singleton. Reads log their arguments and delegate to the same manager. The list
 * returned by a measurement-type query is turned into a typed array here.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceLocalIntf;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.util.misc.OperationResult;

import java.io.Serializable;
import java.util.List;

public class CMIService implements CMIServiceLocalIntf, Serializable {
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static CMIService instance = null;

    /**
     * Set to true by the constructor; assertInitialized throws IllegalStateException whenever this
     * is still false.
     */
    private boolean initialized = false;

    private CMIService() {
        try {
            this.initialized = true;
        } catch (Exception e) {
            PMLog.logCMI(e);
        }
    }

    private void assertInitialized() {
        if (!this.initialized) throw new IllegalStateException("DB Connection hasn't been initialized!");
    }

    /**
     * Synchronized so that concurrent first calls cannot each create an instance; the check and
     * the assignment run under the class lock.
     */
    public static synchronized CMIService getInstance() {
        if (null == instance) instance = new CMIService();
        return instance;
    }

    @Override
    public OperationResult addCMI(CustomizedMI cmi) {
        this.assertInitialized();
        // The null check must come before the log line, because cmi.toString() on null would throw
        // NullPointerException; a null item gets error code 1 without reaching the data source.
        if (isNull(cmi)) {
            return newOperationResult(1, CMIConstant.CMISERVICE_CMI_NULL_MSG);
        }
        PMLog.logCMI("Add CMI:" + cmi.toString());
        return CMIDataSourceMgr.getInstance().addCMI(cmi);
    }

    @Override
    public OperationResult modifyCMI(CustomizedMI cmi) {
        this.assertInitialized();
        if (isNull(cmi)) {
            return newOperationResult(1, CMIConstant.CMISERVICE_CMI_NULL_MSG);
        }
        PMLog.logCMI("Modify CMI:" + cmi.toString());
        return CMIDataSourceMgr.getInstance().modifyCMI(cmi);
    }

    @Override
    public OperationResult deleteCMI(CustomizedMI cmi) {
        this.assertInitialized();
        if (isNull(cmi)) {
            return newOperationResult(1, CMIConstant.CMISERVICE_CMI_NULL_MSG);
        }
        PMLog.logCMI("delete CMI:" + cmi.toString());
        return CMIDataSourceMgr.getInstance().deleteCMI(cmi);
    }

    @Override
    public CustomizedMI[] getAllCMIByMT(MeasurementType mt) {
        this.assertInitialized();
        PMLog.logCMI("getAllCMIByMT :mt = " + mt);
        List result = CMIDataSourceMgr.getInstance().getAllCMIByMT(mt);
        // The array is presized to the list, so an empty list yields a zero-length array; the
        // result list must be non-null or size() throws.
        return (CustomizedMI[]) result.toArray(new CustomizedMI[result.size()]);
    }

    @Override
    public CustomizedMI getCMIByName(String cmiName, int operationType) {
        PMLog.logCMI("getCMIByName: name = " + cmiName + "; type = " + operationType);
        return CMIDataSourceMgr.getInstance().getCMIByName(cmiName,operationType);
    }

    @Override
    public boolean checkCMIByName(String cmiName, int operationType) {
        PMLog.logCMI("checkCMIByName: name = " + cmiName + "; type = " + operationType);
        // A null or zero-length name answers false at once, without querying the data source
        // manager.
        if (isEmpty(cmiName)) return false;
        return CMIDataSourceMgr.getInstance().checkCMIByName(cmiName, operationType);
    }

    private boolean isEmpty(String aString) {
        return ((aString == null) || (aString.length() == 0));
    }

    /**
     * Every result built here is also written to the CMI log with its message.
     */
    private OperationResult newOperationResult(int errorCode, String msg) {
        PMLog.logCMI("the operation result:" + msg);
        OperationResult operationResult = new OperationResult();
        operationResult.setErrorCode(errorCode);
        operationResult.setMessage(msg);
        return operationResult;
    }

    private boolean isNull(Object object) {
        return (object == null);
    }
}
