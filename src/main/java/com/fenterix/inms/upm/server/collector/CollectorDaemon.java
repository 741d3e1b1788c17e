/*
 * Runs a watchdog that keeps a local collector server running only while a remote back-end host
 * answers heart-beat checks. main loads properties, fetches parameters from a collector manager
 * over RMI (possibly switching the default time zone to GMT), then drives a three-state loop: down
 * waits for the back end and runs the start script, started polls until the collector answers, and
 * up polls both and stops the collector when either stays unreachable. A separate thread listens
 * on a fixed server socket, where an "EXIT" message closes the socket and ends the JVM; running
 * with a "stop" argument sends that message to a local instance. All state is static, and props
 * must be loaded before any getter that reads it.
 */
package com.fenterix.inms.upm.server.collector;

import com.fenterix.inms.upm.common.job.utils.CommonProperties;
import com.fenterix.inms.upm.common.util.UPMFtpWrapper;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.exceptions.PmException;
import com.fenterix.nms.befe.CommandSender;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class CollectorDaemon implements Runnable {
	/**
	 * State codes returned by the handle methods and dispatched by the switch in main.
	 */
	static final int COLLECTOR_DOWN = 1;
	static final int COLLECTOR_UP = 2;
	static final int COLLECTOR_STARTED = 3;

	/**
	 * Binding this socket also acts as a single-instance guard, because the constructor exits when
	 * the bind fails.
	 */
	static java.net.ServerSocket daemonSocket = null;
	static String daemonPort = "11338";
	/**
	 * Streams of the most recently accepted connection, overwritten on each accept and read by
	 * processRequest; connections are handled one at a time on the listener thread.
	 */
	static java.io.InputStream theInputStream = null;
	static java.io.OutputStream theOutputStream = null;
	static CollectorDaemon daemon = null;

	/**
	 * Intervals and delays are milliseconds passed to Thread.sleep; repeat values count
	 * consecutive polls. For example, 20 started-state polls at 3000 ms give the collector about
	 * 60 s to come up.
	 */
	static int BeMonitorInterval = 3000;
	static int CollectorMonitorInterval = 3000;
	static int CollectorStartupRepeat = 20;
	static int CollectorUpRepeat = 5;
	static int BeUpRepeat = 20;
	static int CollectorStartupDelay = 10000;
	static int PingTimeout = 15000; // 15s

	static String webNmsHome = "./";

	static PrintStream systemOut;

	/**
	 * Host of the back end; set from a "behost=" argument, otherwise from PMCollectorManagerIP in
	 * main.
	 */
	static String connectedBe;
	static int connectedBeHeartBeatPort = -1;
	static String startCollectorScript = "";
	static String shutdownCollectorScript = "";
	static CommonProperties props = null;

	public CollectorDaemon() {
		try {
			// Any failure, such as the port already in use, prints a message and ends the process
			// with status -1.
			daemonSocket = new java.net.ServerSocket(Integer
					.parseInt(daemonPort));
		} catch (Exception ex) {
			System.err.println("One instance of the program have been started...");
			System.exit(-1);
		}
	}

	/**
	 * Lazy and unsynchronized; main calls it once from its own thread.
	 */
	public static CollectorDaemon getInstance() {
		if (daemon == null)
			daemon = new CollectorDaemon();
		return daemon;
	}

	/**
	 * Looks up the collector manager heart beat module (primary first, then
	 * secondary) until one is available and fetches its parameters.
	 */
	public static HashMap syncParams()
	{
		String m_collectorManagerIP = getPMCollectorManagerIP();
		int m_collectorManagerPort = getPMCollectorManagerPort();
		String m_secondCollectorManagerIP = getSecondaryPMCollectorManagerIP();
		int m_secondcollectorManagerPort = getSecondaryPMCollectorManagerPort();
		String hbmModuleName = getPMCollectorManagerHeartBeatModuleName();
		// RMI URLs of the form //host:port/name; with all defaults both become
		// //localhost:1099/PMCollectorManagerHeartBeat.
		String url = "//" + m_collectorManagerIP + ":"
				+ m_collectorManagerPort + "/" + hbmModuleName;
		String url1 = "//" + m_secondCollectorManagerIP + ":"
				+ m_secondcollectorManagerPort + "/" + hbmModuleName;
		PMCollectorHeartBeatCheck hbm = null;

		// Lookup failures are swallowed, so this blocks until one of the two managers is bound,
		// retrying both every second; an interrupt is only printed and the loop goes on.
		while (hbm == null) {
			try {
				hbm = (PMCollectorHeartBeatCheck) Naming.lookup(url);
			} catch (NotBoundException e) {

			} catch (MalformedURLException e) {

			} catch (RemoteException e) {

			}
			if (hbm == null) {
				try {
					hbm = (PMCollectorHeartBeatCheck) Naming.lookup(url1);
				} catch (NotBoundException e) {

				} catch (MalformedURLException e) {

				} catch (RemoteException e) {

				}
			}
			try {
				if (hbm == null) {
					System.out.println("syncParams: hbm is not ready , sleep "
							+ 1 + " seconds");
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Returns null when getParameters throws; main treats null as "no time zone setting".
		HashMap params = null;
		try {
			params = hbm.getParameters();
		} catch (RemoteException e) {
			System.out.println("syncDatabaseConfig:" + e);
		} catch (PmException e) {
			System.out.println("syncDatabaseConfig:" + e);
		}
		return params;

	}

	/**
	 * @return  PMCollectorManagerIP.
	 */
	public static String getPMCollectorManagerIP() {
		String m_collectorManagerIP = "localhost";
		// props must already be loaded, as in main; the value is trimmed and "localhost" is used
		// when the key is absent.
		String scollectorManagerIP = props.getProperty("PMCollectorManagerIP");
		if (scollectorManagerIP != null) {
			m_collectorManagerIP = scollectorManagerIP.trim();
		} else {
			System.out
					.println("couldn't get PMCollectorManagerIP from CollectorConfig.properties,use default value localhost");
		}
		return m_collectorManagerIP;
	}
	
	/**
	 * @return  SecondaryPMCollectorManagerIP if it is not exist in the file, return localhost
	 */
	public static String getSecondaryPMCollectorManagerIP() {
		String m_secondCollectorManagerIP = "localhost";
		String sSecondCollectorManagerIP = props.getProperty("SecondaryPMCollectorManagerIP");
		if ( sSecondCollectorManagerIP != null  )
			m_secondCollectorManagerIP = sSecondCollectorManagerIP.trim();
		else{
				System.out.println("couldn't get SecondaryPMCollectorManagerIP from CollectorConfig.properties,use default value localhost");
		}
	    return m_secondCollectorManagerIP;
	}
	
	/**
	 * @return  PMCollectorManagerPort.
	 */
	public static int getPMCollectorManagerPort() {
		// A non-numeric value makes Integer.valueOf throw NumberFormatException out to the caller;
		// the same holds for the other port getters.
		String s_collectorManagerPort = props.getProperty(
				"PMCollectorManagerPort"); 
		int m_collectorManagerPort = 1099;
		if (s_collectorManagerPort != null) {
			m_collectorManagerPort = Integer.valueOf(s_collectorManagerPort.trim());
		} else {
			System.out
					.println("couldn't get PMCollectorManagerPort from CollectorConfig.properties,use default value 1099");
		}
		return m_collectorManagerPort;
	}
	/**
	 * get the port of collecrot manager HBM
	 * @return  PMCollectorManagerHeartBeatPort.
	 */
	public static int getPMCollectorManagerHeartBeatPort() {
		String s_collectorManagerHeartBeatPort = props.getProperty(
				"PMCollectorManagerHeartBeatPort");
		// Defaults to 2000; main stores this in connectedBeHeartBeatPort, which isBeUp uses for
		// every back-end check.
		int m_collectorManagerHeartBeatPort = 2000;
		if (s_collectorManagerHeartBeatPort != null) {
			m_collectorManagerHeartBeatPort = Integer.valueOf(s_collectorManagerHeartBeatPort.trim());
		} else {
			System.out
					.println("couldn't get PMCollectorManagerHeartBeatPort from CollectorConfig.properties,use default value 1099");
		}
		return m_collectorManagerHeartBeatPort;
	}
	/**
	 * return SecondaryPMCollectorManagerPort if it is not exist in the file, return 1099
	 * @return  SecondaryPMCollectorManagerPort.
	 */
	public static int getSecondaryPMCollectorManagerPort() {
		String s_secondaryCollectorManagerPort = props.getProperty(
				"SecondaryPMCollectorManagerPort");
		int m_secondaryCollectorManagerPort = 1099;
		if (s_secondaryCollectorManagerPort != null) {
			m_secondaryCollectorManagerPort = Integer.valueOf(s_secondaryCollectorManagerPort.trim());
		} else {
			System.out.println("couldn't get SecondaryPMCollectorManagerPort from CollectorConfig.properties,use default value 1099");
		}
		return m_secondaryCollectorManagerPort;
	}
	/**
	 * return SecondaryPMCollectorManagerHeartBeatPort if it is not exist in the file, return 1099
	 * @return  SecondaryPMCollectorManagerHeartBeatPort.
	 */
	public static int getSecondaryPMCollectorManagerHeartBeatPort() {
		String s_secondaryCollectorManagerHeartBeatPort = props.getProperty(
				"SecondaryPMCollectorManagerHeartBeatPort");
		int m_secondaryCollectorManagerHeartBeatPort = 1099;
		if (s_secondaryCollectorManagerHeartBeatPort != null) {
			m_secondaryCollectorManagerHeartBeatPort = Integer.valueOf(s_secondaryCollectorManagerHeartBeatPort.trim());
		} else {
			System.out.println("couldn't get SecondaryPMCollectorManagerPort from CollectorConfig.properties,use default value 1099");
		}
		return m_secondaryCollectorManagerHeartBeatPort;
	}
	/**
	 * 
	 * @return  Hbm Module Name.
	 */

	public static String getPMCollectorManagerHeartBeatModuleName() {
		// The name is trimmed and becomes the last path segment of both lookup URLs in syncParams.
		String sPMCollectorManagerHeartBeatModuleName = props.getProperty(
				"PMCollectorManagerHeartBeatModuleName");
		if (sPMCollectorManagerHeartBeatModuleName == null) {
			sPMCollectorManagerHeartBeatModuleName = "PMCollectorManagerHeartBeat";
			System.out.println("couldn't get PMCollectorManagerHeartBeatModuleName from CollectorConfig.properties,use default value PMCollectorManagerHeartBeat");
		} else {
			sPMCollectorManagerHeartBeatModuleName = sPMCollectorManagerHeartBeatModuleName.trim();
		}
		return sPMCollectorManagerHeartBeatModuleName;
	}

	// accept daemon control requests
	@Override
	public void run() {
		// Loops forever; any exception from accept or request handling is printed and the next
		// connection is awaited.
		while (true) {
			java.net.Socket theSocket = null;
			try {
				theSocket = daemonSocket.accept();
				theInputStream = theSocket.getInputStream();
				theOutputStream = theSocket.getOutputStream();
				// Close lingers up to 100 seconds to flush unsent data.
				theSocket.setSoLinger(true, 100);
				processRequest();
			} catch (Exception ex) {
				System.out.println(ex.toString());
			}
		}
	}

	// handle a daemon control request
	private static void processRequest() {
		try {
			String sm = "";
			byte bt[] = new byte[1024];
			int len = -1;
			// Reads until end of stream, so a request is acted on only after the sender closes its
			// side, as sendMsg does; chunks of up to 1024 bytes are decoded with the platform
			// charset and appended.
			while (true) {
				len = theInputStream.read(bt, 0, bt.length);
				if (len == -1)
					break;
				sm += new String(bt, 0, len);
			}

			// process the teminate order
			if (sm.trim().equals("EXIT")) {
				try {
					CollectorLog.Log("start shutdown DaemonCollector.",
							CollectorLog.COLLECTOR);
					daemonSocket.close();
				} catch (Exception e) {
					e.printStackTrace();
					CollectorLog.Log(e, CollectorLog.COLLECTOR);
				} // end try
				CollectorLog.Log("end shutdown DaemonCollector.",
						CollectorLog.COLLECTOR);
				System.exit(0);
			} // end if
			System.out.println(sm);
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println(ex.toString());
			try {
				theInputStream.close();
			} // end try
			catch (Exception closeEx) {
			} // end catch
		} // end catch
	} // end member meethod

	/**
	 * Opens a connection, writes the message bytes and closes; returns true only if none of these
	 * steps threw.
	 */
	public static boolean sendMsg(String serverip, String port, String msg) {
		boolean res = false;
		try {
			java.net.Socket socket = new java.net.Socket(serverip, Integer
					.parseInt(port));
			java.io.OutputStream out = socket.getOutputStream();
			out.write(msg.getBytes());
			socket.setSoTimeout(m_timeOut);
			socket.close();
			res = true;
		} catch (Exception ex) {

		}
		return res;
	}

	public static String configFilePath = "/conf/inms/upm/CollectorConfig.properties";

	public static boolean stopProcess(String hostName) {
		// Loads its own properties from configFilePath rather than the static props; DaemonPort,
		// default 11338, must match the port the daemon listens on.
		CommonProperties props = new CommonProperties(configFilePath);
		props.load();
		int thePort = props.getIntegerProperty("DaemonPort", 11338);
		return sendMsg(hostName, String.valueOf(thePort), "EXIT");
	}

	public static void main(String[] args) {
		// -- Check other command options
		int n = args.length;
		// A "stop" argument anywhere ends main before getInstance binds the daemon socket; binding
		// first would make this second process find the port busy and exit.
		for (int i = 0; i < n; i++) {
			// -- Server shutdown operation
			if ("stop".equalsIgnoreCase(args[i])) {
				stopProcess("127.0.0.1");
				return;
			} // end if
		} // end for

		CollectorDaemon cd = CollectorDaemon.getInstance();

		new Thread(cd).start();

		// Properties are loaded after the listener thread starts; processRequest reads no
		// properties.
		props = new CommonProperties(
				webNmsHome
						+ CollectorProcess.configFilePath);
		props.load();
		// Blocks until a collector manager is reachable, so no monitoring starts before then.
		HashMap params = syncParams();
		// Only an explicit Boolean.TRUE switches the JVM to GMT; null, false or a missing map keep
		// the default zone.
		Boolean timeZoneConf = params == null ? null : (Boolean)(params.get("TimeZoneConf"));
		if (Boolean.TRUE.equals(timeZoneConf)){
			System.setProperty("user.timezone", "GMT");
			TimeZone.setDefault(TimeZone.getTimeZone("GMT")); 
		}
		// Parsed after props are loaded, so arguments such as BeMonitorInterval override the
		// defaults before the state loop begins.
		processCommandLine(args);
		String s = System.getProperty("os.name");
	
		// set the startup scripts in windows os
		if (s.startsWith("Windows") || s.startsWith("windows")) {
			startCollectorScript = "StartCollector.bat ";
			shutdownCollectorScript = "ShutdownCollector.bat ";
		} else {
			startCollectorScript = "./StartCollector.sh isDaemon=true";
			shutdownCollectorScript = "./ShutdownCollector.sh ";
		}

		// A behost argument takes precedence over the configured manager IP.
		if (connectedBe == null) {
			connectedBe = props.getProperty("PMCollectorManagerIP", "localhost")
					.trim();
		}

		// -- HeartBeat detect be alive
		connectedBeHeartBeatPort = getPMCollectorManagerHeartBeatPort();
		CollectorLog.LogDaemon(CommandSender.isServerAlive(connectedBe,
				connectedBeHeartBeatPort) ? "true" : "false");

		props.getIntegerProperty("ManagePort", 11335);

		CollectorLog.LogDaemon("CollectorDaemon Started.");

		int state;

		// Chooses the first state from a single check of the local collector.
		if (isCollectorUp()) {
			state = COLLECTOR_UP;
		} else {
			CollectorLog.LogDaemon("Collector is down");
			state = COLLECTOR_DOWN;
		}

		// Never exits; an exception is printed and the same state is run again.
		while (true) {
			try {
				switch (state) {
				case COLLECTOR_DOWN:
					state = handleCollectorDown();
					break;
				case COLLECTOR_UP:
					state = handleCollectorUp();
					break;
				case COLLECTOR_STARTED:
					state = handleCollectorStarted();
					break;
				default:
				}
			} catch (Exception e) {
				e.printStackTrace();
			} // end catch
		}// end while
	} // end main

	/**
	 * Each argument is split on "=" and unknown keys are ignored; for example "beupcount=10" sets
	 * BeUpRepeat to 10. A known key without a value, or a non-numeric value, throws, so the usage
	 * line is logged and false returned, with earlier arguments already applied.
	 */
	static boolean processCommandLine(String[] args) {
		try {
			for (int i = 0; i < args.length; i++) {
				StringTokenizer st = new StringTokenizer(args[i], "=");
				String key = st.nextToken();

				if (key.equals("BeMonitorInterval"))
					BeMonitorInterval = Integer.parseInt(st.nextToken());
				if (key.equals("CollectorMonitorInterval"))
					CollectorMonitorInterval = Integer
							.parseInt(st.nextToken());
				if (key.equals("beupcount"))
					BeUpRepeat = Integer.parseInt(st.nextToken());
				if (key.equals("collectorupcount"))
					CollectorUpRepeat = Integer.parseInt(st.nextToken());
				if (key.equals("pingtimeout"))
					PingTimeout = Integer.parseInt(st.nextToken());
				if (key.equals("behost"))
					connectedBe = st.nextToken().trim();
			}
			return true;
		} catch (Exception e) {
			CollectorLog
					.LogDaemon("Usage : CollectorDameon behost=<behost>");
			return false;
		}
	} // end processCommandLine

	public static void ftpDataFiles() {
		CollectorLog.LogDaemon("start ftp");
		// FileFTPSite holds semicolon-separated site URLs, tried in order until one upload
		// succeeds.
		String sites = props.getProperty("FileFTPSite");
		if (sites == null || sites.trim().equals("")) {
			CollectorLog.LogDaemon("ftp return");
			return;
		}
		StringTokenizer st = new StringTokenizer(sites, ";");
		while (st.hasMoreTokens()) {
			String siteDescription = (String) st.nextElement();
			String site = "";
			String dir = "";
			if (siteDescription.indexOf("/", 6) != -1) {
				site = siteDescription.substring(0, siteDescription.indexOf(
						"/", 6));
				dir = siteDescription.substring(siteDescription
						.indexOf("/", 6), siteDescription.length());
			} else {
				if (siteDescription.trim().equals(""))
					continue;
				site = siteDescription;
				dir = "";
			}

			CollectorLog.LogDaemon("start ftp step1");
			SiteIntf siteIntf = null;
			// An unparsable URI or a failed ping moves on to the next site.
			try {
				siteIntf = new Site("name = ftpsite", "description", new URI(site));
				UPMFtpWrapper.pingSite(siteIntf);
			} catch (Exception e) {
				continue;
			}
			CollectorLog.LogDaemon("start ftp step2");
			try {
				// Uploads the files under the local PMDataDirName directory to the remote dir; an
				// IOException moves on to the next site.
				String localFileDir = props.getProperty("PMDataDirName");
				CollectorLog.Log(new File(localFileDir).exists() ? "true"
						: "false", CollectorLog.COLLECTOR);
				CollectorLog.Log(site, CollectorLog.COLLECTOR);
				CollectorLog.Log(dir, CollectorLog.COLLECTOR);
				CollectorLog.Log(localFileDir, CollectorLog.COLLECTOR);
				UPMFtpWrapper.putFilesUnderLocalDir(siteIntf, dir,
						localFileDir);
				CollectorLog.Log("ftp files end", CollectorLog.COLLECTOR);
			} catch (IOException e) {
				e.printStackTrace();
				continue;
			}
			CollectorLog.LogDaemon("start ftp step3");
			break; // stop after the first successful upload
		}
		CollectorLog.LogDaemon("end ftp");

	}

	/**
	 * Sleeps before each back-end check and waits indefinitely; once the back end answers, waits
	 * CollectorStartupDelay, runs the start script and returns COLLECTOR_STARTED without checking
	 * the collector.
	 */
	static int handleCollectorDown() {
		while (true) {
			try {
				boolean beUp;
				do {
					Thread.sleep(BeMonitorInterval);
					beUp = isBeUp(connectedBe);
				} while (!beUp);

				Thread.sleep(CollectorStartupDelay);

				Runtime.getRuntime();

				CollectorLog.LogDaemon("BE server " + connectedBe
						+ " is up, try to start Collector server.");
				CollectorProcessWrapper.exec(startCollectorScript); 
				CollectorLog.LogDaemon("start Collector server end.");
				return COLLECTOR_STARTED;
			} catch (Exception e) {
				e.printStackTrace(systemOut);
			} // end catch
		}
	}

	/**
	 * Both counters count consecutive failures and reset on a success, so equality with the repeat
	 * limit is reached exactly. The back-end check runs first, so losing the back end takes
	 * priority over a dead collector.
	 */
	static int handleCollectorUp() {
		int collectorcount = 0;
		int becount = 0;

		while (true) {
			if (!isBeUp(connectedBe)) {
				CollectorLog.LogDaemon("BE ping timeout");
				becount++;
			} else {
				becount = 0;
			}

			if (becount == BeUpRepeat) {

				CollectorLog.LogDaemon("Cannot connect BE, shutdown Collector");

				// success or not, the Collector process will be shutdown
				// eventually
				try {
					// Sends stop requests, then runs the OS shutdown script and uploads data
					// files; any exception skips the remaining steps, and COLLECTOR_DOWN is
					// returned either way.
					shutdown("localhost");
					shutdown("localhost");
					Thread.sleep(40, 0);
					Runtime r = Runtime.getRuntime();
					r.exec(shutdownCollectorScript);
					ftpDataFiles();
					CollectorLog.LogDaemon("Shutdown pmservice finished.");
				} catch (Exception e) {

				}
				return COLLECTOR_DOWN;
			} // end if (becount = BeUpRepeat)

			if (!isCollectorUp()) {
				CollectorLog.LogDaemon("Collector ping timeout");
				collectorcount++;
			} else {
				collectorcount = 0;
			}

			// A collector that stops answering is only shut down by script, without uploading
			// files, and the daemon returns to waiting for the back end.
			if (collectorcount == CollectorUpRepeat) {
				CollectorLog.LogDaemon("Collector server is down");

				try {
					Runtime r = Runtime.getRuntime();
					r.exec(shutdownCollectorScript);
				} catch (Exception e) {
					CollectorLog
							.LogDaemon("run ShutdownCollector.bat script,exception:"
									+ e);
				} // end catch
				return COLLECTOR_DOWN;
			}

			try {
				Thread.sleep(CollectorMonitorInterval);
			} catch (Exception e) {
			}
		}
	} // end handleCollectorUp

	static int handleCollectorStarted() {
		// Polls up to CollectorStartupRepeat times, each after CollectorMonitorInterval; with
		// defaults that is 20 × 3000 ms = 60 s, after which COLLECTOR_DOWN leads to another start
		// attempt.
		for (int i = 0; i < CollectorStartupRepeat; i++) {
			try {
				Thread.sleep(CollectorMonitorInterval);
				if (isCollectorUp()) {
					return COLLECTOR_UP;
				}
			} catch (Exception e) {
			} // end catch
		} // end for
		return COLLECTOR_DOWN;
	}

	static boolean isCollectorUp() {
		// Checks the local collector through CollectorProcess.isServerAlive.
		return CollectorProcess.isServerAlive("localhost");
	}

	static boolean isBeUp(String beHost) {
		return CommandSender.isServerAlive(beHost,
				connectedBeHeartBeatPort);
	}

	/**
	 * Returns true when CollectorProcess.stopProcess completes without throwing, false otherwise.
	 */
	public static boolean shutdown(String hostname) {
		try {
			CollectorProcess.stopProcess();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	} // end shutdown

	/**
	 * Socket timeout in milliseconds that sendMsg applies; setTimeout changes it for later calls.
	 */
	static int m_timeOut = 3000;

	public static void setTimeout(int timeout) {
		m_timeOut = timeout;
	}

	public static int getTimeout() {
		return m_timeOut;
	}
} // end class
