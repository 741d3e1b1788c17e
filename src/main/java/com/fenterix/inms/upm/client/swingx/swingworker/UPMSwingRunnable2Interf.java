package com.fenterix.inms.upm.client.swingx.swingworker;

/**
 * A UPMSwingRunnableInterf told on the event thread just before and after its background work.
 */
public interface UPMSwingRunnable2Interf extends UPMSwingRunnableInterf
{
    /**
     * Called before the waiting dialog appears. afterBackGround() runs even after stop().
     */
    void beforeBackGround();

    void afterBackGround();
}
