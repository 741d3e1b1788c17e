/*
 * Client-side proxy for the SysLogMgr interface over Java RMI. Each interface method is passed to
 * the shared remote reference together with a reflected Method, its boxed arguments and a
 * per-method operation hash, and the reply is cast back to the declared return type. A static
 * initializer looks up all twenty Method objects once, when the class initializes, and caches the
 * interface and parameter Class objects in static fields as it goes; the per-call methods only
 * read those fields. Every call uses the same exception policy: runtime, remote and declared
 * checked exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException. The only per-instance state is the RemoteRef given to the constructor.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.SysLogMgr;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;

/**
 * Final proxy that callers use wherever a SysLogMgr is expected; it does no work locally and only
 * marshals each call to the remote object the reference points at.
 */
public final class SysLogMgrBEImpl_Stub extends RemoteStub implements
		SysLogMgr {

	/**
	 * Stubs are serialized when they are handed to clients, so both sides must load a class with
	 * the same value here, or deserialization rejects the stub.
	 */
	private static final long serialVersionUID = 2;

    /**
     * Reflected interface methods, one per remote operation, assigned once in the static
     * initializer and passed to every invoke; the numeric suffix only keeps overloads apart, so
     * delete_1, delete_2 and delete_3 are the three delete overloads.
     */
    private static Method $method_backup_0;
    private static Method $method_delete_1;
    private static Method $method_delete_2;
    private static Method $method_delete_3;
    private static Method $method_deleteHistory_4;
    private static Method $method_getAllHistoryLog_5;
    private static Method $method_getAllLog_6;
    private static Method $method_getAllLog_7;
    private static Method $method_getAllSysID_8;
    private static Method $method_getCanBackupSyslog_9;
    private static Method $method_getLog_10;
    private static Method $method_getLog_11;
    private static Method $method_getLog_12;
    private static Method $method_getLog_13;
    private static Method $method_getLog_14;
    private static Method $method_getLogNum_15;
    private static Method $method_getLogNum_16;
    private static Method $method_getLogNum_17;
    private static Method $method_log_18;
    private static Method $method_setSuccessStatusQueryCondition_19;

    /**
     * Class objects filled in lazily by the static initializer, so each name is resolved through
     * loadClass at most once; each stays null until an initializer expression first needs it.
     */
    static Class sysLogMgrClass;

    static Class dateClass;

    static Class sysLogClass;

    static Class stringClass;

    static {
		// The lookups run in the order written, and any signature that SysLogMgr no longer
		// declares makes getMethod fail, which aborts initialization of the whole stub, not just
		// that one operation.
		try {
			// Each expression loads the class only when the cached field is still null and stores
			// the result. For example, this first line finds sysLogMgrClass null and loads it, and
			// every later line reuses the stored value.
			$method_backup_0 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("backup",
							new Class[] {
									});
			$method_delete_1 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"delete",
							new Class[] { Integer.TYPE });
			// The parameter array must match the interface signature exactly: primitive int is
			// Integer.TYPE, not Integer.class, and the two Date entries are the start and end of
			// the range in declaration order.
			$method_delete_2 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"delete",
							new Class[] {
									Integer.TYPE,
									dateClass!=null ? dateClass : (dateClass = loadClass("java.util.Date")),
									dateClass!=null ? dateClass : (dateClass = loadClass("java.util.Date")),
									Integer.TYPE });
			// Same name as the two lookups above; getMethod picks this delete overload only
			// because the single parameter is SysLog.
			$method_delete_3 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"delete",
							new Class[] { sysLogClass!=null ? sysLogClass : (sysLogClass = loadClass("com.fenterix.nms.logdb.SysLog"))
									});
			$method_deleteHistory_4 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"deleteHistory",
							new Class[] { stringClass!=null ? stringClass : (stringClass = loadClass("java.lang.String"))
									});
			$method_getAllHistoryLog_5 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("getAllHistoryLog",
							new Class[] {
									});
			$method_getAllLog_6 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("getAllLog",
							new Class[] {
									});
			// Paged overload of getAllLog, told apart from the no-argument one above only by its
			// two int parameters.
			$method_getAllLog_7 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("getAllLog", new Class[]{Integer.TYPE, Integer.TYPE});
			$method_getAllSysID_8 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("getAllSysID",
							new Class[] {
									});
			$method_getCanBackupSyslog_9 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("getCanBackupSyslog",
							new Class[] {
									});
			// Four getLog overloads share the (int, Date, Date) prefix and differ only in their
			// tails: (int), (int, int, int), (int, short) and (int, short, int, int); a fifth, at
			// the getLog_14 lookup, adds a leading String.
			$method_getLog_10 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLog",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")),
									Integer.TYPE });
			$method_getLog_11 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLog",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Integer.TYPE, Integer.TYPE });
			// Short.TYPE here means the stub method must box its short argument as a Short, not an
			// Integer, for the argument to match this parameter type.
			$method_getLog_12 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLog",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Short.TYPE });
			$method_getLog_13 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLog",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Short.TYPE, Integer.TYPE,
									Integer.TYPE });
			$method_getLog_14 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLog",
							new Class[] {
									stringClass!=null ? stringClass : (stringClass = loadClass("java.lang.String")),
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Short.TYPE, Integer.TYPE,
									Integer.TYPE });
			// The getLogNum overloads mirror three of the getLog parameter lists but return a
			// count instead of records.
			$method_getLogNum_15 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLogNum",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE });
			$method_getLogNum_16 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLogNum",
							new Class[] {
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Short.TYPE });
			$method_getLogNum_17 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod(
							"getLogNum",
							new Class[] {
									stringClass!=null ? stringClass : (stringClass = loadClass("java.lang.String")),
									Integer.TYPE,
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									dateClass != null ? dateClass
											: (dateClass = loadClass("java.util.Date")),
									Integer.TYPE, Short.TYPE });
			$method_log_18 = (sysLogMgrClass!=null ? sysLogMgrClass : (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("log",
							new Class[] { sysLogClass!=null ? sysLogClass : (sysLogClass = loadClass("com.fenterix.nms.logdb.SysLog"))
									});
			// Last lookup; it is the only operation that takes nothing but a short.
			$method_setSuccessStatusQueryCondition_19 = (sysLogMgrClass!=null
							? sysLogMgrClass
							: (sysLogMgrClass = loadClass("com.fenterix.nms.logdb.SysLogMgr")))
					.getMethod("setSuccessStatusQueryCondition",
							new Class[] { Short.TYPE });
		} catch (NoSuchMethodException e) {
            // Static initializers cannot throw checked exceptions, so the lookup failure becomes
            // an Error. Because it is an Error, it leaves class initialization unwrapped, and
            // later attempts to use the class fail with NoClassDefFoundError.
            throw new NoSuchMethodError(
                "stub class initialization failed");
	    }
	}

	// constructors
	public SysLogMgrBEImpl_Stub(java.rmi.server.RemoteRef ref) {
		// RemoteStub keeps the reference in its protected ref field, which every remote method
		// below calls through; it identifies the remote object and how to reach it.
		super(ref);
	}

	public void backup() throws com.fenterix.nms.logdb.LogException,
			java.rmi.RemoteException {
		try {
			// No-argument operations pass null instead of an empty array. The long is the
			// operation hash that identifies this method to the remote side; it belongs to this
			// exact signature and is not shared by overloads. The void result is discarded.
			super.ref.invoke(this, $method_backup_0, null,
					1573720593473427406L);
		} catch (java.lang.RuntimeException e) {
			// RuntimeException is caught first so that unchecked failures from the call or from
			// the remote method reach the caller unchanged instead of falling into the wrapping
			// clause at the end.
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.nms.logdb.LogException e) {
			throw e;
		} catch (java.lang.Exception e) {
			// Java requires this general catch to come after its subclasses. Only checked
			// exceptions outside the throws clause get here, and they are wrapped so the method
			// still declares only LogException and RemoteException.
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public void delete(int sysID) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// invoke takes Object[], so the primitive int is boxed, and the remote side unboxes it
			// according to the Method's int parameter type.
			super.ref.invoke(this, $method_delete_1, new java.lang.Object[] {
					new Integer(sysID) }, 1072168705510642782L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public void delete(int sysID, java.util.Date startTime,
			java.util.Date endTime, int logType)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Arguments are listed in parameter order (sysID, startTime, endTime, logType);
			// swapping the two dates would still compile and marshal, but it would pass the range
			// reversed.
			super.ref.invoke(this, $method_delete_2, new java.lang.Object[] {
					new Integer(sysID), startTime, endTime,
					new Integer(logType) }, 1218523977864000521L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public void delete(com.fenterix.nms.logdb.SysLog sysLog)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// This overload carries a whole SysLog, and its hash differs from the two int-based
			// delete overloads even though all three share the name.
			super.ref.invoke(this, $method_delete_3, new java.lang.Object[] {
					sysLog }, -1868209954527411127L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public void deleteHistory(java.lang.String date)
			throws com.fenterix.nms.logdb.LogException,
			java.rmi.RemoteException {
		try {
			// The String travels exactly as the caller gave it; this stub does no parsing or
			// checking of its format.
			super.ref.invoke(this, $method_deleteHistory_4,
					new java.lang.Object[] { date }, -1941842340524784119L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.nms.logdb.LogException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public java.lang.String[] getAllHistoryLog()
			throws com.fenterix.nms.logdb.LogException,
			java.rmi.RemoteException {
		try {
			// The reply is typed Object and cast to String[]. A reply of another type throws
			// ClassCastException, which as a RuntimeException is rethrown by the first catch.
			Object $result = super.ref.invoke(this,
					$method_getAllHistoryLog_5, null, 1708953341054530802L);
			return ((java.lang.String[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.nms.logdb.LogException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getAllLog()
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			Object $result = super.ref.invoke(this, $method_getAllLog_6, null,
					6832678868330367298L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public SysLog[] getAllLog(int offset, int length)
			throws RemoteException, SQLException {
		try {
			// offset and length are boxed in that order to match the two Integer.TYPE parameters.
			// This method uses the short imported names, which refer to the same types as the
			// fully qualified ones elsewhere.
			Object $result = super.ref.invoke(this, $method_getAllLog_7,
					new Object[] {new Integer(offset),new Integer(length)}, -4577352785230269194L);
			return ((SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public int[] getAllSysID() throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// A primitive int[] arrives as a single array object, so it is cast directly with no
			// per-element unboxing.
			Object $result = super.ref.invoke(this, $method_getAllSysID_8,
					null, 6984944403913479738L);
			return ((int[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public boolean getCanBackupSyslog()
			throws com.fenterix.nms.logdb.LogException,
			java.rmi.RemoteException {
		try {
			Object $result = super.ref.invoke(this,
					$method_getCanBackupSyslog_9, null, 8737508665905120378L);
			// Primitive results come back boxed; the remote boolean arrives as a Boolean and is
			// unwrapped here.
			return ((Boolean) $result).booleanValue();
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.nms.logdb.LogException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getLog(int sysID,
			java.util.Date startTime, java.util.Date endTime, int logType)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// The parameter types match delete_2 and getLogNum_15, so only the Method object and
			// the hash decide which remote operation runs.
			Object $result = super.ref.invoke(this, $method_getLog_10,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(logType) },
					-3812183822917543503L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getLog(int sysID,
			java.util.Date startTime, java.util.Date endTime, int severity,
			int eventID, int maxSize) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Six arguments, in the same order as the getLog_11 signature; severity, eventID and
			// maxSize are all ints, so a misordered pair would marshal without error.
			Object $result = super.ref.invoke(this, $method_getLog_11,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(severity), new Integer(eventID),
							new Integer(maxSize) }, 4739731102707606571L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getLog(int sysID,
			java.util.Date startTime, java.util.Date endTime, int logType,
			short subStatus) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// subStatus must be boxed as a Short because the Method declares Short.TYPE in this
			// position; the other ints stay Integer.
			Object $result = super.ref.invoke(this, $method_getLog_12,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(logType), new Short(subStatus) },
					-9026125436880846073L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getLog(int sysID,
			java.util.Date startTime, java.util.Date endTime, int severity,
			short subStatus, int eventID, int maxSize)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Seven arguments following the getLog_13 signature, with the Short in the fifth slot
			// between severity and eventID.
			Object $result = super.ref.invoke(this, $method_getLog_13,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(severity), new Short(subStatus),
							new Integer(eventID), new Integer(maxSize) },
					6235516734995142638L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog[] getLog(java.lang.String sysName,
			int sysID, java.util.Date startTime, java.util.Date endTime,
			int severity, short subStatus, int eventID, int maxSize)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// sysName goes first, matching the leading String in the getLog_14 signature, and is
			// followed by the same seven values as the previous overload.
			Object $result = super.ref.invoke(this, $method_getLog_14,
					new java.lang.Object[] { sysName, new Integer(sysID),
							startTime, endTime, new Integer(severity),
							new Short(subStatus), new Integer(eventID),
							new Integer(maxSize) }, 1113215521166076586L);
			return ((com.fenterix.nms.logdb.SysLog[]) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public int getLogNum(int sysID, java.util.Date startTime,
			java.util.Date endTime, int logType) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			Object $result = super.ref.invoke(this, $method_getLogNum_15,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(logType) },
					-4760151229921035375L);
			// The count comes back boxed as an Integer and is unwrapped to int.
			return ((Integer) $result).intValue();
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public int getLogNum(int sysID, java.util.Date startTime,
			java.util.Date endTime, int severity, short subStatus)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// Same range and severity filter as the matching getLog overload, with subStatus boxed
			// as a Short, but the reply is a count.
			Object $result = super.ref.invoke(this, $method_getLogNum_16,
					new java.lang.Object[] { new Integer(sysID), startTime,
							endTime, new Integer(severity), new Short(subStatus) },
					4014340942744053878L);
			return ((Integer) $result).intValue();
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public int getLogNum(java.lang.String sysName, int sysID,
			java.util.Date startTime, java.util.Date endTime, int severity,
			short subStatus) throws java.rmi.RemoteException,
			java.sql.SQLException {
		try {
			// Leading sysName, then the same six values as the previous overload; the result is
			// unboxed like the other counts.
			Object $result = super.ref.invoke(this, $method_getLogNum_17,
					new java.lang.Object[] { sysName, new Integer(sysID),
							startTime, endTime, new Integer(severity),
							new Short(subStatus) }, 1840232715263074729L);
			return ((Integer) $result).intValue();
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public com.fenterix.nms.logdb.SysLog log(com.fenterix.nms.logdb.SysLog log)
			throws java.rmi.RemoteException, java.sql.SQLException {
		try {
			// The single SysLog is marshalled as the only argument, and whatever SysLog the remote
			// side returns is what the caller receives.
			Object $result = super.ref.invoke(this, $method_log_18,
					new java.lang.Object[] { log }, 3198415624276201501L);
			return ((com.fenterix.nms.logdb.SysLog) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.sql.SQLException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

	public void setSuccessStatusQueryCondition(short status)
			throws java.rmi.RemoteException {
		try {
			// The short is boxed as a Short to match Short.TYPE. Nothing is returned, so any
			// effect of this call exists only on the remote side.
			super.ref.invoke(this, $method_setSuccessStatusQueryCondition_19,
					new java.lang.Object[] { new Short(status) },
					-4907003984674397476L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			// This method declares only RemoteException, so there is no middle clause: any other
			// checked exception raised remotely is wrapped as UnexpectedException below.
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException(
					"undeclared checked exception", e);
		}
	}

    /**
     * Used only by the static initializer. It resolves the name with the one-argument
     * Class.forName, which uses the loader of this class, and turns ClassNotFoundException into
     * NoClassDefFoundError so that the field initializers can call it without a try block.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
