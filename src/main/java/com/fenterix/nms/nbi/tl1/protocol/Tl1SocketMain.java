/*
 * Runs a TCP listener thread that accepts TL1 client connections and gives each one a TL1Session
 * on its own thread. Sessions are kept in a static map keyed by the client's address and port. The
 * constructor loads command definitions into one parser that all sessions reuse. It also starts a
 * heartbeat thread that, every five seconds, logs out expired sessions and releases and removes
 * dead ones. Callers set server, port and maxSession, call init to bind, and then call start,
 * while close ends both loops.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import com.fenterix.nms.nbi.tl1.protocol.parser.TL1MessageParser;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

public class Tl1SocketMain
    extends Thread {

    /**
     * An empty or blank value makes init bind to every local interface.
     */
    private String server = "";

    private int port = 9000;

    /**
     * run accepts while the map holds at most this many entries, so with 10 a connection is still
     * accepted at 10 and the loop waits only at 11.
     */
    private int maxSession = 10;

    private boolean _isRunning = true;

    private ServerSocket _socket = null;

    /**
     * The map is static, so all instances share it, and each block here that iterates or updates
     * it locks on the map itself.
     */
    private static HashMap<String, TL1Session> sessions = new HashMap<String, TL1Session>(10);

    public void setServer(String server) {
        this.server = server;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setMaxSession(int max) {
        this.maxSession = max;
    }

    public void close() {
        try {
            // The flag is cleared before closing, so when close makes a blocked accept throw, the
            // loop check that follows ends run.
            this._isRunning = false;
            this._socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TL1MessageParser parser = new TL1MessageParser();

    public Tl1SocketMain() {
        super("Tl1SocketMain");
        // The parser is loaded once here, and this same parser object is handed to every session
        // in addSession.
        this.parser.loadFile("/com/fenterix/nms/nbi/tl1/protocol/command.xml");
        new Thread("TL1SessionHB") {

            public void run() {
                // Removal goes through the iterator, because removing through the map while
                // iterating would throw ConcurrentModificationException.
                while (_isRunning) {
                    synchronized (sessions) {
                        for (Iterator<String> keyIt = sessions.keySet().iterator(); keyIt.hasNext();) {
                            String key = keyIt.next();
                            TL1Session s = sessions.get(key);
                            // An expired session is logged out first, and it is dropped only once
                            // isAlive reports false.
                            if (s.isExpired()) {
                                s.logout();
                            }
                            if (!s.isAlive()) {
                                // release resources
                                s.release();
                                keyIt.remove();
                            }
                        }
                    }
                    try {
                        // The 5000 ms pause bounds how long a dead session can stay in the map.
                        Thread.currentThread().sleep(5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
            .start();
    }

    public boolean init() {
        boolean isOK = true;
        try {
            if ((this.server == null) || (this.server.trim().length() <= 0)) {
                _socket = new ServerSocket(this.port);
            } else {
                InetAddress ia = toInetAddress(this.server);
                _socket = new ServerSocket(this.port, 50, ia);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure _socket stays null, so start should follow only a true result.
            isOK = false;
        }

        return isOK;
    }

    private InetAddress toInetAddress(String host) {
        InetAddress ia = null;
        if ((host != null) && (host.indexOf("\\.") > 0)) {
            // Each part is parsed and masked to one byte, so "200" becomes (byte) 200, which is
            // -56 when read as a signed byte.
            String[] ipStr = host.split("\\.");
            if ((ipStr != null) && (ipStr.length == 4)) {
                byte[] ipBuf = new byte[4];
                for (int i = 0; i < 4; i++) {
                    ipBuf[i] = (byte) (Integer.parseInt(ipStr[i]) & 0xFF);
                }
                try {
                    ia = InetAddress.getByAddress(ipBuf);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // If lookup fails, null is returned, and ServerSocket treats a null bind address
                // as every local address.
                ia = InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return ia;
    }

    public void run() {
        while (this._isRunning) {
            if (sessions.size() <= this.maxSession) {
                try {
                    // accept blocks until a client connects or close shuts the socket, and any
                    // IOException is only printed before _isRunning is checked again.
                    Socket client = _socket.accept();
                    addSession(client);
                } catch (InterruptedIOException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // While over the limit, the thread polls every three seconds until the
                    // heartbeat has removed dead sessions.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addSession(Socket client) {
        String sessionKey = client.getInetAddress() + "-" + client.getPort();
        TL1Session ts = null;
        synchronized (sessions) {
            if (sessions.containsKey(sessionKey)) {
                ts = sessions.get(sessionKey);
                if (!ts.isAlive()) {
                    sessions.remove(sessionKey);
                    ts = null;
                }
            }
            if (ts == null) {
                ts = new TL1Session(client);
                ts.setParser(this.parser);
                sessions.put(sessionKey, ts);
                // setThread runs before start, so the session holds its thread reference from its
                // first run.
                Thread t = new Thread(ts, "Session:" + sessionKey);
                ts.setThread(t);
                t.start();
            }
        }
    }

    public HashMap<String, TL1Session> getSessions() {
        // A copy is taken under the lock, so callers can iterate it without blocking additions or
        // removals.
        HashMap<String, TL1Session> sessionList = new HashMap<String, TL1Session>(10);
        synchronized (sessions) {
            sessionList.putAll(sessions);
        }
        return sessionList;
    }

    public HashMap<String, TL1Session> getSubscribedSessions() {
        HashMap<String, TL1Session> sessionList = new HashMap<String, TL1Session>(10);
        synchronized (sessions) {
            Iterator<String> keyIt = sessions.keySet().iterator();
            while (keyIt.hasNext()) {
                String key = keyIt.next();
                TL1Session s = sessions.get(key);
                if (s.isAuth() && !s.isExpired() && s.isAlive() && s.isSubscribed()) {
                    sessionList.put(key, s);
                }
            }
        }
        return sessionList;
    }

    public TL1Session getSession(Socket client) {
        String key = client.getInetAddress() + "-" + client.getPort();
        TL1Session ts = null;
        if (sessions.containsKey(key)) {
            ts = sessions.get(key);
        }
        return ts;
    }

    public void sendSubscribedMessage(String msg) {
        // The message is sent from a snapshot, so each output call runs without holding the map
        // lock.
        HashMap<String, TL1Session> sessionList = getSubscribedSessions();
        for (Iterator<String> keyIt = sessionList.keySet().iterator(); keyIt.hasNext();) {
            String key = keyIt.next();
            TL1Session s = sessionList.get(key);
            if (s != null) {
                s.output(s.getClient(), msg);
            }
        }
    }
}
