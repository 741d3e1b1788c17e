package com.fenterix.nms.nbi.tl1.protocol.message;

import java.io.Serializable;

/**
 * TL1Message represents a TL1 message in serializable form. 
 * Each TL1 message contains the following types:
 * <br>INPUT_MESSAGE
 * <br>ACK_MESSAGE
 * <br>RESPONSE_MESSAGE
 * <br>AUTONOMOUS_MESSAGE
 * <br>INVALID_MESSAGE
 * 
 * For example: <br>" DLT-EQPT:IR-1-1:mycontag::vendor AA, model BB, string CC=3\, 8, chan=10\-26\-2;"<br>
 * Above represent a TL1 input message.
 * 
 * 
 * Any object that can be sent over the network must implement the Serializable
 * interface.
 */
public abstract class TL1Message implements Serializable
{
	/**
	 * Type codes 0 to 4. They are package-private, so code outside this package cannot refer to
	 * them by name.
	 */
	static byte INPUT_MESSAGE = 0;
	static byte ACK_MESSAGE = 1;
	static byte RESPONSE_MESSAGE = 2;
	static byte AUTONOMOUS_MESSAGE = 3;
    static byte INVALID_MESSAGE = 4;
    /**
     * A message is INVALID_MESSAGE until setType is called. TL1InputMessage sets INPUT_MESSAGE,
     * while TL1ResponseMessage keeps this default.
     */
    private byte type = INVALID_MESSAGE;

    /**
     * Set the Type of the TL1Message.
     * @param tp - the Type of the TL1Message
     */
    public void setType (byte tp)
    {
        // Any byte is accepted. No range check is made.
        type = tp;
    }
 
    /**
     * Retrieve the Type of the TL1Message.
     * @return Type of the TL1Message
     */
    public byte getType()
    {
        return type;
    }

    
    /**
     * Return TL1 message in string format.
     * 
     * @return String representation of the tl1 message
     */
    public abstract String toString();
    
    /**
     * Return a clone of the tl1 message.
     * 
     * @return clone of the tl1 message
     */
    public abstract Object clone();
    
}
