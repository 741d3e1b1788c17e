/*
 * Contract for a named client resource that can be initialized and cleared.
 */
package com.fenterix.inms.topoui;

public interface ClientResourceHolder {
  public void clear();

  public void initial();

  public String getName();

}
