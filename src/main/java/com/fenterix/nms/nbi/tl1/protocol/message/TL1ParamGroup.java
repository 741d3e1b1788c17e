package com.fenterix.nms.nbi.tl1.protocol.message;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * TL1ParamGroup represents a group of parameter blocks in a TL1 message.
 *
 * For example:
 * <br>"ALM 1-4-1-1-1:DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"
 * <br>
 * <br>Above parameter group contains the following parameter blocks:
 * <br>1: "ALM 1-4-1-1-1"
 * <br>2: "DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"
 * <br>-----
 *
 *
 */
public class TL1ParamGroup implements Serializable
{
	private Vector vGroup = null;
	/**
	 * ':' is used both to split input in setParamBlocks and to join blocks in toString.
	 */
	private String delim = ":";

    /**
     * Constructor: Construct an empty group object.
     */
	public TL1ParamGroup()
	{
		vGroup = new Vector();
	}

    /**
     * Constructor: Construct group object and locate all the parameter blocks.
     *
     * @param     aString of all the parameters
     */
    public TL1ParamGroup(String aString)
    {
        vGroup = new Vector();
        setParamBlocks(aString);
    }

    /**
     * Constructor: Construct group object with a specified vector contents.
     *
     * @param pmGroup parameter group vector
     */
    public TL1ParamGroup(Vector pmGroup)
    {
        vGroup = new Vector();
        setParamBlocks(pmGroup);
    }

	/**
	 * Add a TL1ParamBlock object to the TL1ParamGroup.
     *
     * @param pBlock parameter block
	 */
	public void addParamBlock(TL1ParamBlock pBlock)
	{
		vGroup.addElement(pBlock);
	}

	/**
	 * Get a TL1ParamBlock object which is located in a specified vector position.
	 *
	 * @param index position
	 * @return a TL1ParamBlock object
	 */
	public TL1ParamBlock getParamBlock(int index)
	{
		// An out-of-range index throws ArrayIndexOutOfBoundsException, unlike
		// TL1ParamBlock.getParameter(int), which returns null for an index that is too large.
		return (TL1ParamBlock)vGroup.elementAt(index);
	}

    /**
     * Add elements in String format to the parameter block. Attempts to parse the input string and locate all parameter blocks
     * and store them into a parameter vector.
     *
     * @param aString block content
     */
    public void setParamBlocks(String aString)
    {
        // This appends to the existing blocks and does not clear them, unlike the Vector overload.
        // A null string throws NullPointerException at length().
        int index_start = 0;
        int index_end = 0;
        String buff = aString;
        int len = buff.length();

        // Parse TL1 parameter list
        while ((index_start < len) && (index_end = buff.indexOf(delim,index_start)) != -1)
        {
            TL1ParamBlock block;
            // An empty field between two ':' becomes a block with no parameters, so "A::B" gives
            // three blocks with an empty one in the middle.
            if (index_start < index_end)
            {
                String token = buff.substring(index_start, index_end);
                                
                block = new TL1ParamBlock(token, null);
            }
            else
            {
                block = new TL1ParamBlock(null, null);
            }
            addParamBlock(block);
            index_start = index_end + 1;
        }

        // Process the last period of the input string
        if (index_start < len)
        {
            // A trailing ':' adds no block, so "A:" gives one block.
            String token = buff.substring(index_start);

            // Text from the first ';' onward is dropped, so "X:Y;" gives blocks "X" and "Y".
            if (token.indexOf(';') != -1)
                token = token.substring(0, token.indexOf(';'));

            TL1ParamBlock block;
            // If the last field holds only ";", an empty block is still added.
            if (token.length() > 0)
            {
                block = new TL1ParamBlock(token, null);
            }
            else
            {
                block = new TL1ParamBlock(null, null);
            }
            addParamBlock(block);
        }
    }

    /**
     * Add elements in Vector format to the parameter block.
     *
     * @param block vector
     */
    public void setParamBlocks(Vector block)
    {
        // The group is cleared first, so this replaces the current blocks rather than appending.
        block = new Vector(block);
        vGroup.clear();
        for (Iterator it = block.iterator(); it.hasNext(); )
        {
            Object obj = it.next();
            // Elements whose class name lacks "TL1ParamBlock" are skipped without notice. A null
            // element throws NullPointerException.
            if (obj.getClass().getName().indexOf("TL1ParamBlock") != -1)
            {
                addParamBlock((TL1ParamBlock)obj);
            }
        }
    }

	/**
	 * Get the first parameter block from the parameter list.
	 *
	 * @return a TL1ParamBlock object
	 */
	public TL1ParamBlock getFirstBlock()
	{
		// Throws NoSuchElementException when the group is empty. getLastBlock behaves the same
		// way.
		return (TL1ParamBlock)vGroup.firstElement();
	}

	/**
	 * Get the last parameter block from the parameter list.
	 *
	 * @return a TL1ParamBlock object
	 */
	public TL1ParamBlock getLastBlock()
	{
		return (TL1ParamBlock)vGroup.lastElement();
	}

	/**
	 * Get all parameter block from the parameter list.
	 *
	 * @return a TL1ParamBlock vector
	 */
	public Vector getParamBlocks()
	{
		// This returns the live vector, so changes made through it alter this group.
		return vGroup;
	}

	/**
	 * Get the number of blocks in TL1ParamGroup
	 * @return the number of blocks
	 */
	public int getBlockCount()
	{
		return vGroup.size();
	}

	/**
	 * Return the string representation of the TL1 parameter group.
	 *
	 * @return the parameter blocks separated by ':', for example:
	 *  <br>"ALM 1-4-1-1-1:DCN=41   MONVAL=0   THLD=4"
	 */
	public String toString()
	{
		String result = "";
		int size = vGroup.size();

		for (int i=0; i<size; i++)
		{
			TL1ParamBlock block = (TL1ParamBlock)vGroup.elementAt(i);
			// Blocks are joined with ':' and no trailing delimiter. An empty block prints as "",
			// so three blocks with an empty middle one print as "A::B".
			if (i < size - 1)
			{
				result += block.toString();
				result += delim;
			}
			else
				result += block.toString();
		}

		return result;
	}
}
