package com.fenterix.nms.logdb.filter;

import java.io.Serializable;

/**
 * FilterUnit has two parts, level and destination.
 * It is just used to filter log.
 */
public class FilterUnit implements Serializable {
    /**
     * The level is also the key under which LogFilter stores this unit, so changing it after
     * addFilter does not move the entry.
     */
    private int m_Level;
    private String m_Destination;

    /**
     * Creates an empty FilterUnit.
     */
    public FilterUnit() {
        // The destination starts as an empty string rather than null, and the level starts at 0.
        m_Destination = "";
    }

    /**
     * Creates a FilterUnit with the input FilterUnit's settings
     * @param  _filterUnit - with the settings that you wanted
     */
    public FilterUnit(FilterUnit _filterUnit) {
        // Copies the two field values; a null argument throws NullPointerException.
        this.setDestination(_filterUnit.getDestination());
        this.setLevel(_filterUnit.getLevel());
    }

    /**
     * To constructs a FilterUnit object.
     * @param  level  - represent a log level
     * @param  right  - not used
     * @param  destination - represent whether or not log to the destination
     */
    public FilterUnit(int level, String right, String destination) {
        // The right argument is ignored and not stored.
        m_Level = level;
        m_Destination = destination;
    }

    /**
     * Get the log level.
     * @return int - log level
     */
    public int getLevel() {
        return m_Level;
    }

    /**
     * Set the log level.
     * @param level - log level
     */
    public void setLevel(int level) {
        m_Level = level;
    }

    /**
     * Get the destination string which indicates whether or not log to the destination.
     * @return String - the destination string
     */
    public String getDestination() {
        return m_Destination;
    }

    /**
     * Set the destination to the param which indicates whether or not log to the destination.
     * @param destination - the destination string
     */
    public void setDestination(String destination) {
        m_Destination = destination;
    }

    /**
     * To get the log level.
     * @return String - the log level
     */
    public String toString() {
        // Only the level is returned; the destination does not appear in this text.
        return Integer.toString(m_Level);
    }
}
