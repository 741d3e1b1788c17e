/*
 * Client-side proxy for TimeZoneConfReader. Each interface call is forwarded, with no arguments,
 * through the RemoteRef given at construction, and the returned object is cast to the declared
 * type. The static initializer resolves the four reflected Method objects once, so a mismatch with
 * the interface fails when the class loads, not when a method is called. Runtime and remote
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.timezone;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;
import java.util.Vector;

public final class TimeZoneConfReaderImpl_Stub extends RemoteStub implements TimeZoneConfReader
{
	/**
	 * Holds the interface Class, which the first initializer expression loads and the other three
	 * reuse.
	 */
	static Class timeZoneConfReaderClass;

	private static final long serialVersionUID = 2;

	private static Method methodGetAllTimeZone;

	private static Method methodGetLocalTimeZone;

	private static Method methodGetTimeZoneMap;

	private static Method methodIsGMTBasedMode;

	/**
	 * Turns a missing class into an error, because the static initializer cannot throw checked
	 * exceptions.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static
	{
		try
		{

			methodGetAllTimeZone = (timeZoneConfReaderClass != null ? timeZoneConfReaderClass
					: (timeZoneConfReaderClass = loadClass("com.fenterix.nms.timezone.TimeZoneConfReader")))
					.getMethod("getAllTimeZone");
			methodGetLocalTimeZone = (timeZoneConfReaderClass != null ? timeZoneConfReaderClass
					: (timeZoneConfReaderClass = loadClass("com.fenterix.nms.timezone.TimeZoneConfReader")))
					.getMethod("getLocalTimeZone");
			methodGetTimeZoneMap = (timeZoneConfReaderClass != null ? timeZoneConfReaderClass
					: (timeZoneConfReaderClass = loadClass("com.fenterix.nms.timezone.TimeZoneConfReader")))
					.getMethod("getTimeZoneMap");
			methodIsGMTBasedMode = (timeZoneConfReaderClass != null ? timeZoneConfReaderClass
					: (timeZoneConfReaderClass = loadClass("com.fenterix.nms.timezone.TimeZoneConfReader")))
					.getMethod("isGMTBasedMode");
		}
		catch (java.lang.NoSuchMethodException e)
		{
			// Reached when the interface no longer declares one of the four no-argument methods;
			// the class then cannot be initialised.
			throw new java.lang.NoSuchMethodError("stub class initialization failed");
		}
	}

	public TimeZoneConfReaderImpl_Stub(RemoteRef ref)
	{
		super(ref);
	}

	public Vector getAllTimeZone() throws RemoteException
	{
		try
		{
			// The long argument is the operation number that RemoteRef.invoke sends to identify
			// the method on the server side.
			Object $result = ref.invoke(this, methodGetAllTimeZone, null, -6286294751450599892L);
			return ((Vector) $result);
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (java.lang.Exception e)
		{
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getLocalTimeZone() throws RemoteException
	{
		try
		{
			Object $result = ref.invoke(this, methodGetLocalTimeZone, null, 6056933172699343005L);
			return ((String) $result);
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (java.lang.Exception e)
		{
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Map getTimeZoneMap() throws RemoteException
	{
		try
		{
			Object $result = ref.invoke(this, methodGetTimeZoneMap, null, 5089403155168032512L);
			return ((Map) $result);
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (java.lang.Exception e)
		{
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public boolean isGMTBasedMode() throws RemoteException
	{
		try
		{
			Object $result = ref.invoke(this, methodIsGMTBasedMode, null, -7235237796842012571L);
			// The Boolean result arrives boxed and is unboxed here.
			return ((java.lang.Boolean) $result).booleanValue();
		}
		catch (java.lang.RuntimeException e)
		{
			throw e;
		}
		catch (RemoteException e)
		{
			throw e;
		}
		catch (java.lang.Exception e)
		{
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
