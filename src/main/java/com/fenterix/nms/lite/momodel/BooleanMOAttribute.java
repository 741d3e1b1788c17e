/*
 * The value is fixed when constructed. An instance equals only another BooleanMOAttribute with the
 * same value, and its hash uses Boolean's constants, 1231 for true and 1237 for false.
 */
package com.fenterix.nms.lite.momodel;

/**
 * Wraps a boolean reported as Boolean.class.
 */
class BooleanMOAttribute extends MOAttribute {
  private boolean value;

  public BooleanMOAttribute(boolean value) {
    super(Boolean.class);
    this.value = value;
  }

  public boolean toBoolean() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof BooleanMOAttribute))
      return false;
    BooleanMOAttribute sma = (BooleanMOAttribute) o;
    return value == sma.value;
  }

  public int hashCode() {
    return value ? 1231 : 1237;
  }
}
