/*
 * Orders measurement objects by display name in ascending String.compareTo order; any pair where
 * either side is not a MeasurementObject compares as equal.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.Comparator;

class MoComparatorByName implements Comparator {

	public MoComparatorByName() {
	}

	public int compare(Object o1, Object o2) {
		if (o1 instanceof MeasurementObject && o2 instanceof MeasurementObject) {
			return ((MeasurementObject) o1).getDisplayName().compareTo(((MeasurementObject) o2).getDisplayName());
		} else {
			return 0;
		}
	}
}
