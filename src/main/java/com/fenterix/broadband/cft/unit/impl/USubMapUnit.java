/*
 * Wraps a topology sub map as a tree unit for a site, the branch level above the node units.
 * Parent and children are asked of the topology map client on every call, so each call returns new
 * unit objects and nothing is stored here. getRoot starts the tree from the client's root map.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.ILoadPara;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;

public class USubMapUnit implements IUnit {

	private USubMap map;

	public USubMapUnit(USubMap map) {
		this.map = map;
	}

	public static USubMapUnit getRoot() {
		USubMap rootMap = ServiceAccessor.getTopoMapClient().getRootMap();
		return new USubMapUnit(rootMap);
	}

	public String getName() {
		return map.getLabel();
	}

	public Icon getIcon() {
		return UIResource.getIcon("tftp.site.icon");
	}

	public Object getUserObject() {
		return map;
	}

	/**
	 * Sites carry no load parameters, so callers must handle a null result.
	 */
	public ILoadPara getLoadInfo() {
		return null;
	}

	public IUnit getParent() {
		String parentSymbolId = ((USubMap) getUserObject()).getParentSymbolId();
		if (parentSymbolId != null) {
			USubMap subMap = ServiceAccessor.getTopoMapClient().getSubMap(
					parentSymbolId);
			if (subMap != null) {
				return new USubMapUnit(subMap);
			}
		}
		return null;
	}

	/**
	 * Sub maps become USubMapUnit and leaves become UMapLeafUnit; symbols of any other kind are
	 * dropped. The leaf units are new, so their child lists start empty.
	 */
	public IUnit[] getChildren() {
		Vector childVector = ServiceAccessor.getTopoMapClient().getMapTree(
				(USubMap) getUserObject());
		List childList = new ArrayList();
		if (childVector != null) {
			Iterator it = childVector.iterator();
			while (it.hasNext()) {
				UMapSymbol child = (UMapSymbol) it.next();
				if (child instanceof USubMap) {
					childList.add(new USubMapUnit((USubMap) child));
				} else if (child instanceof UMapLeaf) {
					childList.add(new UMapLeafUnit((UMapLeaf) child));
				}
			}
		}
		return (IUnit[]) childList.toArray(new IUnit[childList.size()]);

	}

	/**
	 * Tests the raw symbol list without converting it, and a null list counts as empty.
	 */
	public boolean hasChidren() {
		Vector childVector = ServiceAccessor.getTopoMapClient().getMapTree(
				(USubMap) getUserObject());
		if (childVector != null) {
			return !(childVector.size() == 0);
		}
		return false;
	}

	/**
	 * Always false, so compareTo sorts sites among folders.
	 */
	public boolean isLeaf() {
		return false;
	}

	public int compareTo(Object o) {
		IUnit unit = (IUnit) o;
		if ((isLeaf() && unit.isLeaf()) || (!isLeaf() && !unit.isLeaf())) {
			return getName().compareTo(unit.getName());
		} else if (isLeaf()) {
			return -1;
		} else {
			return 1;
		}
	}

	public String toString() {
		return getUserObject().toString();
	}

	/**
	 * Equality is by symbol id, which matches hashCode.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof USubMapUnit))
			return false;
		USubMapUnit unit = (USubMapUnit) obj;
		return this.map.getSymbolId().equals(
				((UMapSymbol) unit.getUserObject()).getSymbolId());
	}
	public int hashCode(){
		return map.getSymbolId().hashCode();
	}

	public long getSize() {
		return 0;
	}

}
