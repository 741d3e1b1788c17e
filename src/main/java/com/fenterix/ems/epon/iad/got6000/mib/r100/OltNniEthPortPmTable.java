/*
 * Maps one row of a per-port performance counter table, read over SNMP, to a bean whose columns
 * are looked up by the string constants below. Construction registers thirty-six column
 * properties. Each property pairs a key with a column identifier; all identifiers share one prefix
 * and end in 1 to 36, in the same order as the constants. Slot and port are carried as index
 * positions 0 and 1, while the thirty-four counters are read and written through the registered
 * properties. retrieve and retrieveAll queue the same counter columns with prepareRead and then
 * hand off to load or loadAll. Any column added in init must therefore also be added to both read
 * lists.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Each constant's text equals its own name, and init passes that same text both as the lookup key
 * and as the property name. The key a getter uses and the name of the registered column therefore
 * stay identical.
 */
public class OltNniEthPortPmTable extends SnmpMibBean {
  /**
   * Key for the first index column. Its property is registered in init, yet the slot accessors
   * below go through index position 0 instead of this property.
   */
  public final static String oltNniEthPortPmSlotNo = "oltNniEthPortPmSlotNo";
  /**
   * Key for the second index column, whose accessors read and write index position 1 rather than
   * the registered property.
   */
  public final static String oltNniEthPortPmPortNo = "oltNniEthPortPmPortNo";
  /**
   * First of the thirty-four counter keys. Their order here matches the final arc of their column
   * identifiers, from 3 for this one up to 36 for the octet count.
   */
  public final static String oltNniEthPortPmOltEthPortPmRxTotalPackets = "oltNniEthPortPmOltEthPortPmRxTotalPackets";
  public final static String oltNniEthPortPmOltEthPortPmRxUnicastPackets = "oltNniEthPortPmOltEthPortPmRxUnicastPackets";
  public final static String oltNniEthPortPmOltEthPortPmRxMulticastPackets = "oltNniEthPortPmOltEthPortPmRxMulticastPackets";
  public final static String oltNniEthPortPmOltEthPortPmRxBroadcastPackets = "oltNniEthPortPmOltEthPortPmRxBroadcastPackets";
  public final static String oltNniEthPortPmOltEthPortPmRxDiscardedPackets = "oltNniEthPortPmOltEthPortPmRxDiscardedPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxTotalPackets = "oltNniEthPortPmOltEthPortPmTxTotalPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxUnicastPackets = "oltNniEthPortPmOltEthPortPmTxUnicastPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxMulticastPackets = "oltNniEthPortPmOltEthPortPmTxMulticastPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxBroadcastPackets = "oltNniEthPortPmOltEthPortPmTxBroadcastPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxDiscardedPackets = "oltNniEthPortPmOltEthPortPmTxDiscardedPackets";
  public final static String oltNniEthPortPmOltEthPortPmRxUndersizePackets = "oltNniEthPortPmOltEthPortPmRxUndersizePackets";
  public final static String oltNniEthPortPmOltEthPortPmRxFragments = "oltNniEthPortPmOltEthPortPmRxFragments";
  public final static String oltNniEthPortPmOltEthPortPmRxJabbers = "oltNniEthPortPmOltEthPortPmRxJabbers";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets64Octets = "oltNniEthPortPmOltEthPortPmRxPackets64Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets65to127Octets = "oltNniEthPortPmOltEthPortPmRxPackets65to127Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets128to255Octets = "oltNniEthPortPmOltEthPortPmRxPackets128to255Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets256to511Octets = "oltNniEthPortPmOltEthPortPmRxPackets256to511Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets = "oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets = "oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets";
  public final static String oltNniEthPortPmOltEthPortPmRxFcsErrors = "oltNniEthPortPmOltEthPortPmRxFcsErrors";
  public final static String oltNniEthPortPmOltEthPortPmTxExcessiveCollisions = "oltNniEthPortPmOltEthPortPmTxExcessiveCollisions";
  public final static String oltNniEthPortPmOltEthPortPmTxLateCollisions = "oltNniEthPortPmOltEthPortPmTxLateCollisions";
  public final static String oltNniEthPortPmOltEthPortPmRxPacketsTooLong = "oltNniEthPortPmOltEthPortPmRxPacketsTooLong";
  public final static String oltNniEthPortPmOltEthPortPmRxBufferOverflows = "oltNniEthPortPmOltEthPortPmRxBufferOverflows";
  public final static String oltNniEthPortPmOltEthPortPmTxBufferOverflows = "oltNniEthPortPmOltEthPortPmTxBufferOverflows";
  public final static String oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets = "oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets";
  public final static String oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets = "oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets";
  public final static String oltNniEthPortPmOltEthPortPmSQEs = "oltNniEthPortPmOltEthPortPmSQEs";
  /**
   * The constant name and its text both end in Transmissio. The getter, setter and init call all
   * use this same spelling, so any change to it must be made in every one of them and in the
   * registered property name together.
   */
  public final static String oltNniEthPortPmOltEthPortPmTxDeferredTransmissio = "oltNniEthPortPmOltEthPortPmTxDeferredTransmissio";
  public final static String oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError = "oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError";
  public final static String oltNniEthPortPmOltEthPortPmCarrierSenseError = "oltNniEthPortPmOltEthPortPmCarrierSenseError";
  public final static String oltNniEthPortPmOltEthPortPmRxAlignmentError = "oltNniEthPortPmOltEthPortPmRxAlignmentError";
  public final static String oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError = "oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError";
  /**
   * Last counter key, at column arc 36. It is also the last column queued by both read methods.
   */
  public final static String oltNniEthPortPmOltEthPortPmRxOctets = "oltNniEthPortPmOltEthPortPmRxOctets";

  /**
   * The proxy goes to the base class first, as Java requires of a super call, and only then does
   * init register the columns. Every getter and setter below can therefore find its property as
   * soon as the constructor returns.
   */
  public OltNniEthPortPmTable(ISnmpProxy aSnmpProxy) {
    super(aSnmpProxy);
    init();
  }

  /**
   * Registers all thirty-six columns in arc order, one initProperty call each, from slot at arc 1
   * and port at arc 2 to the octet counter at arc 36. The two index columns get the byte 2 and
   * every counter gets the byte 70, the same split as between the Integer index accessors and the
   * BigInteger counter accessors.
   */
  protected void init() {
    // Slot and port are the only columns passed 2 as the final argument. Both are also read back
    // through getIndex rather than getProperty.
    this.initProperty(oltNniEthPortPmSlotNo, new SnmpMibBeanProperty("oltNniEthPortPmSlotNo", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.1", (byte) 2));
    this.initProperty(oltNniEthPortPmPortNo, new SnmpMibBeanProperty("oltNniEthPortPmPortNo", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.2", (byte) 2));
    // From here on, each call passes 70 and raises the final arc by one. The arc of a counter is
    // always two more than its position among the thirty-four counters: RxTotalPackets is counter
    // 1 at arc 3, and RxOctets is counter 34 at arc 36.
    this.initProperty(oltNniEthPortPmOltEthPortPmRxTotalPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxTotalPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.3", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxUnicastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxUnicastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.4", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxMulticastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxMulticastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.5", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxBroadcastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxBroadcastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.6", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxDiscardedPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxDiscardedPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.7", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxTotalPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxTotalPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.8", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxUnicastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxUnicastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.9", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxMulticastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxMulticastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.10", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxBroadcastPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxBroadcastPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.11", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxDiscardedPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxDiscardedPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.12", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxUndersizePackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxUndersizePackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.13", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxFragments, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxFragments", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.14", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxJabbers, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxJabbers", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.15", (byte) 70));
    // The six size-band counters run from arc 16 to arc 21. The first band is the single size 64,
    // and the later bands are the ranges 65 to 127 up to 1024 to 1518.
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets64Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets64Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.16", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets65to127Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets65to127Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.17", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets128to255Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets128to255Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.18", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets256to511Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets256to511Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.19", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.20", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.21", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxFcsErrors, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxFcsErrors", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.22", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxExcessiveCollisions, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxExcessiveCollisions", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.23", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxLateCollisions, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxLateCollisions", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.24", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxPacketsTooLong, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxPacketsTooLong", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.25", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxBufferOverflows, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxBufferOverflows", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.26", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxBufferOverflows, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxBufferOverflows", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.27", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.28", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.29", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmSQEs, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmSQEs", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.30", (byte) 70));
    // Registers the key spelled Transmissio at arc 31. The property name matches the constant
    // exactly, so lookups by the constant find it.
    this.initProperty(oltNniEthPortPmOltEthPortPmTxDeferredTransmissio, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxDeferredTransmissio", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.31", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.32", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmCarrierSenseError, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmCarrierSenseError", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.33", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxAlignmentError, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxAlignmentError", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.34", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.35", (byte) 70));
    this.initProperty(oltNniEthPortPmOltEthPortPmRxOctets, new SnmpMibBeanProperty("oltNniEthPortPmOltEthPortPmRxOctets", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.2.1.36", (byte) 70));
  }

  /**
   * Reads index position 0 and casts it to Integer. A null there passes through the cast as null,
   * while a value of another type raises ClassCastException.
   */
  public  Integer getOltNniEthPortPmSlotNo() {
    return (Integer) getIndex(0);
  }

  /**
   * Stores the slot at index position 0, the same position the getter reads. This class applies no
   * range check.
   */
  public  void setOltNniEthPortPmSlotNo(Integer aOltNniEthPortPmSlotNo) {
    this.setIndex(0, aOltNniEthPortPmSlotNo);
  }

  /**
   * Index position 1 holds the port, the second of the two index columns. The cast has the same
   * null and type behaviour as the slot getter.
   */
  public  Integer getOltNniEthPortPmPortNo() {
    return (Integer) getIndex(1);
  }

  /**
   * Writes index position 1. retrieve and retrieveAll queue only the counter properties, never
   * these two index positions.
   */
  public  void setOltNniEthPortPmPortNo(Integer aOltNniEthPortPmPortNo) {
    this.setIndex(1, aOltNniEthPortPmPortNo);
  }

  /**
   * Looks the property up by its key and casts its value to BigInteger, which can hold counts
   * beyond the range of long. A null value is returned as null; any other non-BigInteger value
   * raises ClassCastException.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxTotalPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxTotalPackets).getValue();
  }

  /**
   * Replaces the held value without any check. Every counter setter below follows this same
   * pattern, differing only in the key it passes to getProperty.
   */
  public  void setOltNniEthPortPmOltEthPortPmRxTotalPackets(BigInteger aOltNniEthPortPmOltEthPortPmRxTotalPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxTotalPackets).setValue(aOltNniEthPortPmOltEthPortPmRxTotalPackets);
  }

  /**
   * Unicast receive count, counter 2 at arc 4. Together with multicast and broadcast it splits
   * receive traffic by address type, but nothing here checks that they add up to the total.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxUnicastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxUnicastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxUnicastPackets(BigInteger aOltNniEthPortPmOltEthPortPmRxUnicastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxUnicastPackets).setValue(aOltNniEthPortPmOltEthPortPmRxUnicastPackets);
  }

  /**
   * Multicast receive count, counter 3 at arc 5, read with the same cast rules as the receive
   * total.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxMulticastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxMulticastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxMulticastPackets(BigInteger aOltNniEthPortPmOltEthPortPmRxMulticastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxMulticastPackets).setValue(aOltNniEthPortPmOltEthPortPmRxMulticastPackets);
  }

  /**
   * Broadcast receive count at arc 6, the last of the three address-type receive counters.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxBroadcastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxBroadcastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxBroadcastPackets(BigInteger aOltNniEthPortPmOltEthPortPmRxBroadcastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxBroadcastPackets).setValue(aOltNniEthPortPmOltEthPortPmRxBroadcastPackets);
  }

  /**
   * Receive discards at arc 7, closing the receive group that begins with the total at arc 3.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxDiscardedPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxDiscardedPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxDiscardedPackets(BigInteger aOltNniEthPortPmOltEthPortPmRxDiscardedPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxDiscardedPackets).setValue(aOltNniEthPortPmOltEthPortPmRxDiscardedPackets);
  }

  /**
   * Transmit counters start at arc 8. They mirror the five receive counters at arcs 3 to 7 in the
   * same order: total, unicast, multicast, broadcast, discarded.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxTotalPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxTotalPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxTotalPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxTotalPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxTotalPackets).setValue(aOltNniEthPortPmOltEthPortPmTxTotalPackets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmTxUnicastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxUnicastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxUnicastPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxUnicastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxUnicastPackets).setValue(aOltNniEthPortPmOltEthPortPmTxUnicastPackets);
  }

  /**
   * Transmit multicast count at arc 10, two arcs after the transmit total, just as receive
   * multicast sits two arcs after the receive total.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxMulticastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxMulticastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxMulticastPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxMulticastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxMulticastPackets).setValue(aOltNniEthPortPmOltEthPortPmTxMulticastPackets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmTxBroadcastPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxBroadcastPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxBroadcastPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxBroadcastPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxBroadcastPackets).setValue(aOltNniEthPortPmOltEthPortPmTxBroadcastPackets);
  }

  /**
   * Transmit discards at arc 12, the last of the ten traffic-type counters that fill arcs 3 to 12.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxDiscardedPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxDiscardedPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxDiscardedPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxDiscardedPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxDiscardedPackets).setValue(aOltNniEthPortPmOltEthPortPmTxDiscardedPackets);
  }

  /**
   * From arc 13 the counters record error and frame-size categories rather than the traffic-type
   * split above. The accessors still follow the same get-and-cast pattern.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxUndersizePackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxUndersizePackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxUndersizePackets(BigInteger aOltNniEthPortPmOltEthPortPmRxUndersizePackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxUndersizePackets).setValue(aOltNniEthPortPmOltEthPortPmRxUndersizePackets);
  }

  /**
   * Fragments count at arc 14, between the undersize counter at arc 13 and the jabbers counter at
   * arc 15.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxFragments() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxFragments).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxFragments(BigInteger aOltNniEthPortPmOltEthPortPmRxFragments) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxFragments).setValue(aOltNniEthPortPmOltEthPortPmRxFragments);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmRxJabbers() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxJabbers).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxJabbers(BigInteger aOltNniEthPortPmOltEthPortPmRxJabbers) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxJabbers).setValue(aOltNniEthPortPmOltEthPortPmRxJabbers);
  }

  /**
   * Nothing in this class checks that the six size-band counts sum to RxTotalPackets. Each band
   * getter returns its own column unchanged.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets64Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets64Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets64Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets64Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets64Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets64Octets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets65to127Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets65to127Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets65to127Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets65to127Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets65to127Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets65to127Octets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets128to255Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets128to255Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets128to255Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets128to255Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets128to255Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets128to255Octets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets256to511Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets256to511Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets256to511Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets256to511Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets256to511Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets256to511Octets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets512to1023Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets512to1023Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets512to1023Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets512to1023Octets);
  }

  /**
   * Highest size band, at arc 21, the last of the six-band run that starts at arc 16.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets(BigInteger aOltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets).setValue(aOltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets);
  }

  /**
   * FCS error count at arc 22, the first of the counters that follow the size bands.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxFcsErrors() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxFcsErrors).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxFcsErrors(BigInteger aOltNniEthPortPmOltEthPortPmRxFcsErrors) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxFcsErrors).setValue(aOltNniEthPortPmOltEthPortPmRxFcsErrors);
  }

  /**
   * Excessive-collision count at arc 23. The collision counters are not adjacent: late collisions
   * follow at arc 24, and single- and multiple-collision packets come later at arcs 28 and 29.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxExcessiveCollisions() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxExcessiveCollisions).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxExcessiveCollisions(BigInteger aOltNniEthPortPmOltEthPortPmTxExcessiveCollisions) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxExcessiveCollisions).setValue(aOltNniEthPortPmOltEthPortPmTxExcessiveCollisions);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmTxLateCollisions() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxLateCollisions).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxLateCollisions(BigInteger aOltNniEthPortPmOltEthPortPmTxLateCollisions) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxLateCollisions).setValue(aOltNniEthPortPmOltEthPortPmTxLateCollisions);
  }

  /**
   * Too-long receive count at arc 25, placed between the transmit collision counters and the
   * buffer overflow pair.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxPacketsTooLong() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxPacketsTooLong).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxPacketsTooLong(BigInteger aOltNniEthPortPmOltEthPortPmRxPacketsTooLong) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxPacketsTooLong).setValue(aOltNniEthPortPmOltEthPortPmRxPacketsTooLong);
  }

  /**
   * Receive buffer overflows at arc 26, paired with transmit buffer overflows at arc 27.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxBufferOverflows() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxBufferOverflows).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxBufferOverflows(BigInteger aOltNniEthPortPmOltEthPortPmRxBufferOverflows) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxBufferOverflows).setValue(aOltNniEthPortPmOltEthPortPmRxBufferOverflows);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmTxBufferOverflows() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxBufferOverflows).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxBufferOverflows(BigInteger aOltNniEthPortPmOltEthPortPmTxBufferOverflows) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxBufferOverflows).setValue(aOltNniEthPortPmOltEthPortPmTxBufferOverflows);
  }

  /**
   * Single-collision packets at arc 28, followed by multiple-collision packets at arc 29.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxSingleCollisionPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxSingleCollisionPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxSingleCollisionPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets).setValue(aOltNniEthPortPmOltEthPortPmTxSingleCollisionPackets);
  }

  public  BigInteger getOltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets(BigInteger aOltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets).setValue(aOltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets);
  }

  /**
   * SQE count at arc 30. The key carries no Rx or Tx part, unlike most neighbouring counters.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmSQEs() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmSQEs).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmSQEs(BigInteger aOltNniEthPortPmOltEthPortPmSQEs) {
    this.getProperty(oltNniEthPortPmOltEthPortPmSQEs).setValue(aOltNniEthPortPmOltEthPortPmSQEs);
  }

  /**
   * The getter and setter keep the Transmissio spelling of their key, so they resolve the property
   * registered at arc 31.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxDeferredTransmissio() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxDeferredTransmissio).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxDeferredTransmissio(BigInteger aOltNniEthPortPmOltEthPortPmTxDeferredTransmissio) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxDeferredTransmissio).setValue(aOltNniEthPortPmOltEthPortPmTxDeferredTransmissio);
  }

  /**
   * Internal MAC transmit errors at arc 32. The matching receive-side counter sits three arcs
   * later, at 35.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmTxInternalMACTransmitError() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmTxInternalMACTransmitError(BigInteger aOltNniEthPortPmOltEthPortPmTxInternalMACTransmitError) {
    this.getProperty(oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError).setValue(aOltNniEthPortPmOltEthPortPmTxInternalMACTransmitError);
  }

  /**
   * Carrier sense errors at arc 33. Like SQEs, this key has no Rx or Tx part.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmCarrierSenseError() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmCarrierSenseError).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmCarrierSenseError(BigInteger aOltNniEthPortPmOltEthPortPmCarrierSenseError) {
    this.getProperty(oltNniEthPortPmOltEthPortPmCarrierSenseError).setValue(aOltNniEthPortPmOltEthPortPmCarrierSenseError);
  }

  /**
   * Receive alignment errors at arc 34, just before the internal MAC receive counter.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxAlignmentError() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxAlignmentError).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxAlignmentError(BigInteger aOltNniEthPortPmOltEthPortPmRxAlignmentError) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxAlignmentError).setValue(aOltNniEthPortPmOltEthPortPmRxAlignmentError);
  }

  /**
   * Internal MAC receive errors at arc 35, the last error counter before the octet total.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxInternalMACReceiveError() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError).getValue();
  }

  public  void setOltNniEthPortPmOltEthPortPmRxInternalMACReceiveError(BigInteger aOltNniEthPortPmOltEthPortPmRxInternalMACReceiveError) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError).setValue(aOltNniEthPortPmOltEthPortPmRxInternalMACReceiveError);
  }

  /**
   * The only octet counter in the table, at arc 36. Like the packet counters, it comes back as
   * BigInteger.
   */
  public  BigInteger getOltNniEthPortPmOltEthPortPmRxOctets() {
    return (BigInteger) this.getProperty(oltNniEthPortPmOltEthPortPmRxOctets).getValue();
  }

  /**
   * Last of the counter setters. It writes straight to the property with no conversion or check.
   */
  public  void setOltNniEthPortPmOltEthPortPmRxOctets(BigInteger aOltNniEthPortPmOltEthPortPmRxOctets) {
    this.getProperty(oltNniEthPortPmOltEthPortPmRxOctets).setValue(aOltNniEthPortPmOltEthPortPmRxOctets);
  }

  /**
   * Queues all thirty-four counter columns in the same order as init, then returns the boolean
   * from load. Slot and port are not queued; they remain as index positions 0 and 1.
   */
  public boolean retrieve() throws MibBeanException {
    // These calls follow arc order 3 to 36. Keeping them in the same order as retrieveAll lets the
    // two lists be compared line by line when a column is added.
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxTotalPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxUnicastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxMulticastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxBroadcastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxDiscardedPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxTotalPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxUnicastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxMulticastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxBroadcastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxDiscardedPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxUndersizePackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxFragments));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxJabbers));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets64Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets65to127Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets128to255Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets256to511Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxFcsErrors));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxExcessiveCollisions));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxLateCollisions));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPacketsTooLong));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxBufferOverflows));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxBufferOverflows));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmSQEs));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxDeferredTransmissio));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmCarrierSenseError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxAlignmentError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxOctets));
    // Whatever load returns, true or false, goes straight to the caller. A MibBeanException from
    // load or from any prepareRead call propagates, since nothing here catches it.
    return load();
  }

  /**
   * Builds the same read list as retrieve, call for call, but finishes with loadAll instead of
   * load. It returns the raw Vector from loadAll instead of a boolean.
   */
  public Vector retrieveAll() throws MibBeanException {
    // This list must stay identical to the one in retrieve. A counter queued in only one of them
    // would be filled by only that read method.
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxTotalPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxUnicastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxMulticastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxBroadcastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxDiscardedPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxTotalPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxUnicastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxMulticastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxBroadcastPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxDiscardedPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxUndersizePackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxFragments));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxJabbers));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets64Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets65to127Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets128to255Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets256to511Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets512to1023Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPackets1024to1518Octets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxFcsErrors));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxExcessiveCollisions));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxLateCollisions));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxPacketsTooLong));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxBufferOverflows));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxBufferOverflows));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxSingleCollisionPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxMultipleCollisionsPackets));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmSQEs));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxDeferredTransmissio));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmTxInternalMACTransmitError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmCarrierSenseError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxAlignmentError));
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxInternalMACReceiveError));
    // Last queued column, at arc 36, matching the end of init.
    prepareRead(super.getProperty(oltNniEthPortPmOltEthPortPmRxOctets));
    // The array passed to loadAll has two entries, both 1, the same count as the two index
    // positions the slot and port accessors use. Any MibBeanException propagates to the caller.
    return loadAll(new int[]{1,1});
  }

}
