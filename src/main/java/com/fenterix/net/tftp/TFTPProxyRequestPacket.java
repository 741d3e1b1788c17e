package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * Request whose payload carries a node address ahead of the file name, laid out as a 2-byte
 * opcode, "ip:port/filename", a 0 byte, the mode row and a final 0 byte.
 */
public abstract class TFTPProxyRequestPacket extends TFTPPacket
{

    String _filename, _nodeIp;

    int  _mode, _nodePort;

    /**
     * _mode indexes both arrays, so their rows must stay in the same order; each byte row already
     * ends with its own 0 byte.
     */
    static final String _modeStrings[] = {"netascii", "octet"};

    static final byte _modeBytes[][] = {
        {110, 101, 116, 97, 115, 99, 105, 105, 0},
        {111, 99, 116, 101, 116, 0}
    };

    public String getFilename()
    {
        return _filename;
    }

    public int getMode()
    {
        return _mode;
    }
    
    public String getNodeIp() {
    	return _nodeIp;
    }
    
    public int getNodePort() {
    	return _nodePort;
    }

    /**
     * Builds an outgoing request; mode must be a valid row index into _modeBytes or serialising
     * throws.
     */
    TFTPProxyRequestPacket(int type, InetAddress host, int port, String nodeIp, int nodePort, String filename, int mode)
    {
        super(type, host, port);
        _filename = filename;
        _mode = mode;
        _nodeIp = nodeIp;
        _nodePort = nodePort;
    }

    /**
    *  Bulk of the work of creating a concrete TFTPRequestPacket
    *  is the same.  The exception being the first opcode bytes.
    *  This method is called by the derived classes to do most
    *  of the work of parsing the datagram to create a TFTP
    *  Read or Write request.
    */
    TFTPProxyRequestPacket(int type, DatagramPacket datagram)
        throws TFTPPacketException
    {
        super(type, datagram.getAddress(), datagram.getPort());
        int index, length;
        byte[] data;
        String mode;
        StringBuffer buffer;

        data = datagram.getData();

        // Strip off opcode.  getType() could be == to
        // TFTPPacket.READ_REQUEST or TFTPPacket.WRITE_REQUEST,
        // but the opcode in the datagram is only two bytes,
        // the high byte of which is 0.
        if(getType() != data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");


        /* Obtain node ip */
        buffer = new StringBuffer();

        // We start parsing after the opcode.  Since first
        // byte is 0 and second is opcode, the starting
        // index is 2.
        index = 2;
       
        // Parsing is bounded by the received length, not the backing array, so bytes left over
        // from a larger earlier packet are ignored.
        length = datagram.getLength();

        while(index < length && data[index] != ':')
        {
            buffer.append((char)data[index]);
            ++index;
        }

        // Reaching the end without a ':' means the address field was never terminated.
        if(index >= length)
            throw new TFTPPacketException("Bad node address.");

        _nodeIp = buffer.toString();
        
        /* Obtain node port */
        buffer.setLength(0);

        // Skip the character ':'
        ++index;
 
        while(index < length && data[index] != '/')
        {
            buffer.append((char)data[index]);
            ++index;
        }

        if(index >= length)
            throw new TFTPPacketException("Bad node port.");
        
        try {
        	// The text between ':' and '/' must parse as a decimal int; an empty field also fails.
        	_nodePort = Integer.parseInt(buffer.toString());
        } catch (NumberFormatException exc) {
        	throw new TFTPPacketException("Wrong port number.");
        }

        /*   Obtaining filename  */
        buffer.setLength(0);
        // Skip the character '/'
        ++index;
        
        // Only the first ':' and the first '/' are delimiters, so the file name itself may contain
        // either.
        while(index < length && data[index] != 0)
        {
            buffer.append((char)data[index]);
            ++index;
        }

        if(index >= length)
            throw new TFTPPacketException("Bad filename.");

        _filename = buffer.toString();

        // Store _mode as an int.
        
        /*  Obtaining mode  */
        buffer.setLength(0);

        // Skip the 0 byte that terminated the filename.
        ++index;

        while(index < length && data[index] != 0)
        {
            buffer.append((char)data[index]);
            ++index;
        }

        if(index >= length)
            throw new TFTPPacketException("Bad mode type.");

        // Mode matching ignores case, e.g. "OCTET" and "octet" give the same _mode.
        mode = buffer.toString().toLowerCase();
        length = _modeStrings.length;

        // A match breaks with index below length; falling through leaves index equal to length,
        // which the check below reports as unknown.
        for(index = 0; index < length; ++index)
            if(mode.equals(_modeStrings[index]))
            {
                _mode = index;
                break;
            }

        if(index >= length)
        {
            throw new TFTPPacketException("Unrecognized TFTP transfer mode: "
                                                 + mode);
        }
    }

    /**
     * Serialises into a caller-supplied buffer and reuses the datagram; data must be at least the
     * size newDatagram would allocate, and the packet length is set to the bytes written, not
     * data.length.
     */
    final DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        int index, filenameLength, nodeIpLength, nodePortLength, modeLength;
        String nodePort;
        
        index = 2;
        nodeIpLength = _nodeIp.length();
        // e.g. port 69 gives ":69/", 4 bytes.
        nodePort = ":" + _nodePort + "/";
        nodePortLength = nodePort.length();
        filenameLength = _filename.length();
        modeLength = _modeBytes[_mode].length;

        data[0] = 0;
        data[1] = (byte)_type;

        System.arraycopy(_nodeIp.getBytes(), 0, data, 2, nodeIpLength);

        index += nodeIpLength;

        System.arraycopy(nodePort.getBytes(), 0, data, index, nodePortLength);

        index += nodePortLength;

        System.arraycopy(_filename.getBytes(), 0, data, index, filenameLength);

        index += filenameLength;

        data[index++] = 0;

        System.arraycopy(_modeBytes[_mode], 0, data, index, modeLength);

        index += modeLength;
        data[index++] = 0;

        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        datagram.setLength(index);

        return datagram;
    }

    /**
    * Creates a UDP datagram containing all the pertinent information
    * for the request.
    *
    * @return  The created UDP datagram.
    */
    public final DatagramPacket newDatagram()
    {
        int index, filenameLength, nodeIpLength, nodePortLength, modeLength;
        String nodePort;
        byte[] data;

        /* opcode(2) + nodeIp(?) + :(1) + nodePort(?) + /(1) + filename(?) + 0(1) + mode(??) + 0(1) */
        index = 2;
        nodeIpLength = _nodeIp.length();
        nodePort = ":" + _nodePort + "/";
        nodePortLength = nodePort.length();
        filenameLength = _filename.length();
        modeLength = _modeBytes[_mode].length;

        data = new byte[index + nodeIpLength + nodePortLength + filenameLength + modeLength + 2];

        // The high opcode byte is always 0, so the type must fit in one byte.
        data[0] = 0;
        data[1] = (byte)_type;

        System.arraycopy(_nodeIp.getBytes(), 0, data, 2, nodeIpLength);
        
        index += nodeIpLength;
        
        System.arraycopy(nodePort.getBytes(), 0, data, index, nodePortLength);
        
        index += nodePortLength;

        System.arraycopy(_filename.getBytes(), 0, data, index, filenameLength);
        index += filenameLength;

        data[index++] = 0;

        System.arraycopy(_modeBytes[_mode], 0, data, index, modeLength);
        index += modeLength;
        data[index++] = 0;

        return new DatagramPacket(data, data.length, _address, _port);
    }
}
