package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * An entry of the job group tree (upm_jobGroupDirectory): type 1 is a job group (same id as the
 * group), type 2 a folder.
 */
public class JobGroupDirectory implements Serializable {
    /**
     * id, type and status are fixed once built. Only name and parentId can change.
     */
    private final long id;
    private String name;
    private long parentId;
    private final int type;
    private final int status;

    /**
     * type and status are kept as given. Values other than 1 and 2 are not rejected.
     */
    public JobGroupDirectory(long id, String name, long parentId, int type, int status) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.type = type;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Null while no name is set.
     */
    public String toString() {
        return name;
    }
}
