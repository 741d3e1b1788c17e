/*
 * Holds one group member as an ID and a value, plus a reference to its ObjectGroup, and identifies
 * it by memberId alone.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;

public class ObjectGroupMember implements Serializable {

	public String memberId;

	public String memberValue;

	/**
	 * This field takes no part in equals or hashCode, and nothing in this class sets it.
	 */
	public ObjectGroup theObjectGroup;

	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof ObjectGroupMember)) {
			return memberId.equals(((ObjectGroupMember) obj).memberId);
		} else {
			return false;
		}
	}

	public int hashCode() {
		return memberId.hashCode();
	}

}
