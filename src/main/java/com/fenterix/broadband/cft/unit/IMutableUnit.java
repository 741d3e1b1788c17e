/*
 * A unit whose parent link and child list can be edited in memory, with lookup of a child by name.
 */
package com.fenterix.broadband.cft.unit;

public interface IMutableUnit extends IUnit {
	public void setParent(IMutableUnit parent);

	public void addChild(IMutableUnit child);

	public void removeChild(IMutableUnit child);

	public void clearChildren();

	public IMutableUnit getChild(String name);

}
