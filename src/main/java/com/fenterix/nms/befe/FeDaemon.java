/*
 * Runs forever as a watchdog for the local FE server, as a loop over three states: FE down, FE
 * started and FE up. While down it polls the listed BE hosts and launches the FE start script once
 * one answers. After a launch it waits for the FE to answer. While up it pings both the FE and its
 * BE, and after too many failures in a row it shuts the FE down or cleans up, then goes back to
 * down. All liveness checks are UDP heartbeats sent through CommandSender.
 */
package com.fenterix.nms.befe;

import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;

import java.io.File;
import java.io.PrintStream;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * FeDaemon =  behost = localhost,slavehost webNmsHome = webNmsHome
 */

public class FeDaemon
{
    /**
     * Values returned by each handler to select the next state in main's loop.
     */
    final static int FE_DOWN    = 1;
    final static int FE_UP      = 2;
    final static int FE_STARTED = 3;

    /**
     * Intervals and delays are in milliseconds. Repeat counts are numbers of consecutive failed
     * checks.
     */
    static int BeMonitorInterval = 3000;	//  default 3 seconds.
    static int FeMonitorInterval = 3000;	//  default 3 seconds.
    /**
     * Number of FeMonitorInterval polls after a launch, so with the defaults about 60 seconds plus
     * ping time.
     */
    static int FeStartupRepeat   = 20;		//  default 20 repeat.
    static int FeUpRepeat        = 5;		//  default 5 repeat.
    static int BeUpRepeat        = 5;		//  default 5 repeat.
    static int FeStartupDelay    = 10000;	//  default 10 seconds.


    /**
     * Per-ping UDP timeout in milliseconds, set by pingtimeout= and passed to CommandSender in
     * main.
     */
    static int PingTimeout = 15000;
    
    static String webNmsHome = System.getProperty("user.dir");
    static PrintStream systemOut;
    
    /**
     * BE host names in the order given by behost=. The first one that answers is used.
     */
    static Vector beHosts = new Vector();
    static Vector beHeartbeatPort = new Vector();

    /**
     * The BE host the running FE is monitored against. It is set on launch or when the FE is
     * already up at startup.
     */
    static String connectedBe;
    



    public static void main(String[] args)
    {
        if ( !processCommandLine(args) )
        {
            return;
        }
        
        try
        {
            // Loads the configuration before any heartbeat port is read from BEFEContext.
            LiteServerInfoReader.loadConfiguration();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        
        // Comes after processCommandLine so that a pingtimeout= value takes effect.
        CommandSender.setTimeout(PingTimeout);
        
        systemOut = System.out;

        int state;

        PrintStatus("FeDaemon Started.");

        if (isFeUp())
        {
            state = FE_UP;
            // This can be null if the FE's reply matches no listed host. getBEPort then returns
            // 2000 for null, and the ping goes to the loopback address.
            connectedBe = getBEHost();
            PrintStatus("FE server is up");
        }
        else
        {
            PrintStatus("FE server is down");
            state = FE_DOWN;
        }

        // Never exits. An exception is printed and the same state is handled again.
        while (true)
        {
            try
            {
                switch (state)
                {
                case FE_DOWN:
                    state = handleFeDown();
                    break;

                case FE_UP:
                    state = handleFeUp();
                    break;

                case FE_STARTED:
                    state = handleFeStarted();
                    break;

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Arguments are key=value pairs. For example, "behost=hostA,hostB" yields beHosts [hostA,
     * hostB]. A key with no value, an empty argument or a non-numeric count throws, which prints
     * the usage line and returns false.
     */
    static boolean processCommandLine(String[] args)
    {
        try
        {
            for (int i=0; i<args.length; i++)
            {
                
                StringTokenizer st = new StringTokenizer(args[i], "=");
                String key = st.nextToken();
                if (key.equals("behost"))
                {
                    String hosts = st.nextToken();
                    StringTokenizer ht = new StringTokenizer(hosts, ",");
                    while (ht.hasMoreElements())
                    {
                        beHosts.add(ht.nextToken());
                    }
                    // Reached when the value holds only commas. For example, "behost=,," falls
                    // back to "localhost".
                    if (beHosts.isEmpty())
                        beHosts.add("localhost");
                }

                if (key.equals("beport"))
                {
                    String hosts = st.nextToken();
                    StringTokenizer ht = new StringTokenizer(hosts, ",");
                    while (ht.hasMoreElements())
                    {
                        beHeartbeatPort.add(ht.nextToken());
                    }
                    if (beHeartbeatPort.isEmpty())
                        beHeartbeatPort.add("2000");
                }


                if (key.equals("webnmshome"))
                    webNmsHome = st.nextToken();
                if (key.equals("beupcount"))
                    BeUpRepeat = Integer.parseInt(st.nextToken());
                if (key.equals("feupcount"))
                    FeUpRepeat = Integer.parseInt(st.nextToken());
                if (key.equals("pingtimeout"))
                    PingTimeout = Integer.parseInt(st.nextToken());



            }

            return true;
        }
        catch (Exception e)
        {
            System.out.println("Usage : FeDameon behost=<behost>");

            return false;
        }
    }

    /**
     * Sleeps between polls until some BE answers, waits FeStartupDelay, then launches the FE
     * script for this OS. It only returns FE_STARTED, and a failed launch loops back to polling.
     */
    static int handleFeDown()
    {
        while (true)
        {
            try
            {
                Thread.sleep(BeMonitorInterval);
                String be = isBeUp();

                if (be == null)
                {
                    continue;
                }
                
                // wait before starting the FE server
                Thread.sleep(FeStartupDelay);

                PrintStatus("BE server " + be + " is up, try to start FE server.");
                
                String osType = getOsType();

                // On Windows the script gets no BE host argument, while the other scripts get the
                // chosen BE appended.
                if ("windows".equals(osType))
                {
                    // Window OS
                    FeProcessWrapper.exec(webNmsHome + "/bin/liteMain_FE.bat",
                           null, new File(webNmsHome + "\\bin"), systemOut);
                }
                else if (osType.toLowerCase().indexOf("linux") != -1)
                {
                    // Linux OS:
                    FeProcessWrapper.exec(
                            webNmsHome + "/bin/liteMain_FE_linux.sh " + be,
                            null, new File(webNmsHome + "/bin"), systemOut);
                }
                else
                {
                    // other OS
                    FeProcessWrapper.exec(webNmsHome + "/bin/liteMain_FE.sh " + be,
                            null, new File(webNmsHome + "/bin"), systemOut);
                }

                // Recorded so that handleFeUp pings the BE that the FE was started against.
                connectedBe = be;
                return FE_STARTED;
            }
            catch (Exception e)
            {
                e.printStackTrace(systemOut);
            }
        }

    }

    /**
     * Counts consecutive failed BE and FE pings, and any success resets its counter. With the
     * defaults, each round pings the BE, then the FE, then sleeps 3 s, so five BE timeouts of 15 s
     * take about 90 s before shutdown. The counters restart from zero each time this state is
     * entered.
     */
    static int handleFeUp()
    {
        int fecount = 0;
        int becount = 0;
        while (true)
        {
            if ( !isBeUp(connectedBe))
            {
                PrintStatus("BE ping timeout");
                becount++;
            }
            else
            {
                becount = 0;
            }

            // With ==, the action fires exactly on the BeUpRepeat-th consecutive failure.
            if (becount  ==  BeUpRepeat)
            {
                PrintStatus("Cannot connect BE, shutdown FE");
                // the shutdown command is sent twice.
                try 
                {
                    // shutdown returns false instead of throwing on no reply, so the second send
                    // happens anyway.
                    CommandSender.shutdown("localhost", BEFEContext.getFeHeartbeatPort());
                    CommandSender.shutdown("localhost", BEFEContext.getFeHeartbeatPort());

                    // Pauses 40 ms before cleanup.
                    Thread.sleep(40, 0);
                    Runtime r = Runtime.getRuntime();
                    // Here clean.sh runs only on non-Windows hosts. In the FE-down branch below it
                    // runs on every OS.
                    if(!getOsType().equals("windows"))
                    {
                        r.exec(webNmsHome + "/bin/clean.sh ", null,
                                new File(webNmsHome+"/bin/"));
                    }
                }
                catch (Exception e)
                {
                    // ignored
                }
                
                return FE_DOWN;
            }

            // Not reached in a round where the BE branch has already returned.
            if ( !isFeUp())
            {
                PrintStatus("FE ping timeout");
                fecount++;
            }
            else
            {
                fecount = 0;
            }

            if (fecount  ==  FeUpRepeat)
            {
                PrintStatus("FE server is down");
                try
                {
                    Runtime r = Runtime.getRuntime(); 
                    r.exec(webNmsHome + "/bin/clean.sh ", null,
                            new File(webNmsHome+"/bin/"));  
                }
                catch (Exception e)
                {
                    // ignored
                }
                
                return FE_DOWN;
            }

            try
            {
                Thread.sleep(FeMonitorInterval);
            }
            catch (Exception e)
            {
                // ignored
            }
        }

    }

    /**
     * Returns FE_UP on the first successful FE ping. If all FeStartupRepeat polls fail it returns
     * FE_DOWN, so the launch is tried again once a BE answers.
     */
    static int handleFeStarted()
    {
        for (int i = 0; i < FeStartupRepeat; i++)
        {
            try
            {
                Thread.sleep(FeMonitorInterval);

                if ( !isFeUp())
                    continue;

                PrintStatus("FE server is up.");
                return FE_UP;
            }
            catch (Exception e)
            {
                // ignored
            }
        }

        return FE_DOWN;
    }

    /**
     * The FE is always pinged on localhost at the heartbeat port from BEFEContext.
     */
    static boolean isFeUp()
    {
        return CommandSender.isServerAlive("localhost",BEFEContext.getFeHeartbeatPort());
    }
    
    /**
     * The reply is the raw, padded buffer, so it is matched by prefix against the listed hosts in
     * order. With hosts "host" and "host2", a reply "host2" matches "host" first.
     */
    static String getBEHost()
    {
        try
        {
            String beHost = CommandSender.sendCommand("localhost", BEFEContext.getFeHeartbeatPort(), "getBEHost");
            for (int i=0; i<beHosts.size(); i++)
            {
                if (beHost != null && beHost.startsWith((String)beHosts.get(i)))
                    return (String)beHosts.get(i);
            }

            return null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first answering host in list order, or null if none answers.
     */
    static String isBeUp()
    {
        for (int i=0; i<beHosts.size(); i++)
        {
            String beHost = (String)beHosts.get(i);
            if (CommandSender.isServerAlive(beHost, getBEPort(beHost)))
            {
                return beHost;
            }
        }
        
        return null;
    }
    
    static boolean isBeUp(String beHost)
    {
        return CommandSender.isServerAlive(beHost, getBEPort(beHost));
    }
    
    /**
     * The primary host gets the primary heartbeat port, and any other non-null host, including an
     * unknown one, gets the standby port.
     */
    static int getBEPort(String beHost)
    {
        if (beHost == null)
            return 2000;

        int beport = 0;
        if (beHost.equals(BEFEContext.getPrimaryBEHost()))
            beport = BEFEContext.getPrimaryBEHeartbeatPort(); 
        else 
            beport = BEFEContext.getStandbyBEHeartbeatPort();
            
        return beport;
    }


    static void PrintStatus(String message)
    {
        // Status lines go to the stream captured in main even if System.out has been reassigned
        // since.
        System.setOut(systemOut);
        System.out.println(new Date() + ":   " + message);
    }
    /**
     * Any os.name containing "window" in any case becomes "windows". Otherwise the raw name is
     * returned, for example "Linux", which handleFeDown matches in lower case.
     */
    private static String getOsType()
    {
        // if osType is "window", return "windows", others return others.
        String vender = "";
        Properties prop = System.getProperties();
        String str = prop.getProperty("os.name");
        if (str.toLowerCase().indexOf("window") != -1)
        {
            // Window OS
            vender = "windows";
            return vender;
        }
        vender = str;
        return vender;

    }


}
