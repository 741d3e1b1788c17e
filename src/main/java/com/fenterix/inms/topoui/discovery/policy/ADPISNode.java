package com.fenterix.inms.topoui.discovery.policy;

/**
 * What a discovery policy does with an NE that is already installed
 * (DiscoveryPolicy.CHOICE_TOINSTALLNE_*), as the policy dialog's list shows it.
 */
public class ADPISNode {
    private final int policy;
    private final String label;

    /**
     * Package-private: instances come from this package, in practice from ADPUtil's fixed lists.
     */
    ADPISNode(int policy, String label) {
        this.policy = policy;
        this.label = label;
    }

    public int getPolicy() {
        return policy;
    }

    /**
     * The list shows this label.
     */
    public String toString() {
        return label;
    }
}
