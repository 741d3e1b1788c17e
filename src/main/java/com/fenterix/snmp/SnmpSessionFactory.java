/*
 * Hands out pooled, already opened SNMP sessions from one lazily created shared instance. The
 * commons-pool GenericObjectPool calls back into makeObject, validateObject and destroyObject,
 * while callers take sessions with getSnmpSession and must hand each one back through
 * releaseSnmpSession so the pool stays under its limit. Every session is built on the same static
 * DefaultSnmpAPI.
 */
package com.fenterix.snmp;

import com.fenterix.snmp.snmp2.DefaultSnmpAPI;
import com.fenterix.snmp.snmp2.SnmpSession;

import org.apache.commons.pool.PoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;

public class SnmpSessionFactory implements PoolableObjectFactory {
	private static DefaultSnmpAPI defaultSnmpAPI = new DefaultSnmpAPI();
	/**
	 * At most 50 sessions can be borrowed at once. A borrow beyond that blocks for up to 10
	 * milliseconds, and validateObject checks each session on borrow and on return.
	 */
	private GenericObjectPool pool = new GenericObjectPool(this, MAX_ACTIVE_SESSION, GenericObjectPool.WHEN_EXHAUSTED_BLOCK
			  , MAX_WAIT_SESSION, MAX_IDLE_SESSION, true, true);

	private static SnmpSessionFactory factory;
	private static final int MAX_ACTIVE_SESSION = 50;
	private static final int MAX_WAIT_SESSION = 10;
	private static final int MAX_IDLE_SESSION = 10;

	private SnmpSessionFactory() {}
	
	public static synchronized SnmpSessionFactory getInstance() {
		if ( factory == null)
			factory = new SnmpSessionFactory();
		return factory;
	}
	
	public void activateObject(Object obj) throws Exception {

	}

	public void destroyObject(Object obj) throws Exception {
		((SnmpSession) obj).close();
	}

	public Object makeObject() throws Exception {
		SnmpSession snmpSession = new SnmpSession( defaultSnmpAPI );
		// Each session is opened here, so a borrower gets one ready for use. destroyObject closes
		// it when the pool discards it.
		snmpSession.open();
		return snmpSession;
	}

	public void passivateObject(Object obj) throws Exception {

	}

	public boolean validateObject(Object obj) {
		boolean valid;
		if (obj != null)
			valid = obj instanceof SnmpSession;
		else
			valid = false;
		return valid;
	}

	public SnmpSession getSnmpSession() {
		try {	
			return (SnmpSession)pool.borrowObject();
		} catch (Exception e) {
			e.printStackTrace();
			// Returns null if the pool stays exhausted past the wait or session creation fails, so
			// callers must check the result.
			return null;
		}
	}
	public void releaseSnmpSession(SnmpSession s) {
		try {
			pool.returnObject( s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
