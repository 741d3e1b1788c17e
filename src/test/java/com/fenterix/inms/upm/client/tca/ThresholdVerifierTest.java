/*
 * Checks ThresholdVerifier.check against threshold lists that are either built by hand or read
 * from the table models the dialogs use. check returns null when a list is accepted, and otherwise
 * one of the TCAClientResource message constants. The boolean argument is true for the rising
 * direction and false for falling. The cases show that a lower severity number is the more severe
 * one.
 */
package com.fenterix.inms.upm.client.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules a TCA job group's thresholds must keep before they are sent to the server, as the
 * create and modify dialogs read them from the alarm threshold table.
 */
public class ThresholdVerifierTest
{
    /**
     * The verifier is given null; these tests call only check.
     */
    private final ThresholdVerifier verifier = new ThresholdVerifier(null);

    /**
     * A shorthand for threshold value, clear value and severity, all with the direction BOTH.
     */
    private static TCAThreshold t(double threshold, double clear, int severity)
    {
        return new TCAThreshold(threshold, clear, severity, TCAThreshold.BOTH);
    }

    @Test
    public void thresholdsReadFromTheTableFollowTheDirection()
    {
        TCAThresholdTableModel model = new TCAThresholdTableModel(new ArrayList());
        model.appendRow();
        model.appendRow();
        // Columns 1, 2 and 3 hold the threshold, the clear value and the severity text. Row 0 is
        // 90/80 critical and row 1 is 70/60 major.
        model.setValueAt(new Double(90), 0, 1);
        model.setValueAt(new Double(80), 0, 2);
        model.setValueAt(TCAClientResource.CRITICAL, 0, 3);
        model.setValueAt(new Double(70), 1, 1);
        model.setValueAt(new Double(60), 1, 2);
        model.setValueAt(TCAClientResource.MAJOR, 1, 3);
        List thresholds = model.getTCAThreshold();
        assertEquals(TCAClientResource.SEVERITY_MAJOR, ((TCAThreshold) thresholds.get(1)).getSeverity());

        assertNull("rising: critical above major, clear values below", verifier.check(thresholds, true));
        // The same rows, ordered for rising, fail the falling check with the direction message.
        assertEquals(TCAClientResource.THRESHOLD_ERROR_MSG_FORDIRECTION, verifier.check(thresholds, false));
        assertNull("falling mirrors rising",
            verifier.check(Arrays.asList(new Object[] {t(10, 20, 1), t(30, 40, 2)}), false));
    }

    @Test
    public void brokenRulesAreNamed()
    {
        assertEquals(TCAClientResource.THRESHOLD_ERROR_MSG_VALUE_EQUAL,
            verifier.check(Arrays.asList(new Object[] {t(50, 50, 1)}), true));
        assertEquals(TCAClientResource.THRESHOLD_ERROR_MSG_VALUE_ILLEGAL_NUM,
            verifier.check(Arrays.asList(new Object[] {t(Double.NaN, 1, 1)}), true));
        // Severity 2 (less severe) sits at 90, above severity 1 at 70, which is the wrong order
        // for rising.
        assertEquals("a less severe threshold above a more severe one",
            TCAClientResource.THRESHOLD_ERROR_MSG_SERVERITY,
            verifier.check(Arrays.asList(new Object[] {t(70, 60, 1), t(90, 80, 2)}), true));
        assertEquals("one severity twice", TCAClientResource.THRESHOLD_ERROR_MSG_SERVERITY,
            verifier.check(Arrays.asList(new Object[] {t(90, 80, 2), t(70, 60, 2)}), true));
        // The band 75..90 of the first threshold overlaps the band 70..80 of the second, because
        // 75 is below 80.
        assertEquals(TCAClientResource.THRESHOLD_ERROR_MSG_OVERLAP,
            verifier.check(Arrays.asList(new Object[] {t(90, 75, 1), t(80, 70, 2)}), true));
    }

    @Test
    public void thresholdsWithoutClearValueNeedOnlyTheOrder()
    {
        // Each clear value equals its threshold. Unlike t(50, 50, 1) above, this model's list
        // passes in rising order, and only the severity order fails for falling.
        List thresholds = new TCANoClearValueTableModel(Arrays.asList(new Object[] {
            new TCAThreshold(90, 90, 1), new TCAThreshold(70, 70, 3)})).getTCAThreshold();
        assertNull(verifier.check(thresholds, true));
        assertEquals(TCAClientResource.THRESHOLD_ERROR_MSG_SERVERITY, verifier.check(thresholds, false));
    }
}
