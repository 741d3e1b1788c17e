/*
 * Serializable pair that links an OLT name to a symbol path string; both are empty strings until
 * set.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

import java.io.Serializable;

public class OnuProfileOltSymbolPath implements Serializable{
	private static final long serialVersionUID = 7463739337340219292L;

	private String oltname="";
	private String symbolpath="";
	
	public String getOltname() {
		return oltname;
	}
	public void setOltname(String oltname) {
		this.oltname = oltname;
	}
	public String getSymbolpath() {
		return symbolpath;
	}
	public void setSymbolpath(String symbolpath) {
		this.symbolpath = symbolpath;
	}
	
}
