package com.fenterix.ems.fm.inf;

/**
 * <p>Description: call back regularly to refresh the alarm data
 * reserve some time to do some updates such as update the process speed.</p>
 */
public interface AgeBasedUpdateInf
{

    /**
     * age update should be called after some
     * time interval.
     */
    void callUpdate();
}
