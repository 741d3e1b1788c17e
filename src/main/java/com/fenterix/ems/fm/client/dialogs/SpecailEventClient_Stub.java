/*
 * Client-side RMI proxy for SpecialEventListener: each receive overload sends its one argument
 * through the inherited RemoteRef, using a reflective Method looked up once when the class
 * initializes. The Class objects for the lookups are cached in static fields, so the interface
 * class is loaded once for both overloads. At call time, runtime and remote exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.inf.SpecialEventListener;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

final public class SpecailEventClient_Stub
	extends	RemoteStub
	implements SpecialEventListener
	{
	private static final long serialVersionUID =	2;
	
	/**
	 * Reflective handle for receive(Properties), resolved once in the static block and passed on
	 * every receive(Properties) call.
	 */
	private static java.lang.reflect.Method	$method_receive_5;
	
	private static java.lang.reflect.Method	$method_receive_6;
	
	/**
	 * Caches filled on first use inside the static block, so each class name is loaded at most
	 * once.
	 */
	static	Class specialEventListenerClass;
	static	Class propertiesClass;
	static	Class vectorClass;
	
	static 
		{
		try
			{
			$method_receive_5	=
				((specialEventListenerClass != null)
					? specialEventListenerClass
					: (specialEventListenerClass =  loadClass("com.fenterix.ems.fm.inf.SpecialEventListener"))).getMethod(
					"receive",
					new Class<?>[] {((propertiesClass != null) ?  propertiesClass :
													(propertiesClass =
														loadClass("java.util.Properties")))});
			$method_receive_6	=
				((specialEventListenerClass != null)
					? specialEventListenerClass
					: (specialEventListenerClass =  loadClass("com.fenterix.ems.fm.inf.SpecialEventListener"))).getMethod(
					"receive",
					new Class<?>[] {((vectorClass != null) ?  vectorClass :
													(vectorClass =
														loadClass("java.util.Vector")))});
			}
		catch (NoSuchMethodException	e)
			{
			// A missing receive overload would leave the Method fields null, so class
			// initialization fails with an Error instead.
			throw new NoSuchMethodError("stub class initialization failed");
			}
		}

	
	
	// constructors
	public SpecailEventClient_Stub(RemoteRef	ref)
		{
		super(ref);
		}

	
	// methods from remote interfaces
	
	// implementation of receive(Properties)
	public void receive(Properties	$param_Properties_1)
		throws RemoteException
		{
		try
			{
			// The argument goes in a one-element array that matches the single parameter of
			// receive(Properties).
			ref.invoke(this,	$method_receive_5,	new Object[] {$param_Properties_1},
				7613583447704065032L);
			}
		catch (RuntimeException	e)
			{
			throw e;
			}
		catch (RemoteException	e)
			{
			throw e;
			}
		catch (Exception	e)
			{
			// Checked exceptions other than RemoteException cannot pass through receive's throws
			// clause, so they are wrapped.
			throw	new UnexpectedException("undeclared checked exception",	e);
			}
		}
	static	Class loadClass(String classname)
		{
		try
			{
			return	Class.forName(classname);
			}
		catch (ClassNotFoundException	e)
			{
			// Turned into an Error because the static block catches only NoSuchMethodException, so
			// a missing class aborts initialization.
			throw	new NoClassDefFoundError(e.getMessage());
			}
		}
	
	// implementation of receive(Vector)
	public void receive(Vector	$param_Vector_1)
		throws RemoteException
		{
		try
			{
			ref.invoke(this,	$method_receive_6,	new Object[] {$param_Vector_1},
				-9111796211544884779L);
			}
		catch (RuntimeException	e)
			{
			throw e;
			}
		catch (RemoteException	e)
			{
			throw e;
			}
		catch (Exception	e)
			{
			throw	new UnexpectedException("undeclared checked exception",	e);
			}
		}
	
	}
