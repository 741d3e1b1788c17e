/*
 * Supplies the formula dialog for creating a new customized item, so no old item or measurement
 * type is preset. Variable choices come from the measurement type the caller passes in.
 * getFormulaParametersByMT builds two variable sets from that type's plain items and pairs them
 * with the shared arithmetic operator list.
 */
package com.fenterix.inms.upm.client.customized.cmi.implement;

import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.client.customized.cmi.interfaces.CMIDialogCustomizationIntf;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariableSet;

import java.util.ArrayList;
import java.util.List;

public class CMIDlgAddCustomization implements CMIDialogCustomizationIntf {

	public CustomizedMI getOldCMI() {
		return null;
	}

	public int getCMIType() {
		return 1;
	}

	public MeasurementType getMT() {
		return null;
	}

	/**
	 * Throws NullPointerException if mt is null. Example: items A and B plus customized item C
	 * give mesItemSet [A, B] and totalMesItemSet [A, B, total_A, total_B].
	 */
	public FormulaParameters getFormulaParametersByMT(MeasurementType mt) {
		List mesItemList = mt.getMeasurementItemList();
		List variables = new ArrayList();
		List totalMesItemVars = new ArrayList();

		for (int i = 0, size = mesItemList.size(); i < size; i++) {
			MeasurementItem mesItem = (MeasurementItem) mesItemList.get(i);
			// Customized items are skipped, so neither set offers them as variables.
			if (!(mesItem instanceof CustomizedMI))
				variables.add(new SimpleVariable(mesItem.getNamePair().name, mesItem.getNamePair().displayName));
		}
		SimpleVariableSet miSet = new SimpleVariableSet("mesItemSet", TextResource.getText("template_raw_items"),
				variables, false);

		// The totals set starts with the same raw variables, and the second loop then appends one
		// total_ variable per raw item.
		totalMesItemVars.addAll(variables);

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

		// A new item has no old expression and no function list.
		return new FormulaParameters(null, setList, null, TokenCache.getUpmArithOperatorList());
	}

	// all mask bits set
	public long getMask() {
		return -1L;
	}
}
