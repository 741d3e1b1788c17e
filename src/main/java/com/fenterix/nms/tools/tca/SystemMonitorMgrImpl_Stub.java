/*
 * Acts as the client-side proxy for the remote ISystemMonitorMgr: each interface method forwards
 * its call through the inherited RemoteRef. Each call passes a Method handle, an Object array of
 * the arguments and a fixed long constant, and casts any result to the declared return type. The
 * static block at the end resolves all seven Method handles when the class loads, before any call
 * can run. On failure, runtime exceptions and each method's declared checked exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.tools.tca;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds no instance state of its own besides what RemoteStub keeps; every method reaches the
 * server only through the inherited ref field.
 */
public final class SystemMonitorMgrImpl_Stub extends RemoteStub implements ISystemMonitorMgr {
	private static final long serialVersionUID = 2L;
	/**
	 * Method handles shared by all stub instances; the static initializer fills them before any
	 * instance method can run, and each is passed to exactly one stub method's invoke call.
	 */
	private static Method cancelMonitorTaskMethod;
	private static Method createDefaultMonitorTaskMethod;
	private static Method createMonitorTaskMethod;
	private static Method getAllTaskMethod;
	private static Method getTaskMethod;
	private static Method getTaskListFromConfMethod;
	private static Method setMonitorParamMethod;

	/**
	 * Class caches used only while the static block resolves the Method handles; class$ fills a
	 * cache on first need and later lookups reuse it.
	 */
	static Class class$com$fenterix$nms$tools$tca$ISystemMonitorMgr;
	static Class class$java$lang$String;
	static Class class$com$fenterix$nms$tools$tca$MonitorTask;
	static Class class$java$util$Properties;

	/**
	 * Keeps the remote reference through which every call in this class travels.
	 */
	public SystemMonitorMgrImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Loads a class by name and turns a missing class into NoClassDefFoundError, so the static
	 * initializer can call it inline without handling a checked exception.
	 */
	static java.lang.Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public void cancelMonitorTask(String taskName) throws RemoteException, SQLException {
		try {
			// The argument array must match the Method's parameter list; the long constant is the
			// method-hash argument of RemoteRef.invoke, and each stub method always pairs its own
			// Method with its own constant.
			this.ref.invoke(this, cancelMonitorTaskMethod, new Object[] { taskName },
					2692077062094064171L);
		} catch (RuntimeException e) {
			// RuntimeException is caught first so it is rethrown as-is instead of falling into the
			// final Exception branch and being wrapped.
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			// SQLException is declared by this interface method, so a database failure raised on
			// the server reaches the caller unchanged.
			throw e;
		} catch (Exception e) {
			// Any other checked exception cannot be declared here, so it is wrapped in
			// UnexpectedException, which is itself a RemoteException.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void createDefaultMonitorTask() throws RemoteException, SQLException {
		try {
			// A method without parameters passes null rather than an empty argument array.
			this.ref.invoke(this, createDefaultMonitorTaskMethod, null, -1820483026288470656L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void createMonitorTask(MonitorTask task) throws RemoteException, SQLException {
		try {
			this.ref.invoke(this, createMonitorTaskMethod, new Object[] { task },
					-7882132190331967185L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Vector getAllTask() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, getAllTaskMethod, null, 7316315604740293206L);
			// The returned Object is cast to the declared type; a result of another type raises
			// ClassCastException, which the RuntimeException branch rethrows unchanged.
			return (Vector) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public MonitorTask getTask(String taskName) throws RemoteException {
		try {
			Object result = this.ref.invoke(this, getTaskMethod, new Object[] { taskName }, 1514272411455372352L);
			return (MonitorTask) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public List getTaskListFromConf() throws RemoteException {
		try {
			Object result = this.ref.invoke(this, getTaskListFromConfMethod, null, 2608599558085341663L);
			return (List) result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void setMonitorParam(Properties props) throws RemoteException {
		try {
			this.ref.invoke(this, setMonitorParamMethod, new Object[] { props },
					-2772357319449260578L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	static {
		try {
			// Each handle is looked up on the interface by name and exact parameter types; the
			// first lookup loads the interface into its cache field and the others reuse it.
			cancelMonitorTaskMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr)
							.getMethod("cancelMonitorTask",
									new Class[] { class$java$lang$String == null
											? (class$java$lang$String = class$("java.lang.String"))
											: class$java$lang$String });
			createDefaultMonitorTaskMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr).getMethod("createDefaultMonitorTask",
							new Class[] {});
			createMonitorTaskMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr).getMethod("createMonitorTask",
							new Class[] { class$com$fenterix$nms$tools$tca$MonitorTask == null
									? (class$com$fenterix$nms$tools$tca$MonitorTask = class$(
											"com.fenterix.nms.tools.tca.MonitorTask"))
									: class$com$fenterix$nms$tools$tca$MonitorTask });
			getAllTaskMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr).getMethod("getAllTask", new Class[0]);
			getTaskMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr)
							.getMethod("getTask",
									new Class[] { class$java$lang$String == null
											? (class$java$lang$String = class$("java.lang.String"))
											: class$java$lang$String });
			getTaskListFromConfMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr).getMethod("getTaskListFromConf",
							new Class[0]);
			setMonitorParamMethod = (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr == null
					? (class$com$fenterix$nms$tools$tca$ISystemMonitorMgr = class$(
							"com.fenterix.nms.tools.tca.ISystemMonitorMgr"))
					: class$com$fenterix$nms$tools$tca$ISystemMonitorMgr)
							.getMethod("setMonitorParam",
									new Class[] { class$java$util$Properties == null
											? (class$java$util$Properties = class$(
													"java.util.Properties"))
											: class$java$util$Properties });
		} catch (NoSuchMethodException e) {
			// If any of the seven signatures is missing from the interface, class initialization
			// fails with NoSuchMethodError and the stub class cannot be used at all.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}
}
