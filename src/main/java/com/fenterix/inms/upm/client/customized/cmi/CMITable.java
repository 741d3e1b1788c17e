/*
 * Turns customized measurement items into rows of a UBaseTable. getAllColumnNames gives the five
 * headers and getValueByTarget the five cells in the same order. The item's data type and kind
 * codes are shown as CMIConstant labels.
 */
package com.fenterix.inms.upm.client.customized.cmi;

import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import java.util.Vector;

/**
 * The customized measurement items of the CMI window, one row per item: name, measurement type,
 * data type, formula and kind (default, user defined, template defined).
 */
public class CMITable extends com.fenterix.util.swingx.UBaseTable
{
    public Vector getAllColumnNames()
    {
        // This order must stay in step with the order in which getValueByTarget adds cells, or
        // values land under the wrong headers.
        Vector v = new Vector();
        v.add(CMIConstant.LABEL_MESITEM_NAME);
        v.add(CMIConstant.LABEL_MESTYPE);
        v.add(CMIConstant.LABEL_DATATYPE);
        v.add(CMIConstant.FORMULA);
        v.add(CMIConstant.CMI_TYPE);
        return v;
    }

    public Vector getValueByTarget(Object target)
    {
        // Anything that is not a CustomizedMI, null included, gives no row.
        if (!(target instanceof CustomizedMI))
        {
            return null;
        }
        CustomizedMI cmi = (CustomizedMI) target;
        Vector row = new Vector();
        row.add(cmi.getNamePair().displayName);
        // An item without a measurement type shows an empty cell instead of throwing.
        row.add(cmi.getMeasurementType() == null ? "" : cmi.getMeasurementType().getNamePair().displayName);
        row.add(dataTypeText(cmi.getDataType()));
        row.add(cmi.getFormulaDisplayName());
        row.add(typeText(cmi.getType()));
        return row;
    }

    /**
     * Four byte codes have labels; any other code, for instance one added on the server later,
     * shows as unknown.
     */
    private static String dataTypeText(byte dataType)
    {
        switch (dataType)
        {
            case CMIConstant.B_DATATYPE_INTEGER:
                return CMIConstant.DATATYPE_INTEGER;
            case CMIConstant.B_DATATYPE_LONG:
                return CMIConstant.DATATYPE_LONG;
            case CMIConstant.B_DATATYPE_NUMBER:
                return CMIConstant.DATATYPE_NUMBER;
            case CMIConstant.B_DATATYPE_PERCENTAGE:
                return CMIConstant.DATATYPE_PERCENTAGE;
            default:
                return CMIConstant.DATATYPE_UNKNOWN;
        }
    }

    /**
     * Maps the item kind to its label; any other value shows CMIConstant.UNKNOWN.
     */
    private static String typeText(int type)
    {
        switch (type)
        {
            case CustomizedMI.SELF_CMI:
                return CMIConstant.CMI_TYPE_USERDEFINED;
            case CustomizedMI.TEMPLATE_CMI:
                return CMIConstant.CMI_TYPE_TEMPLATE_USERDEFINED;
            case CustomizedMI.DEFAULT_CMI:
                return CMIConstant.CMI_TYPE_DEFAULT;
            default:
                return CMIConstant.UNKNOWN;
        }
    }
}
