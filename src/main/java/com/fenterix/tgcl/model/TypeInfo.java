package com.fenterix.tgcl.model;

import java.io.Serializable;

/**
 * The type of an element, known by its name. Types with the same name are equal, so a type can
 * serve as the key of the per-type default properties in UIParams.
 * 
 */
public class TypeInfo implements Serializable {
	/**
	 * @param name
	 *            the type name, such as an object type of the topology map
	 */
	public TypeInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof TypeInfo))
			return false;
		String otherName = ((TypeInfo) obj).name;
		// Two types without a name are equal.
		return name == null ? otherName == null : name.equals(otherName);
	}

	public int hashCode() {
		// Agrees with equals: the hash of the name, or 0 when there is no name.
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		// Null when the type has no name.
		return name;
	}

	private final String name;
}
