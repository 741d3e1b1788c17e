/*
 * Holds one attribute definition of a model as parsed from the information model XML. It keeps the
 * raw strings for type, storage flag, length, nullability and default value, plus the attribute's
 * position within the model, an index flag and an intern code, all set in the constructor and read
 * through getters.
 */
package com.fenterix.nms.lite.configfilereader;

import java.io.Serializable;

public class AttributeItem implements Serializable{
    String name;
    String type;
    String dbstore;
    String length;
    String nullable;
    String defaultValue;
    /**
     * Assigned in document order among the model's kept attributes, starting at 0.
     */
    int    index;
    boolean isIndexed;
    // 0 - none, 1 - "value" (string only), 2 - "attribute", 3 - "all" (string only)
    int     internType;
	public AttributeItem(String name, String type, String dbstore,
			String length, String nullable,String defaultValue,int index,boolean isIndexed,int type_) {
		this.name = name;
		this.type = type;
		this.dbstore = dbstore;
		this.length = length;
		this.nullable = nullable;
		this.defaultValue = defaultValue;
		this.index  =index;
		this.isIndexed = isIndexed;
		this.internType = type_;
	}
	public int getInternType() {
		return internType;
	}
	public int getIndex() {
		return index;
	}
    public String getName() {
		return name;
	}
    public boolean isIndexed() {
        return isIndexed;
    }
	public String getType() {
		return type;
	}
	public String getDbstore() {
		return dbstore;
	}
	public String getLength() {
		return length;
	}
	public String getNullable() {
		return nullable;
	}
	public String getDefaultValue() {
		return defaultValue;
	}
	/**
	 * Joins the fields with " , " but leaves out isIndexed and internType; null fields print as
	 * null.
	 */
	public String toString() {
		StringBuffer sBuff = new StringBuffer();
		sBuff.append(name).append(" , ");
		sBuff.append(type).append(" , ");
		sBuff.append(dbstore).append(" , ");
		sBuff.append(length).append(" , ");
		sBuff.append(nullable).append(" , ");
		sBuff.append(defaultValue).append(" , ");
		sBuff.append(index);
		return sBuff.toString();
	}
}
