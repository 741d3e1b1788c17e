package com.fenterix.broadband.cft.workers;

/**
 * The progress of a transfer as shown: a text and a count of blocks out of a maximum. A part
 * progress passes its steps on to the total progress it refers to.
 */
public interface IProcess
{
    void setMax(int max);

    /**
     * value is a block count from 0 to the last setMax; Process draws it on the Swing thread.
     */
    void update(int value);

    void updateText(String text);

    /**
     * A part progress refers to its pair's total progress, and its steps are added there.
     */
    void setRefProcess(IProcess process);
}
