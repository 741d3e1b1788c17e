package com.fenterix.broadband.cft.workers;

import com.fenterix.broadband.cft.unit.IUnit;

/**
 * The side files are downloaded from to nodes (this host's or the server's files).
 */
public interface IDownloadSource
{
    /**
     * Checked before a download is queued, together with the destination's check.
     */
    boolean checkDownloadSource();

    IUnit[] getSelectedUnits();

    void reportAccessRestriction();
}
