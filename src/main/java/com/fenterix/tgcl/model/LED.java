package com.fenterix.tgcl.model;

/**
 * Class representing light emitting diod elements belonging to holder.
 *
 */
public class LED extends Holder {

}
