/*
 * Listens on one UDP port per instance and saves every received datagram, with the sender's host
 * and port and the local port, into a TrapFile shared by all instances. A shared TrapReader reads
 * them back in order through getTheTrapPDU. init binds the socket, clears the state/traps
 * directory on the first init in the process, creates the shared file and reader if they don't
 * exist yet, and starts the receive thread. close stops the thread by unblocking its receive call,
 * closing the socket and joining.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMConstant;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Trap Store fetch the trap and persistence it in file system.
 */

public class TrapStore extends Thread implements TrapStoreIfc
{
	String sLogFile = "logs/TrapStore.txt";
	static boolean shutDown = false;
	static Integer syncInt = new Integer (1);
	private static boolean firstTime = true;
	/**
	 * Gives each thread a distinct name until init renames it after its port.
	 */
	private static int nameInt = 0;
	static  TrapReader trapreader = null;
	static TrapFile trapfile = null;
	private DatagramSocket sock ;
	private String[] local_addrs; // to bind more than one address
	private int local_port = 162;
	/**
	 * Size of the receive buffer for each thread; DatagramPacket truncates longer datagrams to
	 * this size.
	 */
	private static int MAX_BUFFER =8000 ;
	/**
	 * Sequence number saved with each trap, shared by all instances.
	 */
	static long count = 0;

	/**
	 * Incremented for each successful open and decremented for each close of an open socket.
	 */
	static int instCount = 0;
	private boolean stopThread = false;

	public TrapStore()
	{
		super("FM_TrapStore"+(nameInt++) );
	}
	public boolean init(int port)
	{
		local_port = port;
		try
		{
			this.setName("FM_TrapStore_"+port);//add port to distingish the threads
		}
		catch (Exception ex)
		{
			NmsLog.error (sLogFile,"Error in change the TrapStore thread name "+NMSUtil.getExceptionString(ex));
		}
		boolean bOpenPort = open () ;
		try
		{
			// Only the first init in the process deletes leftover files, so binding later ports
			// does not wipe traps already saved by earlier instances.
			if(firstTime)
			{
				//clean up the files under the "state/traps" director
				File dir = new File(FMConstant.rootDir + "state/traps");
				String[] fileList = dir.list();
				if(fileList!=null)
				{
					for(int i=0;i<fileList.length;i++)
					{
						File file = new File(dir,fileList[i]);
						file.delete();
						file = null;
					}
				}
				dir = null;
				firstTime=false;
			}
		}
		catch (Exception ex)
		{
			NmsLog.error (sLogFile,"Problem with state/traps directory: "+NMSUtil.getExceptionString(ex));
			NmsLog.error (sLogFile,"Traps receiving would be disable until fixed and restarte NMS");
			return false ;
		}
		// The receive thread starts only if the port was bound; the thread name carries the port
		// either way.
		if (bOpenPort){
			if(trapreader==null)
			{
				trapfile = new TrapFile();
				trapreader = new TrapReader(trapfile);
			}
			start();
		}
		else{
			NmsLog.error (sLogFile,"Traps cannot be received on port "+port);
		}
		synchronized(syncInt){
			syncInt.notifyAll();
		}
		return bOpenPort ;
	}

	public void run()
	{

	setPriority(Thread.NORM_PRIORITY+1); // set the trap receiver to a bit above normal
	NmsLog.error (sLogFile,"TrapReceiver thread for port "+local_port+" started and Priority set to "
		+getPriority()+"/"+getThreadGroup().getMaxPriority());

	byte buff[] =new byte[MAX_BUFFER]; // receive data buffer

	DatagramPacket datagram = new DatagramPacket(buff, buff.length);
	// The stop flag is checked only between packets, so close must unblock receive before this
	// check is reached. An exception, including one from a closed socket, is logged and the loop
	// goes on.
	while(stopThread == false){

		try{
			sock.receive(datagram); // rcv packet
			receivedPacket(datagram);
			// Restores the full buffer length, since receive shrinks the packet length to the last
			// datagram's size and a later, longer datagram would otherwise be cut.
			datagram.setAddress(null); // reset datagram
			datagram.setData(buff);
			datagram.setLength(buff.length);
		}catch (Exception e) {
			NmsLog.error (sLogFile,"Trap Receiver error: "+NMSUtil.getExceptionString(e));
			NmsLog.error (sLogFile,"Traps will no longer be received at port :"+local_port);
		}
	}
	buff =null;
	}


    public void receivedPacket(DatagramPacket dgp)
    {
		try
		{
			InetAddress in = dgp.getAddress();
			String sremoteHost = in.getHostAddress();
			int remotePort = dgp.getPort();
			int length = dgp.getLength();
			// Only the received length is saved, because the buffer may still hold bytes from an
			// earlier, longer datagram beyond it.
			trapfile.saveTrap(dgp.getData(),length,sremoteHost,remotePort,count++,local_port);
		}
		catch(Exception e)
		{
			NmsLog.error(sLogFile, "receivedPacket(), Save data Error: "+NMSUtil.getExceptionString(e));
			e.printStackTrace();
		}
    }


    public void close()
    {
	stopThread = true;

	// Only an open socket is unblocked, closed and joined; otherwise close just sets the flag.
	if (sock != null)
	{
		// ask for shutDown. wait for it to end on its own...
		sendOneJunkDatagramPacket();
		sock.close();
		instCount--;
		synchronized(syncInt){
			syncInt.notifyAll();
		}
		try
		{
			join();
		}
		catch(Exception ie)
		{
		}
		sock = null;
    }
}

/**
 * Closes any previous socket and binds again. Port 0 takes an ephemeral port and stores it in
 * local_port; otherwise the configured port is bound on all addresses. A 65535-byte OS receive
 * buffer is requested. A SocketException, such as the port already being in use, returns false.
 */
boolean open()
{
	try
	{
		if (sock != null)  sock.close();
			if (local_addrs == null)
			{
				if (local_port == 0)
				{
					sock = new DatagramSocket();
					local_port = sock.getLocalPort();
				}
				else // bind to given port and addrs
				{
					sock = new DatagramSocket(local_port);
				}
				sock.setReceiveBufferSize(65535);
			}
			else
			{
				// each address replaces the previous socket; only the last one is kept
				for(int i = 0; i<local_addrs.length;i++){
					try
					{
						sock = new DatagramSocket(local_port, InetAddress.getByName(local_addrs[i]));
						sock.setReceiveBufferSize(65535);
					}
					catch (UnknownHostException e)
					{
						System.err.println("Cannot bind to address: " + local_addrs[i] + " : " + e);
						return false;
					}
				}
			}
		}
		catch (SocketException e)
		{
			NmsLog.error(sLogFile, "Open Socket Error in TrapStore while binding at port no :"+local_port+":  "+e.getMessage()+NMSUtil.getExceptionString(e));
			return false;
		}catch(Exception e){
			NmsLog.error(sLogFile, "Exception in TrapStore while binding at port no :"+local_port+". "+NMSUtil.getExceptionString(e));
			return false;
		}
		instCount++;
		return true;
	}

	String[] getLocalAddresses()
	{
		return local_addrs;
	}
	void setLocalAddresses(String[] addrs)
	{
		local_addrs = addrs;
	}

	int getLocalPort()
	{
		return local_port;
	}
	void setLocalPort(int port)
	{
		local_port = port;
	}

	TrapReader getTrapReader()
	{
		return trapreader;
	}

	/**
	 * Delegates to the shared reader, which exists only after an init that opened its port;
	 * returns null when no stored trap is ready.
	 */
	public Object getTheTrapPDU()
	{
		return trapreader.getTrapPDU();
	}

	private void sendOneJunkDatagramPacket(){
		// send one junk packet to the local port so the thread blocked in receive() wakes up

		int junkDataSize = 1000;
		try
		{
		DatagramPacket dgPack = new DatagramPacket(new byte[junkDataSize],junkDataSize);

		dgPack.setPort(local_port);
		dgPack.setAddress(InetAddress.getLocalHost());
		// The payload is replaced by the local address bytes; only the packet's arrival matters,
		// not its content.
		dgPack.setData(dgPack.getAddress().getAddress());

		if (sock != null) sock.send(dgPack);
		}
		catch (Exception e)
		{
			NmsLog.error (sLogFile,"Exception caught while sending Datagram packet when shut down is initiated\u0018OA. "+e);
		}

	}

	/**
	 * Sets only the static shutDown flag; the receive loop checks stopThread, which only close
	 * sets.
	 */
	public void shutDown(){
		shutDown = true;
	}

}
