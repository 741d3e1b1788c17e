/*
 * Map key pairing an OMC type name with a model name; equality ignores case, and hashing only the
 * lower-cased type keeps hash and equality consistent.
 */
package com.fenterix.inms.upm.server.common;

class OMCModel 
{
	public String omcTypeName = "";
	public String modelName = "";
	
	public OMCModel()
	{ 
	}
		
	public boolean equals(Object obj)
	{
		if (!(obj instanceof OMCModel))
			return false;
		
		OMCModel input = (OMCModel)obj;
		if (input.omcTypeName.equalsIgnoreCase(omcTypeName) 
				&& input.modelName.equalsIgnoreCase(modelName))
			return true;		
		return false;
	}

	public int hashCode()
	{
		return omcTypeName.toLowerCase().hashCode();
	}
}
