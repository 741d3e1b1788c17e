package com.fenterix.inms.upm.server.uiservice.entity;

/**
 * A column of a report: its name in the data tables, the name shown, and its kind
 * (_iColumnType: 1 NE or index, 2 time span, 3 collect time, 4 measurement item).
 */
public class UPMColumn {
    public int _iColumnType;

    private final long jobGroupId;
    private final String name;
    private final String displayName;

    public UPMColumn(long jobGroupId, String name, int columnType) {
        this(jobGroupId, name, name, columnType);
    }

    public UPMColumn(long jobGroupId, String name, String displayName, int columnType) {
        this.jobGroupId = jobGroupId;
        this.name = name;
        this.displayName = displayName;
        this._iColumnType = columnType;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The name shown: the report's column heads print the column itself. */
    public String toString() {
        return displayName;
    }
}
