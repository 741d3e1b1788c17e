/*
 * Factory that creates the display object for one element in a network.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

public interface UIMapper {
    public ElementUI createUI(UNetwork network, Element element); 
}
