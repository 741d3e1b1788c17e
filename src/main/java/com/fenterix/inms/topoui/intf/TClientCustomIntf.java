package com.fenterix.inms.topoui.intf;

import com.fenterix.common.topo.model.IconMapping;

import java.awt.Image;
import java.util.Vector;

/**
 * Application need to provide these service. Any UI related stuff need to be
 * refreshed when notified by callback can be handled here. Any info related to
 * other client side not server side can reside here.
 *
 */

public interface TClientCustomIntf {
  /**
   * The Vector is untyped, so its element type is set by the implementing application.
   */
  Vector getAllKnownIconMappings();

  Image getImageByMapping(IconMapping mapping);
}
