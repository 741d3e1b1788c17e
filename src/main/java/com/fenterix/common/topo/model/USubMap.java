/*
 * Extends UMapSymbol with submap settings: layout scheme, background picture, mode and color,
 * extend mode, a physical-or-logical flag and an allowed NE type. getProperties adds these on top
 * of the parent's properties. copyTo copies the shared and submap fields into another USubMap.
 */
package com.fenterix.common.topo.model;

import java.util.Properties;

public class USubMap extends UMapSymbol {

	private String layoutScheme;
	private String backgroundPicture;
	private String extendMode;
	private boolean physicalOrLogical = true;
	private String allowedNEType;
	
	/**
	 * Defaults: backgroundMode 0 and the color string "196-202-245", so the color key is present
	 * in getProperties unless it is set to null.
	 */
	private int backgroundMode = 0;
	private String backgroundColor = "196-202-245";

		/**
	 * @return the backgroundColor
	 */
	public String getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * @param backgroundColor the backgroundColor to set
	 */
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * @return the backgroundmode
	 */
	public int getBackgroundMode() {
		return backgroundMode;
	}

	/**
	 * @param backgroundmode the backgroundmode to set
	 */
	public void setBackgroundMode(int backgroundmode) {
		this.backgroundMode = backgroundmode;
	}

	/**
	 * get if this submap only allow some specified ne types
	 *
	 * @return String
	 */
	public String getAllowedNEType() {
		return allowedNEType;
	}

	/**
	 * set if this submap only allow some specified ne types
	 *
	 * @param allowedNEType
	 */
	public void setAllowedNEType(String allowedNEType) {
		this.allowedNEType = allowedNEType;
	}

	public String getLayoutScheme() {
		return layoutScheme;
	}

	public void setLayoutScheme(String _layoutscheme) {
		this.layoutScheme = _layoutscheme;
	}

	public String getBackgroundPicture() {
		return backgroundPicture;
	}

	public void setBackgroundPicture(String _backgroundpicture) {
		this.backgroundPicture = _backgroundpicture;
	}

	public String getExtendMode() {
		return extendMode;
	}

	public void setExtendMode(String _extendmode) {
		this.extendMode = _extendmode;
	}

	public boolean getPhysicalOrLogical() {
		return physicalOrLogical;
	}

	public void setPhysicalOrLogical(boolean _physicalorlogical) {
		this.physicalOrLogical = _physicalorlogical;
	}

	/**
	 * Starts from UMapSymbol.getProperties and adds the submap keys to the same table, so the
	 * result holds both sets of keys.
	 */
	public Properties getProperties() {
		Properties prop = super.getProperties();
		if (prop == null)
			prop = new Properties();

		if (allowedNEType != null) {
			prop.put("allowedNEType", allowedNEType);
		} else {
			prop.remove("allowedNEType");
		}

		if (layoutScheme != null) {
				prop.put("layoutScheme", layoutScheme);
		} else {
				prop.remove("layoutScheme");
		}

		// an absent background picture is stored as an empty value
		if (backgroundPicture != null) {
			prop.put("backgroundPicture", backgroundPicture);
		} else {
			prop.put("backgroundPicture", "");
		}

		if (extendMode != null) {
			prop.put("extendMode", extendMode);
		} else {
			prop.remove("extendMode");
		}

		if (backgroundColor != null) {
			prop.put("backgroundColor", backgroundColor);
		} else {
			prop.remove("backgroundColor");

		}

		// Always present, as "true" or "false". backgroundMode below is likewise written as a
		// decimal string, for example 0 becomes "0".
		prop.put("physicalOrLogical", String.valueOf(physicalOrLogical));

		try{
	        prop.put("backgroundMode", String.valueOf(backgroundMode));
		}catch (Exception e) {
			prop.remove("backgroundMode");
		}

		return prop;
	}

	/**
	 * The second-parent fields, sortLabel, viewSymbolId and secondParentId are not copied, so
	 * newObj keeps its own values for them. A null background color is skipped, so newObj keeps
	 * its current color, which is the default for a fresh instance.
	 */
	public void copyTo(USubMap newObj){
		newObj.setSymbolId(this.getSymbolId());
		newObj.setParentSymbolId(this.getParentSymbolId());
		newObj.setObjType(this.getObjType());
		newObj.setObjId(this.getObjId());
		newObj.setX(this.getX());
		newObj.setY(this.getY());
		newObj.setIcon(this.getIcon());
		newObj.setLabel(this.getLabel());
		
		newObj.setViewname(this.getViewname());
		newObj.setModelName(this.getModelName());
		
		newObj.setExtendMode(this.getExtendMode());
		newObj.setLayoutScheme(this.getLayoutScheme());
		newObj.setPhysicalOrLogical(this.getPhysicalOrLogical());
		newObj.setBackgroundPicture(this.getBackgroundPicture());
		newObj.setAllowedNEType(this.getAllowedNEType());
		
		newObj.setBackgroundMode(this.getBackgroundMode());
		if(this.getBackgroundColor()!=null)
			newObj.setBackgroundColor(this.getBackgroundColor());
	}
}
