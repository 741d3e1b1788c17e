package com.fenterix.inms.upm.common.preconfigure.entities;

import java.io.Serializable;

/**
 * A busy hour period (a row of UPM_BUSYHOUR): its type, name and the hours it starts and ends
 * at (whole hours, so the minutes are 0).
 */
public class BusyHour implements Serializable {
    /**
     * busyType is copied by copyValue along with the name and hours.
     */
    private int busyType;
    private String name;
    private int startHour;
    private int endHour;

    /**
     * The no-argument constructor leaves the name null and the type and hours 0.
     */
    public BusyHour() {
    }

    public BusyHour(int busyType, String name, int startHour, int endHour) {
        this.busyType = busyType;
        this.name = name;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    /** Takes over name and hours of another busy hour. */
    public void copyValue(BusyHour other) {
        this.busyType = other.busyType;
        this.name = other.name;
        this.startHour = other.startHour;
        this.endHour = other.endHour;
    }

    public int getBusyType() {
        return busyType;
    }

    public void setBusyType(int busyType) {
        this.busyType = busyType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    /**
     * Always 0, because busy hours start on the whole hour.
     */
    public int getStartMinute() {
        return 0;
    }

    /**
     * Always 0, because busy hours end on the whole hour.
     */
    public int getEndMinute() {
        return 0;
    }
}
