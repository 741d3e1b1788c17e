/*
 * Database access conditions: the parent's date range and level plus a fixed operation id, with
 * the default result of -111.
 */
package com.fenterix.nms.logdb;

public class DBAccessConditions extends com.fenterix.nms.logdb.Conditions {
    public DBAccessConditions(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, int logLevel, int operationID) {
        super(startYear, startMonth, startDay, endYear, endMonth, endDay, logLevel);
        m_iOperationID = operationID;
    }

    public int getOperationID()
    {
        return m_iOperationID;
    }

    private int m_iOperationID;
}
