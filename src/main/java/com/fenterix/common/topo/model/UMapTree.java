/*
 * Indexes map symbols by parent symbol id: each key is a parent id and its value is a Vector of
 * the UMapSymbols placed under it. addSubMap first puts a fresh empty Vector under each submap's
 * own id, which replaces any list already stored there. Children added earlier under that id are
 * lost, so a submap should be added before the links and leaves that sit inside it. The submaps
 * themselves, the links and the leaves are then filed under their parents by addMapSymbol.
 */
package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class UMapTree implements Serializable{
	private Hashtable submapHt;

	public UMapTree() {
		submapHt = new Hashtable();
	}

	/**
	 * A null parent name selects the root entry "Root_Topo_View.netmap". An id that was never
	 * added returns null, not an empty Vector.
	 */
	public Vector getMapTree(String parentMapName) {
		if (parentMapName == null)
			parentMapName = "Root_Topo_View.netmap";

		if (submapHt == null)
			return null;

		return (Vector) submapHt.get(parentMapName);
	}

	public void addSubMap(Vector subMaps) {
		Vector ve;
		USubMap usm;

		for (int i = 0; subMaps != null && i < subMaps.size(); i++) {

			usm = (USubMap) subMaps.elementAt(i);

			if (usm == null)
				continue;

			ve = new Vector();
			submapHt.put(usm.getSymbolId(), ve);
		}
		addMapSymbol(subMaps);
	}

	public void addMapLink(Vector mapLinks) {
		addMapSymbol(mapLinks);
	}

	public void addMapLeaf(Vector mapLeaves) {
		addMapSymbol(mapLeaves);
	}

	private void addMapSymbol(Vector mapsymbols) {

		UMapSymbol ums;
		Vector ve;

		for (int i = 0; mapsymbols != null && i < mapsymbols.size(); i++) {

			ums = (UMapSymbol) mapsymbols.elementAt(i);

			// Symbols without their own id or a parent id are skipped silently. A parent seen for
			// the first time gets a new list.
			if (ums == null || ums.getSymbolId() == null || ums.getParentSymbolId() == null)
				continue;

			ve = (Vector) submapHt.get(ums.getParentSymbolId());

			if (ve == null) {
				ve = new Vector();
				submapHt.put(ums.getParentSymbolId(), ve);
			}
			ve.addElement(ums);
		}
	}
}
