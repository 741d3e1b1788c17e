/*
 * One node of a browsable tree, with its display data, backing object, load parameters and links
 * up and down, ordered through Comparable.
 */
package com.fenterix.broadband.cft.unit;

import java.io.Serializable;

import javax.swing.Icon;

public interface IUnit extends Comparable, Serializable {
	public String getName();

	public Icon getIcon();

	public long getSize();

	public Object getUserObject();

	public ILoadPara getLoadInfo();

	public IUnit getParent();

	public IUnit[] getChildren();

	public boolean hasChidren();

	public boolean isLeaf();
}
