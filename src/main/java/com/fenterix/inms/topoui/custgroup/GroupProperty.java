/*
 * Holds the description of one extra group attribute: the managed-object property it maps to, a
 * display label, an optional default value and list of allowed values, and three flags saying
 * whether it is required, shown when a group is created and editable. Each field is read and
 * written only through its getter and setter.
 */
package com.fenterix.inms.topoui.custgroup;

import java.util.Vector;

public class GroupProperty {
	private String moProperty;
	private String label;
	private String defaultValue;
	private Vector enumValues ;
	private boolean isMandatory ;
	private boolean showOnCreateGroupDlg ;
	private boolean allowModify ;
	
	/**
	 * Starts with no allowed-value list and no default, and as optional, shown on create and
	 * modifiable; callers change these through the setters.
	 */
	public GroupProperty(String moProperty,String label){
		this.enumValues=null;
		this.isMandatory=false;
		this.showOnCreateGroupDlg=true;
		this.allowModify=true;
		
		this.moProperty=moProperty;
		this.label=label;
	}
	
	public String getMoProperty() {
		return moProperty;
	}

	public void setMoProperty(String moProperty) {
		this.moProperty = moProperty;
	}
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	public Vector getEnumValues() {
		return enumValues;
	}
	public void setEnumValues(Vector enumValues) {
		this.enumValues = enumValues;
	}
	
	public boolean isShowOnCreateGroupDlg() {
		return showOnCreateGroupDlg;
	}
	public void setShowOnCreateGroupDlg(boolean showOnCreateGroupDlg) {
		this.showOnCreateGroupDlg = showOnCreateGroupDlg;
	}
	public boolean isAllowModify() {
		return allowModify;
	}
	public void setAllowModify(boolean allowModify) {
		this.allowModify = allowModify;
	}
	public boolean isMandatory() {
		return isMandatory;
	}
	public void setMandatory(boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

}
