/*
 * Extends the generic monitor with notices keyed by NE address: start, end and cancellation of an
 * NE's upgrade, and start and end of each image download. The end notices can take a success flag
 * and a reason string.
 */
package com.fenterix.nfms.epi.upgrade;

import com.fenterix.nfms.core.exec.IExecuteMonitor;

public interface IUpgradeExecuteMonitor extends IExecuteMonitor {
	void beginUpgradeNe(String address);

	void beginDownloadImage(String address, String imageName,
			String targetDelimiter);

	void endDownloadImage(String address, String imageName,
			String targetDelimiter, boolean success);

	void endDownloadImage(String address, String imageName,
			String targetDelimiter, boolean success, String reason);

	void endUpgradeNe(String address);

	void endUpgradeNe(String address, String reason);

	void cancelUpgradeNe(String address);
}
