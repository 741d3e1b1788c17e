package com.fenterix.inms.upm.server.collector.dataCollection;

/**
 * Adds stop() for collectors that must be told when PM stops them.
 */
public interface NEDataCollectorEx extends NEDataCollector {
    /**
     * When PM need to stop the NE dataCollector, it will call the stop function.
     * @return int
     */
    public int stop();
}
