/*
 * Runs a UDP responder on port 37 that answers each datagram with the current time as ASCII text.
 * callMain binds the socket, marks the server initialized and starts a worker thread. That
 * thread's run loop calls acceptRequest until shutDown sets the exit flag. Closing the socket in
 * shutDown unblocks a pending receive, which then throws and is printed. The reply holds three
 * space-separated fields: seconds since 1970, minutes west of UTC and a daylight flag.
 */
package com.fenterix.nms.lite.timeserver;

import com.fenterix.nms.util.ULRunProcessInterface;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Date;
import java.util.TimeZone;

import sun.io.CharToByteASCII;
import sun.io.MalformedInputException;

public class TimerServer implements ULRunProcessInterface, Runnable {

    /** time service port */
    private final static int TS_PORT = 37;

    /** time service socket */
    private DatagramSocket sock;

    /** flag to check server initialized or not */
    private boolean bInitialized = false;

    /** flag to signal stop */
    private boolean bExit = false;

    /**
     * 
     * @see com.fenterix.nms.util.ULRunProcessInterface#callMain(java.lang.String[])
     */
    public void callMain(String[] args) {
        try {
            sock = new DatagramSocket(TS_PORT);
        } catch (SocketException e) {
            e.printStackTrace();
            // On a bind failure no thread starts and isInitialized keeps returning false.
            return;
        }

        bInitialized = true;
        System.out.println("Time Server is started at UDP Port: " + TS_PORT + ".");

        Thread thread = new Thread(this, "Acme_Timer_Server");
        thread.start();
    }

    public void run() {
        System.out.println("Enter TimerServer.run...");

        while (!bExit) {
            acceptRequest();
        }


        try {
            // Reached once the loop ends; sock is cleared whether or not close throws.
            sock.close();
            sock = null;
        } catch (Exception exx){
            exx.printStackTrace();
            sock = null;
        }
    }

    /**
     * blocked to accept client request and reply to it.
     */
    void acceptRequest() {
        try {
            byte[] buf = new byte[1000];
            DatagramPacket pk = new DatagramPacket(buf, buf.length);
            sock.receive(pk);

            if (pk.getData().length <= 0) {
                return; // discard empty packet
            }

            Date dt = new Date();
            StringBuffer tm = new StringBuffer();
            // Epoch milliseconds divided by 1000, so 1700000000123 becomes 1700000000.
            tm.append(dt.getTime() / 1000);

            TimeZone tz = TimeZone.getDefault();
            // getRawOffset is milliseconds east of UTC, so negating and dividing gives minutes
            // west; UTC+8 (28800000 ms) yields -480.
            int offset = -tz.getRawOffset() / 60 / 1000;
            // One only when daylight time is in effect at the same instant dt used for the
            // seconds.
            int dist = (tz.inDaylightTime(dt)) ? 1 : 0;
            tm.append(" " + offset + " " + dist);

            String str = new String(tm);
            CharToByteASCII converter = new CharToByteASCII();
            byte[] data = null;
            try {
                data = converter.convertAll(str.toCharArray());
            } catch (MalformedInputException e) {
                e.printStackTrace();
                return;
            }

            // Reusing the received packet keeps the sender's address and port, so the reply
            // returns to the client.
            pk.setData(data, 0, data.length);
            sock.send(pk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @see com.fenterix.nms.util.ULRunProcessInterface#isInitialized()
     */
    public boolean isInitialized() {
        return bInitialized;
    }

    /**
     * 
     * @see com.fenterix.nms.util.ULRunProcessInterface#shutDown()
     */
    public void shutDown() {
        System.out.println("TimerServer Shutdown called.");
        bExit = true;
        try {
            if(sock != null)
                sock.close();
            System.out.println("Time Server is stopped at UDP Port: " + TS_PORT + ".");
        } catch (Exception exx){
            exx.printStackTrace();
        }
    }
}
