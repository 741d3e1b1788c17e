/*
 * Immutable record of one user operation (target object, description, level and outcome), which
 * ServiceAccessor.log turns into an operation-log entry.
 */
package com.fenterix.broadband.cft.client;

public class LogInfoWrapper {
    private boolean isSuccess;
    private int level;
    private String opObj;

    private String opDesc;

    /**
     * The shorter constructors default the level to 5; this one also defaults the outcome to
     * success.
     */
    public LogInfoWrapper(String opObj, String opDesc) {
        this(5, opObj, opDesc, true);
    }

    public LogInfoWrapper(String opObj, String opDesc, boolean isSuccess) {
        this(5, opObj, opDesc, isSuccess);
    }

    public LogInfoWrapper(int level, String opObj, String opDesc, boolean isSuccess) {
        this.level = level;
        this.opObj = opObj;
        this.opDesc = opDesc;
        this.isSuccess = isSuccess;
    }

    public String getOpDesc() {
        return this.opDesc;
    }

    public int getLevel() {
      return this.level;
    }

    public String getOpObj() {
        return this.opObj;
    }


    public boolean isSuccess() {
        return isSuccess;
    }
}
