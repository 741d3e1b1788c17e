/*
 * Map key that matches measurement objects by name alone, so objects with the same name count as
 * equal whatever their parents or types.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

class DpMoNameKey {

	public DpMoNameKey(MeasurementObject mo) {
		m_name = mo.getName();
	}

	@Override
	public int hashCode() {
		return (m_name != null) ? m_name.hashCode() : 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DpMoNameKey)) {
			return false;
		}

		return ((DpMoNameKey) o).getName().equals(m_name);
	}

	public String getName() {
		return m_name;
	}

	private String m_name = "";
}
