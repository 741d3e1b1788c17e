package com.fenterix.rmi;

import com.fenterix.xml.XmlLoader;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.server.RMISocketFactory;
import java.util.Properties;

import org.apache.commons.lang3.math.NumberUtils;

public class RMIUtilities 
{
	private static final int RMI_MAX_TIMEOUT = 5000;

    /**
     * Test the alive of a rmi host
     * 
     * @param host the host string, usually a string format of ip address.
     * @param rmiPort the port of the rmi service.
     * @return true if it is alive on the specified port.
     */
    public static boolean isRMIAvaliable(final String host, final int rmiPort) 
    {
        try 
        {
            Socket server = new Socket();
            server.connect(new InetSocketAddress(host, rmiPort), RMI_MAX_TIMEOUT);
            server.close();
            return true;
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * This function will use JSP to get two host strings.
     * The first string is the remote client calling client getHost();(Client Listen IP address), 
     * the second is the remote client calling request.getRemoteHost();(the client access IP, under NAT situation, it's the NAT gateway)
     * 
     * @param sParamHost The JSP URL Host String.
     * @param sParamPort The JSP URL Port Number String.
     */
    public static String[] lookupClientRMIHostByJSP(String sParamHost, String sParamPort)
    {
        final int BUF_LENGTH = 4096;

        String client = null;
        String frontend = null;
        String response = null;
        try 
        {
            String theTestAliveUrl = "http://" + sParamHost + ":" + sParamPort + "/jsp/GetClientRMIHost.jsp";
            URL url = new URL(theTestAliveUrl);
            URLConnection conn = url.openConnection();
            DataInputStream in = new DataInputStream(conn.getInputStream());
            byte[] byteBuf = new byte[BUF_LENGTH];
            // Only one read is made, of at most 4096 bytes. An empty stream returns -1, and the
            // String constructor then throws, which the catch absorbs.
            int nCnt = in.read(byteBuf);
            // Bytes are decoded with the platform default charset.
            response = new String(byteBuf, 0, nCnt);
            in.close();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        try
        {
            if (response != null)
            {
                int i = response.indexOf(",");
                client = response.substring(0, i);
                frontend = response.substring(i+1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return new String[] {client, frontend};
    }
    /**
     * This method is for the Systems lies on multi hosts.
     * 
     * @param sParamHost
     *            the server URL host whose FirewallPortConf.xml file is read
     *            when the local conf/inms/FirewallPortConf.xml file cannot be
     *            opened.
     * @param sParamPort
     *            the server URL Port number.
     * @return boolean The hook-up RMISocketFactory is accepted or not.
     */
    public static boolean setupFirewallSetting(String sParamHost, int sParamPort)
    {
        final Properties properties = new Properties();

        InputStream is = null;

        try
        {
            is = new FileInputStream(System.getProperty("user.dir") + "/conf/inms/FirewallPortConf.xml");
        }
        catch (Exception ioe)
        {
            try
            {
                is = new URL("http://" + sParamHost + ":" + sParamPort + "/conf/inms/FirewallPortConf.xml").openStream();
            }
            catch (Exception ex)
            {
                // Do nothing
            }
        }

        // Neither source could be opened, so no factory is installed.
        if (is == null)
        {//if connection to local and remote both failed.
            return false;//not set SocketFactory
        }

        try
        {
            new XmlLoader(is)
            {
                protected boolean handleData(String sNodeName, String sNodeVal, Properties attributes, boolean isLeaf)
                {
                    // Node names match without regard to case. 1099 is the registry port, so it is
                    // replaced by 1098; a non-numeric value also gives 1098.
                    if (sNodeName.equalsIgnoreCase("ServerRMIFixedPort"))
                    {
                        int nServerRMIFixedPort = NumberUtils.toInt(sNodeVal, 1098);
                        if (nServerRMIFixedPort == 1099)
                        {
                            nServerRMIFixedPort = 1098;
                        }
                        properties.setProperty("ServerRMIFixedPort", String.valueOf(nServerRMIFixedPort));
                    }
                    else if (sNodeName.equalsIgnoreCase("MaxServerLocalPortSlot"))
                    {
                        int nMaxServerLocalPortSlot = NumberUtils.toInt(sNodeVal, 120);
                        // A floor of 10 slots means at least 11 local ports are scanned.
                        if (nMaxServerLocalPortSlot < 10)
                        {
                            nMaxServerLocalPortSlot = 10;
                        }
                        properties.setProperty("MaxServerLocalPortSlot", String.valueOf(nMaxServerLocalPortSlot));
                    }
                    else if (sNodeName.equalsIgnoreCase("ServerLocalPortStartNO"))
                    {
                        int nServerLocalPortStartNO = NumberUtils.toInt(sNodeVal, 2222);
                        // Start port has a floor of 1000, and 1099 is replaced by 2222.
                        if (nServerLocalPortStartNO < 1000)
                        {
                            nServerLocalPortStartNO = 1000;
                        }
                        if (nServerLocalPortStartNO == 1099)
                        {
                            nServerLocalPortStartNO = 2222;
                        }
                        properties.setProperty("ServerLocalPortStartNO", String.valueOf(nServerLocalPortStartNO));
                    }
                    else if (sNodeName.equalsIgnoreCase("SupportRMIFixedPort"))
                    {
                        properties.setProperty("SupportRMIFixedPort", sNodeVal);
                    }

                    return super.handleData(sNodeName, sNodeVal, attributes, isLeaf);
                }
            }.load();
        }
        catch (Exception ex)
        {
            // A parse failure keeps the values read before it, and they are still used below.
            ex.printStackTrace();
        }

        // Ports are applied only when SupportRMIFixedPort is "true" in any case. If it is missing,
        // nothing is installed.
        if ("true".equalsIgnoreCase(properties.getProperty("SupportRMIFixedPort", "false")))
        {
            try
            {
                // RMISocketFactory can be set only once per JVM, so an existing factory is left in
                // place and false is returned.
                if (RMISocketFactory.getSocketFactory() != null)
                {
                    return false; // set a socketfactory can't be set
                }

                RMISocketFactory.setSocketFactory(new FixedPortSocketFactory(properties));
                return true;
            }
            catch (java.io.IOException ex)
            {
                ex.printStackTrace(System.err);
            }
        }
        return false;
    }

}
