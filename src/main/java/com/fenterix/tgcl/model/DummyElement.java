package com.fenterix.tgcl.model;

/**
 * Create a dummy node. Mostly it doesn't have any useful value. Just for proxing to enhance robustty 
 *
 */
public class DummyElement extends Node {
	public DummyElement(String label) {
		// setLabel fires the label-changed event even during construction.
		setLabel(label);
	}
}
