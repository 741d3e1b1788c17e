/*
 * Sends a text command in one UDP datagram and waits for one reply datagram, limited by a shared
 * timeout. isServerAlive sends "hello" and treats an "ok" reply as alive. shutdown sends
 * "shutdown" and reports whether a reply came back.
 */
package com.fenterix.nms.befe;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class CommandSender
{

    
    public static boolean isServerAlive(String hostName, int port)
    {
        try
        {
            String resp = sendCommand(hostName, port, "hello");
            // The trim also strips the NUL padding left in the 1000-byte reply buffer, so a reply
            // of "ok" still matches.
            if (null == resp)
                return false;
            else if ("ok".equalsIgnoreCase(resp.trim()))
                return true;
            else
                return false;
            
        }
        catch (Exception e)
        {
            // no answer means the server is not alive
        }
        
        return false;
    }
    
    public static boolean shutdown(String hostname, int port)
    {
        try
        {
            sendCommand(hostname, port, "shutdown");
            // sendCommand waits for a reply, so true means a reply arrived. A timeout throws and
            // gives false.
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return false;
    }
    
    /**
     * Timeout in milliseconds for each receive, shared by all callers.
     */
    static int m_timeOut = 3000;

    public static void setTimeout(int timeout)
    {
        CommandSender.m_timeOut = timeout;
    }
    
    public static int getTimeout()
    {
        return CommandSender.m_timeOut;
    }

    public static String sendCommand(String hostname, int port, String cmd) throws Exception 
    {
        DatagramSocket socket = null;
        try
        {
            // Port 0 binds an ephemeral local port, which the reply is sent back to.
            socket = new DatagramSocket(0);
            
            byte[] data = cmd.getBytes();
            
            DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(hostname), port);
            socket.send(packet);
            
            // Replies longer than 1000 bytes are cut off.
            data = new byte[1000];
            packet = new DatagramPacket(data, data.length);
            
            // Without a reply in time, receive throws SocketTimeoutException, which goes to the
            // caller.
            socket.setSoTimeout(m_timeOut);
            socket.receive(packet);
            String resp = new String(packet.getData());
            
            return resp;
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            // Runs on both success and failure, so no socket is left open.
            if (socket != null && !socket.isClosed())
                socket.close();
        }

    }

}
