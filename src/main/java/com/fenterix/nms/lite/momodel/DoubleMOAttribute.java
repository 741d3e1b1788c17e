/*
 * The value is fixed when constructed, and equals compares with ==, so a NaN value equals only the
 * same object and 0.0 equals -0.0. The hash folds the value's 64 bits as Double does.
 */
package com.fenterix.nms.lite.momodel;

/**
 * Wraps a double reported as Double.class.
 */
class DoubleMOAttribute extends MOAttribute {
  private double value;

  public DoubleMOAttribute(double value) {
    super(Double.class);
    this.value = value;
  }

  public double toDouble() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof DoubleMOAttribute))
      return false;
    DoubleMOAttribute sma = (DoubleMOAttribute) o;
    return value == sma.value;
  }

  public int hashCode() {
    return (int) (Double.doubleToLongBits(value) ^ (Double.doubleToLongBits(value) >>> 32));
  }
}
