package com.fenterix.em.broadband.common.pmservice.conf;

import java.util.List;
import java.util.Properties;

/**
 * One managed object's model, type and supported measurement types. Properties are optional and
 * stay null until setProperties is called.
 */
class ObjectInfo  {
	private String fModel; //model
	private String fType; //object type
	private List fMeasurementTypeList; //measurement type list
	private Properties fProperties; //properties
	
	/**
	 * Constructor with parameter
	 * @param aModel model
	 * @param aType object type
	 * @param aMeasurementTypeList measurement type list
	 */
	public ObjectInfo(String aModel, String aType, List aMeasurementTypeList) {
		fModel = aModel;
		fType = aType;
		fMeasurementTypeList = aMeasurementTypeList;		
	}
	
	/**
	 * Get object type
	 * @return object type
	 */
	public String getType() {
		return fType;
	}

	/**
	 * Get model
	 * @return model
	 */
	public String getModel() {
		return fModel;
	}
	
	/**
	 * Get measurement type list.	
	 * @return measurement type list (List<String>)
	 */
	public List getMeasurementTypeList() {
		return fMeasurementTypeList;
	}
	
	/**
	 * Get properties
	 * @return properties
	 */
	public Properties getProperties() {
		return fProperties;
	}
	
	/**
	 * Set properties
	 * @param aProperties properties should be set to object info
	 */
	public void setProperties(Properties aProperties) {
		fProperties = aProperties;
	}
}
