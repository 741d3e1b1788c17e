/*
 * Declares only method signatures; because it extends the concurrent error reporter, an
 * implementation can also be told when a node is already busy.
 */
package com.fenterix.broadband.cft.workers;

import com.fenterix.broadband.cft.unit.IUnit;

/**
 * The nodes side that files are downloaded to.
 */
public interface IDownloadDestination extends IConcurrentErrorReporter
{
    boolean checkDownloadDestination();

    boolean hasEnoughFlashSize(long size);

    IUnit[] getDestUnits();

    IUnit getSrcNode();

    IUnit selectBaseUnit(IUnit nodeUnit);

    boolean confirmRefresh(IUnit unit);

    void refresh();
}
