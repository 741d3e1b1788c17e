package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * An extra named parameter of a measurement type, index item or job.
 */
public class AdditionalInfo implements Serializable {
    private final String parameterName;

    private final Object parameterValue;

    /**
     * Name and value are fixed once built. Neither is checked, so both may be null.
     */
    public AdditionalInfo(String parameterName, Object parameterValue) {
        this.parameterName = parameterName;
        this.parameterValue = parameterValue;
    }

    public String getParameterName() {
        return parameterName;
    }

    public Object getParameterValue() {
        return parameterValue;
    }
}
