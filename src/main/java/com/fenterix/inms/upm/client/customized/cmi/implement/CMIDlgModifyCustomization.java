/*
 * Supplies the formula dialog when editing an existing customized item. It returns that item as
 * the old one, takes its type and measurement type, and seeds the formula with the item's current
 * expression. Variables come from the measurement type the caller passes, built as raw items plus
 * their total_ counterparts.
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

public class CMIDlgModifyCustomization implements CMIDialogCustomizationIntf {
	CustomizedMI cmi = null;

	public CMIDlgModifyCustomization(CustomizedMI cmi) {
		this.cmi = cmi;
	}

	public CustomizedMI getOldCMI() {
		return cmi;
	}

	/**
	 * Falls back to 1 when no item was given. getMT and getFormulaParametersByMT have no such
	 * guard and need a non-null item.
	 */
	public int getCMIType() {
		if (cmi != null) {
			return cmi.getType();
		}
		return 1;
	}

	public MeasurementType getMT() {
		return cmi.getMeasurementType();
	}

	public FormulaParameters getFormulaParametersByMT(MeasurementType mt) {
		// Customized items in mt are left out of both sets. For example, items A and B plus
		// customized item C give [A, B] and [A, B, total_A, total_B].
		List mesItemList = mt.getMeasurementItemList();

		List variables = new ArrayList();
		List totalMesItemVars = new ArrayList();

		for (int i = 0, size = mesItemList.size(); i < size; i++) {
			MeasurementItem mesItem = (MeasurementItem) mesItemList.get(i);
			if (!(mesItem instanceof CustomizedMI))
				variables.add(new SimpleVariable(mesItem.getNamePair().name, mesItem.getNamePair().displayName));
		}
		SimpleVariableSet miSet = new SimpleVariableSet("mesItemSet", TextResource.getText("template_raw_items"),
				variables, false);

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

		// Unlike the add dialogs, this prefills the old expression from the edited item's formula.
		return new FormulaParameters(cmi.getFormula(), setList, null, TokenCache.getUpmArithOperatorList());
	}

	public long getMask() {
		// No mask bits are set.
		return 0L;
	}
}
