package com.fenterix.tgcl.model;

/**
 * Class representing shelf element in the network. it containg Slots within it.
 * 
 */
public class Shelf extends Rack {

}
