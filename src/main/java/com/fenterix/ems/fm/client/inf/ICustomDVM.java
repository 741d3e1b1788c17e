package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.alarmdb.Alarm;

/**
 * Hook of a product that opens its device view at the object of an alarm (class named by the
 * parameter CUSTOM_DVM).
 */
public interface ICustomDVM {

    /**
     * Opens the product's device view at the object the alarm was raised on.
     */
    public void openDVM(Alarm alarm);
}
