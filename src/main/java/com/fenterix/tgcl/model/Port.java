package com.fenterix.tgcl.model;

/**
 * Class representing port elements belonging to holder.
 * 
 */
public class Port extends Holder{

}
