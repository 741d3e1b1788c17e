package com.fenterix.tgcl.network.output;

/**
 * What a network keeps for its printing (UNetwork.setPrintManager); a view that prints in its
 * own way sets one and reads it back.
 */
public interface PrintManager {
}
