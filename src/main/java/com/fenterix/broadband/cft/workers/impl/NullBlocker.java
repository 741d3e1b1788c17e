package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IBlocker;

/**
 * A blocker that holds nobody, for operations run without a waiting dialog.
 */
public class NullBlocker implements IBlocker
{
    public void block()
    {
    }

    public void pass()
    {
    }

    public boolean isCancelFlag()
    {
        // Never reports a cancel, so operations run without a dialog go to the end.
        return false;
    }
}
