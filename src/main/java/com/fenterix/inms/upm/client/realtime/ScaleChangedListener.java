package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMOidInstance;

/**
 * Told when the user sets a new scale for the curve of an oid instance.
 */
public interface ScaleChangedListener
{
    /**
     * ScaleSettingDialog only passes a scale that is positive and finite.
     */
    void updateScale(PMOidInstance oidInstance, double scale);
}
