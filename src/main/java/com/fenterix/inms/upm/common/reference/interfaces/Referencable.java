package com.fenterix.inms.upm.common.reference.interfaces;

import com.fenterix.inms.upm.common.reference.entities.ReferInstance;

/**
 * Something that references can be kept for.
 */
public interface Referencable {
    /**
     * Gives the instance under which references to this object are kept.
     */
    ReferInstance getReferInstance();
}
