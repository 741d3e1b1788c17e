/*
 * Describes a sync target by OMC type, network element type and name, and a sync type. Equality
 * and hashing both derive from the toString text, so all four fields take part.
 */
package com.fenterix.inms.upm.server.job.entities;

public class SyncNode {
	private String omcType;
	private String neType;
	private String neName;
	private int syncType;
	
	/**
	 * Sync type codes from 0 to 2.
	 */
	public static final int SYNC_DEFAULT = 0;
	public static final int SYNC_USERDEFINED = 1;
	public static final int SYNC_BOTH = 2;

	public SyncNode(String omcType, String neType,String neName,int syncType) {
		this.omcType = omcType;
		this.neType = neType;
		this.neName = neName;
		this.syncType = syncType;
	}

	public String getOmcType() {
		return omcType;
	}
	
	public String getNeType() {
		return neType;
	}
	
	public String getNeName() {
		return neName;
	}
	
	public int getSyncType() {
		return syncType;
	}
	
	public boolean equals(Object obj)
	{
		if(!(obj instanceof SyncNode))
			return false;
		
		SyncNode node = (SyncNode)obj;
		// Equality here means the toString hashes match. Nodes with identical fields, including
		// null fields that print as "null", always compare equal.
		return this.hashCode() == node.hashCode();
	}
	
	public int hashCode() {
		return this.toString().hashCode();
	}
	
	/**
	 * For example, omcType "A", neType "B", neName "N1" and syncType 1 give
	 * "omcType(A)neType(B)neName(N1)syncType(1)".
	 */
	public String toString() {
		return "omcType("+omcType+")"+
			   "neType("+neType+")"+
			   "neName("+neName+")"+
			   "syncType("+syncType+")";
	}
}
