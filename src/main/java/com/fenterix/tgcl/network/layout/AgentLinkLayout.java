package com.fenterix.tgcl.network.layout;

import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Stands in front of the real link layout of a network and puts off the layouts asked for with
 * repainting while the network is in a batch update: the renderer runs one real layout at the
 * end of the batch. Layouts without repainting, which the canvas bounds need at once, always run.
 */
public class AgentLinkLayout implements LinkLayout {
    public AgentLinkLayout(UNetwork network, LinkLayout realLayout) {
        this.network = network;
        this.realLayout = realLayout;
    }

    public LinkShape getLinkShape(Link link) {
        // During a batch this may still be the shape from before the layouts that were put off.
        return realLayout.getLinkShape(link);
    }

    public void layoutAll(boolean repaintChanged) {
        // Only layouts with repainting are put off; a call without repainting runs at once, even
        // inside a batch.
        if (repaintChanged && network.isInBatchUpdate()) {
            cachedLayout = true;
        } else {
            realLayout.layoutAll(repaintChanged);
        }
    }

    /**
     * Whether a layout was put off during the current batch.
     */
    public boolean hasCachedLayout() {
        return cachedLayout;
    }

    public void doRealLayout(boolean repaintChanged) {
        // The flag is cleared before the layout runs, so hasCachedLayout is false afterwards.
        cachedLayout = false;
        realLayout.layoutAll(repaintChanged);
    }

    private final UNetwork network;
    private final LinkLayout realLayout;
    private boolean cachedLayout = false;
}
