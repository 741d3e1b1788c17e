/*
 * Extends MeasurementItem with a formula and its display form, the raw item names involved, a
 * category code and optional bounds for a validity check. Each constructor chains down to the
 * ten-argument form, which fills the inherited name pair, measurement type and data type as well
 * as this class's own fields. Identity in equals and hashCode rests only on the name and the
 * category. getReferInstance builds its reference key from those same two values, which is how the
 * class fulfils Referencable.
 */
package com.fenterix.inms.upm.common.customized.cmi.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reference.interfaces.Referencable;

/**
 * Defines the customized measurement information and the measurement items attributes.
 *
 */
public class CustomizedMI extends MeasurementItem implements Referencable {

    private String formula;
    private String formulaDisplayName;
    private String[] rawItems;
    private boolean validityCheck = false;
    private double maxValue = 0;
    private double minValue = 0;
    /**
     * Category code. It is 0 when no type is given, and 1 to 3 match SELF_CMI, TEMPLATE_CMI and
     * DEFAULT_CMI.
     */
    private int type = 0;
    public static final int ALL_CMI = 0xFFFF;
    public static final int SELF_CMI = 0x0001;
    public static final int TEMPLATE_CMI = 0x0002;
    public static final int DEFAULT_CMI = 0x0003;

    /**
     * Each shorter constructor forwards to the next longer one. Missing values become null, byte 0
     * for the data type, 0 for the type, false for the check and 0 for both bounds.
     */
    public CustomizedMI(String name) {
        this(name, null);
    }

    public CustomizedMI(String name, MeasurementType mt) {
        this(name, mt, null, null);
    }

    public CustomizedMI(String name, MeasurementType mt,
            String formula, String formulaDisplayName) {
        this(name, mt, formula, formulaDisplayName, null);
    }

    public CustomizedMI(String name, MeasurementType mt,
            String formula, String formulaDisplayName, String[] rawItems) {
        this(name, mt, formula, formulaDisplayName, rawItems, (byte)0);
    }

    public CustomizedMI(String name, MeasurementType mt,
            String formula, String formulaDisplayName, String[] rawItems, byte dataType) {
        this(name, mt, formula, formulaDisplayName, rawItems, dataType, 0);
    }

    public CustomizedMI(String name, MeasurementType mt, String formula,
            String formulaDisplayName, String[] rawItems, byte dataType, int type) {
        this(name, mt, formula, formulaDisplayName, rawItems, dataType, type, false, 0, 0);
    }

    public CustomizedMI(String name, MeasurementType mt, String formula, String formulaDisplayName,
            String[] rawItems, byte dataType, int type, boolean validCheck, double maxValue, double minValue) {
        // The single name argument becomes both the name and the display name of the pair.
        this.namePair = new NamePair(name, name);
        this.measurementType = mt;
        this.formula = formula;
        this.formulaDisplayName = formulaDisplayName;
        this.rawItems = rawItems;
        this.dataType = dataType;
        this.type = type;
        this.validityCheck = validCheck;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public boolean needValidityCheck(){
        return validityCheck;
    }

    public double getMaxValue(){
        return maxValue;
    }

    public double getMinValue(){
        return minValue;
    }

    public void setValidityCheck(boolean validCheck){
        this.validityCheck = validCheck;
    }

    /**
     * Both bounds are stored as given, with no ordering check between them.
     */
    public void setMaxValue(double maxValue){
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue){
        this.minValue = minValue;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormulaDisplayName() {
        return formulaDisplayName;
    }

    public void setFormulaDisplayName(String formulaDisplayName) {
        this.formulaDisplayName = formulaDisplayName;
    }

    public String[] getRawItems() {
        return rawItems;
    }

    public void setRawItems(String[] rawItems) {
        this.rawItems = rawItems;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the trace is printed and null is returned,
     * so a caller must check for null before casting and using the copy.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * Two items are equal when their type codes match and their pair names are equal or both null.
     * Formula, display name, raw items, bounds and measurement type play no part, and a subclass
     * instance can equal a CustomizedMI.
     */
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (! (o instanceof CustomizedMI))
            return false;

        CustomizedMI customizedMI = (CustomizedMI) o;

        if (this.type != customizedMI.type)
            return false;

        final String name = this.getNamePair().name;
        if (name != null ? ! name.equals(customizedMI.namePair.name) :
                customizedMI.namePair.name != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines the same two fields that equals uses, so equal items share a hash; for a null name
     * with type 2 the result is 29 * 0 + 2 = 2.
     */
    public int hashCode() {
        final String name = this.getNamePair().name;
        int result = (name != null ? name.hashCode() : 0);
        result = 29 * result + type;
        return result;
    }

    public String toString() {
        return "name = " + namePair + "; type = " + getFriendlyType(type);
    }

    /**
     * Maps the codes 0 to 3 onto fixed English labels, used only by toString; any other value,
     * such as 4, yields illegal type.
     */
    private String getFriendlyType(int type) {
        switch (type) {

            case 0:
                return "all type";

            case 1:
                return "cmi itself";

            case 2:
                return "template cmi";

            case 3:
                return "default cmi";

            default:
                return "illegal type";
        }
    }

    /**
     * Returns null when the name pair is unset. Otherwise the key joins name and type with an
     * underscore, so a name ab with type 1 gives ab_1, which keeps a self item and a template item
     * of the same name apart.
     */
    public ReferInstance getReferInstance(){
        if (namePair == null) {
            return null;
        }
        String key = namePair.name + "_" + this.getType();
        return new ReferInstance(key, CMIConstant.CMI_MODULE_NAME,
                                 namePair.displayName, CMIConstant.CMI_MODULE_DIAPLAY_NAME, "");
    }
}
