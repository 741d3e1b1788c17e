/*
 * Stores one alarm threshold: a value that raises it, a value that clears it, a severity, and a
 * type saying which of the two values is in use. Equality and hashing cover the two values and
 * severity but not type.
 */
package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

public class TCAThreshold implements Serializable
{
  /**
   * Codes for the type field, which defaults to BOTH when the three-argument constructor is used.
   */
  public static final int ONLY_CLEAR_VALUE = 1;
  public static final int ONLY_THRESHOLD_VALUE = 2;
  public static final int BOTH = 3;

  private double thresholdValue; 
  private double clearValue;
  private int severity;
  private int type = BOTH;

  public TCAThreshold(double thValue, double clearValue, int severity)
  {
    this.thresholdValue = thValue;
    this.clearValue = clearValue;
    this.severity = severity;
  }

  public TCAThreshold(double thValue, double clearValue, int severity, int type)
  {
    this.thresholdValue = thValue;
    this.clearValue = clearValue;
    this.severity = severity;
    this.type = type;
  }

  public double getThresholdValue()
  {
    return thresholdValue;
  }

  public void setThresholdValue(double thresholdValue)
  {
    this.thresholdValue = thresholdValue;
  }

  public double getClearValue()
  {
    return clearValue;
  }

  public void setClearValue(double clearValue)
  {
    this.clearValue = clearValue;
  }

  public int getSeverity()
  {
    return severity;
  }

  public void setSeverity(int severity)
  {
    this.severity = severity;
  }

  public int getType()
  {
    return type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  /**
   * Type is not compared. Doubles are compared with !=, so a NaN value never equals another
   * instance, and 0.0 equals -0.0.
   */
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof TCAThreshold))
    {
      return false;
    }

    final TCAThreshold tcaThreshold = (TCAThreshold) obj;

    if (clearValue != tcaThreshold.clearValue)
    {
      return false;
    }
    if (severity != tcaThreshold.severity)
    {
      return false;
    }
    if (thresholdValue != tcaThreshold.thresholdValue)
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    int result;
    long temp;
    // The zero test maps both 0.0 and -0.0 to 0L, keeping hashCode consistent with equals treating
    // them as equal; values 0, 0 with severity 3 hash to 3.
    temp = (thresholdValue != 0.0d) ? Double.doubleToLongBits(thresholdValue) : 0L;
    result = (int) (temp ^ (temp >>> 32));
    temp = (clearValue != 0.0d) ? Double.doubleToLongBits(clearValue) : 0L;
    result = 29 * result + (int) (temp ^ (temp >>> 32));
    result = 29 * result + severity;
    return result;
  }
}
