/*
 * Adds an operation id and a network source to the date-range conditions; both are set only at
 * construction, since no setters exist.
 */
package com.fenterix.nms.logdb;

public class CmdConditions extends com.fenterix.nms.logdb.Conditions{
    public CmdConditions(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, int logLevel, int operationID,String NetSource)
    {
        // The parent turns the year, month and day parts into start and end Date values.
        super(startYear, startMonth, startDay, endYear, endMonth, endDay, logLevel);
        m_iOperationID = operationID;
        theNetSource = NetSource;
    }

    public int getOperationID()
    {
        return m_iOperationID;
    }

    private int m_iOperationID;
    private String theNetSource;
    
    public String getNetSource(){
            return theNetSource;
    }
}
