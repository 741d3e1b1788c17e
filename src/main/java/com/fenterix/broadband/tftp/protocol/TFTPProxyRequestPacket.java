package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/***
 * A TFTP proxy request packet is a request for the transfer of a file either to
 * or from a node through the proxy.  This class gets subclassed by the proxy read
 * request packet and the proxy write request packet.  You cannot directly instantiate
 * this class.  To create a proxy read request packet use the TFTPProxyReadRequestPacket
 * subclass.   To create a proxy write request packet use the TFTPProxyWriteRequestPacket
 * subclass.
 *
 *
 ***/

public abstract class TFTPProxyRequestPacket extends TFTPPacket
{
    /**
     * The index into these arrays is the transfer mode: 0 is netascii, 1 is octet. Each _modeBytes
     * entry already ends with its zero terminator.
     */
    static final String _modeStrings[] =
    {
        "netascii",
        "octet"
    };

    static final byte _modeBytes[][] =
    {
     {'n', 'e', 't', 'a', 's', 'c', 'i', 'i', (byte)0},
     {'o', 'c', 't', 'e', 't', (byte)0}
    };

    String _filename;
    int _mode;
    String _nodeIp;
    int _nodePort;
    private byte[] _optionParameters = null;


    /***
     * Returns the filename of the file to be transferred.
     *
     * @return The filename of the file to be transferred.
     ***/
    public String getFilename()
    {
        return _filename;
    }

    /***
     * Returns the mode of the proxy transfer.
     *
     * @return The mode of the proxy transfer.
     ***/
    public int getMode()
    {
        return _mode;
    }

    /***
     * Returns the node IP to be transferred the file from/to.
     *
     * @return The node ip to be transferred the file from/to.
     ***/
    public String getNodeIp()
    {
        return _nodeIp;
    }

    /***
     * Returns the node port to be transferred the file from/to.
     *
     * @return The node port to be transferred the file from/to.
     ***/
    public int getNodePort()
    {
        return _nodePort;
    }

    /***
     * Creates a new proxy request packet of a specified type to hostProxy at port portProxy
     *
     * @param type The type of request (101 for a proxy read request,
     *              102 for a proxy write request).
     * @param hostProxy The host to which to send the request.
     * @param portProxy The port to which to send the request.
     * @param nodeIp The origional target host to which to send the request.
     * @param nodePort The origional target port to which to send the request.
     * @param filename The name of the file to read.
     * @param mode The TFTP transfer mode (0 for ASCII, 1 for binary).
     ***/
    TFTPProxyRequestPacket(int type, InetAddress hostProxy, int portProxy,String nodeIp,int nodePort,
                      String filename, int mode)
    {
	super(type, hostProxy, portProxy);
	_filename = filename;
	_mode     = mode;
	_nodeIp = nodeIp;
	_nodePort = nodePort;

    }
    
    /***
     * Creates a new proxy request packet of a specified type to hostProxy at port portProxy
     *
     * @param type The type of request (101 for a proxy read request,
     *              102 for a proxy write request).
     * @param hostProxy The host to which to send the request.
     * @param portProxy The port to which to send the request.
     * @param nodeIp The origional target host to which to send the request.
     * @param nodePort The origional target port to which to send the request.
     * @param filename The name of the file to read.
     * @param mode The TFTP transfer mode (0 for ASCII, 1 for binary).
     * @param optionParameters Extern parameters according to the tftp specifications
     ***/
    TFTPProxyRequestPacket(int type, InetAddress hostProxy, int portProxy,String nodeIp,int nodePort,
    		String filename, int mode,byte[] optionParameters)
    {
	super(type, hostProxy, portProxy);
	_optionParameters = optionParameters;
	_filename = filename;
	_mode     = mode;
	_nodeIp = nodeIp;
	_nodePort = nodePort;

    }
    
    /***
     * This will create a proxy request packet from a received DatagramPacket.
     ***/
    TFTPProxyRequestPacket(int type, DatagramPacket datagram) throws TFTPPacketException {
        super(type, datagram.getAddress(), datagram.getPort());

    	byte[] data = datagram.getData();
        int    length;

        // Only the low byte of the two-byte opcode is compared. The proxy types fit in one byte.
        if (getType() != data[1]) {
            throw new TFTPPacketException("TFTP operator code does not match type.");
        }
        int index;
        StringBuffer buffer = new StringBuffer();        
        // Layout after the opcode is nodeIp ':' port '/' filename 0 mode 0. For example,
        // "node:69/a.bin\0octet\0" gives node "node", port 69, file a.bin and mode 1.
        index = 2;
        length = datagram.getLength();

        // 0x3A is ':'. Reaching the end of the data without it rejects the packet, so every field
        // must be present and terminated.
        while(index < length && data[index] != 0x3A) {
            buffer.append((char)data[index]);
            ++index;
        }
        if (index >= length) {
            throw new TFTPPacketException("Bad node address.");
        }
        _nodeIp=buffer.toString();
        buffer.setLength(0);
        index++;  //skip :       
        
        // 0x2F is '/'.
        while(index < length && data[index] != 0x2F) {
            buffer.append((char)data[index]);
            ++index;
        }
        if (index >= length)
        {
            throw new TFTPPacketException("Bad node port.");
        }        
        try {
        	// An empty or non-numeric port becomes a TFTPPacketException instead of a
        	// NumberFormatException.
        	_nodePort=Integer.parseInt(buffer.toString());
        }catch (NumberFormatException exc) {
        	throw new TFTPPacketException("Wrong port number.");
        }        
        buffer.setLength(0);
        index++;  //skip /
        
        while(index < length && data[index] != 0)
        {
            buffer.append((char)data[index]);
            ++index;
        }

        if (index >= length)
        {
            throw new TFTPPacketException("Bad filename.");
        }

        _filename = buffer.toString();
        buffer.setLength(0);
        ++index;  //skip zero termination;

        while(index < length && data[index] != 0)
        {
            buffer.append((char)data[index]);
            ++index;
        }

        // The mode must end with a zero inside the datagram length. Bytes after it, such as
        // options, are not read.
        if (index >= length)
        {
            throw new TFTPPacketException("Bad mode type.");
        }

        // Lower-cased, so OCTET and Octet are accepted.
        String mode = buffer.toString().toLowerCase();

        length = _modeStrings.length;

        for (index = 0; index < length; ++index)
        {
            if (mode.equals(_modeStrings[index]))
	    {
                _mode = index;
		break;
	    }
        }

        // index reaches length only when no mode string matched.
        if (index >= length)
        {
            throw new TFTPPacketException("Unrecognized TFTP transfer mode: " + mode);
        }
    }

    /***
     * Using a passed in DatagramPacket, this method will setup the packet
     * to be a TFTP proxy request packet packet.  The passed in DatagramPacket is
     * expected to serve only as a container for the new packet data and
     * the packet address and port.  The DatagramPacket data buffer
     * will be overwritten, and the buffer length and packet length
     * will be set.
     ***/
    final DatagramPacket _newDatagram(DatagramPacket datagram, byte[] buffer)
    {
        // The caller owns buffer, and it must be large enough for the whole packet. Char counts
        // are used as byte counts, so the fields are expected to be single-byte characters.
        int index, nodeIpLen, portLen, filenameLength, modeLength;
        String strPort= ":" + _nodePort + "/";

        nodeIpLen = _nodeIp.length();
        portLen = strPort.length();
        filenameLength = _filename.length();
        modeLength = _modeBytes[_mode].length;
        
        buffer[0] = 0;
        buffer[1] = (byte)_type;
        index = 2;
        System.arraycopy(_nodeIp.getBytes(), 0, buffer, index, nodeIpLen);

        index += nodeIpLen;
        System.arraycopy(strPort.getBytes(), 0, buffer, index, portLen);
        
        index += portLen;
        System.arraycopy(_filename.getBytes(), 0, buffer, index, filenameLength);
        
        index += filenameLength;
        buffer[index++] = 0;
        // The copied mode bytes include the mode's zero terminator, so no further zero is written
        // before the options.
        System.arraycopy(_modeBytes[_mode], 0, buffer, index, modeLength);
        
        index += modeLength;
        // Options are copied as given and must carry their own terminators.
        if (_optionParameters!=null)
        {
        	System.arraycopy(_optionParameters, 0, buffer, index, _optionParameters.length);
            index += _optionParameters.length;
        	
        }

        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(buffer);
        datagram.setLength(index);

        return datagram;
    }

    public final DatagramPacket newDatagram()
    {
        int index, nodeIpLen, portLen,filenameLength, modeLength;
        String strPort= ":" + _nodePort + "/";


        nodeIpLen = _nodeIp.length();
        portLen = strPort.length();
        filenameLength = _filename.length();
        modeLength = _modeBytes[_mode].length;
        // The 4 is the 2 opcode bytes, the filename terminator and one trailing zero. For node
        // "h", port 69 and file "f" in octet mode the size is 4+1+4+1+6 = 16.
        byte[] buffer = new byte[4 + nodeIpLen + portLen + filenameLength + modeLength];

        buffer[0] = 0;
        buffer[1] = (byte)_type;
        index = 2;
        System.arraycopy(_nodeIp.getBytes(), 0, buffer, index, nodeIpLen);

        index += nodeIpLen;
        System.arraycopy(strPort.getBytes(), 0, buffer, index, portLen);
        
        index += portLen;
        System.arraycopy(_filename.getBytes(), 0, buffer, index, filenameLength);
        
        index += filenameLength;
        buffer[index++] = 0;
        System.arraycopy(_modeBytes[_mode], 0, buffer, index, modeLength);
        
        index += modeLength;
        // This zero follows the terminator already in _modeBytes and fills the last byte of the
        // buffer.
        buffer[index++] = 0;

        return new DatagramPacket(buffer, buffer.length, _address, _port);
    }


}
