/*
 * Serves a small UDP command protocol on one port: each datagram is read as ISO-8859-1 text and
 * matched by its prefix. A hello or shutdown command gets the reply ok, and getBEHost gets the
 * primary BE host name. Each reply goes back to the sender's address and port. After a shutdown,
 * the socket is closed and the JVM exits.
 */
package com.fenterix.nms.befe;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class ServerCommandHandler extends Thread{
  public boolean m_bShutDown = false;

  private int serverPort;

  public ServerCommandHandler(int serverPort) {
    this.serverPort = serverPort;
  }

  public void run() {
    processCommand();
  }

  private void processCommand() {
    byte[] data;
    DatagramPacket packet;
    DatagramSocket socket = null;
    try {
        socket = new DatagramSocket(serverPort);
        // The one buffer is reused for every packet, and a datagram longer than 100 bytes is
        // truncated; only the command prefix is examined.
        byte[] buf = new byte[100];
        while (true) {
            if (m_bShutDown) break;
            packet = new DatagramPacket(buf, buf.length);
            try {
                // Errors while receiving or replying are swallowed, so one bad datagram does not
                // end the loop.
                socket.receive(packet);
                data = packet.getData();
                String cmd = new String(data,0,packet.getLength(),"iso-8859-1");
                if (cmd.startsWith("hello")) {
                    String resp = "ok";
                    data = resp.getBytes();
                    DatagramPacket rp = new DatagramPacket(data,data.length,packet.getAddress(),packet.getPort());
                    socket.send(rp);
                } else if (cmd.startsWith("shutdown"))  {
                    String resp = "ok";
                    data = resp.getBytes();
                    DatagramPacket rp = new DatagramPacket(data,data.length,packet.getAddress(),packet.getPort());
                    socket.send(rp);
                    System.out.println("Received shutdwon command from " + packet.getAddress() + "," + packet.getPort());
                    // Leaves a one-second gap between sending the ok reply and the exit below.
                    try {Thread.sleep(1000);}catch(Exception e){}

                    m_bShutDown = true;
                    break;
                } else if (cmd.startsWith("getBEHost")) {
                    String resp = BEFEContext.getPrimaryBEHost();
                    data = resp.getBytes();
                    DatagramPacket rp = new DatagramPacket(data,data.length,packet.getAddress(),packet.getPort());
                    socket.send(rp);
                }
            } catch (Exception e) {
            }
        }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
        if (socket != null) socket.close();
    }
	try {
	  
		// The process exits whenever the flag is set, whether by a shutdown command or by
		// shutdown(), after the loop has ended and the socket is closed.
		if(m_bShutDown)      
			System.exit(0);
	} catch (Exception e) {
		e.printStackTrace();
	}
  }

  /**
   * Sets the flag and interrupts the thread; the loop tests the flag before each receive.
   */
  public void shutdown() {
    m_bShutDown = true;
    this.interrupt();
  }
}
