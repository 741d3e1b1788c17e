/*
 * Decides whether a topology map leaf matches the given filter criteria.
 */
package com.fenterix.nfms.epi;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

public interface IEmsFilter {
	public boolean isMatchedNe(UMapLeaf aInLeaf, TopoFiltCriteria aInFilter);
}
