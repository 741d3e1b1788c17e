/*
 * Checked exception carrying a numeric type (one of the constants below), an id, a message and a
 * public attached object.
 */
package com.fenterix.inms.upm.common.util;

public class PmException extends Exception{
	private int type;
	private int id;
	private String message;
	public Object exObject;
	public PmException(){
		type=0;
		id=0;
		message=null;
		exObject=null;
	}
	public PmException(int type,int id, String message,Object exObj){
		this.type=type;
		this.id=id;
		this.message=message;
		this.exObject=exObj;
	}
	public final static int JOB_EXCEPTION=1;
	public final static int REPORT_TEMPLATE_EXCEPTION=2;
	public final static int REPORT_FILE_EXCEPTION=3;
	public final static int DATA_COLLECTION=4;
    public final static int PRE_CONFIGURATION=5;
    public final static int COMMON_EXCEPTION=6;

	public int getExceptionType() {
		return type;
	}
	public int getExceptionId(){
		return id;

	}
	/**
	 * Type 0, as set by the no-argument constructor, means no message, so toString prints only the
	 * class name. Otherwise the parts are joined with no separators: type 2, id 7 and message x
	 * give "exception type:2exception id 7exception messagex".
	 */
	public String getMessage(){
		if(type==0) return null;
		return "exception type:"+type+"exception id "+id+"exception message"+message;

	}
	 public String toString() {
		String s = getClass().getName();
		String message = getMessage();
		return (message != null) ? (s + ": " + message) : s;
	 }

}
