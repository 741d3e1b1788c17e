/*
 * Holds one discrete time period as three display pairs: its number, its start time and its end
 * time. The class only stores and returns the references it is given and checks nothing, so any of
 * the three may be null, as all are after the no-argument constructor.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;

public class DiscreteTimePeriod
{
    private TemplateDisplayPair periodNO = null;

    private TemplateDisplayPair startTime = null;

    private TemplateDisplayPair endTime = null;

    public DiscreteTimePeriod()
    {

    }
    
    /**
     * Stores the three pairs as given, with no copying or validation.
     */
    public DiscreteTimePeriod(TemplateDisplayPair periodNO, TemplateDisplayPair startTime, TemplateDisplayPair endTime)
    {
        this.periodNO = periodNO;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TemplateDisplayPair getPeriodNO()
    {
        return periodNO;
    }

    public void setPeriodNO(TemplateDisplayPair periodNO)
    {
        this.periodNO = periodNO;
    }

    public TemplateDisplayPair getStartTime()
    {
        return startTime;
    }

    public void setStartTime(TemplateDisplayPair startTime)
    {
        this.startTime = startTime;
    }

    public TemplateDisplayPair getEndTime()
    {
        return endTime;
    }

    public void setEndTime(TemplateDisplayPair endTime)
    {
        this.endTime = endTime;
    }
}
