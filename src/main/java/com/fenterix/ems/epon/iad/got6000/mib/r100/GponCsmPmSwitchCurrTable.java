/*
 * Maps one row of an SNMP performance-counter table onto a bean that extends SnmpMibBean. The
 * constructor calls init, which registers 35 named properties, each with an OID and a one-byte
 * type code, so every later accessor can look its value up by those same names. Two of the names,
 * the interface index and the interval type, are handled as index slots 0 and 1 instead of as
 * property values. retrieve and retrieveAll queue the other 33 properties with prepareRead, then
 * call load for a single row or loadAll for a Vector of rows.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Each instance holds one row: two index values plus 33 value properties. Adding a column means
 * adding a constant, an initProperty call, a getter and setter pair, and a prepareRead line in
 * both retrieve and retrieveAll. If any one of these is left out, that column is either never
 * fetched or cannot be reached by name.
 */
public class GponCsmPmSwitchCurrTable extends SnmpMibBean
{
   /**
    * These constants are the property keys passed to initProperty and getProperty, and each one is
    * also passed as the property's own name. Each string equals its constant's name, so a key that
    * is renamed or mistyped in one place will not match the key registered in init.
    */
   public static final String GponEthPortCfgIfIndex               = "GponEthPortCfgIfIndex";
   public static final String GponCsmPmSwitchCurrIntervalType     = "GponCsmPmSwitchCurrIntervalType";
   public static final String GponCsmPmSwitchCurrTimeElapsed      = "GponCsmPmSwitchCurrTimeElapsed";
   public static final String GponCsmPmSwitchCurrValidityTag      = "GponCsmPmSwitchCurrValidityTag";
   public static final String GponCsmPmSwitchCurrRxOctets         = "GponCsmPmSwitchCurrRxOctets";
   public static final String GponCsmPmSwitchCurrRxPkts           = "GponCsmPmSwitchCurrRxPkts";
   public static final String GponCsmPmSwitchCurrRxMcasts         = "GponCsmPmSwitchCurrRxMcasts";
   public static final String GponCsmPmSwitchCurrRxBcasts         = "GponCsmPmSwitchCurrRxBcasts";
   public static final String GponCsmPmSwitchCurrRxDiscards       = "GponCsmPmSwitchCurrRxDiscards";
   public static final String GponCsmPmSwitchCurrRxPause          = "GponCsmPmSwitchCurrRxPause";
   public static final String GponCsmPmSwitchCurrRxControls       = "GponCsmPmSwitchCurrRxControls";
   public static final String GponCsmPmSwitchCurrTxOctets         = "GponCsmPmSwitchCurrTxOctets";
   public static final String GponCsmPmSwitchCurrTxPkts           = "GponCsmPmSwitchCurrTxPkts";
   public static final String GponCsmPmSwitchCurrTxMcasts         = "GponCsmPmSwitchCurrTxMcasts";
   public static final String GponCsmPmSwitchCurrTxBcasts         = "GponCsmPmSwitchCurrTxBcasts";
   /**
    * The Csm prefix on this key and the next one is part of the registered name, so callers must
    * use these exact spellings. The OIDs for these keys continue the same column sequence as their
    * neighbours, ending in .15 and .16.
    */
   public static final String CsmGponCsmPmSwitchCurrTxPause       = "CsmGponCsmPmSwitchCurrTxPause";
   public static final String CsmGponCsmPmSwitchCurrTxControls    = "CsmGponCsmPmSwitchCurrTxControls";
   public static final String GponCsmPmSwitchCurrRxPks64Octets    = "GponCsmPmSwitchCurrRxPks64Octets";
   public static final String GponCsmPmSwitchCurrRxPks65to127Octets= "GponCsmPmSwitchCurrRxPks65to127Octets";
   /**
    * The spellings ending in ctets, here and in the related Rx and Tx size-bucket keys, are what
    * init registers and what the accessors look up. Correcting the spelling in only one place
    * would break the lookup.
    */
   public static final String GponCsmPmSwitchCurrRxPks128to255ctets= "GponCsmPmSwitchCurrRxPks128to255ctets";
   public static final String GponCsmPmSwitchCurrRxPks256to511ctets= "GponCsmPmSwitchCurrRxPks256to511ctets";
   public static final String GponCsmPmSwitchCurrRxPks512to1023ctets= "GponCsmPmSwitchCurrRxPks512to1023ctets";
   public static final String GponCsmPmSwitchCurrRxPks1024to1518ctets= "GponCsmPmSwitchCurrRxPks1024to1518ctets";
   public static final String GponCsmPmSwitchCurrRxPks1519to1522ctets= "GponCsmPmSwitchCurrRxPks1519to1522ctets";
   public static final String GponCsmPmSwitchCurrRxJumbos         = "GponCsmPmSwitchCurrRxJumbos";
   public static final String GponCsmPmSwitchCurrTxPks64Octets    = "GponCsmPmSwitchCurrTxPks64Octets";
   public static final String GponCsmPmSwitchCurrTxPks65to127Octets= "GponCsmPmSwitchCurrTxPks65to127Octets";
   public static final String GponCsmPmSwitchCurrTxPks128to255ctets= "GponCsmPmSwitchCurrTxPks128to255ctets";
   public static final String GponCsmPmSwitchCurrTxPks256to511ctets= "GponCsmPmSwitchCurrTxPks256to511ctets";
   public static final String GponCsmPmSwitchCurrTxPks512to1023ctets= "GponCsmPmSwitchCurrTxPks512to1023ctets";
   public static final String GponCsmPmSwitchCurrTxPks1024to1518ctets= "GponCsmPmSwitchCurrTxPks1024to1518ctets";
   public static final String GponCsmPmSwitchCurrTxPks1519to1522ctets= "GponCsmPmSwitchCurrTxPks1519to1522ctets";
   public static final String GponCsmPmSwitchCurrTxJumbos         = "GponCsmPmSwitchCurrTxJumbos";
   /**
    * LoadRx and LoadTx are the last two columns. Unlike the counters before them, they are
    * registered with type code 2 and read back as Integer.
    */
   public static final String GponCsmPmSwitchCurrLoadRx           = "GponCsmPmSwitchCurrLoadRx";
   public static final String GponCsmPmSwitchCurrLoadTx           = "GponCsmPmSwitchCurrLoadTx";

   /**
    * The proxy goes to SnmpMibBean, and init fills the property table straight away. An instance
    * is therefore usable as soon as it is constructed, without a separate setup call.
    */
   public GponCsmPmSwitchCurrTable(ISnmpProxy aSnmpProxy)
   {
      super(aSnmpProxy);
      // init must run after super(aSnmpProxy), because it calls initProperty on the base class.
      // Java requires the super call to come first, and every accessor below depends on the names
      // registered here.
      init();
   }

   /**
    * Registers all 35 properties in column order. The value columns share one OID prefix and
    * differ only in their final number, which runs from .1 for IntervalType to .34 for LoadTx. For
    * example, TimeElapsed ends in .2 and RxOctets in .4, so column n ends in .n.
    */
   protected void init()
   {
      // The interface index comes from a different OID prefix than the other columns, and it is
      // registered with type code 2. It is read and written through index slot 0, not through
      // getProperty.
      initProperty(GponEthPortCfgIfIndex, new SnmpMibBeanProperty(GponEthPortCfgIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.1", (byte)2));
      // IntervalType is column .1 of the counter table, but its accessors use index slot 1. It is
      // therefore never queued by prepareRead in retrieve or retrieveAll.
      initProperty(GponCsmPmSwitchCurrIntervalType, new SnmpMibBeanProperty(GponCsmPmSwitchCurrIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.1", (byte)2));
      // Type code 2 is used for TimeElapsed and ValidityTag. Their getters cast to Integer, and
      // properties registered with code 2 are the ones exposed as Integer throughout this class.
      initProperty(GponCsmPmSwitchCurrTimeElapsed, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTimeElapsed, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.2", (byte)2));
      initProperty(GponCsmPmSwitchCurrValidityTag, new SnmpMibBeanProperty(GponCsmPmSwitchCurrValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.3", (byte)2));
      // Type code 70 begins here and is used for all 29 counter columns from .4 through .32. Every
      // property registered with code 70 has a getter that casts to BigInteger.
      initProperty(GponCsmPmSwitchCurrRxOctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.4", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPkts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPkts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.5", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxMcasts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxMcasts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.6", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxBcasts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxBcasts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.7", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxDiscards, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxDiscards, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.8", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPause, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPause, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.9", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxControls, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxControls, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.10", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxOctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.11", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPkts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPkts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.12", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxMcasts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxMcasts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.13", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxBcasts, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxBcasts, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.14", (byte)70));
      initProperty(CsmGponCsmPmSwitchCurrTxPause, new SnmpMibBeanProperty(CsmGponCsmPmSwitchCurrTxPause, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.15", (byte)70));
      initProperty(CsmGponCsmPmSwitchCurrTxControls, new SnmpMibBeanProperty(CsmGponCsmPmSwitchCurrTxControls, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.16", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks64Octets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.17", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks65to127Octets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.18", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks128to255ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks128to255ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.19", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks256to511ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks256to511ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.20", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks512to1023ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks512to1023ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.21", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.22", (byte)70));
      initProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.23", (byte)70));
      // The Rx size-bucket counters run from column .17 to .24, ending with the jumbo count. The
      // Tx set that follows mirrors them in columns .25 to .32.
      initProperty(GponCsmPmSwitchCurrRxJumbos, new SnmpMibBeanProperty(GponCsmPmSwitchCurrRxJumbos, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.24", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks64Octets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.25", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks65to127Octets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.26", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks128to255ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks128to255ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.27", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks256to511ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks256to511ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.28", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks512to1023ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks512to1023ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.29", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.30", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.31", (byte)70));
      initProperty(GponCsmPmSwitchCurrTxJumbos, new SnmpMibBeanProperty(GponCsmPmSwitchCurrTxJumbos, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.32", (byte)70));
      // From here the type code goes back to 2 for the two load columns. If a code changes in this
      // file, the cast in the matching getter has to change with it.
      initProperty(GponCsmPmSwitchCurrLoadRx, new SnmpMibBeanProperty(GponCsmPmSwitchCurrLoadRx, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.33", (byte)2));
      initProperty(GponCsmPmSwitchCurrLoadTx, new SnmpMibBeanProperty(GponCsmPmSwitchCurrLoadTx, ".1.3.6.1.4.1.40476.1.3.20.1.5.2.2.1.1.34", (byte)2));

   }

   /**
    * Returns whatever is stored in index slot 0, cast to Integer. A null slot comes back as null.
    * A value of another type would throw ClassCastException at the cast.
    */
   public Integer getGponEthPortCfgIfIndex()
   {
      return (Integer)getIndex(0);
   }

   /**
    * Stores the interface index in slot 0. Together with slot 1 it addresses the row that is read,
    * since the index values are not themselves queued for reading.
    */
   public void setGponEthPortCfgIfIndex(Integer aUtsGponEthPortCfgIfIndex)
   {
      setIndex(0, aUtsGponEthPortCfgIfIndex);
   }

   /**
    * Index slot 1 holds the interval type. Its position follows the interface index, matching the
    * two-part row index this bean uses.
    */
   public Integer getGponCsmPmSwitchCurrIntervalType()
   {
      return (Integer)getIndex(1);
   }

   /**
    * Sets index slot 1. Changing it after a read points later reads at a different row but does
    * not clear the values already loaded.
    */
   public void setGponCsmPmSwitchCurrIntervalType(Integer aUtsGponCsmPmSwitchCurrIntervalType)
   {
      setIndex(1, aUtsGponCsmPmSwitchCurrIntervalType);
   }

   /**
    * Value getters fetch the registered property by its key and cast its value. Each getter's cast
    * must match the type code given in init, Integer for code 2 here.
    */
   public Integer getGponCsmPmSwitchCurrTimeElapsed()
   {
      return (Integer)getProperty(GponCsmPmSwitchCurrTimeElapsed).getValue();
   }

   /**
    * Setters write straight into the property object returned by getProperty. No range or null
    * check is made in this class, so any Integer, including null, is stored.
    */
   public void setGponCsmPmSwitchCurrTimeElapsed(Integer aUtsGponCsmPmSwitchCurrTimeElapsed)
   {
      getProperty(GponCsmPmSwitchCurrTimeElapsed).setValue(aUtsGponCsmPmSwitchCurrTimeElapsed);
   }

   public Integer getGponCsmPmSwitchCurrValidityTag()
   {
      return (Integer)getProperty(GponCsmPmSwitchCurrValidityTag).getValue();
   }

   public void setGponCsmPmSwitchCurrValidityTag(Integer aUtsGponCsmPmSwitchCurrValidityTag)
   {
      getProperty(GponCsmPmSwitchCurrValidityTag).setValue(aUtsGponCsmPmSwitchCurrValidityTag);
   }

   /**
    * This is the first BigInteger getter. Columns with type code 70 are exposed as BigInteger, so
    * values too large for a long are held without overflow.
    */
   public BigInteger getGponCsmPmSwitchCurrRxOctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxOctets).getValue();
   }

   /**
    * This stores a BigInteger as given. Whether a negative value is ever rejected depends on the
    * property's own handling, not on any check in this class.
    */
   public void setGponCsmPmSwitchCurrRxOctets(BigInteger aUtsGponCsmPmSwitchCurrRxOctets)
   {
      getProperty(GponCsmPmSwitchCurrRxOctets).setValue(aUtsGponCsmPmSwitchCurrRxOctets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPkts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPkts).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPkts(BigInteger aUtsGponCsmPmSwitchCurrRxPkts)
   {
      getProperty(GponCsmPmSwitchCurrRxPkts).setValue(aUtsGponCsmPmSwitchCurrRxPkts);
   }

   public BigInteger getGponCsmPmSwitchCurrRxMcasts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxMcasts).getValue();
   }

   public void setGponCsmPmSwitchCurrRxMcasts(BigInteger aUtsGponCsmPmSwitchCurrRxMcasts)
   {
      getProperty(GponCsmPmSwitchCurrRxMcasts).setValue(aUtsGponCsmPmSwitchCurrRxMcasts);
   }

   public BigInteger getGponCsmPmSwitchCurrRxBcasts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxBcasts).getValue();
   }

   public void setGponCsmPmSwitchCurrRxBcasts(BigInteger aUtsGponCsmPmSwitchCurrRxBcasts)
   {
      getProperty(GponCsmPmSwitchCurrRxBcasts).setValue(aUtsGponCsmPmSwitchCurrRxBcasts);
   }

   public BigInteger getGponCsmPmSwitchCurrRxDiscards()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxDiscards).getValue();
   }

   public void setGponCsmPmSwitchCurrRxDiscards(BigInteger aUtsGponCsmPmSwitchCurrRxDiscards)
   {
      getProperty(GponCsmPmSwitchCurrRxDiscards).setValue(aUtsGponCsmPmSwitchCurrRxDiscards);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPause()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPause).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPause(BigInteger aUtsGponCsmPmSwitchCurrRxPause)
   {
      getProperty(GponCsmPmSwitchCurrRxPause).setValue(aUtsGponCsmPmSwitchCurrRxPause);
   }

   public BigInteger getGponCsmPmSwitchCurrRxControls()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxControls).getValue();
   }

   public void setGponCsmPmSwitchCurrRxControls(BigInteger aUtsGponCsmPmSwitchCurrRxControls)
   {
      getProperty(GponCsmPmSwitchCurrRxControls).setValue(aUtsGponCsmPmSwitchCurrRxControls);
   }

   public BigInteger getGponCsmPmSwitchCurrTxOctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxOctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxOctets(BigInteger aUtsGponCsmPmSwitchCurrTxOctets)
   {
      getProperty(GponCsmPmSwitchCurrTxOctets).setValue(aUtsGponCsmPmSwitchCurrTxOctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPkts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPkts).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPkts(BigInteger aUtsGponCsmPmSwitchCurrTxPkts)
   {
      getProperty(GponCsmPmSwitchCurrTxPkts).setValue(aUtsGponCsmPmSwitchCurrTxPkts);
   }

   public BigInteger getGponCsmPmSwitchCurrTxMcasts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxMcasts).getValue();
   }

   public void setGponCsmPmSwitchCurrTxMcasts(BigInteger aUtsGponCsmPmSwitchCurrTxMcasts)
   {
      getProperty(GponCsmPmSwitchCurrTxMcasts).setValue(aUtsGponCsmPmSwitchCurrTxMcasts);
   }

   public BigInteger getGponCsmPmSwitchCurrTxBcasts()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxBcasts).getValue();
   }

   public void setGponCsmPmSwitchCurrTxBcasts(BigInteger aUtsGponCsmPmSwitchCurrTxBcasts)
   {
      getProperty(GponCsmPmSwitchCurrTxBcasts).setValue(aUtsGponCsmPmSwitchCurrTxBcasts);
   }

   /**
    * The accessor names keep the Csm prefix of the key they wrap. The property is registered as
    * column .15 with type code 70, the same as the other Tx counters.
    */
   public BigInteger getCsmGponCsmPmSwitchCurrTxPause()
   {
      return (BigInteger)getProperty(CsmGponCsmPmSwitchCurrTxPause).getValue();
   }

   public void setCsmGponCsmPmSwitchCurrTxPause(BigInteger aUtsCsmGponCsmPmSwitchCurrTxPause)
   {
      getProperty(CsmGponCsmPmSwitchCurrTxPause).setValue(aUtsCsmGponCsmPmSwitchCurrTxPause);
   }

   public BigInteger getCsmGponCsmPmSwitchCurrTxControls()
   {
      return (BigInteger)getProperty(CsmGponCsmPmSwitchCurrTxControls).getValue();
   }

   public void setCsmGponCsmPmSwitchCurrTxControls(BigInteger aUtsCsmGponCsmPmSwitchCurrTxControls)
   {
      getProperty(CsmGponCsmPmSwitchCurrTxControls).setValue(aUtsCsmGponCsmPmSwitchCurrTxControls);
   }

   /**
    * The size-bucket getters all follow one pattern. Each looks up its key, casts to BigInteger
    * and returns the value, which may be null if no value has been stored.
    */
   public BigInteger getGponCsmPmSwitchCurrRxPks64Octets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks64Octets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks64Octets(BigInteger aUtsGponCsmPmSwitchCurrRxPks64Octets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks64Octets).setValue(aUtsGponCsmPmSwitchCurrRxPks64Octets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks65to127Octets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks65to127Octets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks65to127Octets(BigInteger aUtsGponCsmPmSwitchCurrRxPks65to127Octets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks65to127Octets).setValue(aUtsGponCsmPmSwitchCurrRxPks65to127Octets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks128to255ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks128to255ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks128to255ctets(BigInteger aUtsGponCsmPmSwitchCurrRxPks128to255ctets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks128to255ctets).setValue(aUtsGponCsmPmSwitchCurrRxPks128to255ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks256to511ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks256to511ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks256to511ctets(BigInteger aUtsGponCsmPmSwitchCurrRxPks256to511ctets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks256to511ctets).setValue(aUtsGponCsmPmSwitchCurrRxPks256to511ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks512to1023ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks512to1023ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks512to1023ctets(BigInteger aUtsGponCsmPmSwitchCurrRxPks512to1023ctets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks512to1023ctets).setValue(aUtsGponCsmPmSwitchCurrRxPks512to1023ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks1024to1518ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks1024to1518ctets(BigInteger aUtsGponCsmPmSwitchCurrRxPks1024to1518ctets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets).setValue(aUtsGponCsmPmSwitchCurrRxPks1024to1518ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrRxPks1519to1522ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrRxPks1519to1522ctets(BigInteger aUtsGponCsmPmSwitchCurrRxPks1519to1522ctets)
   {
      getProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets).setValue(aUtsGponCsmPmSwitchCurrRxPks1519to1522ctets);
   }

   /**
    * Rx jumbo count, column .24. It is the last Rx bucket before the Tx bucket set, which starts
    * at column .25.
    */
   public BigInteger getGponCsmPmSwitchCurrRxJumbos()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrRxJumbos).getValue();
   }

   public void setGponCsmPmSwitchCurrRxJumbos(BigInteger aUtsGponCsmPmSwitchCurrRxJumbos)
   {
      getProperty(GponCsmPmSwitchCurrRxJumbos).setValue(aUtsGponCsmPmSwitchCurrRxJumbos);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks64Octets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks64Octets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks64Octets(BigInteger aUtsGponCsmPmSwitchCurrTxPks64Octets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks64Octets).setValue(aUtsGponCsmPmSwitchCurrTxPks64Octets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks65to127Octets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks65to127Octets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks65to127Octets(BigInteger aUtsGponCsmPmSwitchCurrTxPks65to127Octets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks65to127Octets).setValue(aUtsGponCsmPmSwitchCurrTxPks65to127Octets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks128to255ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks128to255ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks128to255ctets(BigInteger aUtsGponCsmPmSwitchCurrTxPks128to255ctets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks128to255ctets).setValue(aUtsGponCsmPmSwitchCurrTxPks128to255ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks256to511ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks256to511ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks256to511ctets(BigInteger aUtsGponCsmPmSwitchCurrTxPks256to511ctets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks256to511ctets).setValue(aUtsGponCsmPmSwitchCurrTxPks256to511ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks512to1023ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks512to1023ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks512to1023ctets(BigInteger aUtsGponCsmPmSwitchCurrTxPks512to1023ctets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks512to1023ctets).setValue(aUtsGponCsmPmSwitchCurrTxPks512to1023ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks1024to1518ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks1024to1518ctets(BigInteger aUtsGponCsmPmSwitchCurrTxPks1024to1518ctets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets).setValue(aUtsGponCsmPmSwitchCurrTxPks1024to1518ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxPks1519to1522ctets()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets).getValue();
   }

   public void setGponCsmPmSwitchCurrTxPks1519to1522ctets(BigInteger aUtsGponCsmPmSwitchCurrTxPks1519to1522ctets)
   {
      getProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets).setValue(aUtsGponCsmPmSwitchCurrTxPks1519to1522ctets);
   }

   public BigInteger getGponCsmPmSwitchCurrTxJumbos()
   {
      return (BigInteger)getProperty(GponCsmPmSwitchCurrTxJumbos).getValue();
   }

   public void setGponCsmPmSwitchCurrTxJumbos(BigInteger aUtsGponCsmPmSwitchCurrTxJumbos)
   {
      getProperty(GponCsmPmSwitchCurrTxJumbos).setValue(aUtsGponCsmPmSwitchCurrTxJumbos);
   }

   /**
    * Returns LoadRx as an Integer, matching its type code of 2. Casting it to BigInteger, as the
    * counter getters do, would fail at runtime.
    */
   public Integer getGponCsmPmSwitchCurrLoadRx()
   {
      return (Integer)getProperty(GponCsmPmSwitchCurrLoadRx).getValue();
   }

   public void setGponCsmPmSwitchCurrLoadRx(Integer aUtsGponCsmPmSwitchCurrLoadRx)
   {
      getProperty(GponCsmPmSwitchCurrLoadRx).setValue(aUtsGponCsmPmSwitchCurrLoadRx);
   }

   public Integer getGponCsmPmSwitchCurrLoadTx()
   {
      return (Integer)getProperty(GponCsmPmSwitchCurrLoadTx).getValue();
   }

   public void setGponCsmPmSwitchCurrLoadTx(Integer aUtsGponCsmPmSwitchCurrLoadTx)
   {
      getProperty(GponCsmPmSwitchCurrLoadTx).setValue(aUtsGponCsmPmSwitchCurrLoadTx);
   }

   /**
    * Reads one row. Each of the 33 value properties is passed to prepareRead, and then load
    * decides the boolean result. The two index slots are left out, so the row is addressed by
    * whatever setIndex last stored.
    */
   public boolean retrieve() throws MibBeanException
   {
      // The list uses super.getProperty. This class does not override getProperty, so this call
      // reaches the same method as the accessors, and the two styles return the same property
      // objects.
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTimeElapsed));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrValidityTag));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxOctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPkts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxMcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxBcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxDiscards));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPause));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxControls));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxOctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPkts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxMcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxBcasts));
      prepareRead(super.getProperty(CsmGponCsmPmSwitchCurrTxPause));
      prepareRead(super.getProperty(CsmGponCsmPmSwitchCurrTxControls));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks64Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks65to127Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks128to255ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks256to511ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks512to1023ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxJumbos));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks64Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks65to127Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks128to255ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks256to511ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks512to1023ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxJumbos));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrLoadRx));
      // The count here is 35 registered keys minus the 2 index keys, which gives 33 prepareRead
      // calls. Any new value column needs a line in this list and in the matching list in
      // retrieveAll.
      prepareRead(super.getProperty(GponCsmPmSwitchCurrLoadTx));

      // The result of load is returned unchanged. Any MibBeanException it throws passes through to
      // the caller, as declared on the method.
      return load();
   }

   /**
    * Reads many rows. It queues the same 33 value properties in the same order as retrieve, then
    * returns the Vector that loadAll builds.
    */
   public Vector retrieveAll() throws MibBeanException
   {
      // This list has to stay identical to the one in retrieve. If a property is added to only one
      // of them, single-row and multi-row reads will return different sets of columns.
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTimeElapsed));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrValidityTag));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxOctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPkts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxMcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxBcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxDiscards));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPause));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxControls));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxOctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPkts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxMcasts));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxBcasts));
      prepareRead(super.getProperty(CsmGponCsmPmSwitchCurrTxPause));
      prepareRead(super.getProperty(CsmGponCsmPmSwitchCurrTxControls));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks64Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks65to127Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks128to255ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks256to511ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks512to1023ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks1024to1518ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxPks1519to1522ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrRxJumbos));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks64Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks65to127Octets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks128to255ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks256to511ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks512to1023ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks1024to1518ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxPks1519to1522ctets));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrTxJumbos));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrLoadRx));
      prepareRead(super.getProperty(GponCsmPmSwitchCurrLoadTx));
      // loadAll receives a new two-element array, {1,1}, on every call. The Vector it returns is
      // passed back without being checked or copied, and any MibBeanException propagates to the
      // caller.
      return loadAll(new int[]{1,1});
   }
}
