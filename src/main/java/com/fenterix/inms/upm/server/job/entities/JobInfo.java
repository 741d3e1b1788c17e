/*
 * Records a network element name, a job id within that element, and a status. Identity depends
 * only on the name and id, so two instances that differ only in status are equal.
 */
package com.fenterix.inms.upm.server.job.entities;

public class JobInfo {

	private String nename = null;
	private int idInNetElement;
	private int jobStatus;

	public JobInfo(String nename_,int idInNetElement, int jobStatus) {
		this.nename = nename_;
		this.idInNetElement = idInNetElement;
		this.jobStatus = jobStatus; 
	}
	
	public int getIdInNetElement() {
		return idInNetElement;
	}

	public int getJobStatus() {
		return jobStatus;
	}

	public String getNeName() {
		return nename;
	}

	public boolean equals(Object obj) {
		if(!(obj instanceof JobInfo))
			return false;
		
		JobInfo info_ = (JobInfo)obj;
		
		// A null nename on this object throws NullPointerException here.
		if(this.nename.equals(info_.nename) &&
		   this.idInNetElement == info_.idInNetElement)
			return true;
		else
			return false;
	}

	public int hashCode() {
		// Hashes the concatenation, so "ne1" with id 12 and "ne11" with id 2 both hash "ne112".
		// equals still tells them apart.
		return (this.nename+this.idInNetElement).hashCode();
	}

	public String toString() {
		return this.nename+"-"+this.idInNetElement;
	}

}
