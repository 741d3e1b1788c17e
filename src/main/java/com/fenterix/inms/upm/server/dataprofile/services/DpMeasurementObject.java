/*
 * Wraps a measurement object for data-profile work. The object is itself a MeasurementObject and
 * also holds a second, plain MeasurementObject built from the same values. That inner copy's
 * parent chain holds only plain objects, because a Dp parent is unwrapped to its own inner copy.
 * The parent and version setters update both sides so they stay in step, and the wrapper also
 * carries child objects, source objects and a data source id.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class DpMeasurementObject extends MeasurementObject implements Serializable {

	public DpMeasurementObject(MeasurementObject parentMeasurementObject,
			String name, String displayName, String measurementObjectType,
			String distinctName, HashMap extendInfo) {
		super(parentMeasurementObject, name, displayName, measurementObjectType,
				distinctName, extendInfo);

		// Unwrapping here keeps the inner copy from ever pointing at a DpMeasurementObject, so the
		// plain tree carries none of the extra child, source or data-source state.
		if (parentMeasurementObject instanceof DpMeasurementObject) {
			m_mo = new MeasurementObject(((DpMeasurementObject) parentMeasurementObject)
					.getMeasurementObject(), name, displayName,
					measurementObjectType, distinctName, extendInfo);
		} else {
			m_mo = new MeasurementObject(parentMeasurementObject, name, displayName,
					measurementObjectType, distinctName, extendInfo);
		}
	}

	/**
	 * Use this rather than setParentMeasurementObject alone, which would change only the outer
	 * object and leave the inner copy pointing at the old parent.
	 */
	public void setParentMO(MeasurementObject parentMO) {
		super.setParentMeasurementObject(parentMO);
		if (parentMO instanceof DpMeasurementObject) {
			m_mo.setParentMeasurementObject(((DpMeasurementObject) parentMO)
					.getMeasurementObject());
		} else {
			m_mo.setParentMeasurementObject(parentMO);
		}

	}

	public void setVersion(String version) {
		super.setVersion(version);
		m_mo.setVersion(version);
	}

	public void setChildMos(DpMeasurementObject[] mos) {
		m_arrayChildMos = mos;
	}

	public DpMeasurementObject[] getChildMos() {
		return m_arrayChildMos;
	}

	public void setSourceMos(List mos) {
		m_sourceMos = mos;
	}

	public List getSourceMos() {
		return m_sourceMos;
	}

	public void setDataSource(int dsId) {
		m_dsId = dsId;
	}

	public int getDataSource() {
		return m_dsId;
	}

	public MeasurementObject getMeasurementObject() {
		return m_mo;
	}

	public List getChildMoList() {
		return childMoList;
	}

	/**
	 * Fills the array from childMoList only when no array exists yet, so an array given through
	 * setChildMos is kept; every list entry must be a DpMeasurementObject or the cast throws
	 * ClassCastException.
	 */
	public void constructChildArray() {
		if (null == m_arrayChildMos) {
			m_arrayChildMos = new DpMeasurementObject[childMoList
					.size()];

			for (int i = 0; i < childMoList.size(); i++) {
				m_arrayChildMos[i] = (DpMeasurementObject) childMoList
						.get(i);
			}
		}
	}

	private MeasurementObject m_mo;

	private DpMeasurementObject m_arrayChildMos[] = null;

	private List childMoList = new ArrayList();

	private List m_sourceMos = new ArrayList();

	/**
	 * Holds -1 until setDataSource is called.
	 */
	private int m_dsId = -1;
}
