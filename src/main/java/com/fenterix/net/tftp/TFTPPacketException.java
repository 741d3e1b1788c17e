/*
 * Checked exception declared by packet constructors that build a packet from a received datagram.
 */
package com.fenterix.net.tftp;

public class TFTPPacketException extends Exception
{
    public TFTPPacketException(){
        super();
    }
    
    public TFTPPacketException(String message){
        super(message);
    }
        
}
