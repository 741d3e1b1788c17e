/*
 * Opens configuration files either as classpath resources or from a URL. Resource names are
 * relative to DummyClass's package, under conf/inms/ or conf/ngnms/. A missing resource or a
 * failed open returns null instead of throwing, so callers must check for null and close any
 * stream they receive.
 */
package com.fenterix.inms.topoui;

import com.fenterix.inms.topoui.res.DummyClass;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ConfigFileLoader {

  public static InputStream getINMSConfigStream(String filename) {
    URL clientMenuConf = getINMSConfigURL(filename);
    if (clientMenuConf != null) {
      try {
        // An I/O failure prints its stack trace and returns null, the same result as a missing
        // resource.
        return clientMenuConf.openStream();
      }
      catch (IOException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public static URL getINMSConfigURL(String filename) {
    // A relative name passed to Class.getResource is resolved against that class's package. This
    // is why the config files must sit beside DummyClass on the classpath.
    URL clientMenuConf = DummyClass.class.getResource("conf/inms/" +
        filename);
    return clientMenuConf;
  }

  public static InputStream getNGNMSConfigStream(String filename) {
    URL clientMenuConf = getNGNMSConfigURL(filename);
    if (clientMenuConf != null) {
      try {
        return clientMenuConf.openStream();
      }
      catch (IOException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public static URL getNGNMSConfigURL(String filename) {
    URL clientMenuConf = DummyClass.class.getResource("conf/ngnms/" +
        filename);
    return clientMenuConf;
  }

  /**
   * Accepts any URL string. A malformed URL prints a stack trace, while a read failure prints only
   * the path. Both return null.
   */
  public static InputStream getConfStreamByHttp(String urlPath) {
    URL clientMenuConf = null;
    try {
      clientMenuConf = new URL(urlPath);
      return clientMenuConf.openStream();
    }
    catch (MalformedURLException ex) {
      ex.printStackTrace();
      return null;
    }
    catch (IOException ex) {
      System.err.println("Can't read the config file: " + urlPath);
      return null;
    }
  }

}
