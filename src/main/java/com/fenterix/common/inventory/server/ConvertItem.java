package com.fenterix.common.inventory.server;

/**
 * One entry of the converter configuration: for the EMS and model, the display name of a
 * field's raw value (a row of INV_DICT).
 */
public class ConvertItem {

    private final String emsId;
    private final String modelName;
    private final String field;
    private final String type;
    private final String value;
    private final String name;

    /**
     * Package-private, built by ConverterConfReader from one Item element; an attribute missing
     * from the element gives null in that part.
     */
    ConvertItem(String emsId, String modelName, String field, String type, String value, String name) {
        this.emsId = emsId;
        this.modelName = modelName;
        this.field = field;
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public String getEmsId() {
        return emsId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getField() {
        return field;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
