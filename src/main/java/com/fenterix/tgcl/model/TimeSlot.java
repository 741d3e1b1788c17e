package com.fenterix.tgcl.model;

/**
 * Class representing timeslot in the network which belongs to port. 
 * 
 */
public class TimeSlot extends Holder {


}
