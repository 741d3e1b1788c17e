/*
 * Runs before an NE's map symbol is deleted, clearing the ONU and splitter symbols drawn under its
 * view. isForNEType accepts every type, and canBeDeleted and both hooks always return null.
 * preDelete collects the view's contents with getFullMapTree and deletes all ONU leaves first. It
 * then deletes each splitter together with the submap that holds it, and only logs a count of
 * whatever is left.
 */
package com.fenterix.ems.epon.topo.impl;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topodb.DeleteNECheckerInf;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class DeleteChecker implements DeleteNECheckerInf {

	public boolean isForNEType(String neType) {
		return true;
	}

	public String canBeDeleted(String neName, String neType) {
		// deletion is always allowed
		return null;
	}

	// removes the onu and splitter symbols below the NE's view
	public String preDelete(UMapSymbol symbol) {
		try {
			UMapAPI mapAPI = UAPIProxyImpl.getProxyHandle().getMapAPI();
			String phantomViewId = symbol.getViewSymbolId();
			// A symbol without a view has nothing below it to clear, so the method returns null at
			// once.
			if (phantomViewId != null) {
				List<UMapSymbol> all = new LinkedList<UMapSymbol>();

				all.addAll(this.getFullMapTree(mapAPI, phantomViewId));

				List<UMapSymbol> deleted = new LinkedList<UMapSymbol>();
				for (Iterator<UMapSymbol> i = all.iterator(); i.hasNext();) {
					UMapSymbol child = i.next();
					// Each deletion has its own try, so one failing symbol does not stop the rest;
					// only symbols actually deleted are dropped from all.
					try {
						if ("__onu__".equalsIgnoreCase(child.getObjType())) {
							mapAPI.deleteMapSymbol(-1, child);
							deleted.add(child);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				all.removeAll(deleted);
				deleted.clear();
				// delete the splitter next
				for (Iterator<UMapSymbol> i = all.iterator(); i.hasNext();) {
					UMapSymbol child = i.next();
					try {
						if ("__splitter__".equalsIgnoreCase(child.getObjType())) {
							mapAPI.deleteMapSymbol(-1, child);
							deleted.add(child);

							// also delete the submap holding the splitter
							UMapSymbol parent = mapAPI.getObject(child
									.getParentSymbolId());
							if (parent != null) {
								mapAPI.deleteMapSymbol(-1, parent);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				all.removeAll(deleted);
				deleted.clear();
				// now all others
				if (!all.isEmpty()) {
					System.err.println("Something left. " + all.size());
				}
				all.clear();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Walks depth first: submaps are descended into but not added themselves, a splitter's
	 * children are added before the splitter, and links and leaves are added as found. An
	 * exception stops the walk at that level and returns what was gathered so far.
	 */
	private List<UMapSymbol> getFullMapTree(UMapAPI api, String parentSymbolId) {
		List<UMapSymbol> all = new LinkedList<UMapSymbol>();
		try {
			Vector<UMapSymbol> tree = api.getMapTree(parentSymbolId);
			for (Iterator<UMapSymbol> i = tree.iterator(); i.hasNext();) {
				UMapSymbol child = i.next();
				if (child instanceof USubMap) {
					all.addAll(this.getFullMapTree(api, child.getSymbolId()));
				} else if (child instanceof UMapLeaf) {
					// collect the symbols below a splitter as well
					if ("__splitter__".equalsIgnoreCase(child.getObjType())) {
						all.addAll(this.getFullMapTree(api, child
								.getSymbolId()));
					}

					all.add(child);
				} else if (child instanceof UMapLink) {
					all.add(child);
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return all;

	}

	public String postDelete(UMapSymbol symbol) {
		return null;
	}
}
