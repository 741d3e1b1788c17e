package com.fenterix.tgcl.model;

/**
 * Classs representing node element in the network.
 * 
 */
public class Node extends Element {

}
