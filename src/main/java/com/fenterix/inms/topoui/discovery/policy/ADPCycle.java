package com.fenterix.inms.topoui.discovery.policy;

/**
 * One cycle a discovery policy may run with (DiscoveryPolicy.CYCLE_ONCE, _DAILY, _WEEKLY), as the
 * policy dialog's cycle list shows it.
 */
public class ADPCycle {
    private final int type;
    private final String label;

    /**
     * Package-private: instances come from this package, in practice from ADPUtil's fixed lists.
     */
    ADPCycle(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    /**
     * The list shows this label.
     */
    public String toString() {
        return label;
    }
}
