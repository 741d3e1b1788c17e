/*
 * Carries one event id that tells a step component which transition it is taking part in, using
 * the six constants below.
 */
package com.fenterix.util.swingx.wizard;

public class UWizardEvent {
    public static int ACTIVATE_FROM_PREVIOUS = 1;
    public static int ACTIVATE_FROM_NEXT = 2;
    public static int DEACTIVATE_TO_PREVIOUS = 3;
    public static int DEACTIVATE_TO_NEXT = 4;
    public static int FINISHED = 5;
    public static int CANCELED = 6;

    private int fEventId;

    public UWizardEvent(int anEventId) {
        fEventId = anEventId;
    }

    public int getEventId() {
        return fEventId;
    }
}
