/*
 * Defines the operations every CMI store offers (add, modify, delete and three lookups), plus two
 * helpers that build an OperationResult from an error code, a message and optionally an exception.
 */
package com.fenterix.inms.upm.server.customized.cmi;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.util.misc.OperationResult;

import java.util.List;

public abstract class CMIDataSource
{

public abstract OperationResult addCMI(CustomizedMI cmi);

public abstract OperationResult modifyCMI(CustomizedMI cmi);

public abstract OperationResult deleteCMI(CustomizedMI cmi);

public abstract List getAllCMI();

public abstract List getAllCMIByMT(MeasurementType mt);

public abstract CustomizedMI getCMIByName(String name, int type);

public OperationResult newOperationResult(int errorCode, String msg)
{
    OperationResult or = new OperationResult();
    or.setErrorCode(errorCode);
    or.setMessage(msg);
    return or;
}

/**
 * Same as the two-argument form but also attaches the exception, as the database store does for
 * its code 3 failures.
 */
public OperationResult newOperationResult(int errorCode, String msg,
                                             Exception e)
{
    OperationResult or = new OperationResult();
    or.setErrorCode(errorCode);
    or.setMessage(msg);
    or.setException(e);
    return or;
}
}
