/*
 * Marker interface with no methods that combines Serializable and Cloneable.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;

public interface MeasurementObject extends Serializable, Cloneable {
}
