/*
 * Reports host CPU and disk usage through the Sigar native library, along with heap use and thread
 * count taken from the JVM alone. The eager singleton runs the constructor when the class
 * initializes; on Windows it loads the Sigar DLL that matches os.arch from the lib directory under
 * LiteContext.getRootDir(). Each Sigar-backed method creates a new Sigar object per call and falls
 * back to 0, or -1 for free space, when Sigar throws.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.nms.lite.LiteContext;

import org.hyperic.sigar.FileSystem;
import org.hyperic.sigar.FileSystemUsage;
import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

public class WinSystemMonitor {

	private final static WinSystemMonitor INSTANCE = new WinSystemMonitor();

	private WinSystemMonitor() {
		try {
			if (System.getProperty("os.name").indexOf("Windows") >= 0) {
				if (System.getProperty("os.arch").indexOf("64") >= 0) {
					// Any os.arch containing "64" selects the amd64 library; a load failure that
					// is an Exception is printed, and the singleton is still created.
					System.load(LiteContext.getRootDir() + "/lib/sigar-amd64-winnt.dll");
				} else {
					System.load(LiteContext.getRootDir() + "/lib/sigar-x86-winnt.dll");
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public static WinSystemMonitor getInstance() {
		return INSTANCE;
	}

	public int getCPUUsage() {
		Sigar sigar = new Sigar();
		try {
			// Only the user-mode share is counted, truncated: a fraction of 0.253 returns 25.
			return  (int)(sigar.getCpuPerc().getUser()*100);
		} catch (SigarException e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * 获取ems自身的内存占用
	 *
	 * @return 内存占用率
	 */
	public static int getProcessMem() {
		// 当前可用内存
		long freeMem = Runtime.getRuntime().freeMemory();
		// 所有可用内存
		long totalMem = Runtime.getRuntime().totalMemory();
		// Measures the current heap, not the maximum: 200 MB total with 50 MB free gives 150 * 100
		// / 200 = 75.
		return (int) (((totalMem - freeMem) * 100) / totalMem);
	}

	/**
	 * 获取ems自身的线程数目
	 *
	 * @return 线程数目
	 */
	static public int getThreadNum() {
		int tCount = 0;
		ThreadGroup ptg = Thread.currentThread().getThreadGroup(); // 获取当前线程所在的线程组
		// Climbs to the root group so the count covers every group in the JVM, not just the
		// caller's.
		while (ptg.getParent() != null) // 找到根线程组
			ptg = ptg.getParent();

		try {
			tCount = walkThreadGroup("", ptg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tCount;
	}

	private static int walkThreadGroup(String prefix, ThreadGroup tg) {
		if (tg == null)
			return 0; // 如果输入参数为空，则返回
		int tCount = 0;
		// activeCount is an estimate taken before enumerate, so threads started in between may be
		// left out; enumerate is non-recursive here, and subgroups are counted by the recursion
		// below.
		Thread[] ts = new Thread[tg.activeCount()]; // activeCount 取得线程数
		tCount = tg.enumerate(ts, false); // 枚举
		Thread t = null;
		for (int i = 0; i < tCount; i++) {
			t = ts[i];
			// 此处可以根据需要对线程 t 做相关操作
		}
		ThreadGroup[] ctg = new ThreadGroup[tg.activeGroupCount()];
		ThreadGroup tg1 = null;
		int tgCount = tg.enumerate(ctg, false); // 枚举
		for (int i = 0; i < tgCount; i++) {
			tg1 = ctg[i];
			tCount = tCount + walkThreadGroup(prefix + "\t", tg1);
		}
		return tCount;
	}

	/**
	 * 获取磁盘占用率
	 *
	 * @return 磁盘占用率
	 */
	public static int getDiskUsage() {
		int usage = 0;
		try {
			Sigar sigar = new Sigar();

			FileSystem[] fsList = sigar.getFileSystemList();
			for (FileSystem fs : fsList) {
				// Only local-disk filesystems are compared, and the busiest one wins.
				if (fs.getType() == FileSystem.TYPE_LOCAL_DISK) {
					String dir = fs.getDirName();
					try {
						FileSystemUsage fsUsage = sigar.getFileSystemUsage(dir);

						// 计算磁盘占用率
						int oneDisc = (int) (100 - ((fsUsage.getFree() * 100) / fsUsage.getTotal()));
						if (oneDisc > usage) {
							usage = oneDisc;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		} catch (SigarException e) {
			e.printStackTrace();
		}
		return usage;
	}

	public static long getFreeDiskSpace(String dirName) {
		try {
			Sigar sigar = new Sigar();
			FileSystemUsage fsUsage = sigar.getFileSystemUsage(dirName);

			// 返回空闲空间大小
			return fsUsage.getFree();
		} catch (Exception ex) {
			// Any failure, including an unknown directory, returns -1, so callers can tell it
			// apart from a real free size of zero.
			return -1;
		}
	}
}
