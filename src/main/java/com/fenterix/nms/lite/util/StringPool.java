package com.fenterix.nms.lite.util;

/**
 * A pool of distinct {@link String} objects, backed by an {@link ObjectPool}. This class declares a new type so that object pools
 * can be returned by specific type.<br/> The pooled Strings are held by {@link WeakReference}.
 */
public class StringPool {
	/**
	 * Pool used for interning Strings.
	 */
	private ObjectPool pool;

	/**
	 * Create a new empty Pool.
	 */
	StringPool() {
		pool = new ObjectPool();
	}

	/**
	 * Create a new new empty Pool specifying the initial size of the internal {@link ConcurrentHashMap}.
	 *
	 * @param initialCapacity
	 *            The initial size that the ConcurrentHashMap is given
	 */
	StringPool(int initialCapacity) {
		pool = new ObjectPool(initialCapacity);
	}

	/**
	 * Returns an equivalent String from the pool. If there is no String in the pool equivalent to {@code str}, then {@code str} is
	 * added to the pool and {@code str} is returned.
	 *
	 * @param str
	 *            the String to look for in the pool
	 * @return a String equivalent to str that is in the pool
	 */
	public String intern(String str) {
		// The cast holds because String.equals matches only Strings, so any equal pooled value is
		// a String too.
		return (String) pool.intern(str);
	}

	/**
	 * Remove any GC'd Strings.
	 */
	void clean() {
		// Called every 30 s by Pool's cleaner thread to drop entries for collected Strings.
		pool.clean();
	}

}
