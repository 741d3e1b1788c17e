/*
 * The value is fixed when constructed. An instance equals only another IntegerMOAttribute holding
 * the same int, and the int itself is the hash code, as with Integer.
 */
package com.fenterix.nms.lite.momodel;

/**
 * Wraps a int reported as Integer.class.
 */
class IntegerMOAttribute extends MOAttribute {
  private int value;

  public IntegerMOAttribute(int value) {
    super(Integer.class);
    this.value = value;
  }

  public int toInt() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof IntegerMOAttribute))
      return false;
    IntegerMOAttribute sma = (IntegerMOAttribute) o;
    return value == sma.value;
  }

  public int hashCode() {
    return value;
  }
}
