/*
 * Serializable result record pairing a name with an integer error code. The constructor used
 * decides whether an element id or a measurement item value is also set; the other extra field
 * keeps its default.
 */
package com.fenterix.inms.upm.common.omcinterface;

import java.io.Serializable;

public class JobResultReturn implements Serializable{
	
	/**
	 * Codes stored in errCode: success is 1 and unknown failure is -1, so 0 is not among the
	 * defined codes.
	 */
	public static final int JOB_RESULT_UNKNOWN_ERROR = -1;

	public static final int JOB_RESULT_SUCCESS = 1;

	public static final int JOB_RESULT_NO_JOBSLOT_ERROR = 2;

	public static final int JOB_RESULT_NULL_OBJECT_ERROR = 3;
	
	public static final int JOB_RESULT_UPLPOAD_ERROR = 4;
	
	public static final int JOB_RESULT_BULKSET_ERROR = 5;
	
	public static final int JOB_RESULT_EXCEPTION_ERROR = 6;
	
	public static final int JOB_RESULT_SNMPSESSION_NULL = 7;
	
	public static final int JOB_RESULT_SNMPPDURETURN_NULL = 8;
	
	private String neName;
	private int errCode;
	/**
	 * Stays -1 unless the constructor taking an int idInNetElement sets it.
	 */
	private int idInNetElement = -1;
	/**
	 * Set only by the constructor that takes p_mesItemValue.
	 */
	private String mesItemValue = null; 
	
	public JobResultReturn(String neName,
			int errCode){
		this.neName = neName;
		this.errCode = errCode;
	}
	
	public JobResultReturn(String neName,
			int errCode,int idInNetElement){
		this.neName = neName;
		this.errCode = errCode;
		this.idInNetElement = idInNetElement;
	}
	
	/**
	 * Stores p_moId in neName, so for results built this way getNeName returns the object id.
	 */
	public JobResultReturn(String p_moId,
			int p_errCode,String p_mesItemValue){
		this.neName = p_moId;
		this.errCode = p_errCode;
		this.mesItemValue = p_mesItemValue;
	}

	public String getNeName() {
		return neName;
	}

	public int getErrCode() {
		return errCode;
	}

	public int getIdInNetElement() {
		return idInNetElement;
	}

	public void setNeName(String neName) {
		this.neName = neName;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	/**
	 * Prints only neName and errCode, for example neName(ne1)errCode(2).
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("neName(").append(neName).append(")")
		.append("errCode(").append(errCode).append(")");
		return sb.toString();
	}
}
