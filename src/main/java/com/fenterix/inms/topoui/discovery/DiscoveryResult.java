package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;

import java.util.Vector;

import javax.swing.JComponent;

/**
 * All information about a discovery process, from searching the discoverable NEs
 * till they are installed, is encapsulated in the implementation of this interface. 
 */
public interface DiscoveryResult
{
    /**
     * Returns the UI widget to be shown on the result panel of Discovery dialog.
     * @return The shown UI Component.
     */
    JComponent getDisplayer();

    /**
     * Sets the DiscoveryCoordinator this result is associated with.
     * @param coordinator DiscoveryCoordinator this result is associated with.
     */
    void setCoordinator(DiscoveryCoordinator coordinator);

    /**
     * Returns all of the discovered NEs, which are the only NEs installable.
     * @return All of the installable NEs.
     */
    Vector getInstallList();

    /**
     * Performs any necessary cleanups, such as the discovered and installed result
     * list, to restore itself to the initial status. 
     */
    void reset();

    /**
     * Is called on each node found. The implementation shall use it to process the 
     * found node and display.
     * @param node Found node.
     */
    void nodeFound(DiscoveryNode node);

    /**
     * Is called when a node is installed. The implementation shall process it by 
     * displaying a message specified by <code>message</code> associate with the 
     * installed <code>node</code>. 
     * @param node Installed node.
     * @param message Prompt message specifying result of this installation. 
     */
    void nodeInstalled(DiscoveryNode node, String message);
}
