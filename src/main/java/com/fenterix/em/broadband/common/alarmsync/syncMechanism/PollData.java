/*
 * Contract for fetching a map of values for a named node.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import java.util.Map;

public interface PollData {

    public Map poll(String nodeName);
}
