/*
 * Pairs a measurement item with the function applied to it and a selection flag. Nothing links the
 * three values, and each is set on its own through a constructor or setter.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;

public class TemplateDataMI
{
    boolean isSelected = false;

    MeasurementItem item = null;

    FunctionItem function = null;

    /**
     * Leaves the entry unselected, because isSelected keeps its default of false.
     */
    public TemplateDataMI(MeasurementItem item, FunctionItem function)
    {
        this.item = item;
        this.function = function;
    }

    public TemplateDataMI(boolean isChecked, MeasurementItem item, FunctionItem function)
    {
        this.isSelected = isChecked;
        this.item = item;
        this.function = function;
    }

    public TemplateDataMI()
    {
        
    }
    
    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public MeasurementItem getItem()
    {
        return item;
    }

    public void setItem(MeasurementItem item)
    {
        this.item = item;
    }

    public FunctionItem getFunction()
    {
        return function;
    }

    public void setFunction(FunctionItem function)
    {
        this.function = function;
    }
}
