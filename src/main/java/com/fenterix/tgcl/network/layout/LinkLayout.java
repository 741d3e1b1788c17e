package com.fenterix.tgcl.network.layout;

import com.fenterix.tgcl.model.Link;

/**
 * Decides the path of every visible link of a network.
 */
public interface LinkLayout {
    /**
     * @return the shape of the link in zoomed logical coordinates, as last laid out
     */
    public LinkShape getLinkShape(Link link);

    /**
     * Lays out all visible links of the network again.
     * 
     * @param repaintChanged whether links whose shape changed are repainted; the layout may also
     *        be put off to the end of a batch update then
     */
    public void layoutAll(boolean repaintChanged);
}
