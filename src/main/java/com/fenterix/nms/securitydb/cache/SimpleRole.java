/*
 * Pairs a role ID with a domain ID; SMCache keeps a list of these for each user and treats role ID
 * 1 as super user and domain ID 1 as the global domain.
 */
package com.fenterix.nms.securitydb.cache;

public class SimpleRole {
	public SimpleRole() {
	}
	
	public SimpleRole(int nRoleID, int nDomainID) {
		setRoleID(nRoleID);
		setDomainID(nDomainID);
	}
	
	public void setRoleID(int nRoleID) {
		this.nRoleID = nRoleID;
	}
	
	public int getRoleID() {
		return nRoleID;
	}
	
	public void setDomainID(int nDomainID) {
		this.nDomainID = nDomainID;
	}
	
	public int getDomainID() {
		return nDomainID;
	}
	
	/**
	 * Equal only when both IDs match, so role 1 in domain 2 differs from role 2 in domain 1.
	 */
	public boolean equals(Object o) {
		if (o instanceof SimpleRole) {
			SimpleRole  sr = (SimpleRole)o;
			if (sr.getDomainID() == this.getDomainID() && sr.getRoleID() == this.getRoleID()) {
				return true;
			}
		}
		return false;
	}
	
	private int nRoleID;
	private int nDomainID;

}
