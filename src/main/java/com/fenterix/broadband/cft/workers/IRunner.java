package com.fenterix.broadband.cft.workers;

/**
 * One piece of transfer work, run by a runner manager's thread.
 */
public interface IRunner extends Runnable
{
    /**
     * getName names the runner's thread; getDisplayName is the text shown in the waiting list.
     */
    String getName();

    String getDisplayName();
}
