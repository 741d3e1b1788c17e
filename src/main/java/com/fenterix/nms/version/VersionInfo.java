/*
 * Gathers product-line settings, a list of OMC entries and company info into one object served
 * through VersionInfoInf. VersionInfoStart fills it from the parser, calls build once to prefix
 * titles with the product name, then binds it in the RMI registry. Remote callers then get it
 * through getVersionInfo.
 */
package com.fenterix.nms.version;

import com.fenterix.nms.version.inf.VersionInfoInf;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class VersionInfo implements VersionInfoInf, Serializable{

	public VersionInfo(){
		
	}
	
	/** 
	 * @see com.fenterix.nms.version.inf.VersionInfoInf#getVersionInfo()
	 */
	public VersionInfo getVersionInfo() throws RemoteException{
		// Returns this same instance, not a copy.
		return this;
	}
	
	/**
	 * Copies vi's product line info and each OMC entry into new objects and replaces the current
	 * OMC list; company info is not copied. vi and its product line info must be non-null.
	 */
	public void setVersionInfo(VersionInfo vi){
		// product line info
		this.setProductLineInfo(new ProductLineInfo(vi.getProductLineInfo()));
                
		// OMC info
		this.lstOMCInfo = new ArrayList();
		List lstOMCInfoTemp = vi.getOMCInfoList();
		for(int i = 0; i < lstOMCInfoTemp.size(); i ++)
			this.lstOMCInfo.add(new OMCInfo((OMCInfo)lstOMCInfoTemp.get(i)));
	}
	
	public ProductLineInfo getProductLineInfo(){
		return this.pli;
	}
	public void setProductLineInfo(ProductLineInfo pli){
		this.pli = pli;
	}
	public void addOMCInfo(OMCInfo oi){
		lstOMCInfo.add(oi);
	}
	public List getOMCInfoList(){
		return lstOMCInfo;
	}	
	public void setCompanyInfo(CompanyInfo ci){
		this.ci = ci;
	}
	public CompanyInfo getCompanyInfo(){
		return this.ci;
	}
	/**
	 * Needs product line info to be set, or the getLanguage call throws NullPointerException.
	 */
	public boolean isChinese(){
		return "Chinese".equalsIgnoreCase(this.getProductLineInfo().getLanguage());
	}
	/**
	 * Example: product "P", version "1.0" and OMCs (A,2),(B,3) give "P:1.0 OMC:A2 B3 ", including
	 * the trailing space.
	 */
	public String toString(){
		String s = this.getProductLineInfo().getProductName() + ":" + this.getProductLineInfo().getVersion();
		List lstOMCInfo = this.getOMCInfoList();
		for(int i = 0; i < lstOMCInfo.size(); i ++){
			OMCInfo oi = (OMCInfo)lstOMCInfo.get(i);
			if(i == 0){
				s += " OMC:";
			}
			s += (oi.getName() + oi.getVersion() + " ");
		}
		return s;
	}
	
	/**
	 * Prefixes the product name and a space to each of the four titles in place, so name "X" and
	 * home page "Home" become "X Home". A second call would add the prefix again, so call it only
	 * once after parsing.
	 */
	public void build(){
		String sProductName = this.getProductLineInfo().getProductName() + " ";
		String sHoemPageTitle = sProductName + this.getProductLineInfo().getHomePageTitle();
		this.getProductLineInfo().setHomePageTitle(sHoemPageTitle);
		
		String sJWSTitle = sProductName + this.getProductLineInfo().getJWSTitle();
		this.getProductLineInfo().setJWSTitle(sJWSTitle);
		
		String sLoginDialogTitle = sProductName + this.getProductLineInfo().getLoginDialogTitle();
		this.getProductLineInfo().setLoginDialogTitle(sLoginDialogTitle);		
		
		String sTopoUITitle = sProductName + this.getProductLineInfo().getTopoUITitle();
		this.getProductLineInfo().setTopoUITitle(sTopoUITitle);
	}
	private ProductLineInfo pli;
	private List lstOMCInfo = new ArrayList();
	private CompanyInfo ci = new CompanyInfo();
}
