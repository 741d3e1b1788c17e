package com.fenterix.nms.eventdb;

import java.io.Serializable;

/**
 * An event kept by the event store (ULEventAPI).
 */
public class ULEvent implements Serializable
{
    /**
     * Fixed so that serialized events still read after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;
}
