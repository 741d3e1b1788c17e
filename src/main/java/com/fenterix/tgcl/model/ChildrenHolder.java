package com.fenterix.tgcl.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Class for ChildrenHolder and inherits from holder
 */
public class ChildrenHolder extends Holder 
{
	/**
	 * Constructor
	 */
	public ChildrenHolder(){
		// No checks are made: one element may be held twice, and removeChild drops only its first
		// occurrence.
		children = new LinkedList<Element>();
	}

	/**
	 * Adds a new child to the container.
	 * @param aChild to be added
	 */
	public void addChild(Element aChild) {
		children.add(aChild);
	}

	/**
	 * Gets number of children in the container.
	 * @return number of children
	 */
	public int size() {
		return children.size();
	}

	/**
	 * Removes a child from the container.
	 * @param aChild to be removed from the container
	 */
	public void removeChild(Element aChild) {
		children.remove(aChild);
	}

	protected List<Element> children;
}
