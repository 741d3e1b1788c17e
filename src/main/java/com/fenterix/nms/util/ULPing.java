/*
 * Checks whether a host answers a ping by running the platform's ping command through ULRunCmd.
 * execPing builds the command from the os.name property, waits for it to finish, then judges the
 * reply from the exit code and, on some systems, from text in standard output. The ping methods
 * call it once plus any retries. PING_CMD is shared static state that execPing overwrites on the
 * Solaris, Linux and fallback branches.
 */
package com.fenterix.nms.util;

public class ULPing {

    private static String osname = System.getProperty("os.name");

    static String PING_CMD = "ping -n 1";

    static String num_try = "1";

    public static boolean ping(String s) {
        return ping(s, 0);
    }

    /**
     * Accepts only a non-empty name of letters, digits and . - : _ % that does not start with '-',
     * so the value cannot be read as a ping option; fe80::1%eth0 passes, while a;b and -f fail.
     */
    private static boolean isHostArgument(String host) {
        if (host == null || host.length() == 0 || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (!Character.isLetterOrDigit(c) && ".-:_%".indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean execPing( String host)
    {
        if (!isHostArgument(host)) {
            return false;
        }

        String exec = null;

        //set the command ping for different machine
        if (osname.startsWith("Windows")) { //windows
            exec = new String(PING_CMD + " -w 1000 " + host);
        }
        else if (osname.startsWith("Mac OS")) { //for Mac OS X
            exec = new String("ping -c 1 -W 1000 " + host);
        }
        else if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) { //solaris
            PING_CMD = "/usr/sbin/ping ";
            exec = new String(PING_CMD + " " + host + " " + num_try);
        }
        else if (osname.startsWith("Linux")) {
            PING_CMD = "/bin/ping -c 1 -w 1 ";
            exec = new String(PING_CMD + " " + host);
        }
        else {
            PING_CMD = "ping -c 1";
            exec = new String(PING_CMD + " " + host);
        }

        ULRunCmd runcmd = new ULRunCmd(exec);
        runcmd.start();
        // Polls every 10 ms, with no time limit, until ULRunCmd marks the command finished; an
        // interrupted sleep just goes round the loop again.
        do {
            try {
                Thread.sleep(10);
            } catch (Exception e) {

            }
        }while( runcmd.finished == false );

        //parse the result
        if (osname.startsWith("Windows") || osname.startsWith("Mac OS")) {
            // Windows and Mac OS need exit code 0 plus TTL= in the upper-cased output; when that
            // check fails, control falls through to the final return false.
            if(runcmd.result && runcmd.exitValue == 0){
                String s1 = runcmd.stdout.toString().toUpperCase();
                return s1.indexOf("TTL=") != -1;
            }
        }else if(osname.startsWith("Linux") || osname.startsWith("FreeBSD")) {
            if (runcmd.result && runcmd.exitValue == 0) {
                String result = runcmd.stdout.toString();
                return result.indexOf("64 bytes from") != -1;
            }
            return false;
        }
        else {
            return runcmd.result && runcmd.exitValue == 0;
        }

        return false;
    }

    /**
     * Makes retryTimes + 1 attempts and stops at the first success, so retryTimes 2 gives at most
     * three pings, and a negative value gives none and returns false.
     */
    public static boolean ping(String host, int retryTimes)
    {
        for(int i=0; i<retryTimes+1; i++) {
            if(execPing(host))
                return true;
        }
        return false;
    }
}
