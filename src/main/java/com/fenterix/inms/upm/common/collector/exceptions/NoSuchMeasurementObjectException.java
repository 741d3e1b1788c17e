/*
 * Checked exception that can carry the measurement object involved, but neither constructor sets
 * it.
 */
package com.fenterix.inms.upm.common.collector.exceptions;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

public class NoSuchMeasurementObjectException extends Exception
{
	private MeasurementObject m_MO = null;
	public NoSuchMeasurementObjectException()
	{
		super();
	}
	
	public NoSuchMeasurementObjectException(String s)
	{
		super(s);
	}
	
	/**
	 * Returns null until setMeasurementObject is called.
	 */
	public MeasurementObject getMeasurementObject()
	{
		return m_MO;
	}
	
	public void setMeasurementObject(MeasurementObject mo)
	{
	 		m_MO = mo;
	}
}
