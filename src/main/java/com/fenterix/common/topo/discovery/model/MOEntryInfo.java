/*
 * Serializable record of one managed-object type: its type key, display label, protocol and
 * attach-value flags.
 */
package com.fenterix.common.topo.discovery.model;

import java.io.Serializable;

public class MOEntryInfo implements Serializable
{
	public String type;
	public String DisplayLabel;
	public String supportProtocol;
	public boolean enableEditAttachValue;
	public boolean defaultAttachValue;
}
