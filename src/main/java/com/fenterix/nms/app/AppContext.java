package com.fenterix.nms.app;

import java.io.File;
import java.net.InetAddress;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The working mode of this program, chosen by the first argument of its command line: Client,
 * or one of the server modes BE, FE and COMBO. The host of this machine is the value of
 * &lt;host&gt; in conf/LiteServerInfo.xml under the current folder, and the server's RMI port is its
 * &lt;rmiport&gt;. A client takes the server host and RMI port from its command line (positions 1 and 3).
 */
public class AppContext
{
    private static final String CONFIG_FILE = "conf" + File.separator + "LiteServerInfo.xml";

    /**
     * Created eagerly; its working mode stays null until initialApp succeeds.
     */
    private static final AppContext context = new AppContext();

    private Mode workingMode = null;

    public static AppContext getContext()
    {
        return context;
    }

    /**
     * Returns null until initialApp has chosen a mode.
     */
    public Mode getWorkingMode()
    {
        return workingMode;
    }

    /**
     * Returns false, after printing why, when the arguments name no mode or a host or the port
     * cannot be read.
     */
    public boolean initialApp(String[] args)
    {
        if (args == null || args.length < 1)
        {
            System.err.println("The first argument must be the working mode: Client, BE, FE or COMBO");
            return false;
        }
        Mode mode = null;
        for (Mode m : Mode.values())
        {
            // Case is ignored, so "be" and "BE" both select BE.
            if (m.name().equalsIgnoreCase(args[0]))
            {
                mode = m;
            }
        }
        if (mode == null)
        {
            System.err.println("Unknown working mode \"" + args[0] + "\": use Client, BE, FE or COMBO");
            return false;
        }
        try
        {
            Element root = new SAXBuilder(false).build(new File(CONFIG_FILE)).getRootElement();
            // The host name is resolved here, so a name that does not resolve fails the whole
            // start.
            InetAddress localHost = InetAddress.getByName(root.getChild("host").getAttributeValue("value"));
            // The fields live on the enum constant itself, so they stay set even when a later step
            // returns false, and a second initialApp for the same mode overwrites them.
            mode.rmiHost = localHost;
            if (mode == Mode.Client)
            {
                // Position 2 is not read, but a client line still needs at least four arguments.
                if (args.length < 4)
                {
                    System.err.println("A client needs the server host and RMI port at positions 1 and 3");
                    return false;
                }
                mode.frontEnd = InetAddress.getByName(args[1]);
                // A client treats its server as both the front end and the primary back end.
                mode.primaryBackEnd = mode.frontEnd;
                mode.rmiPort = Integer.parseInt(args[3]);
            }
            else
            {
                mode.rmiPort = Integer.parseInt(root.getChild("rmiport").getAttributeValue("value"));
                mode.frontEnd = localHost;
                Element primary = root.getChild("PRIMARY");
                // Without a PRIMARY element this server counts as its own primary back end.
                mode.primaryBackEnd = (primary == null) ? localHost : InetAddress.getByName(primary.getChildTextTrim("Host"));
            }
        }
        catch (Exception e)
        {
            System.err.println("Cannot read the host and RMI port from " + CONFIG_FILE + ": " + e);
            return false;
        }
        workingMode = mode;
        return true;
    }

    public enum Mode
    {
        Client(false), BE(true), FE(true), COMBO(true);

        private final boolean server;
        private InetAddress rmiHost;
        private int rmiPort;
        private InetAddress frontEnd;
        private InetAddress primaryBackEnd;

        private Mode(boolean server)
        {
            this.server = server;
        }

        /** This machine's address, where its RMI objects are exported. */
        public InetAddress getRmiHost()
        {
            return rmiHost;
        }

        public int getRmiPort()
        {
            return rmiPort;
        }

        /** The front end the clients and front-end services talk to. */
        public InetAddress getFrontEnd()
        {
            return frontEnd;
        }

        public InetAddress getPrimaryBackEnd()
        {
            return primaryBackEnd;
        }

        public boolean isServer()
        {
            return server;
        }

        /** A back end (BE or COMBO) whose host is the primary back end's. */
        public boolean isPrimaryBackEnd()
        {
            // InetAddress equality compares IP addresses, so two names for one address count as
            // the same host.
            return (this == BE || this == COMBO) && rmiHost != null && rmiHost.equals(primaryBackEnd);
        }
    }
}
