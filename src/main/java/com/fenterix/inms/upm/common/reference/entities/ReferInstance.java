package com.fenterix.inms.upm.common.reference.entities;

import java.io.Serializable;

/**
 * Something that can refer to or be referred to by something else (a job group, a template, a
 * customized item, ...): an instance name within a module.
 */
public class ReferInstance implements Serializable {
    private final String instName;
    private final String moduleName;
    private final String instDisplayName;
    private final String moduleDisplayName;
    private final String description;

    public ReferInstance(String instName, String moduleName) {
        // In this short form the display names fall back to the names themselves and the
        // description is empty.
        this(instName, moduleName, instName, moduleName, "");
    }

    public ReferInstance(String instName, String moduleName, String instDisplayName,
                         String moduleDisplayName, String description) {
        this.instName = instName;
        this.moduleName = moduleName;
        this.instDisplayName = instDisplayName;
        this.moduleDisplayName = moduleDisplayName;
        this.description = description;
    }

    public String getInstName() {
        return instName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getInstDisplayName() {
        return instDisplayName;
    }

    public String getModuleDisplayName() {
        return moduleDisplayName;
    }

    public String getDescription() {
        return description;
    }

    /** Instances are the same when they have the same name in the same module. */
    public boolean equals(Object obj) {
        // Display names and description are ignored, so two instances with different labels are
        // still the same reference.
        return obj instanceof ReferInstance
            && String.valueOf(instName).equals(((ReferInstance) obj).instName)
            && String.valueOf(moduleName).equals(((ReferInstance) obj).moduleName);
    }

    public int hashCode() {
        // Built from the same two fields as equals; because XOR is symmetric, swapping the name
        // and the module gives the same hash.
        return String.valueOf(instName).hashCode() ^ String.valueOf(moduleName).hashCode();
    }
}
