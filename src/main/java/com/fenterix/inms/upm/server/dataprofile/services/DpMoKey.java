/*
 * Builds a map key that identifies a measurement object by its ancestry: the names and types of
 * the object and each parent, up to and including the first one of type "ALL", or to the top when
 * there is none. Two keys are equal only when both joined strings match, so objects with the same
 * name under different parents stay apart.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

class DpMoKey {
	public DpMoKey(MeasurementObject mo) {
		m_mo = mo;

		StringBuffer tmpName = new StringBuffer(m_name);
		StringBuffer tmpType = new StringBuffer(m_measurementObjectType);

		// Walk up the parent chain until the "ALL" root is reached
		MeasurementObject mi = mo;
		// Example: "eth0" of type PORT under "ne1" of type NE under "root" of type ALL gives name
		// "eth0#_#ne1#_#root#_#" and type "PORT.NE.ALL.".
		while (mi != null) {
			tmpName.append(mi.getName()).append("#_#");
			tmpType.append(mi.getMeasurementObjectType()).append(".");

			if (mi.getMeasurementObjectType().equals("ALL")) {
				break;
			}

			mi = mi.getParentMeasurementObject();
		}

		m_name = tmpName.toString();
		m_measurementObjectType = tmpType.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DpMoKey)) {
			return false;
		}

		return ((DpMoKey) o).getName().equals(m_name)
				&& ((DpMoKey) o).getMoType().equals(m_measurementObjectType);
	}

	/**
	 * Combines the same two strings that equals compares, so equal keys always share a hash code.
	 */
	@Override
	public int hashCode() {
		int result = (m_name != null) ? m_name.hashCode() : 0;
		result = 29 * result
				+ ((m_measurementObjectType != null) ? m_measurementObjectType
						.hashCode()
						: 0);
		return result;
	}

	public MeasurementObject getMo() {
		return m_mo;
	}

	public String getName() {
		return m_name;
	}

	public String getMoType() {
		return m_measurementObjectType;
	}

	/**
	 * Kept only for getMo; it plays no part in equals or hashCode.
	 */
	private MeasurementObject m_mo;
	private String m_name = "";
	private String m_measurementObjectType = "";
}
