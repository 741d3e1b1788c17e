package com.fenterix.nms.tools.tca;

import java.util.Properties;

/**
 * desc the system monitor information.
 */

public class MonitorInfo {

	/**the min cpu*/
	private static int cpu_min;
	/**the max cpu*/
	private static int cpu_max;

	/**
	 * All thresholds are static, so one set of values is shared by the whole process.
	 */
	private static int mem_min;

	private static int mem_max;

	private static int thread_min;

	private static int thread_max;

	public static final String CPUMAX = "cpu_max";

	public static final String CPUMIN = "cpu_min";

	public static final String MEMMAX = "mem_max";

	public static final String MEMMIN = "mem_min";

	public static final String THREADMAX = "thread_max";

	public static final String THREADMIN = "thread_min";



	/**Returns the cpu_min.
	 * @return int
	 */
	public static int getCpu_min() {
		return cpu_min;
	}

	/**Sets the cpu_min.
	 * @param cpu The cpu_min to set
	 */
	public static void setCpu_min(int cpu) {
		cpu_min = cpu;
	}

	/**Returns the cpu_max.
	 * @return int
	 */
	public static int getCpu_max() {
		return cpu_max;
	}

	/**Sets the cpu_max.
	 * @param cpu The cpu_max to set
	 */
	public static void setCpu_max(int cpu) {
		cpu_max = cpu;
	}

	/**Returns the mem_min.
	 * @return int
	 */
	public static int getMem_min() {
		return mem_min;
	}

	/**Sets the mem_min.
	 * @param mem The mem_min to set
	 */
	public static void setMem_min(int mem) {
		mem_min = mem;
	}

	/**Returns the mem_max.
	 * @return int
	 */
	public static int getMem_max() {
		return mem_max;
	}

	/**Sets the mem_max.
	 * @param mem The mem_max to set
	 */
	public static void setMem_max(int mem) {
		mem_max = mem;
	}

	/**Returns the thread_min.
	 * @return int
	 */
	public static int getThread_min() {
		return thread_min;
	}

	/**Sets the thread_min.
	 * @param thread The thread_min to set
	 */
	public static void setThread_min(int thread) {
		thread_min = thread;
	}

	/**Returns the thread_max.
	 * @return int
	 */
	public static int getThread_max() {
		return thread_max;
	}

	/**Sets the thread_max.
	 * @param thread The thread_max to set
	 */
	public static void setThread_max(int thread) {
		thread_max = thread;
	}

	/**
	 * Every key must be present and hold an integer. Integer.parseInt throws NumberFormatException
	 * for a missing (null) or non-numeric value. All six are parsed before any is set, so a
	 * failure leaves the old values unchanged.
	 */
	public static void setProperties(Properties pro) {
		// These locals shadow the static fields of the same names.
		int cpu_max = Integer.parseInt(pro.getProperty(CPUMAX));

		int cpu_min = Integer.parseInt(pro.getProperty(CPUMIN));

		int mem_max = Integer.parseInt(pro.getProperty(MEMMAX));

		int mem_min = Integer.parseInt(pro.getProperty(MEMMIN));

		int thread_max = Integer.parseInt(pro.getProperty(THREADMAX));

		int thread_min = Integer.parseInt(pro.getProperty(THREADMIN));

		setCpu_max(cpu_max);
		setCpu_min(cpu_min);
		setMem_max(mem_max);
		setMem_min(mem_min);
		setThread_max(thread_max);
		setThread_min(thread_min);
	}

}/* end of class MonitorInfo */
