package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Checks a threshold list against the direction of the TCA job group before it is sent to the
 * server. The first rule broken is shown to the user and the list is refused:
 * <ul>
 * <li>every value must be a finite number;</li>
 * <li>a threshold with its own clear value (type BOTH) must not have them equal, and the clear
 * value lies below the threshold for a rising group, above it for a falling one;</li>
 * <li>each severity is used once, and a more severe threshold lies beyond a less severe one in the
 * direction of the group (higher when rising, lower when falling);</li>
 * <li>the spans between threshold and clear value of two thresholds must not overlap.</li>
 * </ul>
 */
public class ThresholdVerifier
{
    private Component owner;

    public ThresholdVerifier(Component owner)
    {
        this.owner = owner;
    }

    public boolean varifyThreshold(List thresholdList, boolean rising)
    {
        // check is kept apart from the dialog so it can run without one.
        String error = check(thresholdList, rising);
        if (error != null)
        {
            DialogTool.showInfoDialog(owner, error);
            return false;
        }
        return true;
    }

    /**
     * The message of the first broken rule, or null when the list is acceptable.
     */
    String check(List thresholdList, boolean rising)
    {
        for (int i = 0; i < thresholdList.size(); i++)
        {
            TCAThreshold t = (TCAThreshold) thresholdList.get(i);
            // NaN compares false with everything and would slip through the later rules, so
            // non-finite values are refused first.
            if (Double.isNaN(t.getThresholdValue()) || Double.isInfinite(t.getThresholdValue())
                || Double.isNaN(t.getClearValue()) || Double.isInfinite(t.getClearValue()))
            {
                return TCAClientResource.THRESHOLD_ERROR_MSG_VALUE_ILLEGAL_NUM;
            }
            // Other types skip these rules, but their clear value still forms a span in the
            // overlap check below.
            if (t.getType() == TCAThreshold.BOTH)
            {
                if (t.getThresholdValue() == t.getClearValue())
                {
                    return TCAClientResource.THRESHOLD_ERROR_MSG_VALUE_EQUAL;
                }
                // Rising example: threshold 80 with clear 70 passes, while clear 90 is refused.
                if (rising ? t.getClearValue() > t.getThresholdValue() : t.getClearValue() < t.getThresholdValue())
                {
                    return TCAClientResource.THRESHOLD_ERROR_MSG_FORDIRECTION;
                }
            }
        }

        // most severe first (severity 1 is critical)
        List sorted = new ArrayList(thresholdList);
        Collections.sort(sorted, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                return ((TCAThreshold) o1).getSeverity() - ((TCAThreshold) o2).getSeverity();
            }
        });
        for (int i = 1; i < sorted.size(); i++)
        {
            TCAThreshold moreSevere = (TCAThreshold) sorted.get(i - 1);
            TCAThreshold lessSevere = (TCAThreshold) sorted.get(i);
            // After sorting, equal severities sit next to each other, so one pass finds any
            // duplicate.
            if (moreSevere.getSeverity() == lessSevere.getSeverity())
            {
                return TCAClientResource.THRESHOLD_ERROR_MSG_SERVERITY;
            }
            // Equal values are refused too. Rising: critical 90 with major 80 passes; critical 80
            // with major 80 fails.
            if (rising ? moreSevere.getThresholdValue() <= lessSevere.getThresholdValue()
                       : moreSevere.getThresholdValue() >= lessSevere.getThresholdValue())
            {
                return TCAClientResource.THRESHOLD_ERROR_MSG_SERVERITY;
            }
        }

        for (int i = 0; i < thresholdList.size(); i++)
        {
            TCAThreshold a = (TCAThreshold) thresholdList.get(i);
            for (int j = i + 1; j < thresholdList.size(); j++)
            {
                TCAThreshold b = (TCAThreshold) thresholdList.get(j);
                // min and max make each span the same whichever direction the group has.
                double aLow = Math.min(a.getThresholdValue(), a.getClearValue());
                double aHigh = Math.max(a.getThresholdValue(), a.getClearValue());
                double bLow = Math.min(b.getThresholdValue(), b.getClearValue());
                double bHigh = Math.max(b.getThresholdValue(), b.getClearValue());
                // Spans are closed, so touching ones count as overlapping: [70,80] and [80,90] are
                // refused.
                if (aLow <= bHigh && bLow <= aHigh)
                {
                    return TCAClientResource.THRESHOLD_ERROR_MSG_OVERLAP;
                }
            }
        }
        return null;
    }
}
