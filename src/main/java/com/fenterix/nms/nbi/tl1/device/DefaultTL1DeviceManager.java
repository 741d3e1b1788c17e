/*
 * Fallback device manager that supports no TL1 operation: every request method throws
 * UnsupportedFeatureException, and both configuration methods return false. It has only the
 * implicit public no-argument constructor, which is what DeviceManagerFactory needs to create a
 * manager by class name, so it can be named in that factory's configuration like any other manager
 * class. Callers get the checked exception on every request call rather than a null Response.
 */
package com.fenterix.nms.nbi.tl1.device;

import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.tl1.protocol.model.OnuParaModel;
import com.fenterix.nms.nbi.tl1.protocol.model.TL1MessageModel;

/**
 * The class has no fields, so an instance carries no state between calls.
 */
public class DefaultTL1DeviceManager implements ITl1DeviceManager {

	/**
	 * ONU add, delete and cfgOnuBW are all rejected; the arguments are never read, so null models
	 * are accepted and still give the exception.
	 */
	public Response addOnu(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response deleteOnu(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgOnuBW(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	/**
	 * The LAN port operations from here through delLanPortVLAN throw the same exception whatever
	 * port onuPara names.
	 */
	public Response actLanPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response deactiveLanPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgLanPortBW(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response addLanIPTVPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response delLanIPTVPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgLanIPTVPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

 
	/**
	 * Setting and deleting VLANs on a LAN port are rejected as well.
	 */
	public Response cfgLanPortVLAN(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response delLanPortVLAN(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	
	/**
	 * VoIP port activation, deactivation and service setup are likewise unsupported.
	 */
	public Response activateVoipPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response deactivateVoipPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgVOIPService(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Every DSL port operation, including IPTV ports, ATM VCs and QoS on and off, throws without
	 * side effects.
	 */
	public Response activateDslPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response addDslIptvPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgDslIptvPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgDslPortBW(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response cfgDslPortVlan(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response deactivateDslPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response delDslIptvPort(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response addDslAtmVc(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response delDslAtmVc(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response onDslPortQos(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	public Response offDslPortQos(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Alarm listing is unsupported too, so this manager never returns alarm data.
	 */
	public Response lstAlarm(TL1MessageModel tl1MessageModel, OnuParaModel onuPara)
			throws UnsupportedFeatureException {
		throw new UnsupportedFeatureException();
	}

	/**
	 * Returns false without reading aNode, even when aNode is null.
	 */
	public boolean saveConfig(ManagedElement aNode) {
		return false;
	}

	/**
	 * Behaves like saveConfig and returns false for any node, including null.
	 */
	public boolean syncConfig(ManagedElement aNode) {
		return false;
	}

 

}
