package com.fenterix.inms.topoui.discovery;

/**
 * Coordinator between policy pane and result pane of discovery dialog.
 */
public interface DiscoveryCoordinator
{
    /**
     * notify the coordinator that protocol changed.
     * @param protocol new selected protocol.
     */
    void protocolChanged(String protocol);
}
