/*
 * Reads stored traps back from a TrapFile in sequence and rebuilds each one as a
 * DefaultProtocolDataUnit with its host, ports and packet bytes.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.snmp.sas.DefaultProtocolDataUnit;

/**
 * Trap Reader will read the trap from file system.
 */

public class TrapReader
{
    static String sLogFile = "logs/TrapReader.txt";
    TrapFile trapfile = null;

    public TrapReader(TrapFile trapfile)
    {
	this.trapfile = trapfile;
    }

    public Object getTrapPDU()
    {
	byte[][] data=null;
	// count is static, so all readers share one position. It advances only when a record is
	// returned, so after a null the same index is tried again on the next call.
	data = trapfile.getTrap(count);
	if(data!=null)
	{
	        count++;
	        try
		{
		    // Record layout read here: element 0 is the host text, 1 the remote port, 2 the packet
		    // bytes and 3 the local port.
		    String host = new String(data[0]);
		    int port = 0;
		    for(int i=0;i<4;i++)
		    {
		        // Ports are stored as four bytes, most significant first; for example {0,0,0,162}
		        // gives 162.
		        port = (port<<8) | (data[1][i]&0xff);
		    }
		    DefaultProtocolDataUnit prodata = new DefaultProtocolDataUnit();
                    prodata.setData(data[2]);
                    prodata.setHostAddress(host);
		    prodata.setRemotePort(port);

		    int lport= 0;
		    for(int i=0;i<4;i++)
                    {
                        lport = (lport<<8) | (data[3][i]&0xff);
                    }
		    prodata.setLocalPort(lport);
		    return prodata;
		}
		catch(Exception e)
		{
		    // A malformed record, such as a port array shorter than four bytes, is logged and
		    // returns null, but count has already moved past it.
		    NmsLog.error(sLogFile, "getTrapPDU(), Exp:"+NMSUtil.getExceptionString(e));
		    return null;
		}
	}
	return null;
    }


    static long count = 0;
}
