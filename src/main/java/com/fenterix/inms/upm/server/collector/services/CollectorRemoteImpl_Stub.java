/*
 * Acts as the client-side proxy for the collector remote interface. Each interface method forwards
 * its arguments through the RemoteRef given to the constructor, then casts the returned object to
 * the declared type. A static initializer resolves the ten interface Method objects once, using
 * Class objects that class$ loads lazily and caches. Every call passes one of those Methods and a
 * fixed long constant to ref.invoke. RuntimeException and RemoteException reach the caller
 * unchanged, while any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.collector.services;

import com.fenterix.inms.upm.common.collector.entities.CollectorBasicInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorCollectionInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorConfInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorMachineInfo;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Map;

/**
 * Extending RemoteStub gives each instance the inherited ref field and Java serialization, so a
 * stub can be sent to a client and still route every call to the remote object.
 */
public final class CollectorRemoteImpl_Stub extends RemoteStub implements CollectorRemoteIntf, Remote {

	/**
	 * Instances are serialized when passed between JVMs, so both sides must agree on this value or
	 * deserialization fails.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Holds one Method per remote operation, set in the static initializer and shared by all
	 * instances; ref.invoke receives it to describe which interface method is being called.
	 */
	private static Method $method_getAssignedNodeMap_0;
	private static Method $method_getBasicInfomation_1;
	private static Method $method_getCollectionInfo_2;
	private static Method $method_getCollectorConfInfo_3;
	private static Method $method_getCollectorMachineInfo_4;
	private static Method $method_getCollectors_5;
	private static Method $method_getHistoryLogs_6;
	private static Method $method_runCmd_7;
	private static Method $method_setCollectorConfInfo_8;
	private static Method $method_stopCollector_9;

	/**
	 * Each stays null until class$ first loads it; the static initializer tests for null before
	 * calling class$, so each name is resolved once and then reused.
	 */
	static Class class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf;
	static Class class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo;
	static Class class$java$lang$String;
	static Class class$com$fenterix$inms$upm$common$collector$entities$CollectorConfInfo;

	static {
		// A method missing from the interface throws NoSuchMethodException here, which becomes
		// NoSuchMethodError; class initialization then fails at once, instead of leaving a null
		// Method to fail on the first remote call.
		try {
			// Methods without parameters are looked up with an empty Class array, and the ternary
			// reuses the interface Class after this first line has cached it.
			$method_getAssignedNodeMap_0 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getAssignedNodeMap", new Class[ 0 ] );
			// The CollectorInfo Class loaded here is reused by the later single-argument lookups.
			$method_getBasicInfomation_1 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getBasicInfomation", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ) } );
			$method_getCollectionInfo_2 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getCollectionInfo", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ) } );
			$method_getCollectorConfInfo_3 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getCollectorConfInfo", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ) } );
			$method_getCollectorMachineInfo_4 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getCollectorMachineInfo", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ) } );
			$method_getCollectors_5 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getCollectors", new Class[ 0 ] );
			$method_getHistoryLogs_6 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "getHistoryLogs", new Class[ 0 ] );
			// Parameter types are listed in declaration order (CollectorInfo, then String); a
			// different order or type makes getMethod throw.
			$method_runCmd_7 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "runCmd", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ), ( class$java$lang$String != null ? class$java$lang$String : ( class$java$lang$String = class$( "java.lang.String" ) ) ) } );
			// This operation takes a CollectorInfo and then a CollectorConfInfo, matching the
			// two-element argument array that setCollectorConfInfo sends.
			$method_setCollectorConfInfo_8 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "setCollectorConfInfo", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ), ( class$com$fenterix$inms$upm$common$collector$entities$CollectorConfInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorConfInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorConfInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorConfInfo" ) ) ) } );
			$method_stopCollector_9 = ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf != null ? class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf : ( class$com$fenterix$inms$upm$common$collector$interfaces$CollectorRemoteIntf = class$( "com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf" ) ) ).getMethod( "stopCollector", new Class[ ] { ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo != null ? class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo : ( class$com$fenterix$inms$upm$common$collector$entities$CollectorInfo = class$( "com.fenterix.inms.upm.common.collector.entities.CollectorInfo" ) ) ) } );
		} catch ( NoSuchMethodException e ) {
			// The cause is not chained into the error, so only this fixed message reaches the
			// caller.
			throw new NoSuchMethodError( "stub class initialization failed" );
		}
	}

	/**
	 * Stores the reference in the inherited ref field; every method below sends its call through
	 * it.
	 */
	public CollectorRemoteImpl_Stub( RemoteRef ref ) {
		super( ref );
	}

	/**
	 * A static initializer cannot throw a checked exception, so ClassNotFoundException is rethrown
	 * as NoClassDefFoundError, keeping the original message.
	 */
	static Class class$( String className ) {
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException cnfe ) {
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}

	/**
	 * No arguments are sent, so the argument array is null rather than empty.
	 */
	public Map getAssignedNodeMap() throws RemoteException {
		try {
			// The long constant is the operation identifier that ref.invoke sends with the call,
			// and it must equal the value the server expects for this method. The same pattern
			// holds for every method below, each with its own constant.
			Object $result = ref.invoke( this, $method_getAssignedNodeMap_0, null, -2158818240653394847L );
			// The result is cast to a raw Map; a result of another type throws ClassCastException
			// inside the try, which the next catch rethrows unchanged.
			return ( Map ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public CollectorBasicInfo getBasicInfomation( CollectorInfo collectorInfo ) throws RemoteException {
		try {
			// The single CollectorInfo is sent as a one-element array, in the same position as the
			// parameter type resolved for this Method.
			Object $result = ref.invoke( this, $method_getBasicInfomation_1, new Object[ ] { collectorInfo }, -4778820433946465088L );
			return ( CollectorBasicInfo ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public CollectorCollectionInfo getCollectionInfo( CollectorInfo collectorInfo ) throws RemoteException {
		try {
			// The argument is sent the same way as for getBasicInfomation; only the Method, the
			// constant and the cast differ.
			Object $result = ref.invoke( this, $method_getCollectionInfo_2, new Object[ ] { collectorInfo }, 6809569877476657252L );
			return ( CollectorCollectionInfo ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public CollectorConfInfo getCollectorConfInfo( CollectorInfo collectorInfo ) throws RemoteException {
		try {
			// Sends the CollectorInfo whose configuration is requested; a null result passes
			// through the cast as null.
			Object $result = ref.invoke( this, $method_getCollectorConfInfo_3, new Object[ ] { collectorInfo }, -3761394886416007065L );
			return ( CollectorConfInfo ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public CollectorMachineInfo getCollectorMachineInfo( CollectorInfo collectorInfo ) throws RemoteException {
		try {
			// This constant is negative like several others; only its exact value matters, not its
			// sign.
			Object $result = ref.invoke( this, $method_getCollectorMachineInfo_4, new Object[ ] { collectorInfo }, -40418770869573342L );
			return ( CollectorMachineInfo ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public List getCollectors() throws RemoteException {
		try {
			// No arguments are sent, and the result is returned as a raw List, so callers must
			// cast its elements themselves.
			Object $result = ref.invoke( this, $method_getCollectors_5, null, -8716438592604259516L );
			return ( List ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public List getHistoryLogs() throws RemoteException {
		try {
			// The call is made like getCollectors, but with its own Method and constant.
			Object $result = ref.invoke( this, $method_getHistoryLogs_6, null, 5675226622351296267L );
			return ( List ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public String runCmd( CollectorInfo collectorInfo, String cmd ) throws RemoteException {
		try {
			// Both arguments go in declaration order, collectorInfo first and then cmd; swapping
			// them would no longer match the resolved parameter types.
			Object $result = ref.invoke( this, $method_runCmd_7, new Object[ ] { collectorInfo, cmd }, 2336790219466720456L );
			// The String result is returned as received; a null result gives null.
			return ( String ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public OperationResult setCollectorConfInfo( CollectorInfo collector, CollectorConfInfo confInfo ) throws RemoteException {
		try {
			// The collector and its new configuration are sent together in one call, and the
			// result is returned as an OperationResult.
			Object $result = ref.invoke( this, $method_setCollectorConfInfo_8, new Object[ ] { collector, confInfo }, 3449828253240130515L );
			return ( OperationResult ) $result;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public void stopCollector( CollectorInfo collectorInfo ) throws RemoteException {
		try {
			// The call's return value is ignored because the method is void, but remote failures
			// still reach the caller through the catches below.
			ref.invoke( this, $method_stopCollector_9, new Object[ ] { collectorInfo }, -1968465745657203735L );
			return;
		} catch ( RuntimeException e ) {
			throw e;
		} catch ( RemoteException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

}
