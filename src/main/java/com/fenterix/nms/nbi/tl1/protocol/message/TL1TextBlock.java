package com.fenterix.nms.nbi.tl1.protocol.message;

import java.io.Serializable;
import java.util.Vector;

/**
 * TL1TextBlock represents the text block of a TL1 response message.
 * A text block includes one or more TL1Line objects.
 * There are multiple types for a textblock:DATA_BLOCK,TEXT_BLOCK, PARAM_BLOCK,
 * ERROR_BLOCK.
 * 
 * <p>DATA_BLOCK: "-response data-" <br>
 * <p>TEXT_BLOCK: "text info or description" <br>
 * <p>PARAM_BLOCK: represents the input echo parameter block. <br>
 * <p>ERROR_BLOCK: represents the error code according to the state of the 
 *                 system. <br>
 * 
 * Each TL1Line object can be represented in three forms: quoted lines, unquoted 
 * lines, and commented lines.
 * <br>
 * For example:
 * <br> -----
 * <br>"46 SA 1994-01-01 15:30:35"  Quoted Line
 * <br>"M CR COMPLD"  Quoted Line
 * <br>"vendor=company, model=M666, fiberTyp=singlemode"  Unquoted Line
 * <br>"name=fiber,index=3,license=JS66334"  Quoted Line
 * <br>";"  Termination Line
 * 
 */
public class TL1TextBlock implements Serializable
{
    /**
     * Block type codes start at 1. blockType is stored only and does not affect toString.
     */
    public static final byte DATA_BLOCK = 1;
    public static final byte TEXT_BLOCK = 2;
    public static final byte PARAM_BLOCK = 3;
    public static final byte ERROR_BLOCK = 4;
    
    private byte blockType = DATA_BLOCK;
	private Vector vTextBlock = new Vector();

	/**
	 * Construction method. Constructs an empty textblock object, with no 
     * information set. The block type for the newly constructed object is 
     * set to DATA_BLOCK.
	 */
	public TL1TextBlock()
	{
	}

	/**
	 * Construction method. Constructs a TL1textblock object with the 
     * TL1Line vector.
	 *
	 * @param tl1line vector of TL1Lines
	 */
	public TL1TextBlock(Vector tl1line)
	{
		// The given vector is used directly, so later changes by the caller show up here. A null
		// vector makes the other methods throw NullPointerException.
		vTextBlock = tl1line;
	}

	/**
	 * Add a TL1Line object to TLTextBlock
	 *
	 * @param line the line to add
	 */
	public void addTL1Line(TL1Line line)
	{
		vTextBlock.addElement(line);
	}

	/**
	 * Get the number of the TL1Lines in the text block.
     *
     * @return number of returned TL1 Lines
	 */
	public int getLineCount()
	{
		return vTextBlock.size();
	}

	/**
	 * Get a TL1Line object from the TL1 text block.
	 *
	 * @param index position of the line
     * @return the TL1Line object by specified index
	 */
	public TL1Line getTL1Line(int index)
	{
		// An out-of-range index throws ArrayIndexOutOfBoundsException.
		return (TL1Line)vTextBlock.elementAt(index);
	}

	/**
	 * Return an Vector object of TLLine of the text block.
	 *
	 * @return the Vector object of TL1Line
	 */
	public Vector getTL1LineList()
	{
		return vTextBlock;
	}

	/**
	 * Remove a TL1Line object from the TL1 text block.
	 *
	 * @param index position of the line
     * @return <code>true</code> if the TL1Line is removed, otherwise 
     *         <code>false</code>
	 */

	public boolean removeTL1Line(int index)
	{
		// Only the upper bound is checked. A negative index throws ArrayIndexOutOfBoundsException
		// from removeElementAt instead of returning false.
		if (index < vTextBlock.size())
		{
			vTextBlock.removeElementAt(index);
			return true;
		}

		return false;
	}

	/**
	 * Remove a TL1Line object from the TL1 text block.
	 *
	 * @param line the line to remove
     * @return <code>true</code> if the TL1Line is removed, otherwise 
     *         <code>false</code>
	 */
	public boolean removeTL1Line(TL1Line line)
	{
		// This removes the first element equal to line. Neither TL1Line nor TL1ParamGroup
		// overrides equals, so the match is by identity.
		return vTextBlock.removeElement(line);
	}

	/**
	 * Set the TL1Lines of textblock with a vector of TL1Lines.
	 *
	 * @param lines vector of TL1Lines
	 */
	public void setTL1LineList(Vector lines)
	{
		// The old vector, unless it is the one given, is emptied before it is replaced, so a
		// reference obtained earlier from getTL1LineList or passed to the constructor becomes empty.
		if (vTextBlock != lines)
		{
			vTextBlock.clear();
		}
		vTextBlock = lines;
	}

	/**
	 * Return the string representation of the TL1 text block.
	 *
	 * @return a string in the following format:
	 *  <br>"\r\n"
	 *  <br>"   TYPE=CV-S" for parameter of type NAME_DEFINED
	 *  <br>or
	 *  <br>"   CV-S" for parameter of type POSITION_DEFINED
	 */
	public String toString()
	{
		String result = "";

		// Each line brings its own leading CRLF, so lines are simply concatenated. An empty block
		// gives "".
		for (int i=0; i<vTextBlock.size(); i++)
		{
			TL1Line line = (TL1Line)vTextBlock.elementAt(i);
			result += line.toString();
		}

		return result;
	}

    /**
     * set the type of the text block.Virtual types of block:
     * <ul>
     * <li>DATA_BLOCK: "-response data-"
     * <li>TEXT_BLOCK: "text info or description"
     * <li>PARAM_BLOCK: represents the input echo parameter block
     * <li>ERROR_BLOCK: represents the error code according to the 
     *                  system state.
     * </ul>
     */
    public void setBlockType(byte tp)
    {
        // Only the codes 1 to 4 are kept. Anything else falls back to DATA_BLOCK without an error.
        if ((tp == DATA_BLOCK) || (tp == TEXT_BLOCK) ||
            (tp == PARAM_BLOCK) || (tp == ERROR_BLOCK))
        {
            blockType = tp;
        }
        else
        {
            // invalid block type, set to default type.
            blockType = DATA_BLOCK;
        }
    }

    /**
     * get the type of text block
     *
     * @return block type
     */
    public byte getBlockType()
    {
        return blockType;
    }
}
