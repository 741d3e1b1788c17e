/*
 * Converts between a list of NEs and the saved-NE-list text form. encode writes "ne=name:type;"
 * for each NE, and decode parses that text with SavedNeListParser and returns the saved NEs'
 * names.
 */
package com.fenterix.nfms.client.code;

import com.fenterix.nfms.core.job.save.SavedNeListParser;
import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * This class encodes or decodes the ne information of a saved ne list.
 */
public final class SaveNeListCoder implements ICoder {
	

	/*
	 * (non-Javadoc)
	 *
	 * @see com.fenterix.nfms.client.code.ICoder#decode(java.lang.String)
	 */
	public String[] decode(String encodeStr) {
		// A null, empty or whitespace-only string returns an empty array and never reaches the
		// parser.
		if (encodeStr == null || encodeStr.trim().equals("")) {
			return new String[0];
		}
		
		SavedNeListParser parser = new SavedNeListParser(encodeStr);
		SavedNe[] nes = parser.parse();
		String[] neIds = new String[nes.length];
		for (int i = 0; i < nes.length; i++) {
			neIds[i] = nes[i].getName();
		}
		return neIds;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.fenterix.nfms.client.code.ICoder#encode(com.fenterix.nfms.epi.neinfo.INeInfo[])
	 */
	public String encode(INeInfo[] infos) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < infos.length; i++) {
			// An NE named A of type T gives "ne=A:T;". Each entry carries its own ";", so two NEs
			// give "ne=A:T;ne=B:U;".
			buffer.append("ne").append("=").append(infos[i].getMoName()).append(
					":").append(infos[i].getType()).append(";");
		}
		return buffer.toString();
	}
	
}
