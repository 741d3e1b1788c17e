package com.fenterix.nfms.client.model;

import org.jdom.Element;

/**
 * A report's "ne" element as a table cell: shown and sorted by its name (a reset report's ne_label).
 */
public class SortableNeElement implements Comparable {

	private final Element ne;

	public SortableNeElement(Element ne) {
		this.ne = ne;
	}

	public Element getElement() {
		return ne;
	}

	public String toString() {
		String name = ne.getAttributeValue("name");
		if (name == null)
			name = ne.getAttributeValue("ne_label");
		return name == null ? "" : name;
	}

	/**
	 * Compares by the shown name. An NE with neither name attribute counts as "" and sorts first.
	 */
	public int compareTo(Object o) {
		return toString().compareTo(o.toString());
	}
}
