/*
 * Strategy contract for the customized-item formula dialog, implemented here by one modify variant
 * and two add variants.
 */
package com.fenterix.inms.upm.client.customized.cmi.interfaces;

import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

public interface CMIDialogCustomizationIntf {

	public abstract CustomizedMI getOldCMI();

	public abstract int getCMIType();

	public abstract MeasurementType getMT();

	/**
	 * Returns the old expression, the variable sets and the operators to offer.
	 */
	public abstract FormulaParameters getFormulaParametersByMT(MeasurementType mt);

	public abstract long getMask();
}
