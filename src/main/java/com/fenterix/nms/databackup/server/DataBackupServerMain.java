/*
 * Listens on a TCP port for data backup requests and gives each accepted connection its own
 * CommandServer thread. callMain loads release configuration (skipped in debug mode), sets up
 * messages for the language, binds the ServerSocket, then starts this object as the accept-loop
 * thread. The static STATE flag is shared by all instances: shutDown clears it and closes the
 * socket.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.CommandDefine;
import com.fenterix.nms.databackup.common.Flag;
import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.server.adaptor.ServerEnvAdaptor;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.net.ServerSocket;
import java.net.Socket;

public class DataBackupServerMain implements ULRunProcessInterface, Runnable {
	private boolean isInitialized = false;
	private ServerSocket ss = null;
	public static volatile boolean STATE = true;

	public void callMain(String[] args) {
		this.STATE = true;
		try {
			if (!Flag.isDebug) {
				LiteReleaseInfoReader.loadConfiguration();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MgProperties.init(ServerEnvAdaptor.getInstance().isChinese());
		// An optional first argument replaces the default port; it is parsed as a short, so a
		// non-numeric value or one above 32767 throws, no socket is bound and isInitialized stays
		// false.
		int nPort = CommandDefine.DEFAULT_PORT;
		try {
			if (args.length != 0) {
				nPort = Short.parseShort(args[0]);
			}
			ss = new ServerSocket(nPort);
			isInitialized = true;
			System.err.println("DataBackupServer is ready");

			Thread t = new Thread(this);
			t.setName(DataBackupServerMain.class.getName());
			t.start();

		} catch (Exception e) {
			System.err.println(e);
			e.printStackTrace();
		}

	}

	public void run() {
		while (STATE) {
			try {
				// Once shutDown closes the socket, accept throws; the catch logs it and the loop
				// sees STATE false and ends.
				Socket socket = ss.accept();
				System.err.println("Receive a request:" + socket);
				Thread t = new Thread(new CommandServer(socket));
				t.start();
			} catch (Exception e) {
				System.err.println(e);
				e.printStackTrace();

			}
		}
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	public void shutDown() {
		this.STATE = false;
		try {
			if (ss != null) {
				ss.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
