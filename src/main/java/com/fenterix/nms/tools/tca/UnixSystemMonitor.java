/*
 * Reads CPU and disk usage on Unix-like hosts by running sar and df and parsing their text output.
 * Both methods synchronize on the static lock, so only one command runs at a time across the
 * singleton, and each returns 0 when nothing could be parsed.
 */
package com.fenterix.nms.tools.tca;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class UnixSystemMonitor {

	private static UnixSystemMonitor INSTANCE;

	// CPU占用率所在列数
	private final int CPUCOLUMN = 16;
	// sar平均值行中CPU空闲率所在列
	private final int CPUCOLUMN_SAR = 5;

	private UnixSystemMonitor() {
	}

	public synchronized static UnixSystemMonitor getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UnixSystemMonitor();
		}
		return INSTANCE;
	}

	/**
	 * 获取Linux上面的cpu占用率
	 *
	 * @return cpu占用率
	 */
	public int getCPUUsage() {
		synchronized (lock) {

			int usage = 0;
			String spits = "Average";
			// Runs three one-second samples, so each call blocks for about three seconds while
			// holding the lock.
			String cmd = "sar -u 1 3";
			Runtime rt = Runtime.getRuntime();
			Process p = null;
			BufferedReader wr = null;
			try {
				String str = null;
				String tmp = null;
				p = rt.exec(cmd);
				wr = new BufferedReader(new InputStreamReader(p.getInputStream()));
				while ((str = wr.readLine()) != null) {
					int i = str.indexOf(spits);
					if (-1 != i) {
						// 这里用到sar返回的平均值
						StringTokenizer st = new StringTokenizer(str, " ");
						int ti = 0;
						while (st.hasMoreTokens()) {
							ti++;
							tmp = st.nextToken();
							if (ti == UnixSystemMonitor.this.CPUCOLUMN_SAR) {
								// If the fifth token is 92, usage is 100 - 92 = 8.
								usage = 100 - Integer.valueOf(tmp).intValue();
								break;
							}
						}
						break;
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				// If exec failed, wr and p are still null; the resulting exception is caught and
				// printed here, and the method returns 0.
				try {
					wr.close(); // 关闭流
					p.destroy(); // 结束进程
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return usage;
		}
	}

	/**
	 * 获取磁盘占用率
	 *
	 * @return 磁盘占用率
	 */
	public int getDiskUsage() {
		synchronized (lock) {

			int usage = 0;
			String cmd = "df -k";
			Runtime rt = Runtime.getRuntime();
			Process p = null;
			BufferedReader wr = null;
			try {
				p = rt.exec(cmd);
				String str = null;
				wr = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line = null;
				// Every token containing '%' on every output line is read as percent used; tokens
				// that are not numbers, such as header names, are skipped. The
				// highest value across all filesystems is returned, e.g. 40% and 87% give 87.
				while ((str = wr.readLine()) != null) {
					line = str;
					StringTokenizer st = new StringTokenizer(line, " ");
					String temp = "";
					while (st.hasMoreTokens()) {
						temp = st.nextToken();
						if (temp.indexOf("%") >= 0) {
							String substr = temp.substring(0, temp.indexOf("%"));
							int oneDisc;
							try {
								oneDisc = Integer.valueOf(substr).intValue();
							} catch (NumberFormatException nfe) {
								continue;
							}
							if (oneDisc > usage) {
								usage = oneDisc;
							}
						}
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				try {
					wr.close(); // 关闭流
					p.destroy(); // 结束进程
					// Sleeping inside the lock keeps the next sar or df run at least one second
					// after this one.
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return usage;
		}
	}

	/**
	 * Static, so every caller of either method contends on the same monitor.
	 */
	private static Object lock = new Object();
}
