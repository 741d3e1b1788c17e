package com.fenterix.broadband.cft.workers;

/**
 * Holds the user (a waiting dialog) while an operation runs, until it passes; the user may cancel.
 */
public interface IBlocker
{
    /**
     * Meant to hold the caller until pass is called; NullBlocker returns at once.
     */
    void block();

    void pass();

    boolean isCancelFlag();
}
