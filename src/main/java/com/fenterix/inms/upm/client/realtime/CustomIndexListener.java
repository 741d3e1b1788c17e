package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.List;

/**
 * Callback that receives a NamePair together with a list of instances for it.
 */
public interface CustomIndexListener
{
    void customInstance(NamePair objectNamePair, List instanceList);
}
