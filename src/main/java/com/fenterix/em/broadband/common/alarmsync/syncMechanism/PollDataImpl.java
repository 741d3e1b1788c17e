/*
 * Implements PollData by returning null for every node name.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import java.util.Map;

public class PollDataImpl implements PollData {
    @Override
    public Map poll(String nodeName) {
        return null;
    }
}
