/*
 * Answers lookups over a Hashtable that maps NE type keys to MOEntryInfo entries: supported
 * protocols, types per protocol, protocol per type, attach-value flags, and conversion between
 * type and display label. The table must be set with setTheMoEntryList before the lookups return
 * data. Results follow the Hashtable's enumeration order, not insertion order.
 */
package com.fenterix.common.topo.discovery.model;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * Description: currently, this class is used for discovery manager to synchronize all supported network elements.
 */

public class NodeEntityInfo implements Serializable
{
	/**
	 * Keyed by NE type string; each value must be an MOEntryInfo, or the casts in the lookups
	 * fail.
	 */
	private Hashtable TheMoEntryList;

	public static final String KEY_NAME="entire_moentryinfo";
	public static final String SNMP_PROTOCOL="SNMP";
	public static final String UNCP_PROTOCOL="UNCP";
	public static final String RPC_PROTOCOL="RPC";
	public static final String RCJ_PROTOCOL = "RCJ";

	public void setTheMoEntryList(Hashtable theMoEntryList)
	{
		this.TheMoEntryList = theMoEntryList;
	}
        /**
         * Filled on the first getSupportProtocol call and reused afterwards; a later
         * setTheMoEntryList does not clear it.
         */
        private Vector theProtocolList = null;
        public Vector getSupportProtocol()
        {
          if (theProtocolList != null)
          {
            return theProtocolList;
          }
          theProtocolList = new Vector();
	  Hashtable ht = TheMoEntryList;
	  Enumeration en = null;
	  if (ht != null)
		  en = ht.keys();
	  Vector retVec = new Vector();
	  while(en != null && en.hasMoreElements())
	  {
              String key = (String)en.nextElement();
              MOEntryInfo moInfo = (MOEntryInfo) ht.get(key);
	      // Only the four protocol constants are collected, each at most once; any other protocol
	      // string and null are ignored.
	      if (moInfo.supportProtocol != null &&
		      (moInfo.supportProtocol.equals(SNMP_PROTOCOL) || moInfo.
		       supportProtocol.equals(UNCP_PROTOCOL) || moInfo.
		       supportProtocol.equals(RPC_PROTOCOL) || moInfo.
		       supportProtocol.equals(RCJ_PROTOCOL)))
	      {
              if (!retVec.contains(moInfo.supportProtocol))
				retVec.addElement(moInfo.supportProtocol);
	      }
	  }
          theProtocolList = retVec;
	  return theProtocolList;
        }

        /**
         * Returns the distinct types whose protocol equals prtcl; the result is empty when the
         * table is unset or nothing matches.
         */
        public Vector getNETypeByProtocol(String prtcl)
	{
	  Hashtable ht = TheMoEntryList;
          Enumeration en = null;
          if (ht != null)
	    en = ht.keys();
          Vector retVec = new Vector();
          while(en != null && en.hasMoreElements())
	  {
	    String key = (String)en.nextElement();
            MOEntryInfo moInfo = (MOEntryInfo) ht.get(key);
	    if (moInfo.supportProtocol != null && moInfo.supportProtocol.equals(prtcl))
	    {
	      if (!retVec.contains(moInfo.type))
                  retVec.addElement(moInfo.type);
	    }
	  }
          return retVec;
	}
	/**
	 * Exact key lookup; returns null for a null type, an unset table or an unknown type.
	 */
	public String getProtocolByType(String neType)
	{
		if (neType == null)
			return null;
		Hashtable ht = TheMoEntryList;
		String key = neType;
		MOEntryInfo moInfo = ht == null ? null : (MOEntryInfo) ht.get(key);
		return moInfo == null ? null : moInfo.supportProtocol;
	}
	/**
	 * Returns false for a null or unknown type; otherwise returns the entry's defaultAttachValue.
	 */
	public boolean getDefaultAttachValue(String neType)
	{
		if (neType ==null)
			return false;

		Hashtable ht = TheMoEntryList;
		String key = neType;
		MOEntryInfo moInfo = (MOEntryInfo) ht.get(key);
		return moInfo != null && moInfo.defaultAttachValue;
	}
	public boolean getEnableEditAttachValue(String neType)
	{
		if (neType ==null)
			return false;
		Hashtable ht = TheMoEntryList;
		String key = neType;
		MOEntryInfo moInfo = (MOEntryInfo) ht.get(key);
		return moInfo != null && moInfo.enableEditAttachValue;
	}
	/**
	 * True when the table is unset or empty, or when no entry allows editing; one editable entry
	 * makes it false.
	 */
	public boolean isAllNEDisabledFindProxyNE()
	{
		if (TheMoEntryList !=null && TheMoEntryList.size()!=0)
		{
			Enumeration keys=TheMoEntryList.keys();
			while (keys.hasMoreElements())
			{
				MOEntryInfo moInfo = (MOEntryInfo) TheMoEntryList.get(keys.nextElement());
				if (moInfo.enableEditAttachValue)
					return false;
			}
			return true;
		} else
			return true;

	}
	/**
	 * Table keys are trimmed before comparison but moType is not, so key "X1 " matches "X1" and "
	 * X1" matches nothing. With no match, moType itself is returned.
	 */
	public String getMOTypeLabel(String moType)
	{
		if (TheMoEntryList !=null && TheMoEntryList.size()!=0)
		{
			Enumeration e=  TheMoEntryList.keys();
			while (e.hasMoreElements())
			{
				String neTypeKey = (String) e.nextElement();
				if (neTypeKey.trim().equals(moType))
				{
					MOEntryInfo moEntryInfo = (MOEntryInfo) TheMoEntryList.get(neTypeKey);
					return moEntryInfo.DisplayLabel;
				}
			}
			return moType;
		}  else
			return moType;
	}
	/**
	 * Both sides are trimmed, and the first entry whose label matches gives its type; with no
	 * match, the label itself is returned.
	 */
	public String getNETypeByLabe(String label)
	{
		if (TheMoEntryList !=null && TheMoEntryList.size()!=0)
		{
			Enumeration e=  TheMoEntryList.elements();
			while (e.hasMoreElements())
			{
				MOEntryInfo moEntryInfo = (MOEntryInfo) e.nextElement();
				if (moEntryInfo.DisplayLabel.trim().equals(label.trim()))
					return moEntryInfo.type;
			}
			return label;
		}  else
			return label;
	}

}
