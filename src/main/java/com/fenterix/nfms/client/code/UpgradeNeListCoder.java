package com.fenterix.nfms.client.code;

import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * The ne_list of an upgrade task: the NEs' MO names, each followed by ";" (UpgradeJob splits it
 * on ";").
 */
public final class UpgradeNeListCoder implements ICoder {

	public String[] decode(String encodeStr) {
		if (encodeStr == null || encodeStr.trim().equals("")) {
			// Null or blank gives an empty array, never null.
			return new String[0];
		}
		// split drops trailing empty strings, so encode's closing ";" adds no entry: "a;b;" gives
		// {"a", "b"}.
		return encodeStr.split(";");
	}

	public String encode(INeInfo[] infos) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < infos.length; i++) {
			buffer.append(infos[i].getMoName()).append(";");
		}
		return buffer.toString();
	}
}
