package com.fenterix.rmi;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.rmi.server.RMISocketFactory;
import java.util.Properties;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * This Class provide a Fixed Port RMI Socket factory. And also provide a way
 * for client employing NAT usage(Port Forwarding). These techniques are too
 * trick enough, be carefully to use these functions
 * 
 */
public class FixedPortSocketFactory extends RMISocketFactory 
{

    /**
     * Standard RMI registry port, always connected without a fixed local port.
     */
    private static final int RMI_NAMING_PORT = 1099;

    private static final int RMI_MAX_TIMEOUT = 5000;

    /**
     * Defaults apply when properties is null. NumberUtils.toInt returns 0 for a non-numeric
     * property value.
     */
    private int nServerRMIFixedPort = 1098;
    
    private int nMaxServerLocalPortSlot = 120;
    
    private int nServerLocalPortStartNO = 2222;

    /**
     * Constructor And Load Properties
     * 
     * @param properties
     *            the configuration of ServerRMIFixedPort.
     */
    public FixedPortSocketFactory(Properties properties) {

        if (properties != null) {

            nServerRMIFixedPort = 
                NumberUtils.toInt(properties.getProperty("ServerRMIFixedPort", "1098"));
            
            nMaxServerLocalPortSlot = 
                NumberUtils.toInt(properties.getProperty("MaxServerLocalPortSlot",
                "120"));
            
            nServerLocalPortStartNO = 
                NumberUtils.toInt(properties.getProperty("ServerLocalPortStartNO", "2222"));
        }
    }

    /**
     * Create a client socket connected to the specified host and port.
     * 
     * @param host -
     *            the host name.
     * @param port -
     *            the port number.
     * @return the socket.
     * @exception IOException -
     *                if the socket type is invalid.
     */
    public Socket createSocket(String host, int port) throws IOException {

        // Registry and fixed-server-port connections use an ephemeral local port. All other
        // targets are reached from a local port in the configured range. Every connect has a
        // 5-second timeout.
        if (port == nServerRMIFixedPort || port == RMI_NAMING_PORT) {

            Socket socket = new Socket();

            socket.connect(new InetSocketAddress(host, port), RMI_MAX_TIMEOUT);
            return socket;
        } else {
            return getFixedLocalPortSocket(host, port);
        }
    }

    /**
     * Create a server socket on a specified port.
     * 
     * @param port -
     *            the port number.
     * @return the server socket on the specified port.
     * @exception IOException -
     *                if any input/output operation failed.
     */
    public ServerSocket createServerSocket(int port) throws IOException {

        // Port 0 asks for any free port. Mapping it to the fixed port puts every such server
        // socket on one known port.
        if (port == 0) {

            port = nServerRMIFixedPort;
        }

        return new ServerSocket(port);
    }

    private static String getServerHost() {

        String host = System.getProperty("java.rmi.server.hostname");

        if (host == null || "".equals(host)) {

            try {
                host = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return host;
    }

    private Socket getFixedLocalPortSocket(String targetHost,
                                           int port) throws IOException {
    	// Range is inclusive. With the defaults that is ports 2222 to 2342, 121 ports in all.
    	for (int i = nServerLocalPortStartNO; i <= nServerLocalPortStartNO + nMaxServerLocalPortSlot; i++) {
    		try {
    			Socket s = new Socket();
    			try {
    				// The bind address is looked up again on every attempt. It uses
    				// java.rmi.server.hostname when that is set.
    				s.bind(new InetSocketAddress(getServerHost(), i));
    				// A local port taken for this target fails the connect with BindException and
    				// moves on to the next local port; any other failed connect, such as a timeout
    				// or a refusal, is thrown to the caller.
    				s.connect(new InetSocketAddress(targetHost, port), RMI_MAX_TIMEOUT);
    			} catch (IOException e) {
    				s.close();
    				throw e;
    			}
    			return s;
    		} catch (BindException ex) {
    			System.err.println("FixedPortRMISocketFactory.getSocket>>Cannot create socket using local-server-port:"
    					+ i
    					+ ",go next to search a free port.");
    		} catch (IOException io) {
    			throw io;
    		} finally {
    			// after the last slot, pause briefly and restart from the first port
    			if (i >= nServerLocalPortStartNO + nMaxServerLocalPortSlot) {
    				try {
    					Thread.currentThread();
    					Thread.sleep(10);
    				} catch (Exception ex) {
    					ex.printStackTrace();
    				}
    				// Resetting i keeps the loop cycling, so this method blocks until a local port
    				// is free.
    				i = nServerLocalPortStartNO;
    			}
    		}
    	}

        System.err.println("[Critical] getFixedLocalPortSocket failed for "
                + targetHost + "," + port);

        return null;
    }

}
