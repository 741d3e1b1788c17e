/*
 * Immutable record pairing an attribute name with the wrapper class chosen for its declared type,
 * plus its index and intern code; getNameTypeMap builds one for each attribute of a model.
 */
package com.fenterix.nms.lite.configfilereader;

import java.io.Serializable;

public class AttributeNameType implements Serializable{

	private final String name;
	private final Class type;
    private final int index;
    private final int internType;
	public AttributeNameType(String name, Class type,int index,int type_) {
		this.name = name;
		this.type = type;
        this.index = index;
		this.internType = type_;
	}

	public int getInternType() {
		return internType;
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}
}
