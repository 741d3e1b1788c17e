package com.fenterix.inms.topodb;

import com.fenterix.common.topo.model.UMapSymbol;

/**
 * An EMS's say on deleting its NEs; registered in conf/NEDeleteCheckers.xml (NEDeleteMgr).
 */
public interface DeleteNECheckerInf
{
    /** Whether the checker speaks for NEs of this type. */
    public boolean isForNEType(String neType);

    /** Null when the NE may be deleted, else the reason it may not. */
    public String canBeDeleted(String neName, String neType);

    /** Work before the NE's map symbol is deleted; null when done, else the reason it failed. */
    public String preDelete(UMapSymbol symbol);
}
