/*
 * Keeps a list of ConnectionAdaptor wrappers over JDBC connections and runs as a background
 * maintenance thread that the constructor starts. In public mode every connection is opened up
 * front, and getConnection returns the adaptor with the fewest recorded uses, so several threads
 * may share one connection. In private mode fewer connections are opened at start and each caller
 * gets an idle adaptor. That mode grows to poolSize and then blocks or grows further according to
 * the policy. applied() and released() count uses and flip an adaptor's status, and released()
 * wakes a caller blocked in getConnection.
 */
package com.fenterix.nms.lite.persistence.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ConnectionPool extends Thread{
	private Hashtable threadVsConn;
	/**
	 * True gives shared least-used hand-out; false gives one caller per adaptor.
	 */
	private boolean bPublicUsable;	
	/**
	 * In private mode this is the size reached before the policy applies and the size the
	 * maintenance thread trims back to; in public mode it is the number of connections opened.
	 */
	private int poolSize;
	private List pool;
	/**
	 * Milliseconds the maintenance thread sleeps between passes.
	 */
	private int nPoolmaintanceinterval;
	
	private static int NOT_USED_MODE = 0;
	private static int IN_USED_MODE = 1;
	
	
	/**
	 * Private-mode policies once all poolSize adaptors are busy. MAX_BLOCK waits for a release.
	 * MAX_NEW_BLOCK opens an extra connection and waits only if that fails. MAX_NEW_EXCEPTION
	 * opens an extra connection and throws if that fails.
	 */
	public static final int MAX_BLOCK = 0;
	public static final int MAX_NEW_BLOCK = 1;
	public static final int MAX_NEW_EXCEPTION = 2;
	private static final int DEFAULT_POLICY = MAX_NEW_EXCEPTION;
	private int policy = DEFAULT_POLICY;
	
	/**
	 * A value of -1 makes the blocking policies wait with no time limit.
	 */
	public static final long DEFAULT_BLOCK_TIME = 5000; //Milliseconds
	private long blockTime = DEFAULT_BLOCK_TIME;
	
	/**
	 * Set when the system property Connection.Pool.DebugMode exists; applied() then records a
	 * stack trace that toString prints.
	 */
	private boolean bDebugMode = false;
	
	/**
	 * The public Connection Pool.
	 * Default policy MAX_NEW_EXCEPTION is used.
	 * Default Block time 5 seconds is used if blocking happens.
	 * @param nPoolmaintanceinterval
	 * @param poolSize
	 * @throws ConnectionException 
	 */
	public ConnectionPool(ConnectionFactory _factory,int nPoolmaintanceinterval,int poolSize) throws ConnectionException{
		this(_factory,nPoolmaintanceinterval,poolSize,true);
	}
	
	/**
	 * Default policy MAX_NEW_EXCEPTION is used.
	 * Default Block time 5 seconds is used if blocking happens.
	 * @param nPoolmaintanceinterval
	 * @param poolSize
	 * @throws ConnectionException 
	 */
	public ConnectionPool(ConnectionFactory _factory,int nPoolmaintanceinterval,int poolSize,boolean bPublicUsable) throws ConnectionException{
		this(_factory,nPoolmaintanceinterval,poolSize,bPublicUsable,DEFAULT_POLICY);
	}
	
	/**
	 * Default Block time 5 seconds is used if blocking happens.
	 * @param nPoolmaintanceinterval
	 * @param poolSize
	 * @throws ConnectionException 
	 */
	
	public ConnectionPool(ConnectionFactory _factory,int nPoolmaintanceinterval,int poolSize, boolean bPublicUsable, int policy) throws ConnectionException{
		this(_factory,nPoolmaintanceinterval,poolSize, bPublicUsable,policy, DEFAULT_BLOCK_TIME);
	}
	
	public ConnectionPool(ConnectionFactory _factory,int nPoolmaintanceinterval,int poolSize, boolean bPublicUsable, int policy,long blockTime) throws ConnectionException{
		super("[DBAccess connection pool]");
		this.bPublicUsable = bPublicUsable;	
		this.poolSize = poolSize;
		this.nPoolmaintanceinterval = nPoolmaintanceinterval;
		pool = new ArrayList(poolSize);
		threadVsConn = new Hashtable(20);
		// Out-of-range values are ignored and the default MAX_NEW_EXCEPTION is kept.
		if(policy >= 0 && policy <= 2)
			this.policy = policy;
		
		this.blockTime = blockTime;
		
		
		if(System.getProperty("Connection.Pool.DebugMode") != null)
			bDebugMode = true;
		// The pool is filled before the thread starts, so a failure to open a connection throws
		// from the constructor before any maintenance runs.
		this.initialize();
		this.start();
	}
	
	private void initialize() throws ConnectionException{
		int initSize = this.poolSize;
		if(!this.bPublicUsable){
			// Example: poolSize 10 gives 10/3+1 = 4 initial connections; the rest are opened on
			// demand.
			initSize = this.poolSize / 3 + 1;
		}
		
		for(int i = 0;i < initSize;i ++){
			Connection _native = this.makeNewConnection();
			if(_native == null){
				DBAccess.log.error("make new connection failed.");
				throw new ConnectionException("makeNewConnection failed.");
			}
			ConnectionAdaptor adaptor = this.new ConnectionAdaptor(_native);
			pool.add(adaptor);
		}
	}
	
	public void run()
	{
		while(true)
		{
			try
			{
				if(!bPublicUsable){
					// Under MAX_BLOCK the list never grows past poolSize, so trimming is needed
					// only for the growing policies.
					if(policy != MAX_BLOCK && pool.size() > poolSize){
						Iterator iter = pool.iterator();
						while(pool.size() > poolSize && iter.hasNext()){
							ConnectionAdaptor adaptor = (ConnectionAdaptor)iter.next(); 
							if(adaptor.getStatus() == NOT_USED_MODE){
								synchronized(this){
									// The status is checked again under the pool lock because the
									// synchronized getConnection can claim this adaptor between
									// the first check and the removal.
									if (adaptor.getStatus() == NOT_USED_MODE){
										// Close errors are ignored, and the adaptor is removed
										// either way.
										try {adaptor.getConnection().close();} catch(Exception e){}
										adaptor = null;
										iter.remove();
									}
								}
							}
						}
					}
				}

				//防止数据库连接超时逻辑...
				Iterator iter = pool.iterator();
				// Calling getConnection on an adaptor runs its health check and reconnect when
				// they are due; this pass runs only while the list holds more than poolSize
				// entries.
				while(pool.size() > poolSize && iter.hasNext()){
					ConnectionAdaptor adaptor = (ConnectionAdaptor)iter.next();
					adaptor.getConnection();
				}
				Thread.sleep(nPoolmaintanceinterval);
			}
			catch (Exception e)
			{
				// Any error, including an interrupted sleep, is logged and the loop goes on, so
				// the thread does not end.
				DBAccess.log.error(e);
			}
		}
	}
	
	
	/**
	 * Public mode returns the first adaptor with a zero count, otherwise the one with the lowest
	 * count; counts 2, 1, 3 pick the second. The count is not raised here; only applied() changes
	 * it.
	 */
	public synchronized ConnectionAdaptor getConnection()
	{
		ConnectionAdaptor ret = null;
		if(bPublicUsable){				
			int mCount = Integer.MAX_VALUE;
			for (int i = 0; i < pool.size(); i++)			{
				ConnectionAdaptor adaptor = (ConnectionAdaptor) pool.get(i);
				if (adaptor != null)				{
					if (adaptor.getCount() == 0)					{
						return adaptor;
					}					
					else if (adaptor.getCount() < mCount)					{
						ret = adaptor;
						mCount = adaptor.getCount();
					}
				}				
			}
			// ret stays null only when the list is empty or holds only nulls.
			if(ret == null){
				String error = "Fatal error for connection pool with pool size " +
					pool.size();
				DBAccess.log.fatal(error );
				throw new RuntimeException(error);
			}
		}
		else{
			// Private mode first reuses an idle adaptor, then opens a new one while below
			// poolSize, and only then applies the policy.
			ConnectionAdaptor conn = getNotUsedPrivateConnection();
			if(conn != null){
				return conn;
			}
			if(pool.size() < poolSize ){
				try{
					Connection _native = makeNewConnection();
					ret =  new ConnectionAdaptor(_native);
					// The adaptor is marked in use before it is added, so neither the trimming
					// pass nor getNotUsedPrivateConnection can take it.
					ret.setStatus(IN_USED_MODE);
					pool.add(ret);
				}
				catch(Exception e){
					DBAccess.log.error("New Connection failed",e);
					throw new RuntimeException("New Connection failed even if current size " +
						pool.size() + " < max size " + poolSize);					
				}
			}
			else{
				if(policy == MAX_BLOCK){		
					try 			{
						if (blockTime == -1) {
							// wait releases the pool lock so releaseConnection can notify. After
							// waking by notify, timeout or interrupt, the list is scanned once
							// more, and a timeout error is thrown if nothing is idle.
							this.wait();
						} else
							this.wait(blockTime);
					}		catch (InterruptedException e)			{
						DBAccess.log.error("Wait exception: ",e);
					}
					conn = getNotUsedPrivateConnection();
					if (conn != null)			{
						return conn;
					}else
					{
						DBAccess.log.error(DBAccess.getInstance().dump());
						throw new RuntimeException("Get Connection Timeout");
					}				 
				}	else if (policy == MAX_NEW_BLOCK || policy == MAX_NEW_EXCEPTION)		{
					try 	{
						Connection _native = this.makeNewConnection();
						ret = new ConnectionAdaptor(_native);
						ret.setStatus(IN_USED_MODE);
						// The list now exceeds poolSize, and the maintenance thread closes idle
						// extras on a later pass.
						pool.add(ret);
					}	catch (Exception e)		{
						DBAccess.log.error("New Connection failed",e);
						DBAccess.log.error(DBAccess.getInstance().dump());
						if (policy == MAX_NEW_EXCEPTION) {
							throw new RuntimeException("New Connection failed");
						} else if (policy == MAX_NEW_BLOCK) {
							try {
								if (blockTime == -1) {
									this.wait();
								} else
									this.wait(blockTime);
							} catch (InterruptedException e1) {
								DBAccess.log.error("Wait exception: ", e1);
							}
							conn = getNotUsedPrivateConnection();
							if (conn != null) {
								return conn;
							}	else {
								throw new RuntimeException(
									"Get Connection Timeout when reached max limit");
							}
						}
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Claims the first idle adaptor in list order and marks it in use. Zeroing its access time
	 * makes its next getConnection run a health check.
	 */
	private ConnectionAdaptor getNotUsedPrivateConnection()
	{
		for (int i = 0; i < pool.size(); i++)	{
			ConnectionAdaptor adaptor = (ConnectionAdaptor) pool.get(i);
			if (adaptor.getStatus() == NOT_USED_MODE)		{
				adaptor.setStatus(IN_USED_MODE);
				adaptor.forceCheckHealth();
				return adaptor;
			}			
		}
		return null;
	}
	
	/**
	 * A null from the factory becomes a ConnectionException, while a failed setAutoCommit is only
	 * logged and the connection is still returned.
	 */
	private Connection makeNewConnection() throws ConnectionException	{
		Connection conn = null;
		conn = ConnectionFactory.newConnection();
		if(conn != null){
			try	{
				conn.setAutoCommit(true);
			}	catch (Exception ee){
				DBAccess.log.error("Make new connection fail",ee);
			}			
		}
		if(conn == null){
			throw new ConnectionException("Make new connection fail");
		}
		return conn;
	}	
	
	private synchronized void releaseConnection()
	{
		// Only the blocking policies wait in getConnection, so only they need the wake-up; notify
		// wakes one waiter, which then rescans for an idle adaptor.
		if(policy == MAX_BLOCK || policy == MAX_NEW_BLOCK)
		{
			this.notify();
		}		
	}
	
	
	public String toString(){
		StringBuffer sb = new StringBuffer(100*pool.size());

		int i = 0;
		sb.append("[Connection Pool] size=").append(pool.size()).
			append(',');
		if(this.bPublicUsable)
			sb.append(" for public use");
		else
			sb.append(" for private use");
		sb.append("\n");
		for(int j = 0; j< pool.size(); j++)
		{
			sb.append("\t").append(j+1).append("  ").append(pool.get(j)).
				append("\n");
		}
		return sb.toString();

		
	}

	/**
	 * Wraps one JDBC connection with its status, use count, last claiming thread and timestamps.
	 * getConnection may replace the wrapped connection when a health check fails.
	 */
	public class ConnectionAdaptor{
		private Connection _conn;
		private int status;
		private Thread thread;
		/**
		 * the application counter within one Thread from the same instance and same JVM.
		 */
		private int count;
		/**
		 * Milliseconds of idleness after which the next getConnection checks health; a separate
		 * 30000 ms limit since the last good check forces one as well.
		 */
		private long TIMEOUT = 3000;		
		private long lastAccessedTime;
		
		private long lastAppliedTime = -1;		
		
		private StackTraceElement[] stack;
		
		/**
		 * Health means the return Connection maybe is usable.
		 */
		private long lastSuccessHealthCheckTime = -1;
		
		public ConnectionAdaptor(Connection connection)	{
			_conn = connection;
			status = NOT_USED_MODE;
			count = 0;
			lastAccessedTime = System.currentTimeMillis();
			lastSuccessHealthCheckTime = System.currentTimeMillis();
		}
		public Thread getThread(){
			return thread;
		}
		
		/**
		 * Setting the access time to 0 makes current minus it exceed TIMEOUT, so the next
		 * getConnection always checks health.
		 */
		public void forceCheckHealth(){
			lastAccessedTime = 0;
		}		
		
		public int getStatus()	{
			return status;
		}		
		public void setStatus(int status)	{
			this.status = status;
		}		
		public int getCount(){
			return count;
		}		
		public synchronized Connection getConnection()	{	
			long current = System.currentTimeMillis();
			// Example: last access at 10000 ms and last good check at 5000 ms. A call at 12000 ms
			// skips the check (2000 < 3000 and 7000 < 30000), while a call at 13000 ms runs it.
			if(current - lastAccessedTime >= TIMEOUT || 
										current - lastSuccessHealthCheckTime >= 30000)
				{
				if (!checkHealth())	{
					Connection _rConn = null;
					int i = 0;
					// At most two reconnect attempts are made, and the loop stops at the first
					// success.
					while (_rConn == null && i < 2)	{
						try	{
							_rConn = makeNewConnection();
							lastSuccessHealthCheckTime = System.currentTimeMillis();
						}	catch (ConnectionException e){
							i++;
							continue;
						}
						break;
					}	
					// When both attempts fail, the existing connection is kept and returned.
					if (_rConn == null){
						DBAccess.log.error("Re-connect to database failed after two tries." );
					}else{
						try	{
							// The old connection is closed only once a replacement is in hand.
							_conn.close();
						}	catch (SQLException e){
							DBAccess.log.error(e);
						}
						_conn = _rConn;
						DBAccess.log.debug("Re-connect to database successfully." );
					}
				}
			}
			// Each call refreshes the access time, so use more often than every 3 s skips the
			// catalog query until the 30 s limit.
			lastAccessedTime = System.currentTimeMillis();
			return _conn;
		}
		/**
		 * More releases than uses are clamped at zero and logged. The thread and stack are cleared
		 * even when other uses remain.
		 */
		public void released()
		{
			this.count--;
			if(count < 0){
				DBAccess.log.error(new Exception("Fatal error in DBAccess: " + count));
				count = 0;
			}
			thread = null;
			stack = null;
			if(count == 0){
				status = NOT_USED_MODE;				
			}
			lastAppliedTime = -1;
			ConnectionPool.this.releaseConnection();			
		}
		public void applied()	{
			this.count++;
			// Each use overwrites the thread recorded by any earlier one.
			thread = Thread.currentThread();
			if(ConnectionPool.this.bDebugMode){
				stack = new Exception().fillInStackTrace().getStackTrace();
			}
			status = IN_USED_MODE;
			lastAppliedTime = System.currentTimeMillis();
		}	
		private boolean checkHealth()	{
			ResultSet rs = null;
			try	{
				// Fetching the catalog list serves as a round trip to the database, and any
				// exception marks the connection unhealthy.
				rs = _conn.getMetaData().getCatalogs();
				lastSuccessHealthCheckTime = System.currentTimeMillis();
				return true;
			}	catch (Exception ee){				
				DBAccess.log.fatal("check Health failed.",ee);
				return false;
			}	finally	{
				if (rs != null){
					try	{
						rs.close();
					}	catch (SQLException e){}
				}
			}
		}
		
		public String toString(){
			StringBuffer sb = new StringBuffer(100);
			if(this.getThread() == null)
				sb.append("[ConnectionAdaptor](Thread=null,");
			else
				sb.append("[ConnectionAdaptor](Thread=").append(this.getThread().getName()).append(',');
			sb.append("status=");
			if(this.getStatus() == NOT_USED_MODE)
				sb.append("NOT_USED_MODE");
			else
				sb.append("IN_USED_MODE");
			sb.append(',');

			sb.append("Kept time=");
			// Whole seconds since the last applied(), or 0 when the adaptor is not held.
			if(lastAppliedTime == -1)
				sb.append(0);
			else
			{
				sb.append((System.currentTimeMillis() - lastAppliedTime) / 1000);
			}
			
			sb.append("s)");
			if(ConnectionPool.this.bDebugMode && stack != null){
				sb.append('\n');
				for(int i = 0; i < stack.length; i ++){
					StackTraceElement element = stack[i];
					// Frames from the pool's own package are left out so the trace shows the
					// caller's code.
					if(!element.getClassName().startsWith("com.fenterix.nms.lite.persistence.base")){
						sb.append(element.toString());
						if(i < stack.length - 1)
							sb.append('\n');
					}
				}
				
			}
			return sb.toString();
		}
	}	

		
}
