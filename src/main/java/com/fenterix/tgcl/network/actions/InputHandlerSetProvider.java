package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

/**
 * Builds the input handler set of a given name for a network.
 */
public interface InputHandlerSetProvider {
    /**
     * The name chooses which set is built; the network is the one whose canvas the set will listen
     * on.
     */
    public InputHandlerSet createInputHandlerSet(String ihSetName, UNetwork network);
}
