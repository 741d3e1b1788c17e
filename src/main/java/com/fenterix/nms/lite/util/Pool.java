package com.fenterix.nms.lite.util;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A pool of popular objects, a set of distinct objects in a {@link Collection}.<br/> This pool is only for very popular objects and
 * is not to be used as a general-purpose pool.<br/> This pool should be used for object that are used often and usually have the
 * same value.
 */
public class Pool {

	/**
	 * StringPool used by the pool.
	 */
	private StringPool stringPool = new StringPool(1000);

	/**
	 * Other object pools used by the Pool, they are keyed on the class of the pooled objects.
	 */
	private Map pools = new ConcurrentHashMap(5);

	/**
	 * The Pool is a singleton quantity, only 1 is needed at runtime.
	 */
	private static Pool pool = new Pool();

	/**
	 * Clean the pools every 30 seconds.
	 */
	private static final long CLEAN_INTERVAL_TIME = 1000 * 30;

	// make this a private singleton
	private Pool() {

		// start the thread that cleans up remove entries
		new Thread("Platform_ObjectPool_Clean") {
			// The thread is not marked daemon here, so it inherits that status from the thread
			// that first loads Pool. The loop never ends.
			public void run() {
				while (true) {
					try {
						stringPool.clean();
						Iterator iter = pools.values().iterator();
						while (iter.hasNext()) {
							ObjectPool objectPool = (ObjectPool) iter.next();
							objectPool.clean();
						}
						// Cleaning runs before the first sleep. An exception skips the sleep, and
						// the loop goes straight round again.
						Thread.sleep(CLEAN_INTERVAL_TIME);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	/**
	 * Returns an equivalent Object from the pool. If there is no Object in the pool equivalent to {@code obj}, then {@code obj} is
	 * added to the pool and {@code obj} is returned.
	 *
	 * @param obj
	 *            the Object to look for in the pool
	 * @return an Object equivalent to obj that is in the pool
	 */
	public static Object internObject(Object obj) {
		// obj must be non-null, since getClass is called on it. Pools are keyed by exact runtime
		// class, so a subclass gets its own pool. This lookup takes no lock.
		ObjectPool op = (ObjectPool) pool.pools.get(obj.getClass());
		if (op == null) {
			op = getObjectPool(obj);
		}

		return op.intern(obj);
	}

	/**
	 * Returns the ObjectPool for the class of {@code obj}, creating and registering it if there is none yet. Synchronized so that
	 * only one pool is created per class.
	 *
	 * @param obj
	 *            the Object whose class selects the pool
	 * @return the ObjectPool for the class of obj
	 */
	private static synchronized ObjectPool getObjectPool(Object obj) {
		// Checked again under the lock so that two threads cannot each create a pool for the same
		// class.
		ObjectPool op = (ObjectPool) pool.pools.get(obj.getClass());
		if (op != null) {
			return op;
		} else {
			// assume that there usually will be 32 objects of this type
			op = new ObjectPool(32);
			pool.pools.put(obj.getClass(), op);
			return op;
		}
	}

	/**
	 * Returns an equivalent String from the pool. If there is no String in the pool equivalent to {@code str}, then {@code str} is
	 * added to the pool and {@code str} is returned.
	 *
	 * @param str
	 *            the String to look for in the pool
	 * @return a String equivalent to str that is in the pool
	 */
	public static String internString(String str) {
		// Strings use their own pool, not the per-class map. A null str returns null.
		return pool.stringPool.intern(str);
	}

}
