/*
 * Runs two background loops that watch the server connection for the client's main window. One
 * loop refreshes the status bar's logged-in user count every 15 seconds. The other probes the
 * server every 20 seconds through an RMI socket test and a session-validity call. After an initial
 * failure and three more failed retries it marks the server unavailable and quits the application
 * on the Swing thread. A single shared instance is created lazily. start() launches both loops,
 * and stop() sets isQuitByUser and interrupts both executors.
 */
package com.fenterix.inms.topoui;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.UserSessionManager;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.rmi.RMIUtilities;
import com.fenterix.util.SwingCommon;

import java.rmi.NotBoundException;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.math.NumberUtils;

public class HttpPingWorker {
	/**
	 * Creates the shared worker only once Main exists; before that it returns null.
	 */
	public static HttpPingWorker getWorker() {
		if (Main.getInstance() != null && worker == null) {
			worker = new HttpPingWorker();
		}
		
		return worker;
	}
	
	private HttpPingWorker() {
		// Front end and back end on the same host (case-insensitive name match) counts as a
		// back-end connection.
		isConnectBE = Main.BE_SERVER_NAME.equalsIgnoreCase(Main.SERVER_NAME);
		
		try {
			if (!isConnectBE) {
				theSMMgr = (SMMgr) NmsClientUtil.getAPI("SMMgr");
			}
			else {
				try {
					theSMMgr = (SMMgr) NmsClientUtil.getAPI("SMMgrBE");
				} catch (NotBoundException e) {
					// The client knows one host: a front end binds only its own SMMgr.
					isConnectBE = false;
					theSMMgr = (SMMgr) NmsClientUtil.getAPI("SMMgr");
				}
			}
			
			sessionManager = theSMMgr.getUserSessionMgr();
		} catch (Exception e) {
			theSMMgr = null;
			e.printStackTrace();
		}
	}

	private void serverWasClosed() {
		if(isQuitByUser) return;

		// Reads the previous availability before clearing it, so only the first detection of a
		// closed server shows the warning.
		final boolean blShowMsg = Main.getInstance().isServerAvailable();

		Main.getInstance().setServerAvailable(false);

		SwingCommon.invokeLater(new Runnable() {
			@Override
			public void run() {
				ScreenLockManager.getInstance().unlock();

				if(blShowMsg) {
					String errMsg = TextResourceAPI.getString("INMS Client Applet will be shut down as web server was closed.");

					SwingCommon.showWarningMessage(Main.getInstance().getMainFrame(), errMsg);
				}
                
                Main.quitPrompt = false;
				Main.getInstance().quit();
			}
		});
	}

	private boolean isServerAlive() {
		// With a back-end connection SERVER_NAME equals BE_SERVER_NAME, so one probe suffices;
		// otherwise back end and front end must both pass.
		if (isConnectBE) {
			return isURLReachable(true);
		}
		else {
			return isURLReachable(false) && isURLReachable(true);
		}
	}

	private boolean isURLReachable(boolean isFE) {
		try {
			if(!isRMISocketOK(isFE)){
				return false;
			}

			// Failure count restarts on every probe, so the retry budget is per call.
			nRMIFailCount = 0; 

			for (int i = 0; i < RMI_INVOKING_RETRIES; i ++) {	
				// Once the server is already marked unavailable, the session check is skipped and
				// the probe reports success.
				if(Main.getInstance().isServerAvailable() == false) {
					System.out.println("HttpPingWorker - the server is already unavailable, so don't judge whether the session is valid");
					return true;
				}

				if(theSMMgr == null) {
					System.out.println("HttpPingWorker - SMMgr was null!");

					return true;
				}

				try{
					String sessionKey = Main.JSP_Session_ID;

					// A missing session key, or the literal "NULL", skips validation and reports
					// success.
					if (sessionKey != null && ! sessionKey.equalsIgnoreCase("NULL")) {
						boolean blValid = sessionManager.isValid(sessionKey);

						if (blValid) {							
							return true;
						}
						else {							
							return false;
						}
					}
					else {
						return true;
					}
				}
				catch(Exception e){
					e.printStackTrace();

					nRMIFailCount++;

					// With RMI_INVOKING_RETRIES at 3, three consecutive exceptions give counts 1
					// and 2 (each followed by a 1-second sleep), then 3, which returns false.
					if(nRMIFailCount < RMI_INVOKING_RETRIES) {
						doSleep(1000);

						continue;
					}
					else{
						return false;
					}
				}
			}

			return true;
		} catch (Exception ex) {
			ex.printStackTrace();

			return false;
		}
	}

	private boolean isRMISocketOK(boolean isFE) {
		String host;
		String port;
		if(isFE) {
			host = Main.SERVER_NAME;
			port = Main.RMI_PORT;
		}
		else {
			host = Main.BE_SERVER_NAME;
			port = Main.BE_RMI_PORT;
		}

		// NumberUtils.toInt yields 0 for a null or non-numeric port string instead of throwing.
		return RMIUtilities.isRMIAvaliable(host, NumberUtils.toInt(port));
	}

	private void doSleep(long ms) {
		try {
			Thread.sleep(ms);
		}catch(Exception ex){ ex.printStackTrace(); }
	}

	private void refreshLoginUserCount() {
		if (Main.getInstance().getStatusBar() == null) {
			return;
		}

		if(Main.getInstance().isServerAvailable() == false) {			
			return;
		}

		try {
			int iCurrentUserNumber = Main.getInstance().getUIDisplayManager().getAPIProxy().getClientCount(); 
			Main.getInstance().getStatusBar().call_refreshUserCount(iCurrentUserNumber);
		} catch (Exception exx) {
			exx.printStackTrace();
		}
	}

	private static int REFRESH_SESSIONCOUNT_INTERVAL = 15 * 1000;

	private static int PING_INTERVAL = 1500;
	private int nTimeout = 20 * 1000;
	private static int PING_RETRIES = 3;

	private static int RMI_INVOKING_RETRIES = 3;

	private boolean isQuitByUser = false;
	private SMMgr theSMMgr = null;
	private boolean isConnectBE = false;
	private int nRMIFailCount = 0;
	private UserSessionManager sessionManager = null;
	private ExecutorService loginUserCount;
	private ExecutorService serverPinger;
	private static HttpPingWorker worker = null;

	public void start() {
		// Clearing the flag lets start() run again after stop(); the executors are recreated
		// because stop() nulls them.
		isQuitByUser = false;

		if (loginUserCount == null) {
			loginUserCount = ExecutorFactory.getInstance().createSingleExecutor("LoginUserCount");
		}

		loginUserCount.execute(new Runnable() {
			@Override
			public void run() {
				while (!isQuitByUser) {
					try {
						Thread.sleep(REFRESH_SESSIONCOUNT_INTERVAL);

						refreshLoginUserCount();
					} catch (InterruptedException e) {
						System.err.println("LoginUserCount encounters InterruptedException");
						break;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		});

		if (serverPinger == null) {
			serverPinger = ExecutorFactory.getInstance().createSingleExecutor("ServerPinger");
		}

		serverPinger.execute(new Runnable() {
			@Override
			public void run() {
				while(isQuitByUser==false) {
					try {
						Thread.sleep(nTimeout);

						if(isServerAlive() == false) {
							// nCnt counts failed probes, starting at the one just seen. Three
							// further failures make it 4, which exceeds PING_RETRIES; any success
							// breaks out with nCnt at 3 or less.
							int nCnt = 1;

							for(int i=0;i<PING_RETRIES;i++){
								Thread.sleep(PING_INTERVAL);

								if(isServerAlive() == true){
									break;
								}

								nCnt++;
							}

							if(nCnt > PING_RETRIES) {
								serverWasClosed();

								// After reporting closure, the pinger stops for good and only a
								// new start() resumes probing.
								break;
							}
						}
					} catch (InterruptedException e) {
						System.err.println("ServerPinger encounters InterruptedException");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		});
	}

	public void stop() {
		isQuitByUser = true;

		serverPinger.shutdownNow();
		loginUserCount.shutdownNow();

		loginUserCount = null;
		serverPinger = null;
	}
}
