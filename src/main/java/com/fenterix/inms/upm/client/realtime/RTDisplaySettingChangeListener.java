package com.fenterix.inms.upm.client.realtime;

import java.util.List;

/**
    *
    * Provide listener interface for RTDisplaySetting object.
    *
    */
public interface RTDisplaySettingChangeListener {
        /**
        * invoke this function to notify its listener
        * @param measurements Selected measurements for display
        */
        public void measurementSettingChanged(List measurements);

        /**
        * invoke this function to notify its listener
        * @param instances Selected instances for display
        */
        public void instanceSettingChanged(List instances);
}
