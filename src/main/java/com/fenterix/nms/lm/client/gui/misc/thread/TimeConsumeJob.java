/*
 * Declares a job with a result-returning doInConstruct step and a separate doInFinished step.
 */
package com.fenterix.nms.lm.client.gui.misc.thread;

public interface TimeConsumeJob {
    Object doInConstruct();
    void doInFinished();
}
