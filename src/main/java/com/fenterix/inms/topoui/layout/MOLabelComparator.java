/*
 * Orders map symbols by the natural String order of their labels; a non-symbol argument or a null
 * first label throws.
 */
package com.fenterix.inms.topoui.layout;

import com.fenterix.common.topo.model.UMapSymbol;

import java.util.Comparator;

/**
 * a leagal MO comparator.
 *
 */
public class MOLabelComparator implements Comparator {
  public int compare(Object arg0, Object arg1) {
    String label1 = ((UMapSymbol) arg0).getLabel();
    String label2 = ((UMapSymbol) arg1).getLabel();

    return label1.compareTo(label2);
  }
}
