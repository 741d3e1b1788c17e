/*
 * In-memory demo implementation that keeps items in a static HashMap keyed by item name. Each call
 * to getInstance builds a sample item named "cmi" against a demo measurement type and tries to add
 * it. Only add, lookup and existence checks use the map; delete, modify and the measurement-type
 * query return null.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceLocalIntf;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.util.misc.OperationResult;

import java.util.HashMap;

public class CMIServiceDemo implements CMIServiceLocalIntf {
    /**
     * Shared by all instances: keys are item names and values are CustomizedMI objects. HashMap is
     * not synchronized, so concurrent access needs outside locking.
     */
    private static HashMap cmiMap = new HashMap();
    private static CMIServiceDemo instance;

    /**
     * Unsynchronized. The first call stores the sample item; every later call builds it again,
     * gets error code 4 from addCMI because the name "cmi" is already present, and leaves the map
     * unchanged.
     */
    public static CMIServiceDemo getInstance() {
        // for test
        MeasurementType mt = MeasurementInfoKit.getInstance()
                .getMeasurementType("upm", "upm", "DemoMeaType", "utWapgwProxyPmConn",
                                    "2.5.1");

        CustomizedMI cmi = null;
        cmi = new CustomizedMI("cmi", mt, "##utWapgwProxyPmConnUeCurrent##/##utWapgwProxyPmConnIcpCurrent##+1",
                               "utWapgwProxyPmConnUeCurrent/utWapgwProxyPmConnIcpCurrent+1", new String[]{
            "utWapgwProxyPmConnUeCurrent", "utWapgwProxyPmConnIcpCurrent"});
        if (instance == null) instance = new CMIServiceDemo();
        instance.addCMI(cmi);
        return instance;
    }

    @Override
    public OperationResult addCMI(CustomizedMI cmi) {
        if (cmi == null) {
            return newOperationResult(1, CMIConstant.CMISERVICE_CMI_NULL_MSG);
        }
        // The 0 passed here is ignored, since checkCMIByName looks only at the name. Duplicates
        // are refused with code 4 so an existing entry is never overwritten.
        if (checkCMIByName(cmi.getNamePair().name, 0)) {
            return this.newOperationResult(4, CMIConstant.CMISERVICE_CMI_ALREADY_EXISTS_MSG);
        }
        cmiMap.put(cmi.getNamePair().name, cmi);
        return this.newOperationResult(0, CMIConstant.CMISERVICE_SUCCESS_MSG);
    }

    @Override
    public boolean checkCMIByName(String cmiName, int operationType) {
        return cmiMap.containsKey(cmiName);
    }

    @Override
    public OperationResult deleteCMI(CustomizedMI cmi) {
        return null;
    }

    @Override
    public CustomizedMI[] getAllCMIByMT(MeasurementType mt) {
        return null;
    }

    @Override
    public CustomizedMI getCMIByName(String customizedMIName, int operationType) {
        // Unknown names, and a null key that was never stored, both fall through to the null
        // return.
        if (cmiMap.containsKey(customizedMIName)) return (CustomizedMI) cmiMap.get(customizedMIName);

        return null;
    }

    @Override
    public OperationResult modifyCMI(CustomizedMI cmi) {
        return null;
    }

    private OperationResult newOperationResult(int errorCode, String msg) {
        OperationResult operationResult = new OperationResult();
        operationResult.setErrorCode(errorCode);
        operationResult.setMessage(msg);
        return operationResult;
    }

    /**
     * Same as the two-argument form, but the result also carries the exception.
     */
    private OperationResult newOperationResult(int errorCode, String msg, Exception e) {
        OperationResult operationResult = new OperationResult();
        operationResult.setErrorCode(errorCode);
        operationResult.setMessage(msg);
        operationResult.setException(e);
        return operationResult;

    }
}
