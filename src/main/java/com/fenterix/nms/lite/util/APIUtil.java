/*
 * Chooses the TopoAPI source: the local TopoAPIImpl singleton when BEFEContext.isBESide() is true,
 * otherwise the proxy from BEAPIProxy. Any exception is printed and null is returned.
 */
package com.fenterix.nms.lite.util;

import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.lite.topo.TopoAPIImpl;

public class APIUtil {
  public static TopoAPI getTopoAPI() {
    try {
      if (BEFEContext.isBESide()) {
        return TopoAPIImpl.getInstance();
      } else {
        return BEAPIProxy.getBELiteTopoAPI();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
