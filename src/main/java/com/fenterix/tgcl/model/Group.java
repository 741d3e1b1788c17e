package com.fenterix.tgcl.model;

/**
 * Group element, group the child element into 1
 * 
 */
public class Group extends Node {

}
