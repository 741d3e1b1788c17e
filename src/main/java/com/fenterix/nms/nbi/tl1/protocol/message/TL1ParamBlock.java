package com.fenterix.nms.nbi.tl1.protocol.message;

import java.io.Serializable;
import java.util.Vector;

/**
 * TL1ParamBlock represents a parameter block in a TL1 message.
 * Each parameter block includes the following information:
 * Block Name, Parameter Vector.For example:
 * <br>-----
 * <br>"vendor AA,model BB,string CC=3,chan=10-26-2"
 * <br>
 * <br>This parameter block contains the following parameter vector:
 * <br>1: "vendor AA"
 * <br>2: "model BB"
 * <br>3: "string CC=3"
 * <br>4: "chan=10-26-2"
 * <br>-----
 * 
 * 
 */
public class TL1ParamBlock implements Serializable
{
	/**
	 * Holds the TL1Param objects in the order they were parsed or added.
	 */
	private Vector vBlock = new Vector(); 
	private String blockName;

	/**
	 * Constructor: Construct an empty object.
	 */
	public TL1ParamBlock()
	{
	}

    /**
     * Constructor attempts to parse the input string and locate all parameters and store them into
     * a parameter vector.
     *
     * @param aString parameter block content
     * @param aDelim delimiter character
     */
	public TL1ParamBlock(String aString, String aDelim)
	{
        // A null string yields a block with no parameters. TL1ParamGroup passes null for an empty
        // field between two ':'.
        if (aString == null)
            return;
            
		// no parameter. ex.: ",,,"
		if (aString.length() == 0)
		{
			// An empty string yields one empty positional parameter, unlike null, which yields
			// none.
			TL1Param pm = new TL1Param();
			pm.setParamValue(aString);
			pm.setParamType(TL1Param.POSITION_DEFINED);
			addParameter(pm);
			return ;
		}

		// default delimiter is ','
		if (aDelim == null)
		{
			aDelim = ",";
		}

		// Each pass consumes one delimiter and moves index_start just past it. For example,
		// "a,b=2,,c" gives positional "a", then name "b" with value "2", then an empty positional,
		// and "c" is handled after the loop.
		int index_start = 0;
		int index_end = 0;
		String buff = aString;
		int len = buff.length();

		// Iterate parameters
		while ((index_start < len) 
			   && (index_end = buff.indexOf(aDelim, index_start)) != -1)
		{
			TL1Param param = null;
			String token;
			if (index_start < index_end)
			{
				// Only the first '=' splits the token, so "x=y=z" gives name "x" and value "y=z".
				token = buff.substring(index_start, index_end);
				
				int index = token.indexOf('=');
				if (index != -1)
				{
					// get attribute name and attribute value.					
					String name = token.substring(0, index);
					String value = token.substring(index + 1, token.length());
					param = new TL1Param(TL1Param.NAME_DEFINED, name, value);
				}
				else
				{
					// positional parameter
					param = new TL1Param();
					param.setParamValue(token);
					param.setParamType(TL1Param.POSITION_DEFINED);
				}
			
				addParameter(param);
			}
			else
			{
				// Two adjacent delimiters produce an empty positional parameter, so later
				// parameters keep their positions.
				param = new TL1Param();
				addParameter(param);
			}

			index_start = index_end + 1;
		}

		// A trailing delimiter adds nothing here, so "a," yields one parameter, not two.
		if (index_start < len)
		{
			// parse string between last ',' sign to the end of the string.
			String token = buff.substring(index_start);

			// ignore string followed for special character ';'.
			if (token.indexOf(';') != -1)
			{
				// Only the last token is cut at ';'. A ';' inside an earlier token stays in that
				// value.
				token = token.substring(0, token.indexOf(';'));
			}
			
			TL1Param param = null;
			int index = token.indexOf('=');
			if (index != -1)
			{
				// get attribute name and attribute value.
				String name = token.substring(0, index);
				String value = token.substring(index + 1, token.length());
				param = new TL1Param(TL1Param.NAME_DEFINED, name, value);
			}
			else
			{
				// positional parameter
				param = new TL1Param();
				param.setParamValue(token);
				param.setParamType(TL1Param.POSITION_DEFINED);
			}

			addParameter(param);
		}
	}

    /**
     * Add a parameter to the parameter block without resetting the block name.
     *
     * @param param parameter object
     */
	public void addParameter(TL1Param param)
	{
		vBlock.addElement(param);
	}

	/**
	 * Get an element at a specified index position in the parameter vector.
	 *
	 * @param index position
	 * @return a TL1Param object
	 */
	public TL1Param getParameter(int index)
	{
		// Only the upper bound is checked. A negative index reaches Vector.get and throws
		// ArrayIndexOutOfBoundsException.
		if (index >= vBlock.size())
		{
			return null;
		}
		else
		{
			return (TL1Param)(vBlock.get(index));
		}
	}

	/**
	 * Get the parameter object identified by a unique parameter name. If multiple parameters with an identical name are present, 
	 * the first parameter found with the matching name is returned. 
     * Parameter comparison is case-insensitive.
	 *
	 * @param name parameter name
	 * @return a TL1Param object
	 */
	public TL1Param getParameter(String name)
	{
		TL1Param param = null;
		int size = vBlock.size();
		for (int i=0; i<size; i++)
		{
			param = (TL1Param)vBlock.elementAt(i);
			// Parsed positional parameters have the name "", so they match only an empty search
			// name. A null name throws NullPointerException.
			if (param.getParamName().equalsIgnoreCase(name))
				return param;
		}
		
		return null;
	}

	/**
	 * Get the first parameter in the vector.
	 *
	 * @return a TL1Param object
	 */
	public TL1Param getFirstParam()
	{
		// Throws NoSuchElementException when the block is empty. getLastParam behaves the same
		// way.
		return (TL1Param)vBlock.firstElement();
	}

	/**
	 * Get the last parameter in the vector.
	 *
	 * @return a TL1Param object
	 */
	public TL1Param getLastParam()
	{
		return (TL1Param)vBlock.lastElement();
	}

	/**
	 * Return the parameters vector.
	 *
	 * @return parameter vector
	 */
	public Vector getParameters()
	{
		// This returns the live vector, so changes made through it alter this block.
		return vBlock;
	}

	/**
	 * Return the number of parameters of a parameter block.
	 *
	 * @return the number of parameters of the parameter block.
	 */
	public int getParameterCount()
	{
		return vBlock.size();
	}

	/**
	 * Remove all parameters from a parameter block.
	 */
	public void RemoveAll()
	{
		vBlock.clear();
	}

	/**
	 * Return the string representation of the TL1 parameter block.
	 *
	 * @return the parameters separated by three blanks, for example:
     *  <br>"vendor AA   model BB   chan=10-26-2"
	 */
	public String toString()
	{
		String result = "";
		int size = vBlock.size();

		for (int i=0; i<size; i++)
		{
			TL1Param param = (TL1Param)vBlock.elementAt(i);
			// Parameters are joined with three blanks instead of the delimiter they were parsed
			// from, so "a,b=2" prints as "a   b=2".
			if (i < size - 1)
			{
				result += param.toString();
				result += "   ";
			}
			else
				result += param.toString();
		}

		return result;
	}	
	
    /**
     * Set the name of the TL1 parameter block.
     *
     * @param aName parameter block name
     */
    public void setBlockName(String aName)
    {
        blockName = aName;
    }
    
    /**
     * Get the name of the TL1 parameter block.
     *
     * @return a string that represents the TL1 parameter block name
     */
    public String getBlockName()
    {
        return blockName;
    }
}
