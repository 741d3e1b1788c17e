/*
 * Declares a single method that returns an untyped list of file names.
 */
package com.fenterix.inms.upm.common.datacollection;

import java.util.List;

public interface NotFTPFileCollectorIntf
{
	public List getFilenames(NotFTPFileInfo notFtpFileInfo,String dpName);
}
