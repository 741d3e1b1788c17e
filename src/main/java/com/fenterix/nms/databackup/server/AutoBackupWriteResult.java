/*
 * Prints each backup result message to standard output as one line.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.inf.IWriteResult;

public class AutoBackupWriteResult implements IWriteResult {
    public void writeResult(String str) {
        System.out.println(str);

    }

}
