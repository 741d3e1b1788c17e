package com.fenterix.nms.version;

import java.io.Serializable;

public class CompanyInfo implements Serializable{

	public CompanyInfo(){
	}

	/**
	 * Copies the three strings from ci; a null ci leaves all three as empty strings.
	 */
	public CompanyInfo(CompanyInfo ci){
		if(ci != null){
			this.setCopyrightInfo(ci.getCopyrightInfo());
			this.setHomePage(ci.getHomePage());
			this.setVendor(ci.getVendor());
		}
	}
	
	public void setVendor(String sVendor){
		this.sVendor = sVendor;
	}

	public String getVendor(){
		return this.sVendor;
	}
	
	public void setCopyrightInfo(String sCopyrightInfo){
		this.sCopyrightInfo = sCopyrightInfo;
	}

	public String getCopyrightInfo(){
		return this.sCopyrightInfo;
	}

	public void setHomePage(String sHomePage){
		this.sHomePage = sHomePage;
	}

	public String getHomePage(){
		return this.sHomePage;
	}

	public String toString() {
		return this.getVendor() + "," + this.getHomePage() + "," + this.getCopyrightInfo();
	}
	
	private String sVendor = "";
	private String sCopyrightInfo = "";
	private String sHomePage = "";
}
