package com.fenterix.broadband.cft.workers;

/**
 * The transfers in progress, as shown.
 */
public interface IProcessBundle
{
    /**
     * Both bars of the pair are added; ProcessBundle does this later on the Swing thread.
     */
    void addProcess(IProcessPair pair);

    void removeProcess(IProcessPair pair);
}
