/*
 * Applies EncodingPolicy's display or storage conversion to a string only when the release
 * information says an encoding policy is needed; otherwise each method returns its argument
 * unchanged.
 */
package com.fenterix.nms.util;

import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

/**
 * Provide a uniform interface for encodingPolicy
 */
public class EncodingUtil { 
	public static String doDisplayConvert(String src){ 
		if (LiteReleaseInfoReader.isNeedEncodingPolicy()) {
			return EncodingPolicy.doDisplayConvert(src);
		} else {
			return src;
		}
	}
	
	public static String doStoreConvert(String src) { 
		if (LiteReleaseInfoReader.isNeedEncodingPolicy()) {
			return EncodingPolicy.doStoreConvert(src);
		} else { 
			return src;
		}
	}
}
