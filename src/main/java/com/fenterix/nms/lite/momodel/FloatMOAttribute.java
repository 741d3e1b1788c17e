/*
 * Float-valued attribute, compared by its raw value and hashed by its bit pattern.
 */
package com.fenterix.nms.lite.momodel;

class FloatMOAttribute extends MOAttribute {
  private float value;

  public FloatMOAttribute(float value) {
    // Float.class makes getValueClass report Float, which AbstractMO checks against the configured
    // type.
    super(Float.class);
    this.value = value;
  }

  public float toFloat() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof FloatMOAttribute))
      return false;
    FloatMOAttribute sma = (FloatMOAttribute) o;
    return value == sma.value;
  }

  public int hashCode() {
    return Float.floatToIntBits(this.value);
  }
}
