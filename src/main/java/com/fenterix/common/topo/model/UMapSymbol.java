/*
 * Holds one map symbol: its ids, parent links, the object it stands for, its position, icon and
 * view and model names. getProperties flattens part of that state into a java.util.Properties with
 * string values, and isInvisible derives visibility from the coordinates. The
 * getObjName/setObjName and getObjId/setObjId pairs read and write the same objId field. clone
 * relies on the Cloneable marker to make a field-by-field copy.
 */
package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Properties;

public class UMapSymbol implements Serializable, Cloneable {
	private String symbolId;
	private String label;
	private String parentSymbolId;
	private String secondParentId;
	private String objId;
	private String objType;
	private int x;
	private int y;
	private String icon;
	/**
	 * Protected, unlike the other fields, so subclasses can reach it directly as well as through
	 * getViewname/setViewname.
	 */
	protected String viewname;
	private String modelName;
	
	/**
	 * The second-parent state here and in the next two fields is not written by getProperties, so
	 * it has to travel through its own accessors.
	 */
	private boolean isSecondParentActive = false;
	private boolean isInSecondParent = false;
	private String oldSecondParentId;
	
	
	private String sortLabel;
	private String viewSymbolId;

	public String getViewSymbolId() {
        return viewSymbolId;
    }

    public void setViewSymbolId(String viewSymbolId) {
        this.viewSymbolId = viewSymbolId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getViewname() {
        return viewname;
    }

    public void setViewname(String viewname) {
        this.viewname = viewname;
    }

    /**
     * Alias of getObjId: both return objId, and setObjName writes the same field as setObjId.
     */
    public String getObjName() {
        return objId;
    }

    public void setObjName(String objid) {
        this.objId = objid;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(String symbolid) {
        this.symbolId = symbolid;
    }

    public String getLabel() {
        return (label);
    }

    public void setLabel(String lbl) {
        label = lbl;
    }

    public String getParentSymbolId() {
        return parentSymbolId;
    }

    public void setParentSymbolId(String parentsymbolid) {
    	parentSymbolId = parentsymbolid;
    }

    public String getSecondParentId() {
        return secondParentId;
    }

    public void setSecondParentId(String secondparentId) {
		secondParentId = secondparentId;
	}

	public String getSortLabel() {
		return sortLabel;
	}

	public void setSortLabel(String sortLabel) {
		this.sortLabel = sortLabel;
	}

	public String getObjId() {
        return objId;
    }

    public void setObjId(String objid) {
        this.objId = objid;
    }

    public int getX() {
        return x;
    }

    public void setX(int val_x) {
        x = val_x;
    }

    public int getY() {
        return y;
    }

    public void setY(int val_y) {
        y = val_y;
    }

    /**
     * get name of icon
     *
     * @return String
     */
    public String getIcon() {
        return (icon);
    }

    public void setIcon(String icn) {
        icon = icn;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getObjType() {
        return objType;
    }

    /**
	 * @return the isSecondParentActive
	 */
	public boolean isSecondParentActive() {
		return isSecondParentActive;
	}

	/**
	 * @param secondParentActive the isSecondParentActive to set
	 */
	public void setSecondParentActive(boolean secondParentActive) {
		isSecondParentActive = secondParentActive;
	}

	/**
	 * @return the isInSecondParent
	 */
	public boolean isInSecondParent() {
		return isInSecondParent;
	}

	/**
	 * @param inSecondParent the isInSecondParent to set
	 */
	public void setInSecondParent(boolean inSecondParent) {
		isInSecondParent = inSecondParent;
	}

	/**
	 * @return the oldSecondParentId
	 */
	public String getOldSecondParentId() {
		return oldSecondParentId;
	}

	/**
	 * @param oldSecondParentId the oldSecondParentId to set
	 */
	public void setOldSecondParentId(String oldSecondParentId) {
		this.oldSecondParentId = oldSecondParentId;
	}

	/**
     * collects the symbol's values into java.util.Properties
     *
     * @return the symbol's properties
     */
    public Properties getProperties() {

        // The table is always new, so the remove calls in the else branches act on an empty table
        // and have no effect; a null field just leaves its key out. Properties is a Hashtable,
        // which rejects null values, so the null checks also keep put from throwing
        // NullPointerException.
        Properties prop = new Properties();

		if (symbolId != null) {
			prop.put("symbolId", symbolId);
		} else {
			prop.remove("symbolId");
		}

        if (label != null) {
            prop.put("label", label);
        } else {
            prop.remove("label");
        }

        if (parentSymbolId != null) {
            prop.put("parentSymbolId", parentSymbolId);
        } else {
            prop.remove("parentSymbolId");
        }

        if (objId != null) {
			prop.put("objId", objId);
        } else {
			prop.remove("objId");
        }

        if (modelName != null) {
            prop.put("modelName", this.modelName);
        } else {
            prop.remove("modelName");
        }

        // Coordinates are always written, as decimal strings: x = -1 becomes "-1".
        prop.put("x", String.valueOf(x));
        prop.put("y", String.valueOf(y));

        if (icon != null) {
			prop.put("icon", icon);
        } else {
			prop.remove("icon");
        }

        // Written only when set. secondParentId, sortLabel, viewSymbolId and the second-parent
        // fields never appear in the result.
        if (objType != null)
            prop.setProperty("objType", objType);

        if (viewname != null)
            prop.setProperty("viewname", viewname);

        return prop;
    }

    /**
     * Returns the label as is, so it is null when no label was set.
     */
    public String toString() {
        return (getLabel());
    }

    /**
     * Override the clone method to make Cloneable effective
     *
     * @see Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // Because the class implements Cloneable, super.clone does not throw here; the catch turns
        // the checked exception into an InternalError so callers need not handle it.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    // x=-1 && y=-1    ==> symbol not displayed in main view
    public boolean isInvisible() {
        // Both coordinates must be -1: (-1, 0) still counts as visible.
        return (x == -1 && y == -1);
    }
}
