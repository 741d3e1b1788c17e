package com.fenterix.nms.befe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Starts a command line (the front end's start script) as a child process and copies its
 * standard output and error to a stream, each on its own daemon thread.
 */
public class FeProcessWrapper
{
    public static Process exec(String command, String[] envp, File dir, PrintStream out) throws IOException
    {
        Process process = Runtime.getRuntime().exec(command, envp, dir);
        // Both streams must be drained, or the child blocks once its output buffer fills.
        pump(process.getInputStream(), out, "FE stdout");
        pump(process.getErrorStream(), out, "FE stderr");
        return process;
    }

    private static void pump(final InputStream in, final PrintStream out, String name)
    {
        Thread t = new Thread(name)
        {
            public void run()
            {
                byte[] buf = new byte[4096];
                try
                {
                    int n;
                    // read gives -1 at end of stream; it cannot give 0 with a non-empty buffer.
                    while ((n = in.read(buf)) > 0)
                    {
                        out.write(buf, 0, n);
                        out.flush();
                    }
                }
                catch (IOException e)
                {
                    // the process ended
                }
            }
        };
        // Daemon threads, so they never keep this JVM alive while the child is still running.
        t.setDaemon(true);
        t.start();
    }
}
