/*
 * Holds one parsed TL1 input message: command code, target ID, correlation tag, and the TSN and
 * payload parameters as maps built by TL1NBIUtil. getTL1Mode classifies the request by which TSN
 * parameters are present. The map accessors return null or do nothing when a map is absent.
 */
package com.fenterix.nms.nbi.tl1.protocol.model;

import com.fenterix.nms.nbi.tl1.protocol.TL1NBIUtil;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TL1MessageModel implements Serializable {
	
	private static final long serialVersionUID = -4353551328060026380L;

	private String cmdCode;
	private String targetId;
	private Map<String, String> tsnParams;
	private String cTag;
	private Map<String, String> payloadParams;

	public TL1MessageModel(TL1InputMessage tl1im) {
		
		// A null message leaves every field null, so the map accessors below must check for null.
		if (tl1im == null) {
			return;
		}
		
		this.cmdCode = tl1im.getCmdCode();
		this.targetId = tl1im.getTargetId();
		this.tsnParams = TL1NBIUtil.parseTL1TSNParamsMap(tl1im);
		this.cTag = tl1im.getCorrelationTag();
		this.payloadParams = TL1NBIUtil.parsePayloadParamsMap(tl1im);
	}
	
	/**
	 * Returns 2 when OLTID, PONID, ONUID and ONUIDTYPE are all non-empty. Otherwise it returns 1
	 * when ONUIP is set together with ONUPORT, or when ONUIP is set and the command is LST-ALARM
	 * in any letter case; otherwise 0. The mode-2 test runs first, so a message carrying both sets
	 * counts as 2.
	 */
	public int getTL1Mode() {
		if (tsnParams != null) {
			String oltId = tsnParams.get("OLTID");
			String ponId = tsnParams.get("PONID");
			String onuIP = tsnParams.get("ONUIP");
			String onuPort = tsnParams.get("ONUPORT");
			String onuIdType = tsnParams.get("ONUIDTYPE");
			String onuId = tsnParams.get("ONUID");
			if (StringUtils.isNotEmpty(oltId) && StringUtils.isNotEmpty(ponId) &&
					StringUtils.isNotEmpty(onuId) && StringUtils.isNotEmpty(onuIdType))
			{
				return 2;
			} else if (StringUtils.isNotEmpty(onuIP)) {
				if (StringUtils.isNotEmpty(onuPort)) {
					return 1;
				} else if ("LST-ALARM".equalsIgnoreCase(cmdCode)) {
					return 1;
				}
			}
		}
		
		
		return 0;
	}

	public String getCmdCode() {
		return cmdCode;
	}

	public String getTargetId() {
		return targetId;
	}

	public Map<String, String> getTsnParams() {
		return tsnParams;
	}
	
	public String getTsnParam(String paramName) {
		if (tsnParams == null) {
			return null;
		}
		return tsnParams.get(paramName);
	}
	
	public void setTsnParam(String paramName, String paramValue) {
		// Does nothing when there is no TSN map or the name is null.
		if (tsnParams == null || paramName == null) {
			return;
		}
		tsnParams.put(paramName, paramValue);
	}

	public String getcTag() {
		return cTag;
	}

	public Map<String, String> getPayloadParams() {
		return payloadParams;
	}
	
	public String getPayloadParam(String payloadParamName) {
		if (payloadParams == null) {
			return null;
		}
		return payloadParams.get(payloadParamName);
	}
	
	@Override
	public String toString(){
		// Builds cTag:cmdCode followed by TSN=[k=v,...] and Payload=[k=v,...] blocks, with each
		// pair ending in a comma and pairs listed in the maps' own key order.
		StringBuilder sb = new StringBuilder(cTag);
		sb.append(":"+cmdCode);
		if (tsnParams != null){
			sb.append("TSN=[");
			Iterator<String> keys = tsnParams.keySet().iterator();
			while(keys.hasNext()){
				String k = keys.next();
				String v = tsnParams.get(k);
				sb.append(k+"="+v+",");
			}
			sb.append("]");
		}
		if (payloadParams != null){
			sb.append("Payload=[");
			Iterator<String> keys = payloadParams.keySet().iterator();
			while(keys.hasNext()){
				String k = keys.next();
				String v = payloadParams.get(k);
				sb.append(k+"="+v+",");
			}
			sb.append("]");
		}
		return sb.toString();
	}
}
