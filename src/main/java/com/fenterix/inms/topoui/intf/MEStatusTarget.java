/*
 * Lets status entries be pushed into a receiver.
 */
package com.fenterix.inms.topoui.intf;

import com.fenterix.inms.topoui.entity.MEStatusEntry;

public interface MEStatusTarget {
  void setStatus(MEStatusEntry entry);
}
