/*
 * Describes one kind of custom group: its internal name, display label, icon name with a flag for
 * whether the icon is fetched remotely, an optional model name, a creation-visibility flag and an
 * ordered list of GroupProperty entries for extra attributes. The list is created with the object
 * and grows only through addExtendProp; getExtendProps hands out that same list, so changes made
 * through it show up in the type.
 */
package com.fenterix.inms.topoui.custgroup;

import java.util.ArrayList;
import java.util.List;

public class GroupType {

	public GroupType(){
		this.isIconRemote=true;
	}
	
	public GroupType(String typeName,String typeLabel,String iconName,boolean isIconRemote){
		this.typeName=typeName; 
		this.typeLabel=typeLabel; 
		this.iconName=iconName; 
		this.isIconRemote=isIconRemote; 
	}

	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getTypeLabel() {
		return typeLabel;
	}
	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}
	public String getIconName() {
		return iconName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	public boolean isIconRemote() {
		return isIconRemote;
	}
	public void setIconRemote(boolean isIconRemote) {
		this.isIconRemote = isIconRemote;
	}
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public List getExtendProps() {
		return extendProps;
	}
	public void addExtendProp(GroupProperty groupProp) {
		this.extendProps.add(groupProp);
	}
	public boolean isVisibleInCreate() {
		return isVisibleInCreate;
	}
	public void setVisibleInCreate(boolean isVisibleInCreate) {
		this.isVisibleInCreate = isVisibleInCreate;
	}
	
    /**
     * Returns the label, so a list or combo box that draws entries with toString shows the label;
     * a null label yields null.
     */
    public String toString(){
    	return this.typeLabel;
    }   
    
	private String typeName;
	private String typeLabel;
	private String iconName;
	private boolean isIconRemote=true;
	private String modelName=null;
	private List extendProps=new ArrayList();
	private boolean isVisibleInCreate=true;
}
