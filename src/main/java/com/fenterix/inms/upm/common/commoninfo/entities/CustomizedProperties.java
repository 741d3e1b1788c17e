package com.fenterix.inms.upm.common.commoninfo.entities;

/**
 * this file used to define the customer properties
 *
 */
public class CustomizedProperties
{
	
	/** the ems customized datasource handle name */
	private String handleName="";

	/**
	 * get EMS Customized Datasource handle(bean) name
	 * @return
	 */
	public String getHandleName() {
		// Starts as an empty string and is null only if setHandleName was given null.
		return handleName;
	}

	/**
	 * set EMS Customized Datasource handle(bean) name
	 * @param handleName
	 */
	public void setHandleName(String handleName) {
		this.handleName = handleName;
	}
	
	
}
