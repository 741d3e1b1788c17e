/*
 * Maps each key to a Vector of values, and put appends, so one key collects many values,
 * duplicates included. Every method synchronizes on the instance.
 */
package com.fenterix.util;

import java.util.Hashtable;
import java.util.Vector;

public class MultiValueHashtable {

	private Hashtable htHolder = null;

	public MultiValueHashtable() {
		htHolder = new Hashtable();
	}

	public MultiValueHashtable(int initialCapacity) {
		htHolder = new Hashtable(initialCapacity);
	}

	public synchronized void put(Object key, Object value) {

		Vector v = (Vector) htHolder.get(key);
		if ( v == null ) {
			v = new Vector();
			v.addElement(value);
			htHolder.put(key, v);
		} else {
			v.addElement(value);
		}
	}

	public synchronized void remove(Object key, Object value) {
		Vector v = (Vector) htHolder.get(key);
		if ( v == null ) {
			return;
		} else {
			// Removes only the first equal value and leaves the key mapped even when its Vector
			// becomes empty.
			v.removeElement(value);
		}
		return;
	}

	public synchronized void remove(Object key) {
		htHolder.remove(key);
	}

	public synchronized Vector get(Object key) {
		// Returns the stored Vector itself, so changes made through it alter the table outside
		// this lock.
		return (Vector) htHolder.get(key);
	}

	public synchronized void clear() {
		htHolder.clear();
	}

}
