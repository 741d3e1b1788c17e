package com.fenterix.inms.upm.common.tca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Threshold (TCA) rules: when a value raises a PM alarm of which severity, when it clears it.
 */
public class TCAAlarmCenterTest {
    /**
     * Direction arguments: UP raises at or above a threshold and clears below its clear value;
     * DOWN is the mirror.
     */
    private static final int UP = 1;
    private static final int DOWN = 2;

    /** Thresholds of a rising value: critical 90, major 80, minor 60, warning 50 (clear 5 below). */
    private static List thresholds() {
        // The thresholds are listed out of severity order: the most severe one reached wins
        // whatever its place in the list.
        List list = new ArrayList();
        list.add(new TCAThreshold(50, 45, TCAAlarmCenter.SEVERITY_WARNING));
        list.add(new TCAThreshold(90, 85, TCAAlarmCenter.SEVERITY_CRITICAL));
        list.add(new TCAThreshold(60, 55, TCAAlarmCenter.SEVERITY_MINOR));
        list.add(new TCAThreshold(80, 75, TCAAlarmCenter.SEVERITY_MAJOR));
        return list;
    }

    @Test
    public void valueAboveThresholdsRaisesTheMostSevereReached() {
        TCAAlarmCenter center = TCAAlarmCenter.getInstance();
        // 65 reaches warning 50 and minor 60 but not major 80, so the result is minor; 40 reaches
        // none and gives 0.
        assertEquals(TCAAlarmCenter.SEVERITY_MINOR, center.produceTCAAlarmSeverity(thresholds(), UP, 65));
        assertEquals(TCAAlarmCenter.SEVERITY_CRITICAL, center.produceTCAAlarmSeverity(thresholds(), UP, 95));
        assertEquals(0, center.produceTCAAlarmSeverity(thresholds(), UP, 40));
    }

    @Test
    public void currentSeverityIsClearedKeptOrRefusedOutOfRange() {
        // The four-argument form also takes the severity now raised and answers a pair; in these
        // cases only the first element is ever set.
        TCAAlarmCenter center = TCAAlarmCenter.getInstance();
        // a value falling below the clear value of the raised minor alarm clears it
        assertArrayEquals(new int[] {TCAAlarmCenter.SEVERITY_CLEAR, 0},
            center.produceTCAAlarmSeverity(thresholds(), UP, TCAAlarmCenter.SEVERITY_MINOR, 30));
        // between its clear value and its threshold it stays as it is
        assertArrayEquals(new int[] {0, 0},
            center.produceTCAAlarmSeverity(thresholds(), UP, TCAAlarmCenter.SEVERITY_MINOR, 57));
        // a severity outside 1-5, or no thresholds, gives nothing
        assertArrayEquals(new int[] {0, 0}, center.produceTCAAlarmSeverity(thresholds(), UP, 7, 95));
        assertArrayEquals(new int[] {0, 0},
            center.produceTCAAlarmSeverity(new ArrayList(), UP, TCAAlarmCenter.SEVERITY_CLEAR, 95));
    }

    @Test
    public void fallingValueRaisesAndClearsItsAlarm() {
        TCAAlarmCenter center = TCAAlarmCenter.getInstance();
        // thresholds of a falling value: critical 10, major 20, minor 40, warning 50 (clear 5 above)
        List falling = new ArrayList();
        // For a falling value each clear value lies 5 above its threshold, not below as in the
        // rising list.
        falling.add(new TCAThreshold(50, 55, TCAAlarmCenter.SEVERITY_WARNING));
        falling.add(new TCAThreshold(10, 15, TCAAlarmCenter.SEVERITY_CRITICAL));
        falling.add(new TCAThreshold(40, 45, TCAAlarmCenter.SEVERITY_MINOR));
        falling.add(new TCAThreshold(20, 25, TCAAlarmCenter.SEVERITY_MAJOR));
        // 5 is at or below all four thresholds, and critical 10 is the most severe of them.
        assertEquals(TCAAlarmCenter.SEVERITY_CRITICAL, center.produceTCAAlarmSeverity(falling, DOWN, 5));
        // back above the warning's clear value, the raised warning is cleared
        assertArrayEquals(new int[] {TCAAlarmCenter.SEVERITY_CLEAR, 0},
            center.produceTCAAlarmSeverity(falling, DOWN, TCAAlarmCenter.SEVERITY_WARNING, 60));
    }
}
