/*
 * Carries the names that identify one measurement type across OMC type, element type, set and
 * version as plain strings. Every field defaults to null.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;

public class SimpleMeasurementType implements Serializable {

  public String omcType = null;
  public String neType = null;
  public String mesTypeSet = null;
  public String mesType = null;

  public String neVersion = null;

}
