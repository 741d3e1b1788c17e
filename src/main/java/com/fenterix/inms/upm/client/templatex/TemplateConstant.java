/*
 * Shared NamePair constants for the node-name and collection-time indices; TemplateClientUtils
 * maps input text to them and filters indices by them.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class TemplateConstant {
	public static final NamePair NODE_NAMEPAIR = new NamePair("NENAME", TemplateGUIConstants.NE_NAME);
	public static final NamePair COLLECTTIME_NAMEPAIR = new NamePair("COLLECT_TIME", TemplateGUIConstants.COLLECT_TIME);
}
