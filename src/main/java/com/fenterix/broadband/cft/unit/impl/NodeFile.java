/*
 * A serializable record of one entry on a network node: its name, size, time text and leaf flag.
 * equals and hashCode use name, size and leaf flag but not the time, so two records that differ
 * only in time are equal. All three constructors store the name as given.
 */
package com.fenterix.broadband.cft.unit.impl;

import java.io.Serializable;

public class NodeFile implements Serializable {
	public static final char SEPERATOR_CHAR = '/';

	public static final String SEPERATOR = "/";

	private String name;

	private long size;

	private boolean isLeaf;
	private String time;
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public NodeFile(String name, long size, String time, boolean isLeaf) {
		this.name = name;
		this.size = size;
		this.time = time;
		this.isLeaf = isLeaf;
	}

	/**
	 * The name-only form makes a folder: size 0, not a leaf, and an empty time.
	 */
	public NodeFile(String name) {
		this.name = name;
		this.size = 0;
		this.isLeaf = false;
		this.time = "";
	}

	/**
	 * Leaves time null, unlike the name-only constructor, so getTime can return null.
	 */
	public NodeFile(String name, long size, boolean isLeaf) {
		this.name = name;
		this.size = size;
		this.isLeaf = isLeaf;
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof NodeFile)) {
			return false;
		} else {
			NodeFile file = (NodeFile) o;
			return (this.name.equals(file.name) && this.size == file.size && this.isLeaf == file.isLeaf);
		}
	}

	public int hashCode() {
		// The int hash widens to long for the XOR, and the cast keeps the low 32 bits. Example: a
		// name hash of 5 with size 3 gives 6.
		return (int) (name.hashCode() ^ size);
	}

	/**
	 * The time is not printed.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("File name: " + name + "\n");
		buffer.append("File size: " + size + "\n");
		buffer.append("Is leaf? " + isLeaf + "\n");

		return buffer.toString();
	}
}
