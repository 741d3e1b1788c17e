package com.fenterix.broadband.tftp.protocol;

/***
 * This is a subclass for signalling TFTPPacket exceptions.
 ***/

public class TFTPPacketException extends Exception
{
    /**
     * This form leaves the detail message null.
     */
    public TFTPPacketException()
    {
        super();
    }

    /***
     * Constructs a TFTPPacket exception with the specified detail message.
     * @param message The detail message.
     ***/
    public TFTPPacketException(String message)
    {
	super(message);
    }

}
