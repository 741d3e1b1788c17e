/*
 * Holds one int in a serializable holder; the String constructor trims surrounding whitespace
 * before parsing, so " 7" yields 7.
 */
package com.fenterix.ems.fm.trap;

import java.io.Serializable;

class MinInteger implements Serializable {
  private int intVal = 0;

  public MinInteger(int value) {
    this.intVal = value;
  }

  public MinInteger(String value) {
    this.intVal = Integer.parseInt(value.trim());
  }

  public int getIntValue() {
    return this.intVal;
  }

  public void setIntValue(int value) {
    this.intVal = value;
  }
}
