package com.fenterix.tgcl.model;

/**
 * Class representing slot elements belonging to shelf.
 * 
 */
public class Slot extends Shelf {

}
