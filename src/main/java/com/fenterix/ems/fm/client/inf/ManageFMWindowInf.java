package com.fenterix.ems.fm.client.inf;

/**
 * Opens the fault management windows for the topology client (ManageFMWindowInfImpl).
 */
public interface ManageFMWindowInf {
}
