package com.fenterix.nms.securitydb.cache;

public class SimpleUser {
	public SimpleUser() {
	}
	
	public SimpleUser(int nUserID, String sUserName) {
		setUserName(sUserName);
		setUserID(nUserID);
	}
	
	public void setUserName(String sUserName) {
		this.sUserName = sUserName;
	}
	
	public String getUserName() {
		return this.sUserName;
	}
	
	public void setUserID(int nUserID) {
		this.nUserID = nUserID;
	}
	
	public int getUserID() {
		return nUserID;
	}
	
	public boolean equals(Object o) {
		if (o instanceof SimpleUser) {
			SimpleUser su = (SimpleUser)o;
			// A user with a null name is never equal to this one.
			if (su.getUserName() == null) {
				return false;
			}
			// IDs must match, and the other user's name must equal this user's name.
			// For example, "xadmin" does not match "admin".
			if (su.getUserID() == this.getUserID() && su.getUserName().equals(this.getUserName())) {
				return true;
			}
		}
		return false;
	}
	
	private String sUserName;
	private int nUserID;
}
