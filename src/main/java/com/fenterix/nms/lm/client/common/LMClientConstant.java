/*
 * Extends LMConstant with log result labels localized through MgProperties.
 */
package com.fenterix.nms.lm.client.common;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.common.LMConstant;

public interface LMClientConstant extends LMConstant {
	/**
	 * The order is Success, Failure, Part Success, and the labels are looked up once at
	 * initialization.
	 */
	public static final String[] LOG_RESULTS = {
		MgProperties.getResourceString("Success"),
		MgProperties.getResourceString("Failure"),
		MgProperties.getResourceString("Part Success")			
	};	
}
