/*
 * Maps one row of a SIP user configuration table to a bean that is read and written over SNMP
 * through the proxy given to the constructor. init registers one SnmpMibBeanProperty per column
 * under a string key, pairing the key with an OID and a type byte. The typed accessors then read
 * or write those properties by key, except the first four columns, which are reached by index
 * position 0 to 3. retrieve, retrieveAll, modify, add and delete each queue a set of properties
 * with prepareRead or prepareSave and then hand off to the inherited load, loadAll or save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Each instance holds the values of a single row. The public String constants serve both as lookup
 * keys for getProperty and as the names stored inside each SnmpMibBeanProperty.
 */
public class GponOntSipUserCfgTable extends SnmpMibBean {

   // constants
   public static final String GponOntUniCfgSlotNo = "GponOntUniCfgSlotNo";
   /**
    * This key and its three neighbours name the index columns; their accessors go through getIndex
    * and setIndex by position rather than through getProperty, and none of the read or save
    * methods ever queues them.
    */
   public static final String GponOntUniCfgPortNo = "GponOntUniCfgPortNo";
   public static final String GponOntUniCfgLogicalPortNo = "GponOntUniCfgLogicalPortNo";
   public static final String GponOntUniCfgPhysicalPortNo = "GponOntUniCfgPhysicalPortNo";
   /**
    * Keys from here down name data columns, and each string equals its constant's name, so a new
    * column needs a constant, an initProperty call, accessors and an entry in all four queuing
    * methods.
    */
   public static final String GponOntSipUserAccount = "GponOntSipUserAccount";
   public static final String GponOntSipUserDisplayName = "GponOntSipUserDisplayName";
   public static final String GponOntSipAuthScheme = "GponOntSipAuthScheme";
   public static final String GponOntSipUserName = "GponOntSipUserName";
   public static final String GponOntSipUserPassword = "GponOntSipUserPassword";
   public static final String GponOntSipUserRealm = "GponOntSipUserRealm";
   public static final String GponOntSipVoicemailServer = "GponOntSipVoicemailServer";
   public static final String GponOntSipVoicemailExpirationTime = "GponOntSipVoicemailExpirationTime";
   public static final String GponOntSipAgentProfileId = "GponOntSipAgentProfileId";
   public static final String GponOntSipDialplanProfileId = "GponOntSipDialplanProfileId";
   public static final String GponOntSipASProfileId = "GponOntSipASProfileId";
   public static final String GponOntSipAccessCodeProfileId = "GponOntSipAccessCodeProfileId";
   public static final String GponOntSipReleaseTimer = "GponOntSipReleaseTimer";
   public static final String GponOntSipRohTimer = "GponOntSipRohTimer";


   /**
    * The properties are registered right after the superclass receives the proxy, so every getter,
    * setter and read or save method can find its property by key as soon as construction returns.
    */
   public GponOntSipUserCfgTable(final ISnmpProxy aSnmpProxy) {
      super(aSnmpProxy);
      init();
   }

   @Override
   protected void init() {
      // The byte after each OID matches the Java type its accessor casts to: 2 goes with Integer,
      // 4 with String and 66 with Long. When adding or changing a column, keep the byte and the
      // accessor's cast in step.
      initProperty(
         GponOntUniCfgSlotNo,
         new SnmpMibBeanProperty(
            GponOntUniCfgSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.1",
            (byte) 2));
         initProperty(
            GponOntUniCfgPortNo,
            new SnmpMibBeanProperty(
               GponOntUniCfgPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.2",
               (byte) 2));
         initProperty(
            GponOntUniCfgLogicalPortNo,
            new SnmpMibBeanProperty(
               GponOntUniCfgLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.3",
               (byte) 2));
         initProperty(
            GponOntUniCfgPhysicalPortNo,
            new SnmpMibBeanProperty(
               GponOntUniCfgPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.1.1.1.4",
               (byte) 2));
         // Data columns sit under a different OID branch from the four index columns above. Their
         // last arc runs from 1 to 14 in the same order as the keys, and rowStatus takes 15.
         initProperty(
            GponOntSipUserAccount,
            new SnmpMibBeanProperty(
               GponOntSipUserAccount, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.1",
               (byte) 4));
         initProperty(
            GponOntSipUserDisplayName,
            new SnmpMibBeanProperty(
               GponOntSipUserDisplayName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.2",
               (byte) 4));
         initProperty(
            GponOntSipAuthScheme,
            new SnmpMibBeanProperty(
               GponOntSipAuthScheme, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.3",
               (byte) 2));
         initProperty(
            GponOntSipUserName,
            new SnmpMibBeanProperty(
               GponOntSipUserName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.4",
               (byte) 4));
         initProperty(
            GponOntSipUserPassword,
            new SnmpMibBeanProperty(
               GponOntSipUserPassword, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.5",
               (byte) 4));
         initProperty(
            GponOntSipUserRealm,
            new SnmpMibBeanProperty(
               GponOntSipUserRealm, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.6",
               (byte) 4));
         initProperty(
            GponOntSipVoicemailServer,
            new SnmpMibBeanProperty(
               GponOntSipVoicemailServer, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.7",
               (byte) 4));
         // Every column from this one through the Roh timer is typed 66 and exposed through Long
         // getters and setters.
         initProperty(
            GponOntSipVoicemailExpirationTime,
            new SnmpMibBeanProperty(
               GponOntSipVoicemailExpirationTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.8",
               (byte) 66));
         initProperty(
            GponOntSipAgentProfileId,
            new SnmpMibBeanProperty(
               GponOntSipAgentProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.9",
               (byte) 66));
         initProperty(
            GponOntSipDialplanProfileId,
            new SnmpMibBeanProperty(
               GponOntSipDialplanProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.10",
               (byte) 66));
         initProperty(
            GponOntSipASProfileId,
            new SnmpMibBeanProperty(
               GponOntSipASProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.11",
               (byte) 66));
         initProperty(
            GponOntSipAccessCodeProfileId,
            new SnmpMibBeanProperty(
               GponOntSipAccessCodeProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.12",
               (byte) 66));
         initProperty(
            GponOntSipReleaseTimer,
            new SnmpMibBeanProperty(
               GponOntSipReleaseTimer, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.13",
               (byte) 66));
         initProperty(
            GponOntSipRohTimer,
            new SnmpMibBeanProperty(
               GponOntSipRohTimer, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.14",
               (byte) 66));
         // rowStatus is registered under a literal key that has no public constant or accessor.
         // add and delete set it through the inherited setRowStatus and then queue it with
         // getProperty("rowStatus"), so the literal must stay identical in init, add and delete.
         initProperty(
            "rowStatus",
            new SnmpMibBeanProperty(
               "rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.1.1.15",
               (byte) 2));
   }

   // basic methods

   public Integer getGponOntUniCfgSlotNo() {
         // The cast assumes that whatever setIndex stored at position 0 is an Integer; any other
         // type fails here with ClassCastException.
         return (Integer) getIndex(0);
   }

   /**
    * Each index setter writes the same position (0 to 3) that its matching getter reads, so slot,
    * port, logical port and physical port must keep positions 0, 1, 2 and 3 respectively.
    */
   public void setGponOntUniCfgSlotNo(final Integer aUtsGponOntUniCfgSlotNo) {
      setIndex( 0, aUtsGponOntUniCfgSlotNo);
   }

   public Integer getGponOntUniCfgPortNo() {
         return (Integer) getIndex(1);
   }

   public void setGponOntUniCfgPortNo(final Integer aUtsGponOntUniCfgPortNo) {
      setIndex( 1, aUtsGponOntUniCfgPortNo);
   }

   public Integer getGponOntUniCfgLogicalPortNo() {
         return (Integer) getIndex(2);
   }

   public void setGponOntUniCfgLogicalPortNo(final Integer aUtsGponOntUniCfgLogicalPortNo) {
      setIndex( 2, aUtsGponOntUniCfgLogicalPortNo);
   }

   public Integer getGponOntUniCfgPhysicalPortNo() {
         return (Integer) getIndex(3);
   }

   public void setGponOntUniCfgPhysicalPortNo(final Integer aUtsGponOntUniCfgPhysicalPortNo) {
      setIndex( 3, aUtsGponOntUniCfgPhysicalPortNo);
   }

   public String getGponOntSipUserAccount() {
      // Strips surrounding whitespace before returning. Only the voicemail server getter does the
      // same; the other String getters return the raw value. Because trim runs on the cast result,
      // the stored value must be non-null here.
      return ((String) getProperty(GponOntSipUserAccount).getValue()).trim();
   }

   public void setGponOntSipUserAccount(final String aUtsGponOntSipUserAccount) {
         // Stores the string as given, without trimming, so a value read back through the getter
         // can differ from the one set here by its surrounding whitespace.
         getProperty(GponOntSipUserAccount).setValue(aUtsGponOntSipUserAccount);
   }

   public String getGponOntSipUserDisplayName() {
         return (String) getProperty(GponOntSipUserDisplayName).getValue();
   }

   public void setGponOntSipUserDisplayName(final String aUtsGponOntSipUserDisplayName) {
         getProperty(GponOntSipUserDisplayName).setValue(aUtsGponOntSipUserDisplayName);
   }

   public Integer getGponOntSipAuthScheme() {
         // Unlike the string columns around it, the auth scheme is registered with type 2 and so
         // is read and written as an Integer.
         return (Integer) getProperty(GponOntSipAuthScheme).getValue();
   }

   public void setGponOntSipAuthScheme(final Integer aUtsGponOntSipAuthScheme) {
         getProperty(GponOntSipAuthScheme).setValue(aUtsGponOntSipAuthScheme);
   }

   public String getGponOntSipUserName() {
         return (String) getProperty(GponOntSipUserName).getValue();
   }

   public void setGponOntSipUserName(final String aUtsGponOntSipUserName) {
         getProperty(GponOntSipUserName).setValue(aUtsGponOntSipUserName);
   }

   public String getGponOntSipUserPassword() {
         // Returns the stored value exactly as loaded or set, with no trimming.
         return (String) getProperty(GponOntSipUserPassword).getValue();
   }

   public void setGponOntSipUserPassword(final String aUtsGponOntSipUserPassword) {
         getProperty(GponOntSipUserPassword).setValue(aUtsGponOntSipUserPassword);
   }

   public String getGponOntSipUserRealm() {
         return (String) getProperty(GponOntSipUserRealm).getValue();
   }

   public void setGponOntSipUserRealm(final String aUtsGponOntSipUserRealm) {
         getProperty(GponOntSipUserRealm).setValue(aUtsGponOntSipUserRealm);
   }

   public String getGponOntSipVoicemailServer() {
         // Trimmed like the user account; a null stored value would raise NullPointerException at
         // trim rather than return null.
         return ((String) getProperty(GponOntSipVoicemailServer).getValue()).trim();
   }

   public void setGponOntSipVoicemailServer(final String aUtsGponOntSipVoicemailServer) {
         getProperty(GponOntSipVoicemailServer).setValue(aUtsGponOntSipVoicemailServer);
   }

   public Long getGponOntSipVoicemailExpirationTime() {
         // The Long getters from here down cast the stored value directly, so a value held as
         // Integer would throw ClassCastException instead of being widened.
         return (Long) getProperty(GponOntSipVoicemailExpirationTime).getValue();
   }

   public void setGponOntSipVoicemailExpirationTime(final Long aUtsGponOntSipVoicemailExpirationTime) {
         // The setters take Long to match the 66 type byte; passing a boxed value of any other
         // numeric type is rejected by the compiler, not converted.
         getProperty(GponOntSipVoicemailExpirationTime).setValue(aUtsGponOntSipVoicemailExpirationTime);
   }

   public Long getGponOntSipAgentProfileId() {
         return (Long) getProperty(GponOntSipAgentProfileId).getValue();
   }

   public void setGponOntSipAgentProfileId(final Long aUtsGponOntSipAgentProfileId) {
         getProperty(GponOntSipAgentProfileId).setValue(aUtsGponOntSipAgentProfileId);
   }

   public Long getGponOntSipDialplanProfileId() {
         return (Long) getProperty(GponOntSipDialplanProfileId).getValue();
   }

   public void setGponOntSipDialplanProfileId(final Long aUtsGponOntSipDialplanProfileId) {
         getProperty(GponOntSipDialplanProfileId).setValue(aUtsGponOntSipDialplanProfileId);
   }

   public Long getGponOntSipASProfileId() {
         return (Long) getProperty(GponOntSipASProfileId).getValue();
   }

   public void setGponOntSipASProfileId(final Long aUtsGponOntSipASProfileId) {
         getProperty(GponOntSipASProfileId).setValue(aUtsGponOntSipASProfileId);
   }

   public Long getGponOntSipAccessCodeProfileId() {
         return (Long) getProperty(GponOntSipAccessCodeProfileId).getValue();
   }

   public void setGponOntSipAccessCodeProfileId(final Long aUtsGponOntSipAccessCodeProfileId) {
         getProperty(GponOntSipAccessCodeProfileId).setValue(aUtsGponOntSipAccessCodeProfileId);
   }

   public Long getGponOntSipReleaseTimer() {
         return (Long) getProperty(GponOntSipReleaseTimer).getValue();
   }

   public void setGponOntSipReleaseTimer(final Long aUtsGponOntSipReleaseTimer) {
         getProperty(GponOntSipReleaseTimer).setValue(aUtsGponOntSipReleaseTimer);
   }

   public Long getGponOntSipRohTimer() {
         return (Long) getProperty(GponOntSipRohTimer).getValue();
   }

   public void setGponOntSipRohTimer(final Long aUtsGponOntSipRohTimer) {
         getProperty(GponOntSipRohTimer).setValue(aUtsGponOntSipRohTimer);
   }


   @Override
   public boolean retrieve() throws MibBeanException {
      // All fourteen data columns are queued for reading, while the index columns and rowStatus
      // are left out. load then performs the read and its boolean result is returned unchanged.
      prepareRead(super.getProperty(GponOntSipUserAccount));
      prepareRead(super.getProperty(GponOntSipUserDisplayName));
      prepareRead(super.getProperty(GponOntSipAuthScheme));
      prepareRead(super.getProperty(GponOntSipUserName));
      prepareRead(super.getProperty(GponOntSipUserPassword));
      prepareRead(super.getProperty(GponOntSipUserRealm));
      prepareRead(super.getProperty(GponOntSipVoicemailServer));
      prepareRead(super.getProperty(GponOntSipVoicemailExpirationTime));
      prepareRead(super.getProperty(GponOntSipAgentProfileId));
      prepareRead(super.getProperty(GponOntSipDialplanProfileId));
      prepareRead(super.getProperty(GponOntSipASProfileId));
      prepareRead(super.getProperty(GponOntSipAccessCodeProfileId));
      prepareRead(super.getProperty(GponOntSipReleaseTimer));
      prepareRead(super.getProperty(GponOntSipRohTimer));
      return load();
   }

   @Override
   public Vector retrieveAll() throws MibBeanException {
      // Queues exactly the same fourteen columns as retrieve, so the two lists must be changed
      // together or single-row and multi-row reads will disagree.
      prepareRead(super.getProperty(GponOntSipUserAccount));
      prepareRead(super.getProperty(GponOntSipUserDisplayName));
      prepareRead(super.getProperty(GponOntSipAuthScheme));
      prepareRead(super.getProperty(GponOntSipUserName));
      prepareRead(super.getProperty(GponOntSipUserPassword));
      prepareRead(super.getProperty(GponOntSipUserRealm));
      prepareRead(super.getProperty(GponOntSipVoicemailServer));
      prepareRead(super.getProperty(GponOntSipVoicemailExpirationTime));
      prepareRead(super.getProperty(GponOntSipAgentProfileId));
      prepareRead(super.getProperty(GponOntSipDialplanProfileId));
      prepareRead(super.getProperty(GponOntSipASProfileId));
      prepareRead(super.getProperty(GponOntSipAccessCodeProfileId));
      prepareRead(super.getProperty(GponOntSipReleaseTimer));
      prepareRead(super.getProperty(GponOntSipRohTimer));
      // one entry per table index (slot, port, logical port, physical port)
      return loadAll(new int[] {1,1,1,1});
   }

   @Override
   public boolean modify() throws MibBeanException {
      // Queues the same fourteen data columns for writing but never rowStatus, which is what
      // separates this method from add.
      prepareSave(getProperty(GponOntSipUserAccount));
      prepareSave(getProperty(GponOntSipUserDisplayName));
      prepareSave(getProperty(GponOntSipAuthScheme));
      prepareSave(getProperty(GponOntSipUserName));
      prepareSave(getProperty(GponOntSipUserPassword));
      prepareSave(getProperty(GponOntSipUserRealm));
      prepareSave(getProperty(GponOntSipVoicemailServer));
      prepareSave(getProperty(GponOntSipVoicemailExpirationTime));
      prepareSave(getProperty(GponOntSipAgentProfileId));
      prepareSave(getProperty(GponOntSipDialplanProfileId));
      prepareSave(getProperty(GponOntSipASProfileId));
      prepareSave(getProperty(GponOntSipAccessCodeProfileId));
      prepareSave(getProperty(GponOntSipReleaseTimer));
      prepareSave(getProperty(GponOntSipRohTimer));
      // Returns save's boolean result directly; a MibBeanException from save reaches the caller
      // unchanged.
      return save();
   }

   @Override
   public boolean add() throws MibBeanException {
      // Queues the same columns as modify ahead of the row-status value, so the column values and
      // the row-status request are all handled by the single save call at the end.
      prepareSave(getProperty(GponOntSipUserAccount));
      prepareSave(getProperty(GponOntSipUserDisplayName));
      prepareSave(getProperty(GponOntSipAuthScheme));
      prepareSave(getProperty(GponOntSipUserName));
      prepareSave(getProperty(GponOntSipUserPassword));
      prepareSave(getProperty(GponOntSipUserRealm));
      prepareSave(getProperty(GponOntSipVoicemailServer));
      prepareSave(getProperty(GponOntSipVoicemailExpirationTime));
      prepareSave(getProperty(GponOntSipAgentProfileId));
      prepareSave(getProperty(GponOntSipDialplanProfileId));
      prepareSave(getProperty(GponOntSipASProfileId));
      prepareSave(getProperty(GponOntSipAccessCodeProfileId));
      prepareSave(getProperty(GponOntSipReleaseTimer));
      prepareSave(getProperty(GponOntSipRohTimer));
      // RowStatus createAndGo
      super.setRowStatus(new Integer(4));
      // setRowStatus runs just before this line so that the rowStatus property already carries 4
      // by the time save is called.
      prepareSave(getProperty("rowStatus"));
      return save();
   }

   @Override
   public boolean delete() throws MibBeanException {
      // RowStatus destroy
      super.setRowStatus(new Integer(6));
      // Only rowStatus is queued, so none of the data column values held in the bean take part in
      // the delete.
      prepareSave(getProperty("rowStatus"));
      // As in the other save paths, the boolean from save is passed straight back and exceptions
      // are not caught here.
      return save();
   }

}
