package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

public class TCAAlarm implements Serializable {
    public ExtraInfo[] getExtraInfo() {
        return extraInfo;
    }
    private ExtraInfo[] extraInfo;
}
