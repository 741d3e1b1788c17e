package com.fenterix.nfms.client.code;

import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * The interface of encoder and decoder.
 */
public interface ICoder {

	/**
	 * Decoding the <code>encodeStr</code> to an array of the ne's name;
	 * @param encodeStr the encoded string.
	 * @return an array of the ne's name
	 */
	String[] decode(String encodeStr);


	/**
	 * Encoding an array of the <code>INeInfo</code> to a encoded string
	 * @param neInfos the <code>INeInfo</code> array
	 * @return the encoded string.
	 */
	String encode(INeInfo[] neInfos);
}
