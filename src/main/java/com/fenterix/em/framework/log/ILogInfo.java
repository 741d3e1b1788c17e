package com.fenterix.em.framework.log;

/**
 * An operation log entry: the object operated on, the operation, its annotation and its status
 * (1 completed, 2 failed).
 */
public interface ILogInfo {
    String getOperationObject();

    String getOperation();

    void setOperation(String anOperation);

    String getAnnotation();

    short getStatus();

    /**
     * 1 for completed, 2 for failed.
     */
    void setStatus(short aStatus);
}
