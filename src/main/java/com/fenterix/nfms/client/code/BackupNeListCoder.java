/*
 * Converts between a list of NEs and the backup-job text form. encode writes one "ne=" entry per
 * NE with an empty files value, and decode hands the text to FileListParser and keeps only each
 * entry's MO name.
 */
package com.fenterix.nfms.client.code;

import com.fenterix.nfms.core.job.backup.FileListParser;
import com.fenterix.nfms.core.job.backup.NeFilesEntry;
import com.fenterix.nfms.core.job.save.NeListEncodeTokens;
import com.fenterix.nfms.epi.neinfo.INeInfo;

public class BackupNeListCoder implements ICoder {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.fenterix.nfms.client.code.ICoder#decode(java.lang.String)
	 */
	public String[] decode(String encodeStr) {
		// The parsing is left to FileListParser; the result holds one NE name per parsed entry, in
		// the parser's order.
		FileListParser parser = new FileListParser(encodeStr);
		NeFilesEntry[] entris = parser.parse();

		String[] neIds = new String[entris.length];
		for (int i = 0; i < neIds.length; i++) {
			neIds[i] = entris[i].getMo();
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
			// For an NE named A of type T, this appends "ne=A:T," then the TAG_FILES token and
			// "=/;". Every entry ends with ";", and an empty array gives "".
			buffer.append("ne").append("=").append(infos[i].getMoName())
					.append(":").append(infos[i].getType()).append(",").append(
							NeListEncodeTokens.TAG_FILES).append("=/").append(
							";");
		}
		return buffer.toString();
	}

}
