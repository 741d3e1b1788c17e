package com.fenterix.inms.upm.common.commoninfo.entities;

/**
 * The name and display name of an NE type.
 */
public class NETypeNamePair extends NamePair {
    /**
     * Only passes both names on to NamePair; nothing is added.
     */
    public NETypeNamePair(String name, String displayName) {
        super(name, displayName);
    }
}
