/*
 * Represents one row of the device's SIP agent profile table as a bean keyed by a single integer
 * index, and reads and writes that row over SNMP. The constructor calls init, which registers
 * every column under its constant name with a column OID and a value-type byte. The typed getters
 * and setters then read and write those registered properties, while the index itself is kept
 * apart through setIndex and getIndex at position 0. retrieve, retrieveAll, modify, add and delete
 * each queue properties with prepareRead or prepareSave and then finish with load, loadAll or
 * save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponOntSipAgentProfileTable extends SnmpMibBean
{

  /**
   * Each constant is used three ways: as the key for initProperty and getProperty, and as the name
   * given to the property itself. init, the accessors and the retrieve and save methods all look
   * properties up by these same strings.
   */
  public static final String GponOntSipAgentProfileIndex = "GponOntSipAgentProfileIndex";
  public static final String GponOntSipAgentProfileName = "GponOntSipAgentProfileName";
  public static final String GponOntSipProxyServer = "GponOntSipProxyServer";
  public static final String GponOntSipOutbandProxyServer = "GponOntSipOutbandProxyServer";
  public static final String GponOntSipPrimaryDns = "GponOntSipPrimaryDns";
  public static final String GponOntSipSecondaryDns = "GponOntSipSecondaryDns";
  /**
   * The key is spelled Tranport. init, the accessors, retrieve, modify and add all use this exact
   * string, so a lookup by any other spelling would not find the property.
   */
  public static final String GponOntSipTranportProtocol = "GponOntSipTranportProtocol";
  public static final String GponOntSipProtocolPort = "GponOntSipProtocolPort";
  public static final String GponOntSipProtocolDscp = "GponOntSipProtocolDscp";
  public static final String GponOntSipRegExpTime = "GponOntSipRegExpTime";
  public static final String GponOntSipReRegStartTime = "GponOntSipReRegStartTime";
  public static final String GponOntSipHostUri = "GponOntSipHostUri";
  public static final String GponOntSipRegistrar = "GponOntSipRegistrar";
  public static final String GponOntSipSoftswitchVendor = "GponOntSipSoftswitchVendor";

  /**
   * Passes the proxy to SnmpMibBean and then calls init, so every getProperty lookup below finds
   * its entry as soon as the object exists.
   */
  public GponOntSipAgentProfileTable(ISnmpProxy aSnmpProxy)
  {
    super(aSnmpProxy);
    init();
  }

  /**
   * Registers fifteen properties: the index column, thirteen value columns and rowStatus, all
   * under one entry prefix whose last sub-identifier runs from 1 to 15. The byte argument lines up
   * with the getter casts: columns given 4 or 64 are read back as String, columns given 66 as
   * Long, and the index column's 2 matches its Integer index accessor.
   */
  protected void init()
  {
    initProperty(GponOntSipAgentProfileIndex, new SnmpMibBeanProperty(GponOntSipAgentProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.1", (byte) 2));
    initProperty(GponOntSipAgentProfileName, new SnmpMibBeanProperty(GponOntSipAgentProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.2", (byte) 4));
    initProperty(GponOntSipProxyServer, new SnmpMibBeanProperty(GponOntSipProxyServer, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.3", (byte) 4));
    initProperty(GponOntSipOutbandProxyServer, new SnmpMibBeanProperty(GponOntSipOutbandProxyServer, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.4", (byte) 4));
    initProperty(GponOntSipPrimaryDns, new SnmpMibBeanProperty(GponOntSipPrimaryDns, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.5", (byte) 64));
    initProperty(GponOntSipSecondaryDns, new SnmpMibBeanProperty(GponOntSipSecondaryDns, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.6", (byte) 64));
    initProperty(GponOntSipTranportProtocol, new SnmpMibBeanProperty(GponOntSipTranportProtocol, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.7", (byte) 66));
    initProperty(GponOntSipProtocolPort, new SnmpMibBeanProperty(GponOntSipProtocolPort, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.8", (byte) 66));
    initProperty(GponOntSipProtocolDscp, new SnmpMibBeanProperty(GponOntSipProtocolDscp, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.9", (byte) 66));
    initProperty(GponOntSipRegExpTime, new SnmpMibBeanProperty(GponOntSipRegExpTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.10", (byte) 66));
    initProperty(GponOntSipReRegStartTime, new SnmpMibBeanProperty(GponOntSipReRegStartTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.11", (byte) 66));
    initProperty(GponOntSipHostUri, new SnmpMibBeanProperty(GponOntSipHostUri, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.12", (byte) 4));
    initProperty(GponOntSipRegistrar, new SnmpMibBeanProperty(GponOntSipRegistrar, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.13", (byte) 4));
    initProperty(GponOntSipSoftswitchVendor, new SnmpMibBeanProperty(GponOntSipSoftswitchVendor, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.14", (byte) 4));
    // rowStatus is registered under a literal key and has no getter or setter of its own. Only add
    // and delete queue it, each after setting its value through setRowStatus.
    initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.2.1.15", (byte) 2));

  }

  // index
  public Integer getGponOntSipAgentProfileIndex()
  {
    // Reads index position 0 rather than the registered index property. retrieve never queues the
    // index column, so this value is the one stored by setGponOntSipAgentProfileIndex or set by
    // the framework, not one fetched as a column.
    return (Integer) getIndex(0);
  }

  public void setGponOntSipAgentProfileIndex(Integer aUtsGponOntSipAgentProfileIndex)
  {
    // Position 0 is the table's only index component, matching the one-entry array that
    // retrieveAll passes to loadAll.
    setIndex(0, aUtsGponOntSipAgentProfileIndex);
  }

  public String getGponOntSipAgentProfileName()
  {
    return (String) getProperty(GponOntSipAgentProfileName).getValue();
  }

  public void setGponOntSipAgentProfileName(String aUtsGponOntSipAgentProfileName)
  {
    getProperty(GponOntSipAgentProfileName).setValue(aUtsGponOntSipAgentProfileName);
  }

  public String getGponOntSipProxyServer()
  {
    return ((String) getProperty(GponOntSipProxyServer).getValue()).trim();
  }

  public void setGponOntSipProxyServer(String aUtsGponOntSipProxyServer)
  {
    getProperty(GponOntSipProxyServer).setValue(aUtsGponOntSipProxyServer);
  }

  public String getGponOntSipOutbandProxyServer()
  {
    return ((String) getProperty(GponOntSipOutbandProxyServer).getValue()).trim();
  }

  public void setGponOntSipOutbandProxyServer(String aUtsGponOntSipOutbandProxyServer)
  {
    getProperty(GponOntSipOutbandProxyServer).setValue(aUtsGponOntSipOutbandProxyServer);
  }

  public String getGponOntSipPrimaryDns()
  {
    // This column is registered with type byte 64, unlike the string columns given 4, yet it is
    // still cast to String here.
    return (String) getProperty(GponOntSipPrimaryDns).getValue();
  }

  public void setGponOntSipPrimaryDns(String aUtsGponOntSipPrimaryDns)
  {
    getProperty(GponOntSipPrimaryDns).setValue(aUtsGponOntSipPrimaryDns);
  }

  public String getGponOntSipSecondaryDns()
  {
    return (String) getProperty(GponOntSipSecondaryDns).getValue();
  }

  public void setGponOntSipSecondaryDns(String aUtsGponOntSipSecondaryDns)
  {
    getProperty(GponOntSipSecondaryDns).setValue(aUtsGponOntSipSecondaryDns);
  }

  public Long getGponOntSipTranportProtocol()
  {
    // Numeric columns are registered with type byte 66 and cast to Long on read, so their setters
    // take Long.
    return (Long) getProperty(GponOntSipTranportProtocol).getValue();
  }

  public void setGponOntSipTranportProtocol(Long aUtsGponOntSipTranportProtocol)
  {
    getProperty(GponOntSipTranportProtocol).setValue(aUtsGponOntSipTranportProtocol);
  }


  public Long getGponOntSipProtocolPort()
  {
    return (Long) getProperty(GponOntSipProtocolPort).getValue();
  }

  public void setGponOntSipProtocolPort(Long aUtsGponOntSipProtocolPort)
  {
    getProperty(GponOntSipProtocolPort).setValue(aUtsGponOntSipProtocolPort);
  }


  public Long getGponOntSipProtocolDscp()
  {
    return (Long) getProperty(GponOntSipProtocolDscp).getValue();
  }

  public void setGponOntSipProtocolDscp(Long aUtsGponOntSipProtocolDscp)
  {
    getProperty(GponOntSipProtocolDscp).setValue(aUtsGponOntSipProtocolDscp);
  }


  public Long getGponOntSipRegExpTime()
  {
    return (Long) getProperty(GponOntSipRegExpTime).getValue();
  }

  public void setGponOntSipRegExpTime(Long aUtsGponOntSipRegExpTime)
  {
    getProperty(GponOntSipRegExpTime).setValue(aUtsGponOntSipRegExpTime);
  }

  public Long getGponOntSipReRegStartTime()
  {
    return (Long) getProperty(GponOntSipReRegStartTime).getValue();
  }

  public void setGponOntSipReRegStartTime(Long aUtsGponOntSipReRegStartTime)
  {
    getProperty(GponOntSipReRegStartTime).setValue(aUtsGponOntSipReRegStartTime);
  }

  public String getGponOntSipHostUri()
  {
    return ((String) getProperty(GponOntSipHostUri).getValue()).trim();
  }

  public void setGponOntSipHostUri(String aUtsGponOntSipHostUri)
  {
    getProperty(GponOntSipHostUri).setValue(aUtsGponOntSipHostUri);
  }

  public String getGponOntSipRegistrar()
  {
    return ((String) getProperty(GponOntSipRegistrar).getValue()).trim();
  }

  public void setGponOntSipRegistrar(String aUtsGponOntSipRegistrar)
  {
    getProperty(GponOntSipRegistrar).setValue(aUtsGponOntSipRegistrar);
  }

  public String getGponOntSipSoftswitchVendor()
  {
    // Returned untrimmed, unlike the proxy, host URI and registrar getters.
    return (String) getProperty(GponOntSipSoftswitchVendor).getValue();
  }

  public void setGponOntSipSoftswitchVendor(String aUtsGponOntSipSoftswitchVendor)
  {
    getProperty(GponOntSipSoftswitchVendor).setValue(aUtsGponOntSipSoftswitchVendor);
  }


  /**
   * Queues all thirteen value columns for reading, then returns the boolean from load. Neither the
   * index column nor rowStatus is queued, so after the call the index keeps whatever value it held
   * before.
   */
  public boolean retrieve() throws MibBeanException
  {
    prepareRead(super.getProperty(GponOntSipAgentProfileName));
    prepareRead(super.getProperty(GponOntSipProxyServer));
    prepareRead(super.getProperty(GponOntSipOutbandProxyServer));
    prepareRead(super.getProperty(GponOntSipPrimaryDns));
    prepareRead(super.getProperty(GponOntSipSecondaryDns));
    prepareRead(super.getProperty(GponOntSipTranportProtocol));
    prepareRead(super.getProperty(GponOntSipProtocolPort));
    prepareRead(super.getProperty(GponOntSipProtocolDscp));
    prepareRead(super.getProperty(GponOntSipRegExpTime));
    prepareRead(super.getProperty(GponOntSipReRegStartTime));
    prepareRead(super.getProperty(GponOntSipHostUri));
    prepareRead(super.getProperty(GponOntSipRegistrar));
    prepareRead(super.getProperty(GponOntSipSoftswitchVendor));
    return load();
  }

  /**
   * Queues the same thirteen columns as retrieve and returns the Vector that loadAll builds. The
   * array passed to loadAll has one entry, matching this table's single index component, whereas
   * the call history table passes four entries for its four.
   */
  public Vector retrieveAll() throws MibBeanException
  {
    prepareRead(super.getProperty(GponOntSipAgentProfileName));
    prepareRead(super.getProperty(GponOntSipProxyServer));
    prepareRead(super.getProperty(GponOntSipOutbandProxyServer));
    prepareRead(super.getProperty(GponOntSipPrimaryDns));
    prepareRead(super.getProperty(GponOntSipSecondaryDns));
    prepareRead(super.getProperty(GponOntSipTranportProtocol));
    prepareRead(super.getProperty(GponOntSipProtocolPort));
    prepareRead(super.getProperty(GponOntSipProtocolDscp));
    prepareRead(super.getProperty(GponOntSipRegExpTime));
    prepareRead(super.getProperty(GponOntSipReRegStartTime));
    prepareRead(super.getProperty(GponOntSipHostUri));
    prepareRead(super.getProperty(GponOntSipRegistrar));
    prepareRead(super.getProperty(GponOntSipSoftswitchVendor));
    return loadAll(new int[]{1});
  }


  /**
   * Queues every value column for saving and returns the result of save. rowStatus is not queued,
   * so this call writes column values without the status change that add and delete send.
   */
  public boolean modify() throws MibBeanException
  {
    prepareSave(getProperty(GponOntSipAgentProfileName));
    prepareSave(getProperty(GponOntSipProxyServer));
    prepareSave(getProperty(GponOntSipOutbandProxyServer));
    prepareSave(getProperty(GponOntSipPrimaryDns));
    prepareSave(getProperty(GponOntSipSecondaryDns));
    prepareSave(getProperty(GponOntSipTranportProtocol));
    prepareSave(getProperty(GponOntSipProtocolPort));
    prepareSave(getProperty(GponOntSipProtocolDscp));
    prepareSave(getProperty(GponOntSipRegExpTime));
    prepareSave(getProperty(GponOntSipReRegStartTime));
    prepareSave(getProperty(GponOntSipHostUri));
    prepareSave(getProperty(GponOntSipRegistrar));
    prepareSave(getProperty(GponOntSipSoftswitchVendor));
    return save();
  }


  /**
   * Queues the same thirteen columns as modify, then sets the row status to 4 and queues rowStatus
   * as well. A single save therefore carries the new column values together with the status.
   */
  public boolean add() throws MibBeanException
  {
    prepareSave(getProperty(GponOntSipAgentProfileName));
    prepareSave(getProperty(GponOntSipProxyServer));
    prepareSave(getProperty(GponOntSipOutbandProxyServer));
    prepareSave(getProperty(GponOntSipPrimaryDns));
    prepareSave(getProperty(GponOntSipSecondaryDns));
    prepareSave(getProperty(GponOntSipTranportProtocol));
    prepareSave(getProperty(GponOntSipProtocolPort));
    prepareSave(getProperty(GponOntSipProtocolDscp));
    prepareSave(getProperty(GponOntSipRegExpTime));
    prepareSave(getProperty(GponOntSipReRegStartTime));
    prepareSave(getProperty(GponOntSipHostUri));
    prepareSave(getProperty(GponOntSipRegistrar));
    prepareSave(getProperty(GponOntSipSoftswitchVendor));

    // setRowStatus is called before rowStatus is queued on the next line, so the queued property
    // already holds 4 when save runs.
    super.setRowStatus(new Integer(4));
    prepareSave(getProperty("rowStatus"));

    return save();
  }


  /**
   * Sets the row status to 6 and queues only rowStatus. No column values are queued, so save sends
   * the status alone.
   */
  public boolean delete() throws MibBeanException
  {
    super.setRowStatus(new Integer(6));
    prepareSave(getProperty("rowStatus"));
    return save();
  }

  /**
   * Builds the trimmed name followed by the index in brackets, so name " profileA " with index 3
   * gives "profileA[3]". The trim is done here because getGponOntSipAgentProfileName does not
   * trim.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(getGponOntSipAgentProfileName().trim());
    sb.append("[").append(getGponOntSipAgentProfileIndex()).append("]");
    return sb.toString();
  }

}
