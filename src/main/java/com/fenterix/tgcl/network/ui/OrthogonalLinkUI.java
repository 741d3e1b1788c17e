/*
 * Link display with the same six parts as LinkUI; it overrides nothing, so only its type differs.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

public class OrthogonalLinkUI extends LinkUI {
    // Public constructor -----------------------------------------------------
    public OrthogonalLinkUI(UNetwork _network, Element _element) {
        super(_network, _element);
    }

}
