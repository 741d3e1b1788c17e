package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * How an OMC is asked to collect (passed on to the OMC agent).
 */
public class CollectionProperty implements Serializable {
}
