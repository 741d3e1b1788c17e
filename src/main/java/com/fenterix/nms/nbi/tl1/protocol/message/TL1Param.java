package com.fenterix.nms.nbi.tl1.protocol.message;

import java.io.Serializable;

/**
 * TL1Param represents a single parameter in a TL1 message.
 * Each printable TL1 parameter can be one of the following two types:
 * <br>NAME_DEFINED;
 * <br>POSITION_DEFINED.
 * 
 * For example: <br>
 * TL1Param object of type Name Defined <br>
 * <br>Parameter Name: "TYPE"
 * <br>Parameter Value:"CV-S"
 * <br>result:"TYPE=CV-S"
 * 
 * TL1Param object of type Position Defined <br>
 * <br>Parameter Value:"CV-S"	
 * <br>result:"CV-S"
 * 
 */
public class TL1Param implements Serializable
{
	public static final byte NAME_DEFINED = 0;
	public static final byte POSITION_DEFINED = 1;
	private String parameterName;
	private String parameterValue;
	private byte parameterType;
	
	/**
	 * Construction method. Constructs an empty object, with no information set. The parameter type for the
	 * newly constructed object is set to POSITION_DEFINED.
	 */
	public TL1Param()
	{
		// Empty strings rather than null mean a default parameter prints as "" and has a non-null
		// name for lookups.
		parameterName = "";
		parameterValue = "";
		parameterType = POSITION_DEFINED;
	}
	
	/**
	 * Construction method. Constructs an empty object, with parameter name and value set with the
	 * specified values. The parameter type for the newly constructed object is also set to the specified value.
	 *
	 * @param type - one of the NAME_DEFINED or POSITION_DEFINED values
	 * @param name - parameter name (can be NULL)
	 * @param value - parameter value (can be NULL)
	 */
	public TL1Param(byte type, String name, String value)
	{
		// The name and value are stored as given. TL1ParamBlock.getParameter(String) calls
		// equalsIgnoreCase on the name, so a null name there throws NullPointerException.
		parameterName = name;
		parameterValue = value;
		parameterType = type;
	}
	
	/**
	 * Set the name of the TL1 parameter(applies to parameters of type NAME_DEFINED)
	 *
	 * @param name - parameter name (can be NULL)
	 */
	public void setParamName(String name)
	{
		parameterName = name;
	}
	
	/**
	 * Get the name of the TL1 parameter
	 *
	 * @return a string representing the parameter name
	 */
	public String getParamName()
	{
		return parameterName;
	}
	
	/**
	 * Set the value of the TL1 parameter.
	 *
	 * @param value - parameter value (can be NULL)
	 */
	public void setParamValue(String value)
	{
		parameterValue = value;
	}
	
	/**
	 * Get the value of the TL1 parameter
	 *
	 * @return a string representing the parameter value
	 */
	public String getParamValue()
	{
		return parameterValue;
	}
	
	/**
	 * Set the TL1 parameter type.
	 *
	 * @param type - one of the NAME_DEFINED or POSITION_DEFINED values
	 */
	public void setParamType(byte type)
	{
		parameterType = type;
	}
	
	/**
	 * Get the TL1 parameter type.
	 *
	 * @return one of the byte types (NAME_DEFINED or POSITION_DEFINED)
	 */
	public byte getParamType()
	{
		return parameterType;
	}
	
	/**
	 * Return the string representation of the TL1 parameter.
	 *
	 * @return a string in the following format:
	 * <br>"TYPE=CV-S" for parameter of type NAME_DEFINED
	 * <br>or
	 * <br>"CV-S" for parameter of type POSITION_DEFINED
	 */
	public String toString()
	{
		String aParam ;
		// Any type other than NAME_DEFINED is rendered as a positional parameter, which is the
		// value only.
		if (parameterType == NAME_DEFINED)
		{
			aParam = parameterName;
			aParam += "=";
			// A null name or value prints as "null", e.g. "null=CV-S".
			aParam += parameterValue;
		}
		else
		{
			// If the value is null, this returns null rather than a string.
			aParam = parameterValue;
		}
		return aParam;
	}
}
