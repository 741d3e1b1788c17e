package com.fenterix.inms.upm.common.collector.entities;

import java.io.Serializable;

/**
 * Information about a collector shown by the collector management view.
 */
public class CollectorBasicInfo implements Serializable {
}
