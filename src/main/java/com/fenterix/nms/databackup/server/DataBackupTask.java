/*
 * A TimerTask whose run body is empty, so scheduling it does nothing.
 */
package com.fenterix.nms.databackup.server;

import java.util.TimerTask;

public class DataBackupTask extends TimerTask {
	public void run() {
	}
}
