/*
 * Holds the client settings in one static Properties object, filled when the class loads. It reads
 * a tftp.config file under the CFT home directory, or, if that file is missing, a
 * configuration.properties resource next to this class. Getters and setters work only on that copy
 * in memory, and store() writes it back to the file. Route and thread values are checked against
 * the ConfigConstants values. When LiteContext.isLCTModel() is true, route and thread are fixed at
 * local and single and their setters do nothing.
 */
package com.fenterix.broadband.cft.config;

import com.fenterix.broadband.cft.util.OSFileSystem;
import com.fenterix.nms.lite.LiteContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Configuration
    implements ConfigConstants {
  /**
   * The path is built by plain concatenation, so getCftHome() must return a path that ends in a
   * separator for the file to sit inside that directory.
   */
  private final static String CONF_FILE_PATH = OSFileSystem.getCftHome() +
      "tftp.config";
  private final static File CONF_FILE = new File(CONF_FILE_PATH);
  private static Properties properties;
  static {
    // A failed load is only printed, leaving properties empty or partial. The route, thread and
    // numeric getters then throw on any missing key.
    try {
      properties = new Properties();
      load();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }
  private Configuration() {

  }

  public static void load() throws Exception {
    InputStream in = null;
    // An existing file is used in place of the bundled defaults. If opening it fails, the error is
    // printed and the resource is read instead.
    if (CONF_FILE.exists()) {
      try {
        in = new FileInputStream(CONF_FILE);
      }
      catch (FileNotFoundException ex) {
        ex.printStackTrace();
      }
    }

    if (in == null) {
      in = Configuration.class.getResourceAsStream("configuration.properties");
    }

    try {
      // Properties.load adds keys and overwrites existing ones without clearing first, so calling
      // load again keeps keys that the source does not contain.
      properties.load(in);
    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException ex1) {
          ex1.printStackTrace();
        }
      }
    }
  }

  public static void store() throws Exception {
    OutputStream output = null;
    try {
      // Overwrites the file with every property held in memory, with the given text as a header
      // comment.
      output = new BufferedOutputStream(new FileOutputStream(CONF_FILE));
      properties.store(output,
                       "Value of route: local, server. Value of thread: single, multiple");
    }
    finally {
      if (output != null) {
        try {
          output.close();
        }
        catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  public static String getRoute() {
    // In that mode the stored value is neither read nor checked.
    if (LiteContext.isLCTModel()) {
      return ROUTE_LOCAL;
    }

    String route = properties.getProperty(ROUTE);
    // Only the exact strings are accepted. A missing key yields null, so it also throws.
    if (!ROUTE_SERVER.equals(route) && !ROUTE_LOCAL.equals(route)) {
      throw new RuntimeException("Unknown route configuration: " + route);
    }

    return route;
  }

  public static boolean isLocalRoute() {
    return ROUTE_LOCAL.equals(getRoute());
  }

  public static boolean isServerProxy() {
    return ROUTE_SERVER.equals(getRoute());
  }

  public static String getThread() {
    if (LiteContext.isLCTModel()) {
      return THREAD_SINGLE;
    }

    String thread = properties.getProperty(THREAD);
    if (!THREAD_SINGLE.equals(thread) && !THREAD_MULTIPLE.equals(thread)) {
      throw new RuntimeException("Unknown thread configuration: " + thread);
    }

    return thread;
  }

  public static boolean isSingleThread() {
    return THREAD_SINGLE.equals(getThread());
  }

  public static boolean isMultpleThread() {
    return THREAD_MULTIPLE.equals(getThread());
  }

  public static void setRoute(String route) {
    // In that mode the call returns silently and leaves the stored value unchanged.
    if (LiteContext.isLCTModel()) {
      return;
    }

    // route must be non-null, because equals is called on it. setThread compares the other way
    // round, so a null there reaches the RuntimeException instead.
    if (route.equals(ROUTE_SERVER)) {
      properties.setProperty(ROUTE, ROUTE_SERVER);
    }
    else if (route.equals(ROUTE_LOCAL)) {
      properties.setProperty(ROUTE, ROUTE_LOCAL);
    }
    else {
      throw new RuntimeException("Unknown route configuration: " + route);
    }
  }

  public static void setThread(String thread) {
    if (LiteContext.isLCTModel()) {
      return;
    }

    if (THREAD_SINGLE.equals(thread)) {
      properties.setProperty(THREAD, THREAD_SINGLE);
    }
    else if (THREAD_MULTIPLE.equals(thread)) {
      properties.setProperty(THREAD, THREAD_MULTIPLE);
    }
    else {
      throw new RuntimeException("Unknown thread configuration: " + thread);
    }
  }

  public static int getUploadThreadNumber() {
    String utNumber = properties.getProperty("upload.thread.number");
    // A missing or non-numeric value makes parseInt throw NumberFormatException. The same holds
    // for the other numeric getters, and no range is checked.
    return Integer.parseInt(utNumber);
  }

  public static void setUploadThreadNumber(int v) {
    // Setters change only the copy in memory until store() is called.
    properties.setProperty("upload.thread.number", String.valueOf(v));
  }

  public static int getDownloadThreadNumber() {
    String dtNumber = properties.getProperty("download.thread.number");
    return Integer.parseInt(dtNumber);
  }

  public static void setDownloadThreadNumber(int v) {
    properties.setProperty("download.thread.number", String.valueOf(v));
  }

  public static int getTFTPBlocksize() {
    String dtNumber = properties.getProperty("tftp.blocksize");
    return Integer.parseInt(dtNumber);
  }

  public static void setTFTPBlocksize(int v) {
    properties.setProperty("tftp.blocksize", String.valueOf(v));
  }

  public static boolean isTFTPBlocksizeSelected() {
    String dtNumber = properties.getProperty("tftp.blocksize.selected");
    // Only the exact lowercase "true" counts. A missing key, "TRUE" or any other text gives false.
    return "true".equals(dtNumber) ? true : false;
  }

  public static String getTFTPBlocksizeSelected() {
    return properties.getProperty("tftp.blocksize.selected");
  }

  public static void setTFTPBlocksizeSelected(String v) {
    // Any string is stored as it is, and the matching is-method treats only "true" as selected.
    properties.setProperty("tftp.blocksize.selected", v);
  }

  public static int getTFTPTimeout() {
    String dtNumber = properties.getProperty("tftp.timeout");
    return Integer.parseInt(dtNumber);
  }

  public static void setTFTPTimeout(int v) {
    properties.setProperty("tftp.timeout", String.valueOf(v));
  }

  public static boolean isTFTPTimeoutSelected() {
    String dtNumber = properties.getProperty("tftp.timeout.selected");
    return "true".equals(dtNumber) ? true : false;
  }

  public static String getTFTPTimeoutSelected() {
    return properties.getProperty("tftp.timeout.selected");
  }

  public static void setTFTPTimeoutSelected(String v) {
    properties.setProperty("tftp.timeout.selected", v);
  }

  public static boolean isTFTPTransferSizeSelected() {
    String dtNumber = properties.getProperty("tftp.transfersize.selected");
    return "true".equals(dtNumber) ? true : false;
  }

  public static String getTFTPTransferSizeSelected() {
    return properties.getProperty("tftp.transfersize.selected");
  }

  public static void setTFTPTransferSizeSelected(String v) {
    properties.setProperty("tftp.transfersize.selected", v);
  }
}
