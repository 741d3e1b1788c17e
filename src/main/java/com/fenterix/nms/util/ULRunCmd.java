package com.fenterix.nms.util;

import java.io.InputStream;

/**
 * Runs a command line on its own thread and keeps what it printed. When finished is true,
 * result tells whether the command could be run, exitValue is its exit code and stdout holds its
 * standard output (standard error is read and dropped).
 */
public class ULRunCmd extends Thread
{
    private final String command;

    public volatile boolean finished = false;
    public volatile boolean result = false;
    public volatile int exitValue = -1;
    public final StringBuffer stdout = new StringBuffer();

    public ULRunCmd(String command)
    {
        this.command = command;
        // A daemon thread, so a hung command does not keep the JVM running.
        setDaemon(true);
    }

    public void run()
    {
        try
        {
            // The line is split at whitespace and run without a shell; quotes are not honoured.
            Process p = Runtime.getRuntime().exec(command);
            final InputStream err = p.getErrorStream();
            // Standard error is drained on its own thread so a full error pipe cannot block the
            // process while standard output is read.
            Thread drain = new Thread()
            {
                public void run()
                {
                    try
                    {
                        while (err.read() >= 0)
                        {
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            };
            drain.setDaemon(true);
            drain.start();
            InputStream in = p.getInputStream();
            byte[] buf = new byte[1024];
            int n;
            // read returns 0 only for an empty buffer, so this ends at end of stream.
            while ((n = in.read(buf)) > 0)
            {
                stdout.append(new String(buf, 0, n));
            }
            // Waited for only after standard output is closed.
            exitValue = p.waitFor();
            result = true;
        }
        catch (Exception e)
        {
            result = false;
        }
        finally
        {
            // Set last; as a volatile write, a reader that sees it true also sees result and
            // exitValue.
            finished = true;
        }
    }
}
