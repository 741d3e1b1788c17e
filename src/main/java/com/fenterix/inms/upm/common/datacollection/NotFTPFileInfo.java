/*
 * Serializable holder of remote host, port, login, time list and job details; its fields are
 * public and default to null or zero.
 */
package com.fenterix.inms.upm.common.datacollection;

import java.io.Serializable;
import java.util.List;

public class NotFTPFileInfo implements Serializable
{
	public String remoteHost = null;
	public String remotePort = null;
	public String username = null;
	public String password = null;
	public List timeList = null;
	public String jobFilePrefix = null;
	public String neName = null;
	public int jobno = 0;
}
