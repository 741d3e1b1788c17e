/*
 * The value may be null: two null values are equal and hash to 0. getValue and toString both
 * return the wrapped string, so toString can return null.
 */
package com.fenterix.nms.lite.momodel;

/**
 * Wraps a String reported as String.class.
 */
class StringMOAttribute extends MOAttribute {
  private String value;

  public StringMOAttribute(String value) {
    super(String.class);
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public String toString() {
    return value;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof StringMOAttribute))
      return false;
    StringMOAttribute sma = (StringMOAttribute) o;
    return (value == null) ? sma.value == null : value.equals(sma.value);
  }

  public int hashCode() {
    return (value == null) ? 0 : value.hashCode();
  }
}
