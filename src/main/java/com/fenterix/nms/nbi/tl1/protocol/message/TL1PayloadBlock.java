package com.fenterix.nms.nbi.tl1.protocol.message;

import java.util.Vector;

/**
 * TL1PayloadBlock represents the payload block of a TL1 input message. A payload block is a specialized parameter block.
 *
 *
 */
public class TL1PayloadBlock extends TL1ParamGroup
{
	/**
	 * Constructor: Construct an empty object.
	 */
	public TL1PayloadBlock()
	{
		super();
	}

	/**
	 * Constructor.
	 *
	 * @param aString payload content to be parsed into parameter blocks
	 */
	public TL1PayloadBlock(String aString)
	{
		super(aString);
	}

    
	/**
	 * Constructor.
	 *
	 * @param  payload vector of parameter blocks
	 */
    public TL1PayloadBlock(Vector payload)
    {
        super(payload);
    }

    /**
     * Set blocks with the specified String.
     *
     * @param payload payload content to be parsed into parameter blocks
     */
    public void setPayloadBlock(String payload)
    {
        // The parsed blocks are appended to those already present. The Vector overload replaces
        // them instead.
        setParamBlocks(payload);
    }

    /**
     * Set blocks with the specified Vector.
     *
     * @param payload vector of parameter blocks
     */
    public void setPayloadBlock(Vector payload)
    {
        setParamBlocks(payload);
    }

	/**
	 * Get a Vector object.
	 *
	 * @return a Vector object
	 */
	public Vector getPayloadBlock()
	{
		// This returns the live vector of TL1ParamBlock objects, not a copy made here.
		return getParamBlocks();
	}


}
