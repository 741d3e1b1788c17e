/*
 * Keeps a string as a char array and builds a new String from it on every call to getStringValue.
 */
package com.fenterix.ems.fm.trap;

import java.io.Serializable;

class MinString implements Serializable {
  private char[] string = null;

  public MinString(String s) {
    this.string = s.toCharArray();
  }

  public String getStringValue() {
    return new String(this.string);
  }

  public void setStringValue(String value) {
    this.string = value.toCharArray();
  }
}
