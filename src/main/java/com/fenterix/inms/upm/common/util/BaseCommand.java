/*
 * Abstract serializable base for commands that carry an operation type and a result code.
 */
package com.fenterix.inms.upm.common.util;

public abstract class BaseCommand implements java.io.Serializable {

    public static final int OBJ_TYPE_BUSYHOUR = 1;
    public  static final int CMD_ADD = 1;
    public static final int CMD_UPDATE = 2;
    public static final int CMD_DELETE = 3;
    public static final int CMD_INIT = 100;
    public static final int CMD_NONE = -100;
    public static final int CMD_RESULT_SUCCEED = 0;
    public static final int CMD_RESULT_FAILED = -1;

    /**
     * A new command has type CMD_NONE and counts as CMD_RESULT_FAILED until setCmdResult records
     * another result.
     */
    private int cmdType = CMD_NONE;
    private int commandResult = CMD_RESULT_FAILED;

    public void setCmdResult(int result) {
        commandResult = result;
    }

    public int getCmdResult() {
        return commandResult;
    }

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType_) {
        cmdType = cmdType_;
    }
}
