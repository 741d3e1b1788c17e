package com.fenterix.nms.lite.mco;

/**
 * Type defines the type of changes (for data changed listener to use).
 *
 */
public class Type {
	/**
	 * Types are compared by identity, and the private constructor keeps these three as the only
	 * instances.
	 */
	public static final Type INSERT_TYPE = new Type(); // indicates the element is inserted
														// into tree
	public static final Type UPDATE_TYPE = new Type(); // indicates the element is updated
	public static final Type DELETE_TYPE = new Type(); // indicates the element is deleted
														// from tree

	private Type() {
	}
}
