/*
 * Long-valued attribute compared by value and hashed by folding its high half into its low half.
 */
package com.fenterix.nms.lite.momodel;

class LongMOAttribute extends MOAttribute {
  private long value;

  public LongMOAttribute(long value) {
    super(Long.class);
    this.value = value;
  }

  public long toLong() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof LongMOAttribute))
      return false;
    LongMOAttribute sma = (LongMOAttribute) o;
    return value == sma.value;
  }

  public int hashCode() {
    // For 0x100000001 the shift gives 1, the XOR gives 0x100000000, and the int cast keeps the low
    // half, 0.
    return (int) (this.value ^ (this.value >>> 32));
  }
}
