/*
 * Client-side RMI proxy for FeatureInfoInf. A static initializer looks up the interface's
 * getFeatureInfo Method once. Each call then hands that Method, with no arguments, to the
 * inherited RemoteRef, which performs the remote call, and the result is cast to FeatureInfo.
 */
package com.fenterix.nms.custom;

import com.fenterix.nms.custom.inf.FeatureInfoInf;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FeatureInfo_Stub extends RemoteStub implements FeatureInfoInf {

	private static final long serialVersionUID = 2L;

	private static Method $method_getFeatureInfo_0;

	static Class featureInfoInfClass;

	static {
		try {
			// The loaded interface class is kept in featureInfoInfClass, so loadClass runs only
			// while that field is null. A missing method turns class initialization into a
			// NoSuchMethodError.
			$method_getFeatureInfo_0 = (featureInfoInfClass != null ? featureInfoInfClass
					: (featureInfoInfClass = loadClass("com.fenterix.nms.custom.inf.FeatureInfoInf")))
					.getMethod("getFeatureInfo", new Class[0]);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	public FeatureInfo_Stub(RemoteRef ref) {
		super(ref);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public FeatureInfo getFeatureInfo() throws RemoteException {
		try {
			Object result = ref.invoke(this, $method_getFeatureInfo_0, null, 2684685239508423611L);
			return ((FeatureInfo) result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
