/*
 * Contract for per-device-type TL1 managers: every operation takes the TL1 message model and ONU
 * parameters and returns a Response, or throws the checked UnsupportedFeatureException when the
 * manager does not offer it. The inherited IConfigHolder methods add configuration save and sync
 * for a managed element. DeviceManagerFactory returns implementations of this type by device type
 * key, and DefaultTL1DeviceManager implements every method by throwing.
 */
package com.fenterix.nms.nbi.tl1.device;

import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.tl1.protocol.model.OnuParaModel;
import com.fenterix.nms.nbi.tl1.protocol.model.TL1MessageModel;

public interface ITl1DeviceManager extends IConfigHolder {

	/**
	 * VoIP port activation, deactivation and service configuration share the same two-argument
	 * signature.
	 */
	public Response activateVoipPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response deactivateVoipPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgVOIPService(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * DSL port operations follow; the ATM VC and QoS operations for DSL ports are declared further
	 * down.
	 */
	public Response activateDslPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgDslPortBW(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgDslPortVlan(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response deactivateDslPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response addDslIptvPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response delDslIptvPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgDslIptvPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * LAN port operations, including the IPTV and VLAN variants, run through delLanPortVLAN.
	 */
	public Response actLanPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response deactiveLanPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgLanPortBW(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response addLanIPTVPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response delLanIPTVPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgLanIPTVPort(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgLanPortVLAN(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response delLanPortVLAN(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * The ONU-level add, delete and cfgOnuBW operations take the same argument pair as the port
	 * operations.
	 */
	public Response addOnu(TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response deleteOnu(TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response cfgOnuBW(TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * Add and delete an ATM VC on DSL ports.
	 */
	public Response addDslAtmVc(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response delDslAtmVc(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * Turn QoS on or off for a DSL port, declared as a pair of methods rather than one flag.
	 */
	public Response onDslPortQos(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	public Response offDslPortQos(
			TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

	/**
	 * Alarm listing also takes a TL1 message and ONU parameters, and may be unsupported like the
	 * rest.
	 */
	public Response lstAlarm(TL1MessageModel tl1MessageModel, OnuParaModel onuPara) throws UnsupportedFeatureException;

}
