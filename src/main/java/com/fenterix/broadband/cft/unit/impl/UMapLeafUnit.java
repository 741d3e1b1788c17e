/*
 * Shows a leaf symbol of the topology map as a tree unit for a network node. It always reports
 * itself as a non-leaf and holds a child list filled by callers, while its parent is looked up
 * from the topology on demand instead of being stored. Its fixed load parameters give
 * NodeFileUnit.newFileUnit the base path and port, so the node's direct entries get paths such as
 * "/name".
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.ILoadPara;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

public class UMapLeafUnit implements IMutableUnit {
	private UMapLeaf mapLeaf;

	private ILoadPara loadPara;

	private List children;

	public UMapLeafUnit(UMapLeaf mapLeaf) {
		this.mapLeaf = mapLeaf;
		children = new ArrayList();
		// node root path on the standard TFTP port
		loadPara = new NodeLoadPara("/",69);
	}

	/**
	 * The parent comes from the topology in getParent, so it cannot be set.
	 */
	public void setParent(IMutableUnit parent) {
		throw new UnsupportedOperationException(
				"UMapLeafUnit does not support this method!");
	}

	public void addChild(IMutableUnit child) {
		children.add(child);
	}

	public void removeChild(IMutableUnit child) {
		children.remove(child);
	}

	public void clearChildren() {
		children.clear();
	}

	/**
	 * Returns the first child whose name matches, or null when none does.
	 */
	public IMutableUnit getChild(String name) {
		Iterator it = children.iterator();
		while (it.hasNext()) {
			IMutableUnit unit = (IMutableUnit) it.next();
			if (unit.getName().equals(name)) {
				return unit;
			}
		}
		return null;
	}

	public String getName() {
		return mapLeaf.getLabel();
	}

	public Icon getIcon() {
		return UIResource.getIcon("tftp.node.icon");
	}

	public Object getUserObject() {
		return mapLeaf;
	}

	public ILoadPara getLoadInfo() {
		return loadPara;
	}

	/**
	 * Resolves the parent symbol id through the topology map client on each call. No id, or an
	 * unknown sub map, gives null.
	 */
	public IUnit getParent() {
		String parentSymbolId = ((UMapSymbol) getUserObject())
				.getParentSymbolId();
		if (parentSymbolId != null) {
			USubMap subMap = ServiceAccessor.getTopoMapClient().getSubMap(
					parentSymbolId);
			if (subMap != null) {
				return new USubMapUnit(subMap);
			}
		}
		return null;
	}

	public IUnit[] getChildren() {				
		return (IUnit[]) children.toArray(new IUnit[children.size()]);
	}

	public boolean hasChidren() {
		return children.size()!=0;
	}

	/**
	 * Always false, even with no children, so compareTo sorts this unit among folders.
	 */
	public boolean isLeaf() {
		return false;
	}

	/**
	 * Accepts any IUnit: leaves sort first, then names order. Against a leaf unit this returns 1.
	 */
	public int compareTo(Object o) {
		IUnit unit=(IUnit)o;
		if((isLeaf()&&unit.isLeaf())||(!isLeaf()&&!unit.isLeaf())){
			return getName().compareTo(unit.getName());
		}else if(isLeaf()){
			return -1;
		}else {
			return 1;
		}
	}

	public boolean equals(Object obj) {
		if(this==obj)return true;
		if(obj==null||!(obj instanceof UMapLeafUnit))return false;
		UMapLeafUnit unit=(UMapLeafUnit)obj;
		// Identity is the symbol id, so two units wrapping different objects for the same symbol
		// are equal.
		return this.mapLeaf.getSymbolId().equals(((UMapSymbol)unit.getUserObject()).getSymbolId());
	}

	public int hashCode() {
		return mapLeaf.getSymbolId().hashCode();
	}

	public String toString() {
		
		return getUserObject().toString();
	}

	public long getSize() {
		return  0;
	}

}
