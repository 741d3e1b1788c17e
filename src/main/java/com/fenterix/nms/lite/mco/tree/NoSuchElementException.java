/*
 * Unchecked exception that the tree's lookup, update and remove methods throw when a key or
 * element is absent.
 */
package com.fenterix.nms.lite.mco.tree;

public class NoSuchElementException extends RuntimeException{
	public NoSuchElementException(){
		super();
	}
	public NoSuchElementException(String s){
		super(s);
	}
}
