package com.fenterix.inms.topodb;

import java.util.List;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;

/**
 * Deletes a whole group: names the symbols to delete with it.
 */
public interface DeleteWholeGroupInf
{
    /**
     * Gives the symbols deleted along with the group.
     */
    public List<UMapSymbol> getDeletedSymbols(USubMap group);
}
