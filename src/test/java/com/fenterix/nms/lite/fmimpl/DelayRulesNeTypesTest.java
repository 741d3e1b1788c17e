package com.fenterix.nms.lite.fmimpl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.fenterix.ems.fm.FMUtil;

import java.util.Vector;

import org.junit.Test;

/**
 * Alarms > Settings > Delay Rules: the panel asks the host's default actions (fm.conf's
 * FaultDefaultActionInf) for the NE types that cannot delay alarms and offers every NE whose type
 * is not among them. Run from the repository root.
 */
public class DelayRulesNeTypesTest {

    @Test
    public void theDelayRulesPanelGetsAListOfNeTypesFromTheHost() {
        // The host's defaults are read, so the test runs from the repository root.
        Vector types = FMUtil.getDefaultActionInf().getNeTypeCantDelayAlarm();
        assertNotNull("the delay rules panel calls contains() on it", types);
        // GOT6000 must not be among the types that cannot delay alarms, so its NEs stay offered by
        // the panel.
        assertFalse(types.contains("GOT6000"));
    }
}
