package com.fenterix.tgcl.model;

/**
 * Class representing rack element in the network, it contains card elements within it. 
 */
public class Rack extends Holder {

}
