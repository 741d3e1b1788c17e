package com.fenterix.nms.topodb;

/**
 * The "Container" Interface for Topology Objects.
 */
public interface ULContainerInterface {
	
}
