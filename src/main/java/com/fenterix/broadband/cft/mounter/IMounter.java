package com.fenterix.broadband.cft.mounter;

import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.unit.IMutableUnit;

/**
 * Reads the file tree of a node of one type and hangs it under the node's unit.
 */
public interface IMounter
{
    /**
     * Throws MountException when the node's files cannot be read.
     */
    void mount(Context context, IMutableUnit root) throws MountException;
}
