package com.fenterix.broadband.cft.workers;

import com.fenterix.broadband.cft.unit.IUnit;

/**
 * The side files are uploaded to from a node (this host's or the server's files).
 */
public interface IUploadDestination
{
    boolean checkUploadDestination();

    /**
     * The unit that uploaded files and folders are made under, as the base unit.
     */
    IUnit getCurrentUnit();

    void refresh();
}
