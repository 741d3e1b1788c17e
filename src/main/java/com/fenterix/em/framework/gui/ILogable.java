package com.fenterix.em.framework.gui;

import com.fenterix.em.framework.log.ILogInfo;

/**
 * Something that writes operation log entries.
 */
public interface ILogable {
    /**
     * Writes one entry; its status is 1 for completed, 2 for failed.
     */
    void writeLog(ILogInfo anInfo);
}
