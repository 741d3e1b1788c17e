/*
 * Callback through which BaseTableChangeEvent instances, selection or sort changes, reach
 * observers.
 */
package com.fenterix.ems.epon.inventory.ui;

public interface BaseTableChangeListener
{
    public void tableChanged(BaseTableChangeEvent event);
}
