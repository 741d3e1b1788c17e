/*
 * Reports host load for the monitoring tools through one shared instance. Building that instance
 * loads the Sigar native library on Linux. getCPUUsage then asks Sigar for the user-mode CPU
 * share, and getDiskUsage runs df -k and returns the percentage of the fullest file system. Disk
 * reads are serialized on one static lock, and each read also pauses a second before returning, so
 * callers should not poll it from a thread that must stay responsive.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.nms.lite.LiteContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

public class LinuxSystemMonitor
{

    
    /**
     * Private, so INSTANCE, built once during class initialization, is the only object, and the
     * library is loaded at most once per class loader.
     */
    private LinuxSystemMonitor()
    {
        
        try
        {
            String os = System.getProperty("os.name");
            if (os.toLowerCase().indexOf("linux")>=0)
            {
                // An architecture string containing 64, such as amd64, selects the 64-bit library.
                // A missing os.arch defaults to i386 and so to the x86 library. On other systems
                // nothing is loaded.
                String arch = System.getProperty("os.arch", "i386");
                if(arch.indexOf("64")>=0)
                {
                         System.load(LiteContext.getRootDir()+ "/lib/libsigar-amd64-linux.so");
                }
                else
                {
                         System.load(LiteContext.getRootDir()+ "/lib/libsigar-x86-linux.so");
                }
            }
        }
        catch (Exception ex)
        {
            
            ex.printStackTrace();
            
        }
        
        
    }
    
    public static LinuxSystemMonitor getInstance()
    {
        return INSTANCE;
    }
     
    
    
    public int getCPUUsage()
    {
        Sigar sigar = new Sigar();
        try
        {
            // getUser is a fraction of one, so 0.237 becomes 23 after scaling and truncation. On a
            // SigarException the method falls through and reports 0.
            double value =  sigar.getCpuPerc().getUser();
            return (int)(value*100);
        }
        catch (SigarException e)
        {
            e.printStackTrace();
        }
        
        return 0;

    }        
    
    /**
     * Returns the highest usage percentage reported by "df -k".
     */
    public int getDiskUsage()   
    {
         synchronized (lock)
        {
            
            int maxUsage = 0;
            String cmd = "df -k";
            Runtime runtime = Runtime.getRuntime();
            Process process =null;
            BufferedReader in=null;
            try
            {
                process = runtime.exec(cmd);
                in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String str = "";
                String freeSpace = null;
                    // Every token with a percent sign is parsed. In a line such as "/dev/sda1
                    // 102400 51200 51200 50% /" the token 50% yields 50, while the header's Use%
                    // fails to parse, is printed and is skipped.
                    while ((freeSpace = in.readLine()) != null)
                    {
                        
                        StringTokenizer token = new StringTokenizer(freeSpace, " ");
                        
                        while(token.hasMoreTokens())
                        {
                            str = token.nextToken();
                            int index = str.indexOf("%");
                            if(index>=0)
                            {
                                str = str.substring(0,index);
                                try
                                {
                                    int freeSpaceInt = Integer.valueOf(str);
                                    
                                    if (freeSpaceInt>maxUsage)
                                    {
                                        maxUsage = freeSpaceInt;
                                    }
                                    
                                }catch(Exception ex)
                                {
                                    ex.printStackTrace();
                                    
                                }
                            }
                            
                            
                        }
                        
                    }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    in.close();
                    process.destroy();
                    // The one-second pause runs while the lock is held, so concurrent callers each
                    // wait at least that long in turn.
                    Thread.sleep(1*1000);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
                        return maxUsage;
        }
    }
    
    private static final LinuxSystemMonitor INSTANCE = new LinuxSystemMonitor();
    private static Object lock = new Object();
    
    
}
