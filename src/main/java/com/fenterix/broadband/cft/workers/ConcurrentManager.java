package com.fenterix.broadband.cft.workers;

import com.fenterix.broadband.cft.unit.IUnit;

import java.util.HashSet;
import java.util.Set;

/**
 * The nodes an operation (mount, transfer, erase) is running on, so that no second operation
 * starts on a node before the first has finished.
 */
public class ConcurrentManager
{
    private static final ConcurrentManager instance = new ConcurrentManager();

    /**
     * Membership goes by the units' equals and hashCode, so a unit counts as busy only if it
     * equals one that was added.
     */
    private final Set<IUnit> operatingUnits = new HashSet<IUnit>();

    private ConcurrentManager()
    {
    }

    public static ConcurrentManager getInstance()
    {
        return instance;
    }

    /**
     * Every access takes this instance's lock, since runners on different threads add, check and
     * remove units.
     */
    public synchronized boolean isOperationUnit(IUnit unit)
    {
        return operatingUnits.contains(unit);
    }

    public synchronized void addOperatingUnit(IUnit unit)
    {
        operatingUnits.add(unit);
    }

    public synchronized void removeOperatingUnit(IUnit unit)
    {
        operatingUnits.remove(unit);
    }
}
