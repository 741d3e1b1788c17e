/*
 * Shared keys and result labels for upgrade results. The labels come from ServerRes when the class
 * loads, while the map keys and the parameter name are literal strings.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.server.res.ServerRes;

public class Constants {

	public static final String GOT6000 = "GOT6000";

	public static final String PARAMETERS_NeType = "ne_type";

	public static final String UPGRADE_RESULT_Failed = ServerRes.getString("report.result.failed");

	public static final String UPGRADE_RESULT_Failure = ServerRes.getString("tftp.status.failure");

	public static final String UPGRADE_RESULT_Success = ServerRes.getString("report.result.ok");

	public static final String UPGRADE_RESULT_ConnectFailed = ServerRes.getString("result.common.connectionFailed");

	public static final String UPGRADE_RESULT_CheckNode = ServerRes.getString("result.common.checkNode");

	public static final String B1205UPGRADE_sysVersionFileNotExisted = ServerRes.getString("result.b1205.sysVersionFileNotExisted");

	public static final String B1205UPGRADE_sysVersionFileParseError = ServerRes.getString("result.b1205.sysVersionFileParseError");

	/**
	 * Key strings for the result and detail entries of a result map, used literally rather than
	 * looked up.
	 */
	public static final String MAPKEY_RESULT = "MAPKEY_RESULT";

	public static final String MAPKEY_DETAIL = "MAPKEY_DETAIL";

}
