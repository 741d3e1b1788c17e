/*
 * Periodically logs JVM memory use and a dump of the whole thread-group tree from a background
 * task. callMain starts a loop on an executor that wakes each second. The loop writes a
 * used/free/total CSV line to the PLATFORM_MEMORY logger about every 32 passes, and walks all
 * thread groups into the PLATFORM_THREADS logger about every 302 passes. shutDown sets a volatile
 * flag that ends the loop at its next check. The static numbering counters and the waitcount and
 * walkStackTrace switches are shared by every instance.
 */
package com.fenterix.nms.lite;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.util.ULRunProcessInterface;
import com.fenterix.platform.common.thread.ExecutorFactory;

import java.util.concurrent.Executor;

public class ThreadMemoryDebug implements ULRunProcessInterface
{
    /**
     * Becomes true only once both loggers exist and the CSV header is written; it stays false if
     * either logger is missing.
     */
    boolean m_bInitialized = false;
    public static int nThreadIdx       = 1;
    public static int nThreadGrpIdx    = 1;
    /**
     * The memory line is written when the counter's old value exceeds this, so 30 gives one line
     * per 32 loop passes.
     */
    public static int waitcount        = 30;
    /**
     * When true, the thread dump appends stack traces for default-named threads.
     */
    public static boolean walkStackTrace  = false;
    public volatile boolean m_bShutDown = false;
    private Executor executor = ExecutorFactory.getInstance().createSingleExecutor("Platform ThreadMemoryDebug");
    private ULogger loggerMemory;
    private ULogger loggerThreads;

    /**
     * Returns at once, with all work running on the executor; args is not read.
     */
    public void callMain(String[] args)
    {
    	executor.execute(new Runnable() {

				public void run()
				{
			    try
			    {
			        // logger for memory usage
                    loggerMemory = ULoggerUtil.getLogger("PLATFORM_MEMORY");

                    // logger for the thread tree
                    loggerThreads = ULoggerUtil.getLogger("PLATFORM_THREADS");

                    // Without both loggers the task ends before the loop, leaving isInitialized
                    // false.
                    if(loggerMemory == null || loggerThreads == null)
                    {
                        System.err.println("[Fatal] ThreadMemoryDebug failed to launch due to no logger initialed.");
                        m_bInitialized = false;
                        return;
                    }

			        long free;
			        long total;
			        Runtime rt;
			        int countMemory = 0;
			        int countThread = 0;

			        loggerMemory.log("used memory,free memory,total memory");
			        m_bInitialized = true;

			        // An exception inside one pass, including an interrupt during sleep, is
			        // printed and the loop goes on, so only shutDown stops it.
			        while (!m_bShutDown)
			        {
			            try
			            {

			                Thread.sleep(1000);

			                // The post-increment compares the old value: passes 1 to 31 see 0 to
			                // 30, and pass 32 sees 31 > 30, logs, and restarts the counter.
			                // Runtime reports bytes, and used is total minus free.
			                if (countMemory++ > waitcount)
			                {
			                    countMemory = 0;
			                    rt = Runtime.getRuntime();

			                    total = rt.totalMemory();
			                    free = rt.freeMemory();

			                    loggerMemory.log((total - free) + "," + free + "," + total);
			                }
			                // Same rule with 300, giving one thread dump every 302 passes.
			                if (countThread++ > 300)
			                {
			                    countThread = 0;
			                    logThreadTree();
			                }
			            }
			            catch (Exception e)
			            {
			                e.printStackTrace();
			            }
			        }
			    }
			    catch (Exception e)
			    {

			        e.printStackTrace();
			    }

				}
    		});
    }


	protected void logThreadTree()
    {
        try
        {
            // Climbs parents from the current thread's group to the root, so every group in the
            // JVM is covered.
            ThreadGroup ptg = Thread.currentThread().getThreadGroup();

            while (ptg.getParent() != null)
                ptg = ptg.getParent();

            loggerThreads.log("----------------------------------------------------------");
            loggerThreads.log("<Begin Thread Tree>");
            loggerThreads.log("    ");
            int tCount = 0;
            loggerThreads.log("Total thread-groups = " + ptg.activeGroupCount());


            // The counters restart so each dump numbers threads and groups from 1 across the whole
            // tree.
            nThreadIdx = 1;
            nThreadGrpIdx = 1;
            if (!walkStackTrace)
               tCount = walkThreadGroup("", ptg);
            else
                tCount = walkThreadGroupStackTrace("", ptg);



            loggerThreads.log("    ");
            // The walked total is shown beside the root's activeCount(), which is only an estimate
            // and may differ.
            loggerThreads.log("Total active threads = " + tCount + "        [return code = " + ptg.activeCount() + " ]");

            loggerThreads.log("    ");
            loggerThreads.log("<End Thread Tree>");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Logs tg's own threads, then recurses into its direct child groups with one more tab of
     * indent. It returns the count of threads in tg and all descendants, and a null group counts
     * 0.
     */
    protected int walkThreadGroup(String prefix, ThreadGroup tg) throws Exception
    {
        if (tg == null)
            return 0;
        ThreadGroup tg1;

        loggerThreads.log("    ");
        loggerThreads.log(prefix + "Thread Group " + nThreadGrpIdx +   " -  " + tg.toString());
        nThreadGrpIdx++;

        // The array is sized from an estimate; enumerate with false stores only direct members and
        // returns how many it stored, which bounds the loop.
        Thread[] ts = new Thread[tg.activeCount()];
        int tCount = tg.enumerate(ts, false);
        Thread t = null;

        loggerThreads.log("    ");
        loggerThreads.log(prefix + "\t" + tCount + " active thread(s)" + " + activeCount() = " + tg.activeCount());

        for (int i = 0; i < tCount; i++)
        {
            t = ts[i];
            if (t != null)
            {
                loggerThreads.log(prefix + "\tThread " + nThreadIdx + " - " + t.toString());
                nThreadIdx++;
            }
        }

        // Child groups are also listed non-recursively here; the recursive call reaches deeper
        // levels.
        ThreadGroup[] ctg = new ThreadGroup[tg.activeGroupCount()];
        int tgCount = tg.enumerate(ctg, false);
        loggerThreads.log("    ");
        loggerThreads.log(prefix + "\t" + tgCount + " active thread group(s)" + " + activeGroupCount() = " + tg.activeGroupCount());
        tg1 = null;
        for (int i = 0; i < tgCount; i++)
        {
            tg1 = ctg[i];
            tCount += walkThreadGroup(prefix + "\t", tg1);
        }
        return tCount;
    }

    /**
     * Same walk as walkThreadGroup, except threads whose toString contains "Thread-" get their
     * stack trace appended to the line.
     */
    protected int walkThreadGroupStackTrace(String prefix, ThreadGroup tg) throws Exception
    {
        if (tg == null)
            return 0;
        ThreadGroup tg1;

        loggerThreads.log("    ");
        loggerThreads.log(prefix + "Thread Group " + nThreadGrpIdx + " - " + tg.toString());
        nThreadGrpIdx++;


        Thread[] ts = new Thread[tg.activeCount()];
        int tCount = tg.enumerate(ts, false);
        Thread t = null;

        loggerThreads.log("    ");
        loggerThreads.log(prefix + "\t" + tCount + " active thread(s)" + " + activeCount() = " + tg.activeCount());

        for (int i = 0; i < tCount; i++)
        {
            t = ts[i];
            if (t != null)
            {
                String tname = t.toString();
                // Thread.toString includes the thread name, so this matches default names such as
                // "Thread-7".
                if (-1 != tname.indexOf("Thread-"))
                {
                    StackTraceElement[] st = t.getStackTrace();
                    if (null != st && st.length > 0)
                    {
                        StringBuffer sb = new StringBuffer();
                        for (int k = 0; k < st.length; k++)
                            sb.append(st[k]).append(";");
                        // Frames are joined with ";" and searched for Tomcat's thread-pool control
                        // runnable or Axis's SOAP monitor socket thread to label the thread; any
                        // other trace is marked unknown.
                        if (-1 != sb.toString().indexOf("org.apache.tomcat.util.threads.ThreadPool$ControlRunnable"))
                            tname += " It's tomcat's ThreadPool Control thread. StackTrace:" + sb.toString();
                        else if (-1 != sb.toString().indexOf("org.apache.axis.monitor.SOAPMonitorService$ServerSocketThread"))
                            tname += " It's apache SOAPMonitorService thread. StackTrace:" + sb.toString();
                        else
                            tname += " Unknown Thread StackTrace:" + sb.toString();
                    }
                }

                loggerThreads.log(prefix + "\tThread " + nThreadIdx + " - " + tname);
                nThreadIdx++;
            }
        }
        ThreadGroup[] ctg = new ThreadGroup[tg.activeGroupCount()];
        int tgCount = tg.enumerate(ctg, false);
        loggerThreads.log("    ");
        loggerThreads.log(prefix + "\t" + tgCount + " active thread group(s)" + " + activeGroupCount() = " + tg.activeGroupCount());
        tg1 = null;
        for (int i = 0; i < tgCount; i++)
        {
            tg1 = ctg[i];
            tCount += walkThreadGroupStackTrace(prefix + "\t", tg1);
        }
        return tCount;
    }


	/**
	 * The loop sees the flag after its current one-second sleep.
	 */
	public void shutDown()
	{
		   m_bShutDown = true;

	}

	/**
	 * shutDown does not reset this flag.
	 */
	public boolean isInitialized()
	{
		return m_bInitialized;
	}

}
