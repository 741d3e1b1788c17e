/*
 * Picks the collector with the most free node slots, meaning maximum nodes minus assigned nodes.
 * It returns that collector's list index, or -1 when the list is empty or every collector is full.
 */
package com.fenterix.inms.upm.server.collectorManager;

import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;

import java.util.List;

public class BasicDispatchPolicyImpl
        implements DispatchPolicyIntf
{

    /**
     * choose the idlest collector
     */
    public int isSomeCollectorAvailable(List s_collectorsList)
    {
        int bestFitIndex = -1;
        if (!s_collectorsList.isEmpty())
        {
			int size = s_collectorsList.size();
			int bestScope = -1;
			for(int i=0;i<size;i++){
			    CollectorInfo aCol = (CollectorInfo)s_collectorsList.get(i);
				int assignedNodes = aCol.getAssignedNodeCount();
				int maxCapacity = aCol.getMaxNodes();
				// Collectors with assigned >= max are skipped, so full or over-assigned ones never
				// win.
				if( maxCapacity>assignedNodes ){
					int scope = maxCapacity - assignedNodes;
					// The strict > keeps the first collector among ties. Example: (max 10,
					// assigned 7) scores 3 and (max 8, assigned 2) scores 6, so index 1 is
					// returned.
					if( scope>bestScope){
						bestFitIndex = i;
						bestScope = scope;
					}
				}
        	}        
        }
        return bestFitIndex;
    }

}
