package com.fenterix.nms.lite.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A pool of Objects, a set of distinct objects in a {@link Collection}.
 */
public class ObjectPool {

	/**
	 * The pooled entries.
	 */
	private Map map;

	/**
	 * Entries whose values have been garbage collected.
	 */
	private final ReferenceQueue queue = new ReferenceQueue();

	/**
	 * Create a new empty ObjectPool.
	 */
	ObjectPool() {
		// Each Entry is stored as both key and value, so a lookup with an equal probe Entry
		// returns the pooled one.
		this.map = new ConcurrentHashMap();
	}

	/**
	 * Create a new empty ObjectPool specifying the initial size of the internal
	 * {@link ConcurrentHashMap}.
	 *
	 * @param initialCapacity
	 *            The initial size that the ConcurrentHashMap is given
	 */
	ObjectPool(int initialCapacity) {
		this.map = new ConcurrentHashMap(initialCapacity);
	}

	/**
	 * Returns an equivalent Object from the pool. If there is no Object in the
	 * pool equivalent to {@code obj}, then {@code obj} is added to the pool and
	 * {@code obj} is returned.
	 *
	 * @param obj
	 *            the Object to look for in the pool
	 * @return an Object equivalent to obj that is in the pool
	 */
	public Object intern(Object obj) {
		// null is returned unchanged and never pooled.
		if (obj == null) {
			return obj;
		}

		clean();
		Entry ref = new Entry(obj, queue);
		// The get and put are not atomic. Equal objects interned concurrently may come back as
		// different instances.
		Entry tmp = (Entry) map.get(ref);

		if (tmp == null) {
			map.put(ref, ref);
			return obj;
		} else {
			// The referent can be collected between the lookup and this read. The dead entry is
			// then removed and the lookup retried.
			if (tmp.getValue() == null) {
				map.remove(tmp);
				return intern(obj);
			} else {
				return tmp.getValue();
			}
		}
	}

	/**
	 * Remove any Entries that have been GC'd.
	 */
	void clean() {
		Entry ref = null;
		// Drains entries whose referents were collected. Called from intern and every 30 s by
		// Pool's cleaner thread.
		while ((ref = (Entry) queue.poll()) != null) {
			map.remove(ref);
		}
	}

	/**
	 * An entry in the ObjectPool. An Entry can be used as a key in a HashMap
	 * since two Entries are equal if both of their underlying Objects are
	 * non-null and equal.
	 */
	private static class Entry extends WeakReference {
		/**
		 * The result of value.hashCode()
		 */
		private final int hash;

		/**
		 * Make a new Entry with value and the specified ReferenceQueue.
		 *
		 * @param value
		 * @param queue
		 */
		public Entry(Object value, ReferenceQueue queue) {
			super(value, queue);
			// The hash is cached because the referent may be cleared later, and the map needs a
			// stable hash. value must be non-null.
			hash = value.hashCode();
		}

		/**
		 * Get the value from the reference.
		 *
		 * @return the contents of the reference, ie, WeakReference.get()
		 */
		public Object getValue() {
			return get();
		}

		/**
		 * Two Entry objects are considered equal if their underlying objects are
		 * equal and non-null. Also, if the underlying objects are both null,
		 * then the Entry is not considered equal to the other object.
		 *
		 * @param o
		 * @return {@code false} if the underlying objects are not possibly both
		 *         non-null; if {@code o} is not an Entry object; if their
		 *         cached (immutable) hashCode() values differ; or if
		 *         ((Entry)o).get().equals(get()) is {@code false}; else, return
		 *         {@code true}.
		 */
		public boolean equals(Object o) {
			if (!(o instanceof ObjectPool.Entry)) {
				return false;
			}

			ObjectPool.Entry r2 = (ObjectPool.Entry) o;
			if (hash != r2.hash) {
				return false;
			}

			// A cleared Entry equals nothing, not even itself, so it can never be returned by a
			// lookup.
			if (get() == null || r2.get() == null) {
				return false;
			}

			return this.get().equals(r2.get());
		}

		/**
		 * Get the cached hashCode of the underlying interned object.
		 *
		 * @return hashCode() from the underlying object.
		 */
		public int hashCode() {
			return hash;
		}

		public String toString() {
			if (this.getValue() == null) {
				// A cleared entry prints as "".
				return "";
			} else {
				return this.getValue().toString();
			}
		}
	}

}
