/*
 * Unchecked exception that the tree's insert methods throw when an element or a node id is already
 * present.
 */
package com.fenterix.nms.lite.mco.tree;

public class DuplicateElementException extends RuntimeException{
	public DuplicateElementException(){
		super();
	}
	public DuplicateElementException(String s){
		super(s);
	}
}
