/*
 * Maps one row of the ONT VoIP media profile table onto an SnmpMibBean, with the profile index as
 * its single index in slot 0. init registers the name, fax mode, four codec groups, out-of-band
 * DTMF, the two profile references and rowStatus, each with its OID and a type code; the typed
 * getters and setters then read and write those property values. retrieve and retrieveAll queue
 * every column except rowStatus and load one row or all rows. modify queues the same columns for
 * one save, add also sends rowStatus 4, and delete sends only rowStatus 6. Set the index before
 * any call that acts on one row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONT VoIP media profile table (media group 1.3.3.5 of the ONT VoIP tree, before the RTP profiles 1.3.3.5.3): codecs, packet periods and silence suppression of the four codec choices, fax mode, out-of-band DTMF, and the voice control and RTP profiles it uses (Unsigned32, 0xFFFFFFFF none). Index: the profile index; RowStatus in the column after the last.
*/
public class GponOntMediaProfileTable extends SnmpMibBean {
	/*Columns*/
	public static final String gponOntMediaProfileName = "gponOntMediaProfileName";
	/**
	 * Each column-name constant is also a property key: init registers the property under the
	 * constant and every accessor looks it up by the same string, so a rename must cover both
	 * places.
	 */
	public static final String gponOntFaxMode = "gponOntFaxMode";
	/**
	 * Codec, packet period and silence suppression repeat as four groups of three, one group per
	 * codec choice, registered at columns 4 to 6, 7 to 9, 10 to 12 and 13 to 15.
	 */
	public static final String gponOntCodec1 = "gponOntCodec1";
	public static final String gponOntPacketPeriod1 = "gponOntPacketPeriod1";
	public static final String gponOntSilenceSuppression1 = "gponOntSilenceSuppression1";
	public static final String gponOntCodec2 = "gponOntCodec2";
	public static final String gponOntPacketPeriod2 = "gponOntPacketPeriod2";
	public static final String gponOntSilenceSuppression2 = "gponOntSilenceSuppression2";
	public static final String gponOntCodec3 = "gponOntCodec3";
	public static final String gponOntPacketPeriod3 = "gponOntPacketPeriod3";
	public static final String gponOntSilenceSuppression3 = "gponOntSilenceSuppression3";
	public static final String gponOntCodec4 = "gponOntCodec4";
	public static final String gponOntPacketPeriod4 = "gponOntPacketPeriod4";
	public static final String gponOntSilenceSuppression4 = "gponOntSilenceSuppression4";
	/**
	 * Out-of-band DTMF follows at column 16, after the last codec group.
	 */
	public static final String gponOntOobDtmf = "gponOntOobDtmf";
	/**
	 * Both profile references hold Unsigned32 values, so their accessors are typed Long, since an
	 * int tops out at 2147483647.
	 */
	public static final String gponOntVoiceControlProfileId = "gponOntVoiceControlProfileId";
	public static final String gponOntVoiceRtpProfileId = "gponOntVoiceRtpProfileId";

	public GponOntMediaProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// init runs here so that all eighteen properties exist before any accessor, read or write
		// calls getProperty.
		init();
	}

	protected void init() {
		// The name, at column 2, uses type code 4 and is read back as a String. Each later column
		// number is one more than the one before, up to rowStatus at 19.
		initProperty(gponOntMediaProfileName, new SnmpMibBeanProperty(gponOntMediaProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.2", (byte)4));
		// Type code 2 marks the integer columns, matching the Integer casts in their getters.
		initProperty(gponOntFaxMode, new SnmpMibBeanProperty(gponOntFaxMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.3", (byte)2));
		initProperty(gponOntCodec1, new SnmpMibBeanProperty(gponOntCodec1, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.4", (byte)2));
		initProperty(gponOntPacketPeriod1, new SnmpMibBeanProperty(gponOntPacketPeriod1, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.5", (byte)2));
		initProperty(gponOntSilenceSuppression1, new SnmpMibBeanProperty(gponOntSilenceSuppression1, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.6", (byte)2));
		initProperty(gponOntCodec2, new SnmpMibBeanProperty(gponOntCodec2, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.7", (byte)2));
		initProperty(gponOntPacketPeriod2, new SnmpMibBeanProperty(gponOntPacketPeriod2, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.8", (byte)2));
		initProperty(gponOntSilenceSuppression2, new SnmpMibBeanProperty(gponOntSilenceSuppression2, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.9", (byte)2));
		initProperty(gponOntCodec3, new SnmpMibBeanProperty(gponOntCodec3, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.10", (byte)2));
		initProperty(gponOntPacketPeriod3, new SnmpMibBeanProperty(gponOntPacketPeriod3, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.11", (byte)2));
		initProperty(gponOntSilenceSuppression3, new SnmpMibBeanProperty(gponOntSilenceSuppression3, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.12", (byte)2));
		initProperty(gponOntCodec4, new SnmpMibBeanProperty(gponOntCodec4, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.13", (byte)2));
		initProperty(gponOntPacketPeriod4, new SnmpMibBeanProperty(gponOntPacketPeriod4, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.14", (byte)2));
		initProperty(gponOntSilenceSuppression4, new SnmpMibBeanProperty(gponOntSilenceSuppression4, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.15", (byte)2));
		initProperty(gponOntOobDtmf, new SnmpMibBeanProperty(gponOntOobDtmf, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.16", (byte)2));
		// Type code 0x42 marks both profile references, matching their Long getters.
		initProperty(gponOntVoiceControlProfileId, new SnmpMibBeanProperty(gponOntVoiceControlProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.17", (byte)0x42));
		initProperty(gponOntVoiceRtpProfileId, new SnmpMibBeanProperty(gponOntVoiceRtpProfileId, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.18", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.1.1.19", (byte)2));
	}

	/*Index(0)*/
	public Integer getGponOntMediaProfileIndex() {
		// Slot 0 is the only index, which matches the one-entry array that retrieveAll passes to
		// loadAll.
		return (Integer) this.getIndex(0);
	}

	public void setGponOntMediaProfileIndex(Integer aGponOntMediaProfileIndex) {
		// Set this before retrieve, modify, add or delete, because they act on the row whose index
		// is in slot 0.
		this.setIndex(0, aGponOntMediaProfileIndex);
	}

	public String getGponOntMediaProfileName() {
		// toString builds its display text from this value and the index.
		return (String) this.getProperty(gponOntMediaProfileName).getValue();
	}

	public void setGponOntMediaProfileName(String aGponOntMediaProfileName) {
		this.getProperty(gponOntMediaProfileName).setValue(aGponOntMediaProfileName);
	}

	public Integer getGponOntFaxMode() {
		return (Integer) this.getProperty(gponOntFaxMode).getValue();
	}

	public void setGponOntFaxMode(Integer aGponOntFaxMode) {
		this.getProperty(gponOntFaxMode).setValue(aGponOntFaxMode);
	}

	public Integer getGponOntCodec1() {
		// Each of the four codec groups has its own properties, so setting group 1 leaves groups 2
		// to 4 as they were.
		return (Integer) this.getProperty(gponOntCodec1).getValue();
	}

	public void setGponOntCodec1(Integer aGponOntCodec1) {
		this.getProperty(gponOntCodec1).setValue(aGponOntCodec1);
	}

	public Integer getGponOntPacketPeriod1() {
		return (Integer) this.getProperty(gponOntPacketPeriod1).getValue();
	}

	public void setGponOntPacketPeriod1(Integer aGponOntPacketPeriod1) {
		this.getProperty(gponOntPacketPeriod1).setValue(aGponOntPacketPeriod1);
	}

	public Integer getGponOntSilenceSuppression1() {
		return (Integer) this.getProperty(gponOntSilenceSuppression1).getValue();
	}

	public void setGponOntSilenceSuppression1(Integer aGponOntSilenceSuppression1) {
		this.getProperty(gponOntSilenceSuppression1).setValue(aGponOntSilenceSuppression1);
	}

	public Integer getGponOntCodec2() {
		return (Integer) this.getProperty(gponOntCodec2).getValue();
	}

	public void setGponOntCodec2(Integer aGponOntCodec2) {
		this.getProperty(gponOntCodec2).setValue(aGponOntCodec2);
	}

	public Integer getGponOntPacketPeriod2() {
		return (Integer) this.getProperty(gponOntPacketPeriod2).getValue();
	}

	public void setGponOntPacketPeriod2(Integer aGponOntPacketPeriod2) {
		this.getProperty(gponOntPacketPeriod2).setValue(aGponOntPacketPeriod2);
	}

	public Integer getGponOntSilenceSuppression2() {
		return (Integer) this.getProperty(gponOntSilenceSuppression2).getValue();
	}

	public void setGponOntSilenceSuppression2(Integer aGponOntSilenceSuppression2) {
		this.getProperty(gponOntSilenceSuppression2).setValue(aGponOntSilenceSuppression2);
	}

	public Integer getGponOntCodec3() {
		return (Integer) this.getProperty(gponOntCodec3).getValue();
	}

	public void setGponOntCodec3(Integer aGponOntCodec3) {
		this.getProperty(gponOntCodec3).setValue(aGponOntCodec3);
	}

	public Integer getGponOntPacketPeriod3() {
		return (Integer) this.getProperty(gponOntPacketPeriod3).getValue();
	}

	public void setGponOntPacketPeriod3(Integer aGponOntPacketPeriod3) {
		this.getProperty(gponOntPacketPeriod3).setValue(aGponOntPacketPeriod3);
	}

	public Integer getGponOntSilenceSuppression3() {
		return (Integer) this.getProperty(gponOntSilenceSuppression3).getValue();
	}

	public void setGponOntSilenceSuppression3(Integer aGponOntSilenceSuppression3) {
		this.getProperty(gponOntSilenceSuppression3).setValue(aGponOntSilenceSuppression3);
	}

	public Integer getGponOntCodec4() {
		return (Integer) this.getProperty(gponOntCodec4).getValue();
	}

	public void setGponOntCodec4(Integer aGponOntCodec4) {
		this.getProperty(gponOntCodec4).setValue(aGponOntCodec4);
	}

	public Integer getGponOntPacketPeriod4() {
		return (Integer) this.getProperty(gponOntPacketPeriod4).getValue();
	}

	public void setGponOntPacketPeriod4(Integer aGponOntPacketPeriod4) {
		this.getProperty(gponOntPacketPeriod4).setValue(aGponOntPacketPeriod4);
	}

	public Integer getGponOntSilenceSuppression4() {
		return (Integer) this.getProperty(gponOntSilenceSuppression4).getValue();
	}

	public void setGponOntSilenceSuppression4(Integer aGponOntSilenceSuppression4) {
		this.getProperty(gponOntSilenceSuppression4).setValue(aGponOntSilenceSuppression4);
	}

	public Integer getGponOntOobDtmf() {
		return (Integer) this.getProperty(gponOntOobDtmf).getValue();
	}

	public void setGponOntOobDtmf(Integer aGponOntOobDtmf) {
		this.getProperty(gponOntOobDtmf).setValue(aGponOntOobDtmf);
	}

	public Long getGponOntVoiceControlProfileId() {
		// The cast matches the 0x42 registration: the value 4294967295 (0xFFFFFFFF) fits in a
		// Long, but as an int it would wrap to -1.
		return (Long) this.getProperty(gponOntVoiceControlProfileId).getValue();
	}

	public void setGponOntVoiceControlProfileId(Long aGponOntVoiceControlProfileId) {
		this.getProperty(gponOntVoiceControlProfileId).setValue(aGponOntVoiceControlProfileId);
	}

	public Long getGponOntVoiceRtpProfileId() {
		return (Long) this.getProperty(gponOntVoiceRtpProfileId).getValue();
	}

	public void setGponOntVoiceRtpProfileId(Long aGponOntVoiceRtpProfileId) {
		this.getProperty(gponOntVoiceRtpProfileId).setValue(aGponOntVoiceRtpProfileId);
	}

	public boolean retrieve() throws MibBeanException {
		// All seventeen data columns are queued and rowStatus is not, so a read does not report
		// the row's status. load fills the properties for the row in index slot 0 and returns its
		// result.
		this.prepareRead(super.getProperty(gponOntMediaProfileName));
		this.prepareRead(super.getProperty(gponOntFaxMode));
		this.prepareRead(super.getProperty(gponOntCodec1));
		this.prepareRead(super.getProperty(gponOntPacketPeriod1));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression1));
		this.prepareRead(super.getProperty(gponOntCodec2));
		this.prepareRead(super.getProperty(gponOntPacketPeriod2));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression2));
		this.prepareRead(super.getProperty(gponOntCodec3));
		this.prepareRead(super.getProperty(gponOntPacketPeriod3));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression3));
		this.prepareRead(super.getProperty(gponOntCodec4));
		this.prepareRead(super.getProperty(gponOntPacketPeriod4));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression4));
		this.prepareRead(super.getProperty(gponOntOobDtmf));
		this.prepareRead(super.getProperty(gponOntVoiceControlProfileId));
		this.prepareRead(super.getProperty(gponOntVoiceRtpProfileId));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntMediaProfileName));
		this.prepareRead(super.getProperty(gponOntFaxMode));
		this.prepareRead(super.getProperty(gponOntCodec1));
		this.prepareRead(super.getProperty(gponOntPacketPeriod1));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression1));
		this.prepareRead(super.getProperty(gponOntCodec2));
		this.prepareRead(super.getProperty(gponOntPacketPeriod2));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression2));
		this.prepareRead(super.getProperty(gponOntCodec3));
		this.prepareRead(super.getProperty(gponOntPacketPeriod3));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression3));
		this.prepareRead(super.getProperty(gponOntCodec4));
		this.prepareRead(super.getProperty(gponOntPacketPeriod4));
		this.prepareRead(super.getProperty(gponOntSilenceSuppression4));
		this.prepareRead(super.getProperty(gponOntOobDtmf));
		this.prepareRead(super.getProperty(gponOntVoiceControlProfileId));
		this.prepareRead(super.getProperty(gponOntVoiceRtpProfileId));
		// The array {1} has a single entry because this table has one index slot; loadAll returns
		// the rows in a Vector.
		return this.loadAll(new int[] { 1 });
	}

	public boolean modify() throws MibBeanException {
		// The same seventeen columns that retrieve reads go out in one save, without rowStatus, so
		// modify writes only the row's data columns.
		this.prepareSave(super.getProperty(gponOntMediaProfileName));
		this.prepareSave(super.getProperty(gponOntFaxMode));
		this.prepareSave(super.getProperty(gponOntCodec1));
		this.prepareSave(super.getProperty(gponOntPacketPeriod1));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression1));
		this.prepareSave(super.getProperty(gponOntCodec2));
		this.prepareSave(super.getProperty(gponOntPacketPeriod2));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression2));
		this.prepareSave(super.getProperty(gponOntCodec3));
		this.prepareSave(super.getProperty(gponOntPacketPeriod3));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression3));
		this.prepareSave(super.getProperty(gponOntCodec4));
		this.prepareSave(super.getProperty(gponOntPacketPeriod4));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression4));
		this.prepareSave(super.getProperty(gponOntOobDtmf));
		this.prepareSave(super.getProperty(gponOntVoiceControlProfileId));
		this.prepareSave(super.getProperty(gponOntVoiceRtpProfileId));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// All seventeen columns are queued before rowStatus is set and queued last, so the save
		// carries eighteen values.
		this.prepareSave(super.getProperty(gponOntMediaProfileName));
		this.prepareSave(super.getProperty(gponOntFaxMode));
		this.prepareSave(super.getProperty(gponOntCodec1));
		this.prepareSave(super.getProperty(gponOntPacketPeriod1));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression1));
		this.prepareSave(super.getProperty(gponOntCodec2));
		this.prepareSave(super.getProperty(gponOntPacketPeriod2));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression2));
		this.prepareSave(super.getProperty(gponOntCodec3));
		this.prepareSave(super.getProperty(gponOntPacketPeriod3));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression3));
		this.prepareSave(super.getProperty(gponOntCodec4));
		this.prepareSave(super.getProperty(gponOntPacketPeriod4));
		this.prepareSave(super.getProperty(gponOntSilenceSuppression4));
		this.prepareSave(super.getProperty(gponOntOobDtmf));
		this.prepareSave(super.getProperty(gponOntVoiceControlProfileId));
		this.prepareSave(super.getProperty(gponOntVoiceRtpProfileId));
		// new Integer(4) boxes a fresh object, whereas Integer.valueOf may reuse a cached one; the
		// value sent is 4 either way.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// With name "voice" and index 3 this gives "voice[3]"; a null part prints as null, as in
		// "null[3]".
		return getGponOntMediaProfileName() + "[" + getGponOntMediaProfileIndex() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6));
		// Only rowStatus is queued, so delete needs only the index in slot 0 and no column value.
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

