/*
 * Data source whose add, modify and delete calls change nothing and only report success with error
 * code 0, while every read is passed straight to the CMIInfoKit singleton.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.server.commoninfo.CMIInfoKit;
import com.fenterix.util.misc.OperationResult;

import java.util.List;

public class CMIFileDataSource extends CMIDataSource {

    @Override
    public OperationResult addCMI(CustomizedMI cmi) {
        // No storage is touched and the argument is never inspected, so even a null CMI gets code
        // 0 and the success message; modify and delete below behave the same way.
        return newOperationResult(0, CMIConstant.CMISERVICE_SUCCESS_MSG);
    }

    @Override
    public OperationResult modifyCMI(CustomizedMI cmi) {
        return newOperationResult(0, CMIConstant.CMISERVICE_SUCCESS_MSG);
    }

    @Override
    public OperationResult deleteCMI(CustomizedMI cmi) {
        return newOperationResult(0, CMIConstant.CMISERVICE_SUCCESS_MSG);
    }

    @Override
    public List getAllCMI() {
        // The list comes from the shared kit and is handed back unchanged, with no filtering or
        // wrapping at this level.
        return CMIInfoKit.getInstance().getAllCMI();
    }

    @Override
    public List getAllCMIByMT(MeasurementType mt) {
        return CMIInfoKit.getInstance().getAllCMIByMT(mt);
    }

    @Override
    public CustomizedMI getCMIByName(String customizedMIName, int operationType) {
        return CMIInfoKit.getInstance().getCMIByName(customizedMIName, operationType);
    }

}
