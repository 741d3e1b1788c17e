/*
 * Managed object extending AbstractMO that declares a terminal's descriptive string fields and a
 * constant view name, with no accessors of its own.
 */
package com.fenterix.common.inventory.model;

public class Terminal extends AbstractMO {	
	
	public static final String viewName= "INV_TERMINAL";
	
	
	private String MACAddress;
	
	//表示类型
	private String serviceType;
	
	private String vendorName;
	
	
	private String HWVersion;
	
	private String SWVersion;

	//设备所属位置
	private String location;

	
	//能力
	private String  capability;
	
	//容量（宽带）
	private String capacity;	
	

	
}
