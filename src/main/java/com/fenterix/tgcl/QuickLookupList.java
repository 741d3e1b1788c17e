/*
 * Speeds up contains on an ArrayList by mirroring its elements in a HashMap. The lookup becomes a
 * hash probe instead of a linear scan.
 */
package com.fenterix.tgcl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class QuickLookupList<E> extends ArrayList<E> {
  
  public QuickLookupList() {
    super();
  }
  
  public QuickLookupList(int initialSize) {
    super(initialSize);
  }
  
  public QuickLookupList(Collection c) {
    super(c);
    // ArrayList's copy constructor does not call add, so the copied elements are entered into the
    // table here.
    for (E e : this)
      lookupTable.put(e, EXIST);
  }
  
  public boolean add(E e) {
    boolean success = super.add(e);
    if (success)
      lookupTable.put(e, EXIST);
    return success;
  }
 
  public boolean remove(Object o) {
    boolean success = super.remove(o);
    // The key stays while another copy remains. Removing one a from [a, a] leaves [a], and
    // contains(a) is still true.
    if (success && !super.contains(o))
      lookupTable.remove(o);
    return success;
  }
  
  public boolean contains(Object o) {
    return lookupTable.containsKey(o);
  }
  
  public void clear() {
    super.clear();
    lookupTable.clear();
  }
  
  private HashMap<E,String> lookupTable = new HashMap<>();
  private static final String EXIST = "exist";
}
