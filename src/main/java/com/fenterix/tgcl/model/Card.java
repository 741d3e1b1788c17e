package com.fenterix.tgcl.model;

/**
 * Class representing card element in the network.
 * 
 */
public class Card extends Holder {

}
