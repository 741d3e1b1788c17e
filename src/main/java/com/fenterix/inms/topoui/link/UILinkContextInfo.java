package com.fenterix.inms.topoui.link;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;

/**
 * What a link operation is about: an existing link, or the two NEs a new link is to join, and the
 * link type that selects its handler and menus.
 */
public class UILinkContextInfo {

    /**
     * link is set for an existing link; aSideNE and zSideNE are set for a new one.
     */
    public UMapLink link = null;
    public UMapLeaf aSideNE = null;
    public UMapLeaf zSideNE = null;
    public String linkType = null;

    public UILinkContextInfo() {
    }
}
