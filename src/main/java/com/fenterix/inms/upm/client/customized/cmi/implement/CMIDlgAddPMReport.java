/*
 * Supplies the formula dialog when adding an item from a PM report. Both the measurement type and
 * the item list come from the DataSource given at construction, not from the method argument. It
 * builds the same raw and total variable sets as the other add dialog and reports type 2 and mask
 * 33.
 */
package com.fenterix.inms.upm.client.customized.cmi.implement;

import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.client.customized.cmi.interfaces.CMIDialogCustomizationIntf;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariableSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CMIDlgAddPMReport implements CMIDialogCustomizationIntf {

	/**
	 * Must be non-null before getMT or getFormulaParametersByMT is called, because neither method
	 * checks it.
	 */
	private DataSource ds = null;

	public CMIDlgAddPMReport(DataSource ds) {
		this.ds = ds;
	}

	public CustomizedMI getOldCMI() {
		return null;
	}

	public int getCMIType() {
		return 2;
	}

	public MeasurementType getMT() {
		return ds.getMeasurementType();
	}

	/**
	 * The mt argument is ignored, and items are read from ds.getMeasureItems(), wrapped as a
	 * fixed-size list. Customized items are skipped in both loops, so items A and B give [A, B]
	 * and [A, B, total_A, total_B].
	 */
	public FormulaParameters getFormulaParametersByMT(MeasurementType mt) {
		List mesItemList = Arrays.asList(ds.getMeasureItems());

		List mesItemVars = new ArrayList();
		List totalMesItemVars = new ArrayList();

		for (int i = 0, size = mesItemList.size(); i < size; i++) {
			MeasurementItem mesItem = (MeasurementItem) mesItemList.get(i);
			if (!(mesItem instanceof CustomizedMI))
				mesItemVars.add(new SimpleVariable(mesItem.getNamePair().name, mesItem.getNamePair().displayName));
		}
		SimpleVariableSet miSet = new SimpleVariableSet("mesItemSet", TextResource.getText("template_raw_items"),
				mesItemVars, false);

		totalMesItemVars.addAll(mesItemVars);

		for (int i = 0, size = mesItemList.size(); i < size; i++) {
			MeasurementItem mesItem = (MeasurementItem) mesItemList.get(i);
			if (!(mesItem instanceof CustomizedMI)) {
				String name = "total_" + mesItem.getNamePair().name;
				String displayName = "sum(" + mesItem.getNamePair().toString() + ")";
				totalMesItemVars.add(new SimpleVariable(name, displayName));
			}
		}
		SimpleVariableSet totalMiSet = new SimpleVariableSet("totalMesItemSet", TextResource.getText("template_total_items"), totalMesItemVars,
				false);

		List setList = new ArrayList();
		setList.add(miSet);
		setList.add(totalMiSet);

		return new FormulaParameters(null, setList, null, TokenCache.getUpmArithOperatorList());
	}

	public long getMask() {
		// 33 sets only bits 0 and 5 (1 + 32), whereas the add dialog sets every bit and the modify
		// dialog sets none.
		return 33L;
	}
}
