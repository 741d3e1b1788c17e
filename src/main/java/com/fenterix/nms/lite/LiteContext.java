/*
 * Holds process-wide settings in static fields with defaults, read and written through static
 * accessors. It also offers helpers that look up the RMI repository for the current working mode's
 * local host or primary back end. The root directory is filled in lazily on first read, and LCT
 * mode is kept in a system property so any code reading that property agrees with it.
 */
package com.fenterix.nms.lite;

import com.fenterix.nms.app.AppContext;
import com.fenterix.rmi.RMIRepository;

import java.io.File;

public class LiteContext
{

   /**
    * Empty means not yet set; getRootDir fills it on first read.
    */
   private static String rootDir = "";  
   /**
    * 1099 is the standard RMI registry port.
    */
   private static int rmiPort = 1099;
   private static int httpPort = 9999 ;
   private static String serverHost = "localhost";
   private static boolean LCTModel = false;
   private static int nShutdownInterval = 10;
   private static int nPublicDBPoolSize = 10;
   private static int nPoolmaintanceinterval = 2;
   private static int nTransactionDBPoolSize = 10;
   private static String consoleExitOption = "Exit";


    /**
     * Falls back to the working directory plus a trailing separator; for example, a user.dir of
     * C:\\app gives "C:\\app\\". The value stays until setRootDir replaces it, and setting ""
     * makes the next call recompute it.
     */
    public static String getRootDir()
    {
        if (rootDir.equals(""))
        {
            rootDir = System.getProperty("user.dir");
            rootDir += File.separator;
        }
        return rootDir;
    }


    protected static void setRootDir(String rootDir)
    {
        LiteContext.rootDir = rootDir;
    }

    public static String getServerHost()
    {
        return serverHost;
    }

    protected static void setServerHost(String serverHost)
    {
    	LiteContext.serverHost = serverHost;
    }


    /**
     * Reads the "dvm.mode.lct" system property and is true only for "true" in any case, with an
     * absent property meaning false. The result therefore follows the property, whether it was set
     * by setLCTModel or by a -D option.
     */
    public static boolean isLCTModel()
    {
        return "true".equalsIgnoreCase(System.getProperty("dvm.mode.lct", "false"));
    }

    /**
     * Also writes the system property so isLCTModel reflects the change.
     */
    public static void setLCTModel(boolean model)
    {
        LCTModel = model;
        System.setProperty("dvm.mode.lct", String.valueOf(model));
    }


    public static int getRmiPort()
    {
        return rmiPort;
    }

    public static void setRmiPort(int rmiPort)
    {
    	LiteContext.rmiPort = rmiPort;
    }

    public static int getHttpPort() {
		return httpPort;
	}


	public static void setHttpPort(int httpPort) {
		LiteContext.httpPort = httpPort;
	}

    public static int getnShutdownInterval() {
        return nShutdownInterval;
  }

  public static void setnShutdownInterval(int nShutdownInterval) {
      LiteContext.nShutdownInterval = nShutdownInterval;
  }

  public static String getConsoleExitOption() {
      return consoleExitOption;
  }

  public static void setConsoleExitOption(String consoleExitOption)
  {
      LiteContext.consoleExitOption = consoleExitOption;
  }

  public static int getnPublicDBPoolSize() {
      return nPublicDBPoolSize;
  }

  public static void setnPublicDBPoolSize(int nPublicDBPoolSize)
  {
      LiteContext.nPublicDBPoolSize = nPublicDBPoolSize;
  }

  public static int getnTransactionDBPoolSize() {
      return nTransactionDBPoolSize;
  }

  public static void setnTransactionDBPoolSize(int nTransactionDBPoolSize)
  {
      LiteContext.nTransactionDBPoolSize = nTransactionDBPoolSize;
  }

  public static int getnPoolmaintanceinterval() {
      return nPoolmaintanceinterval;
  }

  public static void setnPoolmaintanceinterval(int nPoolmaintanceinterval) {
      LiteContext.nPoolmaintanceinterval = nPoolmaintanceinterval;
  }
  
  /**
   * Keys the repository by the working mode's RMI host address and RMI port.
   */
  public static RMIRepository getLocalRepository()
  {
      AppContext.Mode mode = AppContext.getContext().getWorkingMode();
      RMIRepository.RMIKey key = new RMIRepository.RMIKey(mode.getRmiHost().getHostAddress(), mode.getRmiPort());
      return RMIRepository.getRepository(key);
  }

  /**
   * Like getLocalRepository, but uses the primary back end's address with the same RMI port.
   */
  public static RMIRepository getBackendRepository()
  {
      AppContext.Mode mode = AppContext.getContext().getWorkingMode();
      RMIRepository.RMIKey key = new RMIRepository.RMIKey(mode.getPrimaryBackEnd().getHostAddress(), mode.getRmiPort());
      return RMIRepository.getRepository(key);
  }

}
