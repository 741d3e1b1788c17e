package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;

/**
 * A MIB object an item's formula refers to.
 */
public class MibObject implements Serializable {
}
