/*
 * Orders map symbols so that managed leaves come first, sorted among themselves by IP address, and
 * every other symbol comes after them, sorted by label. compare works on clones of both arguments
 * and calls isManagedNE on each to pick one of four cases.
 */
package com.fenterix.inms.topoui.layout;

import com.fenterix.common.topo.discovery.util.IPAddressParseUtil;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;

import java.util.Comparator;

/**
 * MO comparator. make managed MEs go first, and compare them by IPs. other
 * symbols are compared by label.
 *
 */
public class MOIPComparator implements Comparator {
  public int compare(Object arg0, Object arg1) {
    int ret = 0;
    try {
      // Any exception here or below, such as a non-symbol argument or a null label, is printed and
      // the pair is reported as equal (0).
      UMapSymbol symbol1 = (UMapSymbol) ((UMapSymbol) arg0).clone();
      UMapSymbol symbol2 = (UMapSymbol) ((UMapSymbol) arg1).clone();

      boolean isSymbol1ManagedNE = isManagedNE(symbol1);

      boolean isSymbol2ManagedNE = isManagedNE(symbol2);

      if (isSymbol1ManagedNE && isSymbol2ManagedNE) {
        ret = IPAddressParseUtil.compareIPAddress(((UMapLeaf) symbol1).getIpAddress(),
            ((UMapLeaf) symbol2).getIpAddress());

        return ret;
      } else if (isSymbol1ManagedNE && !isSymbol2ManagedNE) {
        return -1;
      } else if (!isSymbol1ManagedNE && isSymbol2ManagedNE) {
        return 1;
      } else // both are not ME
      {
        return symbol1.getLabel().compareTo(symbol2.getLabel());
      }

    } catch (Exception e) {
      e.printStackTrace();
      ret = 0;
    }

    return ret;
  }

  private boolean isManagedNE(UMapSymbol symbol1) {
    if ((symbol1 instanceof UMapLeaf) && ((UMapLeaf) symbol1).isManaged()) {
      return true;
    } else {
      return false;
    }
  }
}
